/*
 * Exercises traps, bombs, mines and mortars in a test level, using the helpers ModTest provides.
 * Each test sets the player's spell power, aim and position, uses an item or casts a spell, and
 * runs ticks. It then reads the damage in multiples of ZOMBIE_HIT, so the expected loss grows with
 * the power that was set. Health 20 is the untouched value for zombies, players and mortars.
 */
package com.midadex.artificers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.midadex.artificers.entity.Bomb;
import com.midadex.artificers.entity.Mine;
import com.midadex.artificers.entity.MortarEntity;
import com.midadex.artificers.entity.Trap;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.spell_power.api.SpellSchools;

import org.junit.jupiter.api.Test;

class GadgetsTest extends ModTest {
    /**
     * Puts a fresh stack in the main hand and uses it, just as a right-click would.
     */
    private void use(ServerPlayer user, Item item) {
        user.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item));
        user.getMainHandItem().use(level, user, InteractionHand.MAIN_HAND);
    }

    @Test
    void trapsLandOnATopFaceInReachAndSpringOnEnemies() {
        // The trap damage below scales with this ranged power of 5.
        rangedPower(5);
        level.setBlockAndUpdate(new BlockPos(0, 2, 3), Blocks.STONE.defaultBlockState());
        cast("beartrap");
        player.setXRot(-90);
        // The first beartrap cast with the default pitch and the laytrap cast looking straight up
        // both leave no trap.
        cast("laytrap");
        assertTrue(all(Trap.class).isEmpty());
        player.setXRot(90);
        cast("beartrap");
        List<Trap> traps = all(Trap.class);
        assertEquals(1, traps.size());
        // Looking straight down, the trap lands on the floor at y 1.
        assertEquals(1.0, traps.get(0).getY(), 1.0E-6);

        Zombie zombie = zombie(5.5);
        tick(1);
        // A tick with the zombie away from the trap leaves it unhurt.
        assertEquals(20, zombie.getHealth());
        zombie.setPos(traps.get(0).position());
        tick(1);
        // Moved onto the trap, the zombie takes 5 × ZOMBIE_HIT, and the trap is spent.
        assertEquals(20 - 5 * ZOMBIE_HIT, zombie.getHealth(), 1.0E-4);
        assertTrue(traps.get(0).isRemoved());
    }

    @Test
    void layTrapFallsBackToScorch() {
        // Only fire power is set here, and the damage follows it: 4 × ZOMBIE_HIT.
        player.getAttribute(SpellSchools.FIRE.attributeEntry).setBaseValue(4);
        player.setXRot(60);
        cast("laytrap");
        Trap trap = all(Trap.class).get(0);
        Zombie zombie = zombie(0.5);
        zombie.setPos(trap.position());
        tick(1);
        assertEquals(20 - 4 * ZOMBIE_HIT, zombie.getHealth(), 1.0E-4);
    }

    @Test
    void bombIsThrownAndBurstsWhereItLands() {
        // Fire power 10 sets the damage of the burst.
        player.getAttribute(SpellSchools.FIRE.attributeEntry).setBaseValue(10);
        Zombie near = zombie(4.5);
        Zombie far = zombie(9.5);
        use(player, Items.BOMB);
        assertEquals(Items.BOMB, all(Bomb.class).get(0).getItem().getItem());
        tick(5);
        // Within five ticks the bomb has landed and been removed.
        assertTrue(all(Bomb.class).isEmpty());
        assertEquals(20 - 10 * ZOMBIE_HIT, near.getHealth(), 1.0E-4);
        // Only the near zombie is hurt; the far one and the thrower keep 20 health.
        assertEquals(20, far.getHealth());
        assertEquals(20, player.getHealth());
    }

    @Test
    void bombOnCooldownIsNotThrownUntilTheCooldownEnds() {
        player.setXRot(60);
        use(player, Items.BOMB);
        tick(10);
        assertTrue(all(Bomb.class).isEmpty());
        use(player, Items.BOMB);
        // Ten ticks after a throw, a second use makes no bomb.
        assertTrue(all(Bomb.class).isEmpty());
        tick(70);
        use(player, Items.BOMB);
        // After 80 ticks in all, a bomb is thrown again.
        assertEquals(1, all(Bomb.class).size());
    }

    @Test
    void detonatingSetsOffTheCastersMinesNewestFirst() {
        player.getAttribute(SpellSchools.FIRE.attributeEntry).setBaseValue(2);
        // Raises detonation speed by 1 for this test only.
        player.getAttribute(ArtificersAttributes.DETOSPEED).addTransientModifier(new AttributeModifier(ResourceLocation.fromNamespaceAndPath(Artificers.ID, "test"), 1, AttributeModifier.Operation.ADD_VALUE));
        ServerPlayer other = addPlayer(4.5);
        player.setXRot(40);
        other.setXRot(40);
        use(player, Items.MINE);
        // Waits 80 ticks before the second throw, as the bomb test needs for its cooldown to end.
        tick(80);
        use(player, Items.MINE);
        use(other, Items.MINE);
        tick(10);
        // The list is in spawn order: the player's older mine, the player's newer mine, then the
        // other player's mine.
        List<Mine> mines = all(Mine.class);
        assertEquals(3, mines.size());
        Mine older = mines.get(0);
        Mine newer = mines.get(1);
        assertEquals(Items.MINE, older.getItem().getItem());
        assertEquals(1.0, older.getY(), 1.0E-6);
        // The zombie is placed at the older mine's z, where it takes 2 × ZOMBIE_HIT from each mine
        // that goes off.
        Zombie zombie = zombie(older.getZ());
        cast("detonate_mines");
        // Detonation speed 1 + 1 halves the 5 ticks between mines, rounded up to 3.
        tick(3);
        assertTrue(newer.isRemoved());
        // After 3 ticks only the newer mine has gone off.
        assertFalse(older.isRemoved());
        assertEquals(20 - 2 * ZOMBIE_HIT, zombie.getHealth(), 1.0E-4);
        tick(3);
        assertTrue(older.isRemoved());
        // After 3 more the older mine has gone off too, and the other player's mine is left alone.
        assertFalse(mines.get(2).isRemoved());
        assertEquals(20 - 4 * ZOMBIE_HIT, zombie.getHealth(), 1.0E-4);
    }

    @Test
    void mineInTheAirDoesNotGoOff() {
        // Thrown upward, the mine is still in the air after 3 ticks, so it has not landed.
        player.setXRot(-60);
        use(player, Items.MINE);
        tick(3);
        Mine mine = all(Mine.class).get(0);
        assertTrue(mine.getY() > 2);
        // A mine that has not landed reports false and does not go off.
        assertFalse(mine.perhapsExplode(List.of(), player));
    }

    @Test
    void mortarsFireAtAnEnemyInReachButNotAtTheirOwnersMortars() {
        player.getAttribute(SpellSchools.FIRE.attributeEntry).setBaseValue(5);
        player.setXRot(60);
        use(player, Items.MORTAR);
        // Waits 400 ticks before placing the second mortar.
        tick(400);
        player.setXRot(30);
        use(player, Items.MORTAR);
        List<MortarEntity> mortars = all(MortarEntity.class);
        assertEquals(2, mortars.size());
        Zombie inReach = zombie(8.5);
        tick(1);
        // Both mortars fire on their first tick with a target.
        assertEquals(20 - 2 * 4 * ZOMBIE_HIT, inReach.getHealth(), 1.0E-4);
        tick(39);
        // 39 more ticks bring no new shot, because each mortar is reloading.
        assertEquals(20 - 2 * 4 * ZOMBIE_HIT, inReach.getHealth(), 1.0E-4);
        tick(1);
        // On the 40th tick the reload is over and both mortars fire again, doubling the loss.
        assertEquals(20 - 4 * 4 * ZOMBIE_HIT, inReach.getHealth(), 1.0E-4);
        // The mortars never fire at each other, and the owner is never hit.
        assertTrue(mortars.stream().allMatch(mortar -> mortar.getHealth() == 20));
        assertEquals(20, player.getHealth());
    }
}
