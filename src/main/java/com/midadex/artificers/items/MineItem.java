/*
 * An item whose use casts the spell registered as artificers:1_placemine on the server and then
 * hands back whatever the base item's use returns.
 */
package com.midadex.artificers.items;

import net.minecraft.core.Direction;
import net.minecraft.core.Position;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ProjectileItem;
import net.minecraft.world.level.Level;
import net.spell_engine.api.spell.registry.SpellRegistry;
import net.spell_engine.internals.SpellExecution;
import net.spell_engine.internals.casting.SpellCast;
import net.spell_engine.internals.target.SpellTarget;

public class MineItem extends Item implements ProjectileItem {
    public MineItem(Properties settings) {
        super(settings);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level world, Player playerEntity, InteractionHand hand) {
        // Client calls skip the cast entirely. On the server the spell runs with no target, the
        // RELEASE action and 1f, and get() on the registry lookup throws if that id has no
        // registered spell. Nothing here takes the item from the hand.
        if (world instanceof ServerLevel) {

            SpellExecution.performSpell(world, playerEntity, SpellRegistry.from(world).getHolder(ResourceLocation.fromNamespaceAndPath("artificers", "1_placemine")).get(), SpellTarget.SearchResult.empty(), SpellCast.Action.RELEASE, 1f);
        }
        return super.use(world, playerEntity, hand);
    }

    @Override
    public Projectile asProjectile(Level world, Position pos, ItemStack stack, Direction direction) {

        return null;
    }
}
