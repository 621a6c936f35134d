// Stand-in for AzureLib's armour renderer: the renderer is not rebuilt, only its texture kept.
package mod.azure.azurelib.common.render.armor;

import net.minecraft.resources.ResourceLocation;

public class AzArmorRenderer {
    private final ResourceLocation texture;

    public AzArmorRenderer(ResourceLocation texture) { this.texture = texture; }

    public ResourceLocation texture() { return texture; }
}
