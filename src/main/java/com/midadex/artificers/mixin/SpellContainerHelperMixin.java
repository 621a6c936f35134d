/*
 * Intercepts the spell engine's search for the container that provides a spell, for spell IDs
 * whose path contains any of several fragments. For those spells it returns a made-up "main_hand"
 * source wrapping the player's active container, and the normal search is skipped. Any other ID
 * falls through to the original lookup.
 */
package com.midadex.artificers.mixin;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.spell_engine.internals.container.SpellContainerSource;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = SpellContainerSource.class)
public class SpellContainerHelperMixin  {
    @Inject(at = @At("HEAD"), method = "getFirstSourceOfSpell(Lnet/minecraft/resources/ResourceLocation;Lnet/minecraft/world/entity/player/Player;)Lnet/spell_engine/internals/container/SpellContainerSource$SourcedContainer;", cancellable = true)
    private static void getFirstSourceOfSpellInvoke(ResourceLocation spellId, Player player, CallbackInfoReturnable<SpellContainerSource.SourcedContainer> callbackInfoReturnable) {
        // Matching uses substrings of the path, so any longer ID path that contains one of these
        // fragments is caught too.
        if(spellId.getPath().contains("rifle_blast")||spellId.getPath().contains("full_metal_jacket")||spellId.getPath().contains("full_metal_jacket_lesser")||spellId.getPath().contains("place_mortar") ||spellId.getPath().contains("1_placemine") ||spellId.getPath().contains("throwbomb") ||spellId.getPath().contains("laytrap") ){
            ItemStack itemStack = ItemStack.EMPTY;
            // Only the rifle and jacket spells carry the main-hand stack; the placement, throw and
            // trap spells get ItemStack.EMPTY.
            if(spellId.getPath().contains("rifle_blast")||spellId.getPath().contains("full_metal_jacket")||spellId.getPath().contains("full_metal_jacket_lesser")){
                itemStack = player.getMainHandItem();
            }
            SpellContainerSource.SourcedContainer source = new SpellContainerSource.SourcedContainer("main_hand",itemStack,SpellContainerSource.activeContainerOf(player));
            // Setting the return value on this cancellable callback ends the original method at
            // its head.
            callbackInfoReturnable.setReturnValue(source);
        }
    }

}
