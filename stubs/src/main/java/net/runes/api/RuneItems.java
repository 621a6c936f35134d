// Stand-in for the Runes mod's rune items.
package net.runes.api;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class RuneItems {
    private static final Map<RuneType, Item> ITEMS = new EnumMap<>(RuneType.class);

    static {
        for (RuneType type : RuneType.values()) {
            ITEMS.put(type, Registry.register(BuiltInRegistries.ITEM, ResourceLocation.fromNamespaceAndPath("runes", type.name().toLowerCase() + "_stone"), new Item(new Item.Properties())));
        }
    }

    public static Item get(RuneType type) { return ITEMS.get(type); }

    public enum RuneType { ARCANE, FIRE, FROST, HEALING }
}
