// Stand-in for Minecraft's items that the mod and the stand-in tags name.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    public static final Item ARROW = register("arrow", new ArrowItem(new Item.Properties()));
    public static final Item DIAMOND = register("diamond");
    public static final Item IRON_INGOT = register("iron_ingot");
    public static final Item GOLD_INGOT = register("gold_ingot");
    public static final Item NETHERITE_INGOT = register("netherite_ingot");
    public static final Item COBBLESTONE = register("cobblestone");
    public static final Item FLINT = register("flint");
    public static final Item LEATHER = register("leather");
    public static final Item CHAIN = register("chain");
    public static final Item LAPIS_LAZULI = register("lapis_lazuli");
    public static final Item AMETHYST_SHARD = register("amethyst_shard");
    public static final Item BLAZE_POWDER = register("blaze_powder");
    public static final Item MAGMA_CREAM = register("magma_cream");
    /**
     * A plain 64-stacking Item here; Minecraft's snowball is thrown on use and stacks to 16.
     */
    public static final Item SNOWBALL = register("snowball");
    public static final Item PACKED_ICE = register("packed_ice");
    public static final Item SWEET_BERRIES = register("sweet_berries");
    public static final Item GLISTERING_MELON_SLICE = register("glistering_melon_slice");

    private static Item register(String name) { return register(name, new Item(new Item.Properties())); }
    private static Item register(String name, Item item) { return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(name), item); }
}
