/*
 * Casts the mod's spells with ModTest.cast on zombies placed ahead of the player and checks the
 * damage, effects, cooldowns and timing that follow. Expected damage is given before armour and
 * scaled by ZOMBIE_HIT. Several tests first cast with no harmable target to show that nothing
 * happens then.
 */
package com.midadex.artificers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.midadex.artificers.effects.Effects;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.monster.Zombie;
import net.spell_engine.api.spell.event.SpellEvents;
import net.spell_power.api.SpellSchools;

import org.junit.jupiter.api.Test;

class SpellsTest extends ModTest {
    @Test
    void prepareStrikesHarmableTargetsAndStartsItsCooldown() {
        rangedPower(4);
        // Cast with only the caster as target: no Sundered on the player and no cooldown, so the
        // cooldown starts only once a harmable target is struck.
        cast("prepare", player);
        assertFalse(player.getCooldownManager().isCoolingDown(spell("prepare")));
        assertFalse(player.hasEffect(Effects.SUNDERED));

        Zombie zombie = zombie(3.5);
        cast("prepare", player, zombie);
        // Ranged power 4 is expected to deal 2 before armour: 20 − 2 × 0.92 = 18.16; the caster,
        // also listed, keeps full health.
        assertEquals(20 - 2 * ZOMBIE_HIT, zombie.getHealth(), 1.0E-4);
        assertEquals(1, zombie.getEffect(Effects.SUNDERED).getAmplifier());
        assertEquals(20, player.getHealth());
        assertTrue(player.getCooldownManager().isCoolingDown(spell("prepare")));
    }

    @Test
    void cascadeStrikesTheNearestBandFirstTwoTicksApart() {
        player.getAttribute(SpellSchools.ARCANE.attributeEntry).setBaseValue(10);
        // No targets and 4 ticks, enough for both bands, still leave no cooldown.
        cast("cascade");
        tick(4);
        assertFalse(player.getCooldownManager().isCoolingDown(spell("cascade")));

        Zombie far = zombie(7.5);
        Zombie near = zombie(3.5);
        // Targets are given far first. Yet the zombie 3 blocks ahead takes its 6 (20 − 5.52 =
        // 14.48) after 2 ticks, and the one 7 blocks ahead after 2 more, so distance sets the
        // order.
        cast("cascade", far, near);
        tick(2);
        assertEquals(20 - 6 * ZOMBIE_HIT, near.getHealth(), 1.0E-4);
        assertEquals(20, far.getHealth());
        tick(2);
        assertEquals(20 - 6 * ZOMBIE_HIT, far.getHealth(), 1.0E-4);
    }

    @Test
    void disengageMakesMobsDropTheCasterButNotTheWarden() {
        List<Mob> mobs = List.of(zombie(3.5), EntityType.WARDEN.create(level));
        // Both mobs point at the player through setTarget and both brain memories, so the checks
        // below can see each one cleared or kept.
        for (Mob mob : mobs) {
            level.addFreshEntity(mob);
            mob.setTarget(player);
            mob.getBrain().setMemory(MemoryModuleType.ATTACK_TARGET, Optional.of(player));
            mob.getBrain().setMemory(MemoryModuleType.ANGRY_AT, Optional.of(player.getUUID()));
        }
        // No targets are passed; the spell finds the mobs itself.
        cast("disengage");
        assertNull(mobs.get(0).getTarget());
        assertTrue(mobs.get(0).getBrain().getMemoryInternal(MemoryModuleType.ATTACK_TARGET).isEmpty());
        assertTrue(mobs.get(0).getBrain().getMemoryInternal(MemoryModuleType.ANGRY_AT).isEmpty());
        assertEquals(player, mobs.get(1).getTarget());
        assertEquals(Optional.of(player), mobs.get(1).getBrain().getMemoryInternal(MemoryModuleType.ATTACK_TARGET));
    }

    @Test
    void lightsOutKillResetsItsCooldownAndRecasts() {
        List<Object> casts = new ArrayList<>();
        // Every spell cast is recorded, including any the mod starts itself after a kill.
        SpellEvents.SPELL_CAST.register(args -> casts.add(args.spell()));
        rangedPower(5);
        Zombie victim = zombie(4.5);
        // With 5 health and ranged power 5 the victim dies from the hit.
        victim.setHealth(5);
        cast("lights_out", victim);
        assertFalse(victim.isAlive());
        tick(9);
        // The reset shows as a cooldown still running at 9 ticks and gone at 10, with the recast
        // recorded as a second lights_out.
        assertTrue(player.getCooldownManager().isCoolingDown(spell("lights_out")));
        tick(1);
        assertFalse(player.getCooldownManager().isCoolingDown(spell("lights_out")));
        assertEquals(List.of(spell("lights_out"), spell("lights_out")), casts);

        Zombie survivor = zombie(3.5);
        // A target that survives takes 6 before armour and leaves the cooldown running after 10
        // ticks, with only one more cast recorded.
        cast("lights_out", survivor);
        tick(10);
        assertEquals(20 - 6 * ZOMBIE_HIT, survivor.getHealth(), 1.0E-4);
        assertTrue(player.getCooldownManager().isCoolingDown(spell("lights_out")));
        assertEquals(3, casts.size());
    }
}
