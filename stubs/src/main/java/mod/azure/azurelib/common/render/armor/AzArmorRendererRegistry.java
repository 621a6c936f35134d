// Stand-in for AzureLib's armour renderer registry; the stand-in host reads RENDERERS.
package mod.azure.azurelib.common.render.armor;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.item.Item;

public class AzArmorRendererRegistry {
    public static final Map<Item, Supplier<AzArmorRenderer>> RENDERERS = new LinkedHashMap<>();

    public static void register(Item item, Supplier<AzArmorRenderer> renderer) { RENDERERS.put(item, renderer); }
}
