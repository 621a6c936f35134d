// Stand-in for Minecraft's EnchantmentHelper: the stand-in has no enchantments, so counts stay as given.
package net.minecraft.world.item.enchantment;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    public static int processProjectileCount(ServerLevel level, ItemStack weapon, Entity shooter, int count) { return count; }
    public static int processAmmoUse(ServerLevel level, ItemStack weapon, ItemStack ammo, int count) { return count; }
}
