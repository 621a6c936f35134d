/*
 * Gives the mod's tests one shared setup and the helpers they build on: placing players and
 * zombies on the floor, setting ranged damage, stepping the level tick by tick, casting the mod's
 * spells on chosen targets and listing nearby entities. Every helper but spell reads the level or
 * player fields. They therefore only work inside tests, after makeWorld has run.
 */
package com.midadex.artificers;

import java.util.List;

import net.fabric_extras.ranged_weapon.api.EntityAttributes_RangedWeapon;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.Launcher;
import net.spell_engine.api.spell.Spell;
import net.spell_engine.api.spell.registry.SpellRegistry;
import net.spell_engine.internals.SpellExecution;
import net.spell_engine.internals.casting.SpellCast;
import net.spell_engine.internals.target.SpellTarget;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

/**
 * Loads the mod through the stand-in launcher once per test class, then gives each test a stone
 * floor (top at y = 1) and a player standing on it at the origin, looking south (+z).
 */
abstract class ModTest {
    /** The share of a hit that a zombie takes: its 2 armour points take 4% off each. */
    protected static final double ZOMBIE_HIT = 1 - 2 * 0.04;

    /**
     * Recreated by makeWorld before each test, so a test starts from an empty floor and a new
     * player.
     */
    protected ServerLevel level;
    protected ServerPlayer player;

    @BeforeAll
    static void loadMod() {
        Launcher.load(Dist.DEDICATED_SERVER);
    }

    @BeforeEach
    void makeWorld() {
        level = new ServerLevel();
        // Fills x and z from −10 to 10, a 21 × 21 square at y = 0; beyond it there is no floor.
        for (int x = -10; x <= 10; x++) {
            for (int z = -10; z <= 10; z++) {
                level.setBlockAndUpdate(new BlockPos(x, 0, z), Blocks.STONE.defaultBlockState());
            }
        }
        player = addPlayer(0.5);
    }

    protected ServerPlayer addPlayer(double x) {
        ServerPlayer added = new ServerPlayer(level);
        // Extra players stand on the floor top at z = 0.5, so passing x = 1.5 puts one beside the
        // first player.
        added.setPos(x, 1, 0.5);
        level.addFreshEntity(added);
        return added;
    }

    protected Zombie zombie(double z) {
        Zombie zombie = EntityType.ZOMBIE.create(level);
        // Zombies line up along the z axis in front of the player, so zombie(3.5) stands 3 blocks
        // ahead.
        zombie.setPos(0.5, 1, z);
        level.addFreshEntity(zombie);
        return zombie;
    }

    protected void rangedPower(double value) {
        // Sets the base value, so equipment modifiers still apply on top of it.
        player.getAttribute(EntityAttributes_RangedWeapon.DAMAGE.entry).setBaseValue(value);
    }

    protected void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
    }

    protected static Holder<Spell> spell(String path) {
        return SpellRegistry.from(null).getHolder(ResourceLocation.fromNamespaceAndPath(Artificers.ID, path)).orElseThrow();
    }

    protected void cast(String path, Entity... targets) {
        // Performs the spell at once as a release, using exactly the given entities as targets, so
        // tests choose what the spell sees; with no arguments the target list is empty.
        SpellExecution.performSpell(level, player, spell(path), SpellTarget.SearchResult.of(List.of(targets)), SpellCast.Action.RELEASE, 1);
    }

    protected <T extends Entity> List<T> all(Class<T> type) {
        // Searches 30 blocks around the player's box in every direction, which covers the whole
        // floor.
        return level.getEntitiesOfClass(type, player.getBoundingBox().inflate(30));
    }
}
