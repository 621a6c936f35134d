// Stand-in for Minecraft's Player: inventory, item cooldowns, spell cooldowns and ammo lookup.
package net.minecraft.world.entity.player;

import java.util.function.Predicate;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.level.Level;
import net.spell_engine.internals.casting.SpellCasterEntity;
import net.spell_engine.internals.casting.SpellCooldownManager;

public abstract class Player extends LivingEntity implements SpellCasterEntity {
    private final Inventory inventory = new Inventory();
    private final ItemCooldowns cooldowns = new ItemCooldowns(this);
    private final SpellCooldownManager spellCooldowns = new SpellCooldownManager(this);

    protected Player(Level level) { super(EntityType.PLAYER, level); }

    public Inventory getInventory() { return inventory; }
    public ItemCooldowns getCooldowns() { return cooldowns; }
    public SpellCooldownManager getCooldownManager() { return spellCooldowns; }

    /** Ammo held in a hand first, then the first that the weapon takes from the inventory. */
    @Override
    public ItemStack getProjectile(ItemStack weapon) {
        if (!(weapon.getItem() instanceof ProjectileWeaponItem item)) return ItemStack.EMPTY;
        Predicate<ItemStack> held = item.getSupportedHeldProjectiles();
        if (held.test(getOffhandItem())) return getOffhandItem();
        if (held.test(getMainHandItem())) return getMainHandItem();
        for (ItemStack stack : inventory.items) {
            if (!stack.isEmpty() && item.getAllSupportedProjectiles().test(stack)) return stack;
        }
        // Minecraft gives a new arrow here when the player has infinite materials. This stub
        // always returns empty.
        return ItemStack.EMPTY;
    }
}
