// Stand-in for Minecraft's sound events used by the mod.
package net.minecraft.sounds;

import net.minecraft.core.Holder;

public class SoundEvents {
    public static final SoundEvent BELL_BLOCK = SoundEvent.of("block.bell.use");
    public static final SoundEvent ARMOR_STAND_PLACE = SoundEvent.of("entity.armor_stand.place");
    public static final SoundEvent WIND_CHARGE_THROW = SoundEvent.of("entity.wind_charge.throw");
    public static final SoundEvent BUNDLE_REMOVE_ONE = SoundEvent.of("item.bundle.remove_one");
    public static final SoundEvent VILLAGER_WORK_TOOLSMITH = SoundEvent.of("entity.villager.work_toolsmith");
    public static final SoundEvent ANVIL_DESTROY = SoundEvent.of("block.anvil.destroy");
    /**
     * This holder is not entered in BuiltInRegistries.SOUND_EVENT, unlike vanilla, whose equip
     * sound is registered.
     */
    public static final Holder<SoundEvent> ARMOR_EQUIP_CHAIN = new Holder.Reference<>(SoundEvent.of("item.armor.equip_chain").getLocation(), SoundEvent.of("item.armor.equip_chain"));
}
