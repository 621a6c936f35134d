/*
 * Runs on the server whenever an arrow hits a living entity, and adjusts effects for the player
 * who shot it. If that player has TRUE_SHOT, the target gets a brief SUNDERED effect. One tick
 * later, TRUE_SHOT is reapplied one level lower, or removed once it would drop below zero. Any hit
 * by a player's arrow also raises an existing INSPIRATION by one level a tick later. Effects are
 * removed and re-added rather than edited, so their durations reset to 80 and 240 ticks.
 */
package com.midadex.artificers.mixin;

import com.midadex.artificers.effects.Effects;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.phys.EntityHitResult;
import net.spell_engine.utils.WorldScheduler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractArrow.class)
class ProjectileHitMixin {
	@Inject(method = "onHitEntity(Lnet/minecraft/world/phys/EntityHitResult;)V", at = @At("HEAD"))
	private void onHitRepeater(EntityHitResult hitResult, CallbackInfo ci) {
		if (hitResult.getEntity() instanceof LivingEntity target) {
			AbstractArrow projectileEntity = (AbstractArrow)(Object)this;

			if (!target.level().isClientSide() &&projectileEntity.getOwner() instanceof Player owner &&owner.getEffect(Effects.TRUE_SHOT) != null) {
				// Lasts 5 ticks at amplifier 4, with the ambient and visible flags both off.
				target.addEffect(new MobEffectInstance(Effects.SUNDERED,5,4,false,false));
				((WorldScheduler)projectileEntity.level()).schedule(1,()->{
					if (owner.getEffect(Effects.TRUE_SHOT) != null){
						// For example, amplifier 2 becomes 1, while amplifier 0 gives -1, so the
						// effect is only removed.
						int newAmp = owner.getEffect(Effects.TRUE_SHOT).getAmplifier()-1;
						owner.removeEffect(Effects.TRUE_SHOT);
						if(newAmp >= 0) {
							owner.addEffect(new MobEffectInstance(Effects.TRUE_SHOT, 80, newAmp, false, true));
						}
					}
				});
			}
			if (!target.level().isClientSide() &&projectileEntity.getOwner() instanceof Player owner) {
				((WorldScheduler)projectileEntity.level()).schedule(1,()->{
					// Only an INSPIRATION the owner already has is raised; a hit never starts one.
					if (owner.getEffect(Effects.INSPIRATION) != null){
						int newAmp = owner.getEffect(Effects.INSPIRATION).getAmplifier()+1;
						owner.removeEffect(Effects.INSPIRATION);
						if(newAmp >= 0) {
							owner.addEffect(new MobEffectInstance(Effects.INSPIRATION, 240, newAmp, false, true));
						}
					}
				});
			}
		}
	}
}
