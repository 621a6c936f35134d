package com.midadex.artificers.client.renderer;

import com.midadex.artificers.armors.ArtilleristArmor;

import mod.azure.azurelib.common.render.armor.AzArmorRenderer;

/**
 * Draws the armour with the texture named after its material.
 */
public class ArtilleristArmorRenderer extends AzArmorRenderer {
    public ArtilleristArmorRenderer(ArtilleristArmor item) {
        // Only the first material layer names the texture. A material with no layers throws here.
        super(PeasantArmorRenderer.texture(item.getMaterial().value().layers().get(0).assetName()));
    }
}
