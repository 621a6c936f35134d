package com.midadex.artificers.client.renderer;

import com.midadex.artificers.armors.PeasantArmor;

import mod.azure.azurelib.common.render.armor.AzArmorRenderer;

import net.minecraft.resources.ResourceLocation;

/**
 * Draws the armour with the texture named after its material.
 */
public class PeasantArmorRenderer extends AzArmorRenderer {
    public PeasantArmorRenderer(PeasantArmor item) {
        super(texture(item.getMaterial().value().layers().get(0).assetName()));
    }

    /** The armour texture named after the material, in its namespace; the artillerist renderer uses it too. */
    static ResourceLocation texture(ResourceLocation material) {
        // Example: material artificers:artillerist_netherite gives
        // artificers:textures/armor/artillerist_netherite.png. The material's namespace is kept.
        return ResourceLocation.fromNamespaceAndPath(material.getNamespace(), "textures/armor/" + material.getPath() + ".png");
    }
}
