// Stand-in for Minecraft's EquipmentSlotGroup: the slots in which an item's modifiers count.
package net.minecraft.world.entity;

import java.util.EnumSet;
import java.util.Set;

public enum EquipmentSlotGroup {
    /**
     * Unlike Minecraft, this stub has no ANY or ARMOR group.
     */
    MAINHAND(EquipmentSlot.MAINHAND), OFFHAND(EquipmentSlot.OFFHAND), HAND(EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND),
    FEET(EquipmentSlot.FEET), LEGS(EquipmentSlot.LEGS), CHEST(EquipmentSlot.CHEST), HEAD(EquipmentSlot.HEAD);

    private final Set<EquipmentSlot> slots;
    EquipmentSlotGroup(EquipmentSlot first, EquipmentSlot... rest) { this.slots = EnumSet.of(first, rest); }
    public boolean test(EquipmentSlot slot) { return slots.contains(slot); }
    public static EquipmentSlotGroup bySlot(EquipmentSlot slot) { return valueOf(slot.name()); }
}
