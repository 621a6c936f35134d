/*
 * An armour item that adds nothing to ArmorItem; its material, slot type and properties go
 * straight to the superclass.
 */
package com.midadex.artificers.armors;

import net.minecraft.core.Holder;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;

public class ArtilleristArmor extends ArmorItem {
    public ArtilleristArmor(Holder<ArmorMaterial> material, Type type, Properties settings) {
        super(material, type, settings);
    }
}
