/*
 * Connects the artificer spells to the spell engine. It registers one custom delivery handler per
 * spell id, plus a cast listener for the reengage and disengage spells. The placement handlers
 * raycast from the player's eyes up to the range of the laytrap spell and spawn a trap or mortar
 * only on the top face of a block. The throw handlers launch a bomb or mine from eye height. The
 * trap, bomb and mine handlers take their payload spell from the caster's first artificer passive
 * and fall back to scorch. The reengage listener reloads a held crossbow through the static
 * helpers at the end.
 */
package com.midadex.artificers;

import com.midadex.artificers.effects.Effects;
import com.midadex.artificers.entity.Bomb;
import com.midadex.artificers.entity.Mine;
import com.midadex.artificers.entity.MortarEntity;
import com.midadex.artificers.entity.Trap;
import com.midadex.artificers.items.RepeaterCrossbow;
import com.google.common.base.Suppliers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Unit;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ChargedProjectiles;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.spell_engine.api.spell.Spell;
import net.spell_engine.api.spell.event.SpellEvents;
import net.spell_engine.api.spell.event.SpellHandlers;
import net.spell_engine.api.spell.registry.SpellRegistry;
import net.spell_engine.fx.ParticleHelper;
import net.spell_engine.internals.SpellExecution;
import net.spell_engine.internals.casting.SpellCast;
import net.spell_engine.internals.container.SpellContainerSource;
import net.spell_engine.internals.cost.SpellCooldowns;
import net.spell_engine.internals.delivery.ProjectileLauncher;
import net.spell_engine.internals.impact.SpellImpacts;
import net.spell_engine.internals.target.EntityRelations;
import net.spell_engine.internals.target.SpellTarget;
import net.spell_engine.utils.AnimationHelper;
import net.spell_engine.utils.SoundHelper;
import net.spell_engine.utils.WorldScheduler;
import net.spell_power.api.SpellPower;

import org.jetbrains.annotations.Nullable;

/**
 * Holds only static nested handler classes and static helpers, so it keeps no state of its own.
 * registerDeliveries has to run before any of these spells is cast, or the engine never reaches
 * the handlers.
 */
public class Spells {
    /**
     * Places a trap whose payload is always the beartrap spell. The trap copies the player's yaw
     * and sits where the player is looking.
     */
    public static class BearTrap implements SpellHandlers.CustomDelivery {


        @Override
        public boolean onSpellDelivery(Level world, Holder<Spell> spell, LivingEntity caster, List<SpellExecution.DeliveryTarget> targets, SpellExecution.ImpactContext impactContext, @Nullable Vec3 vec3d) {
            ResourceLocation id = ResourceLocation.fromNamespaceAndPath("artificers", "beartrap");
            ItemStack stack = null;
            if(caster instanceof Player playerEntity){
                Trap trap = new Trap(Entities.TRAP, playerEntity, playerEntity.level(), id, impactContext);
                // Casts a ray from the eye along the look vector. Its length is the range of the
                // laytrap spell, not the spell being cast. Fluids are ignored, and blocks are
                // tested against their collision shapes.
                BlockHitResult raycast = playerEntity.level().clip(new ClipContext(playerEntity.getEyePosition(), playerEntity.getEyePosition().add(playerEntity.getLookAngle().scale(SpellRegistry.from(playerEntity.level()).get(ResourceLocation.fromNamespaceAndPath("artificers", "laytrap")).range)), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, playerEntity));
                if(raycast.getType().equals(HitResult.Type.BLOCK)){
                    // Only a hit on an upward face counts. Looking at a wall or a ceiling places
                    // nothing and falls through to return false.
                    if(raycast.getDirection().equals(Direction.UP)){
                        trap.setPos(raycast.getLocation());
                        trap.setYRot(playerEntity.getYRot());
                        // Sets the previous-tick yaw as well, so the first rendered frame does not
                        // rotate in from zero.
                        trap.yRotO = playerEntity.getYRot();
                playerEntity.level().addFreshEntity(trap);
                        playerEntity.level().playSound(null, trap.getX(), trap.getY(), trap.getZ(), SoundEvents.ARMOR_STAND_PLACE, SoundSource.BLOCKS, 0.75F, 0.8F);
                        if (stack != null) {
                            stack.shrink(1);
                        }

                        return true;

                    }
                }
            // A player whose ray misses, or hits a face other than the top, gets false.
            return false;

            }
            // Casters that are not players spawn nothing but still report true.
            return true;
        }
    }
    /**
     * Works like BearTrap but spawns a mortar entity tied to the pocket_mortar spell. It also uses
     * the laytrap range for its raycast.
     */
    public static class PlaceMortar implements SpellHandlers.CustomDelivery {


        @Override
        public boolean onSpellDelivery(Level world, Holder<Spell> spell, LivingEntity caster, List<SpellExecution.DeliveryTarget> targets, SpellExecution.ImpactContext impactContext, @Nullable Vec3 vec3d) {
            ResourceLocation id = ResourceLocation.fromNamespaceAndPath("artificers", "pocket_mortar");
            if(caster instanceof Player playerEntity){
                MortarEntity mortar = new MortarEntity(Entities.MORTAR, playerEntity, playerEntity.level(), id, impactContext);
                // Uses the same eye raycast, with the same laytrap range, as the trap handlers.
                BlockHitResult raycast = playerEntity.level().clip(new ClipContext(playerEntity.getEyePosition(), playerEntity.getEyePosition().add(playerEntity.getLookAngle().scale(SpellRegistry.from(playerEntity.level()).get(ResourceLocation.fromNamespaceAndPath("artificers", "laytrap")).range)), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, playerEntity));
                if(raycast.getType().equals(HitResult.Type.BLOCK)){
                    if(raycast.getDirection().equals(Direction.UP)){
                        mortar.setPos(raycast.getLocation());
                        mortar.setYRot(playerEntity.getYRot());
                        mortar.yRotO = playerEntity.getYRot();
                        playerEntity.level().addFreshEntity(mortar);
                        playerEntity.level().playSound(null, mortar.getX(), mortar.getY(), mortar.getZ(), SoundEvents.ARMOR_STAND_PLACE, SoundSource.BLOCKS, 0.75F, 0.8F);
                        return true;

                    }
                }
                // Reached when the ray misses or lands on a face other than the top, so no mortar
                // is spawned.
                return false;

            }
            return true;
        }
    }
    /**
     * Sets off every mine the casting player owns in the caster's level. The mines go one at a
     * time on a tick schedule instead of all at once.
     */
    public static class DetonateMines implements SpellHandlers.CustomDelivery {


        @Override
        public boolean onSpellDelivery(Level world, Holder<Spell> spell, LivingEntity caster, List<SpellExecution.DeliveryTarget> targets, SpellExecution.ImpactContext impactContext, @Nullable Vec3 vec3d) {
            if (caster instanceof Player playerEntity) {
                // The mines are gathered first so they can be sorted before any detonation is
                // scheduled. This requires a server-side level, because of the ServerLevel cast.
                List<Mine> entities = new ArrayList<>();
                ((ServerLevel) playerEntity.level()).getAllEntities().forEach(entity -> {

                    // Mines with no owner are skipped by the null check. Mines owned by other
                    // players are skipped as well.
                    if (entity instanceof Mine mine && mine.getOwner() != null && mine.getOwner().equals(playerEntity)) {
                        entities.add(mine);
                    }
                });
                // Sorts by ticks alive in ascending order, so the most recently placed mine goes
                // off first.
                entities.sort(Comparator.comparingInt(value -> value.tickCount));
                int i = 0;
                // Mine i detonates after (i+1)·ceil(5 / max(1, m)) ticks, where m is the
                // DETOSPEED-modified value of 1.0. With m = 1 the mines go at 5, 10, 15 ticks.
                // With m = 2 the step is ceil(2.5) = 3, so they go at 3, 6, 9. Values of m below 1
                // are clamped, so the step never exceeds 5 ticks. The mine is discarded only when
                // perhapsExplode reports true.
                for(Mine mine : entities) {
                    ((WorldScheduler)playerEntity.level()).schedule(((i + 1) * (int) Math.ceil(5.0 / Math.max(1.0,Helper.applyAttributeModifiers(1.0, Sign.POSITIVE.wrap(playerEntity.getAttribute(ArtificersAttributes.DETOSPEED)))))), ()->{
                        if(mine.perhapsExplode(List.of(), playerEntity)){mine.discard();}});
                    i++;
                }
                // Reports true even when the player owns no mines.
                return true;
            }
            return true;
        }
    }
    /**
     * Places a trap in the same way as BearTrap. The trap's payload spell comes from the caster's
     * equipped passives, not from a fixed id.
     */
    public static class LayTrap implements SpellHandlers.CustomDelivery {


        @Override
        public boolean onSpellDelivery(Level world, Holder<Spell> spell, LivingEntity caster, List<SpellExecution.DeliveryTarget> targets, SpellExecution.ImpactContext impactContext, @Nullable Vec3 vec3d) {
            if(caster instanceof Player playerEntity){

                // Scans the passives in order. The first one whose registered name contains
                // "artificers" but not "pocket_mortar" becomes the payload.
                for(Holder<Spell> passive : SpellContainerSource.getSpellsOf(playerEntity).passives()){
                    if(passive.getRegisteredName().contains("artificers") &&!passive.getRegisteredName().contains("pocket_mortar")){
                        // The spell power is taken from the passive's own school, so the trap
                        // scales with that school, not with the school of laytrap.
                        impactContext = impactContext.power(SpellPower.getSpellPower(passive.value().school,playerEntity));
                        Trap trap = new Trap(Entities.TRAP, playerEntity, playerEntity.level(), ResourceLocation.parse(passive.getRegisteredName()), impactContext);
                        // The ray does not depend on the passive. If it fails for the first match
                        // it fails for every later match too, and control ends at the scorch
                        // fallback below.
                        BlockHitResult raycast = playerEntity.level().clip(new ClipContext(playerEntity.getEyePosition(), playerEntity.getEyePosition().add(playerEntity.getLookAngle().scale(SpellRegistry.from(playerEntity.level()).get(ResourceLocation.fromNamespaceAndPath("artificers", "laytrap")).range)), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, playerEntity));
                        if(raycast.getType().equals(HitResult.Type.BLOCK)){
                            if(raycast.getDirection().equals(Direction.UP)){
                                trap.setPos(raycast.getLocation());
                                trap.setYRot(playerEntity.getYRot());
                                trap.yRotO = playerEntity.getYRot();
                                playerEntity.level().addFreshEntity(trap);
                                playerEntity.level().playSound(null, trap.getX(), trap.getY(), trap.getZ(), SoundEvents.ARMOR_STAND_PLACE, SoundSource.BLOCKS, 0.75F, 0.8F);
                                return true;

                            }
                        }


                    }
                }
                // The fallback payload is artificers:scorch. It is used when no passive matches or
                // when the looped placement did not succeed. Optional.get requires scorch to be
                // registered in the level's spell registry.
                Optional<Holder.Reference<Spell>> data = SpellRegistry.from(world).getHolder(ResourceLocation.parse("artificers:scorch"));
                // Replaces the power in impactContext with the caster's power in scorch's school.
                impactContext = impactContext.power(SpellPower.getSpellPower(data.get().value().school,playerEntity));
                Trap trap = new Trap(Entities.TRAP, playerEntity, playerEntity.level(), ResourceLocation.parse("artificers:scorch"), impactContext);
                BlockHitResult raycast = playerEntity.level().clip(new ClipContext(playerEntity.getEyePosition(), playerEntity.getEyePosition().add(playerEntity.getLookAngle().scale(SpellRegistry.from(playerEntity.level()).get(ResourceLocation.fromNamespaceAndPath("artificers", "laytrap")).range)), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, playerEntity));
                if(raycast.getType().equals(HitResult.Type.BLOCK)){
                    if(raycast.getDirection().equals(Direction.UP)){
                        trap.setPos(raycast.getLocation());
                        trap.setYRot(playerEntity.getYRot());
                        trap.yRotO = playerEntity.getYRot();
                        playerEntity.level().addFreshEntity(trap);
                        playerEntity.level().playSound(null, trap.getX(), trap.getY(), trap.getZ(), SoundEvents.ARMOR_STAND_PLACE, SoundSource.BLOCKS, 0.75F, 0.8F);
                        return true;

                    }
                }
                // The fallback placement also needs a top-face hit. Without one the player gets
                // false.
                return false;

            }
            return true;
        }
    }    public static class ThrowBomb implements SpellHandlers.CustomDelivery {


        /**
         * Throws a bomb whose payload is chosen as in LayTrap: the first artificer passive other
         * than pocket_mortar, or scorch when none matches. Unlike the placement handlers, a player
         * caster always gets a bomb, because no raycast can fail.
         */
        @Override
        public boolean onSpellDelivery(Level world, Holder<Spell> spell, LivingEntity caster, List<SpellExecution.DeliveryTarget> targets, SpellExecution.ImpactContext impactContext, @Nullable Vec3 vec3d) {
            if(caster instanceof Player playerEntity){

                for(Holder<Spell> passive : SpellContainerSource.getSpellsOf(playerEntity).passives()){
                    // Same payload filter as LayTrap. Matching is by substring on the registered
                    // name, so any id containing "artificers" qualifies.
                    if(passive.getRegisteredName().contains("artificers") &&!passive.getRegisteredName().contains("pocket_mortar")){
                        impactContext = impactContext.power(SpellPower.getSpellPower(passive.value().school,playerEntity));
                        Bomb bomb = new Bomb(Entities.BOMB, playerEntity, playerEntity.level(), ResourceLocation.parse(passive.getRegisteredName()), impactContext);
                        // Spawns 0.1 below eye height at the player's horizontal position.
                        bomb.setPos(playerEntity.getX(), playerEntity.getEyeY() - 0.1F, playerEntity.getZ());
                        // Launches along the player's pitch and yaw at speed 1.5 with inaccuracy
                        // 1. The zero roll offset adds no extra upward tilt.
                        bomb.shootFromRotation(playerEntity,playerEntity.getXRot(),playerEntity.getYRot(),0,1.5f,1);

                        playerEntity.level().addFreshEntity(bomb);
                        playerEntity.level().playSound(null, bomb.getX(), bomb.getY(), bomb.getZ(), SoundEvents.WIND_CHARGE_THROW, SoundSource.BLOCKS, 0.75F, 0.8F);
                        return true;

                    }
                }
                // Used when the player has no matching passive. As in LayTrap, scorch must be
                // registered.
                Optional<Holder.Reference<Spell>> data = SpellRegistry.from(world).getHolder(ResourceLocation.parse("artificers:scorch"));
                impactContext = impactContext.power(SpellPower.getSpellPower(data.get().value().school,playerEntity));
                Bomb bomb = new Bomb(Entities.BOMB, playerEntity, playerEntity.level(), ResourceLocation.parse("artificers:scorch"), impactContext);
                bomb.setPos(playerEntity.getX(), playerEntity.getEyeY() - 0.1F, playerEntity.getZ());
                bomb.shootFromRotation(playerEntity,playerEntity.getXRot(),playerEntity.getYRot(),0,1.5f,1);
                playerEntity.level().addFreshEntity(bomb);
                playerEntity.level().playSound(null, bomb.getX(), bomb.getY(), bomb.getZ(), SoundEvents.WIND_CHARGE_THROW, SoundSource.BLOCKS, 0.75F, 0.8F);
                return true;

            }
            return true;
        }
    }
    /**
     * Launches a mine with the same payload selection as ThrowBomb. The mine leaves at a third of
     * the bomb's speed, so it lands closer to the caster.
     */
    public static class PlaceMine implements SpellHandlers.CustomDelivery {


        @Override
        public boolean onSpellDelivery(Level world, Holder<Spell> spell, LivingEntity caster, List<SpellExecution.DeliveryTarget> targets, SpellExecution.ImpactContext impactContext, @Nullable Vec3 vec3d) {
            if(caster instanceof Player playerEntity){

                for(Holder<Spell> passive : SpellContainerSource.getSpellsOf(playerEntity).passives()){
                    if(passive.getRegisteredName().contains("artificers") &&!passive.getRegisteredName().contains("pocket_mortar")){
                        impactContext = impactContext.power(SpellPower.getSpellPower(passive.value().school,playerEntity));
                        Mine mine = new Mine(Entities.MINE, playerEntity, playerEntity.level(), ResourceLocation.parse(passive.getRegisteredName()), impactContext);
                        mine.setPos(playerEntity.getX(), playerEntity.getEyeY() - 0.1F, playerEntity.getZ());
                        // A speed of 0.5, against the bomb's 1.5, gives a short lob. Inaccuracy is
                        // still 1.
                        mine.shootFromRotation(playerEntity,playerEntity.getXRot(),playerEntity.getYRot(),0,0.5f,1);
                        playerEntity.level().addFreshEntity(mine);
                        playerEntity.level().playSound(null, mine.getX(), mine.getY(), mine.getZ(), SoundEvents.WIND_CHARGE_THROW, SoundSource.BLOCKS, 0.75F, 0.8F);
                        return true;

                    }
                }
                Optional<Holder.Reference<Spell>> data = SpellRegistry.from(world).getHolder(ResourceLocation.parse("artificers:scorch"));
                impactContext = impactContext.power(SpellPower.getSpellPower(data.get().value().school,playerEntity));
               Mine mine = new Mine(Entities.MINE, playerEntity, playerEntity.level(), ResourceLocation.parse("artificers:scorch"), impactContext);
                mine.setPos(playerEntity.getX(), playerEntity.getEyeY() - 0.1F, playerEntity.getZ());
                mine.shootFromRotation(playerEntity,playerEntity.getXRot(),playerEntity.getYRot(),0,0.5f,1);
                playerEntity.level().addFreshEntity(mine);
                playerEntity.level().playSound(null, mine.getX(), mine.getY(), mine.getZ(), SoundEvents.WIND_CHARGE_THROW, SoundSource.BLOCKS, 0.75F, 0.8F);
                return true;

            }
            return true;
        }
    }
    /**
     * Applies the spell's impacts to every delivered target that may be harmed. It then plays the
     * release particles, sound and animation and starts the cooldown by hand. All of this happens
     * only if at least one target qualifies.
     */
    public static class Prepare implements SpellHandlers.CustomDelivery {

        @Override
        public boolean onSpellDelivery(Level world, Holder<Spell> spell, LivingEntity caster, List<SpellExecution.DeliveryTarget> targets, SpellExecution.ImpactContext impactContext, @Nullable Vec3 vec3d) {
            // anyMatch already returns false on an empty list, so the isEmpty test only
            // short-circuits. Both checks use the AREA focus mode and the HARMFUL intent.
            if (!targets.isEmpty() && targets.stream().anyMatch(entity -> EntityRelations.actionAllowed(SpellTarget.FocusMode.AREA, SpellTarget.Intent.HARMFUL, caster, entity.entity()))) {
                for (SpellExecution.DeliveryTarget target : targets) {
                    if (EntityRelations.actionAllowed(SpellTarget.FocusMode.AREA, SpellTarget.Intent.HARMFUL, caster, target.entity())) {
                        // The relation check is repeated per target, so allies mixed into the list
                        // get no impact. Each target is both the impact target and the impact
                        // position source, and the context is marked as channeled once.
                        SpellImpacts.performImpacts(caster.level(), caster, target.entity(), target.entity(), spell, spell.value().impacts, impactContext.channeled(1));
                    }
                }
                // Memoized so the lookup of tracking players runs at most once, and only if the
                // caster is a ServerPlayer.
                Supplier<Collection<ServerPlayer>> trackingPlayers = Suppliers.memoize(() -> {
                    return PlayerLookup.tracking(caster);
                });
                ParticleHelper.sendBatches(caster, spell.value().release.visuals.particles);
                SoundHelper.playSound(world, caster, spell.value().release.sound);
                if (caster instanceof ServerPlayer serverPlayerEntity) {
                    AnimationHelper.sendAnimation(serverPlayerEntity, trackingPlayers.get(), SpellCast.Animation.RELEASE, spell.value().release.animation, 1.0F);
                    // The cooldown is imposed on the first container source that holds this spell,
                    // at full multiplier 1.0.
                    SpellCooldowns.imposeCooldown(serverPlayerEntity, SpellContainerSource.getFirstSourceOfSpell(ResourceLocation.parse(spell.getRegisteredName()), serverPlayerEntity), spell, 1.0F);
                }
                return true;
            } else {
                // Reached when no target may be harmed. No impacts, effects or cooldown are
                // applied.
                return false;
            }
        }
    }
    /**
     * Drops one cascade projectile on each delivered target in turn. The order runs from nearest
     * to farthest, grouped in distance bands.
     */
    public static class Cascade implements SpellHandlers.CustomDelivery {

        @Override
        public boolean onSpellDelivery(Level world, Holder<Spell> spell, LivingEntity caster, List<SpellExecution.DeliveryTarget> targets, SpellExecution.ImpactContext impactContext, @Nullable Vec3 vec3d) {
            // Copied so that the caller's target list is not reordered.
            List<SpellExecution.DeliveryTarget> currenttargets = new ArrayList<>(targets);
            // Secondary key: the dot product between the normalized direction to the target and
            // the look direction, ascending. Targets least in line with the caster's gaze come
            // first.
            currenttargets.sort(Comparator.comparing(o -> o.entity().position().subtract(caster.position()).normalize().dot(caster.getLookAngle().normalize())));
            // List.sort is stable, so this second sort becomes the primary key and keeps the
            // dot-product order inside each band. Bands are floor(d/2)·2 as an int. For example, d
            // = 3.9 falls in band 2, while d = 5.3 and d = 4.1 both fall in band 4.
            currenttargets.sort(Comparator.comparing(o -> (int)(Math.floor(o.entity().position().subtract(caster.position()).length() / 2.0) * 2.0)));
            if (!currenttargets.isEmpty()) {
                int i = 0;
                // Target i is struck 2·(i+1) ticks from now, so the strikes land at 2, 4, 6 ticks
                // and so on.
                for (SpellExecution.DeliveryTarget target : currenttargets) {
                    ((WorldScheduler) world).schedule(2*(i+1), () -> {
                        // The siege_cascade_2 holder is looked up when the task runs. The
                        // projectile is aimed at the target's position at that moment, not at cast
                        // time.
                        ProjectileLauncher.fallProjectile(world, caster,target.entity(), target.entity().position(), SpellRegistry.from(world).getHolder(ResourceLocation.fromNamespaceAndPath("artificers", "siege_cascade_2")).get(), impactContext);
                    });
                    i++;
                }
                return true;
            } else {

                // An empty target list schedules nothing and returns false.
                return false;

            }
        }
    }
    /**
     * Binds each handler to the spell id it serves and subscribes one listener to every spell
     * cast. Must be called once during initialization.
     */
    public static void registerDeliveries(){
        SpellHandlers.registerCustomDelivery(ResourceLocation.fromNamespaceAndPath("artificers", "beartrap"), new BearTrap());
        SpellHandlers.registerCustomDelivery(ResourceLocation.fromNamespaceAndPath("artificers", "laytrap"), new LayTrap());
        SpellHandlers.registerCustomDelivery(ResourceLocation.fromNamespaceAndPath("artificers", "1_placemine"), new PlaceMine());
        SpellHandlers.registerCustomDelivery(ResourceLocation.fromNamespaceAndPath("artificers", "throwbomb"), new ThrowBomb());
        SpellHandlers.registerCustomDelivery(ResourceLocation.fromNamespaceAndPath("artificers", "detonate_mines"), new DetonateMines());
        SpellHandlers.registerCustomDelivery(ResourceLocation.fromNamespaceAndPath("artificers", "prepare"), new Prepare());
        SpellHandlers.registerCustomDelivery(ResourceLocation.fromNamespaceAndPath("artificers", "place_mortar"), new PlaceMortar());
        SpellHandlers.registerCustomDelivery(ResourceLocation.fromNamespaceAndPath("artificers", "cascade"), new Cascade());
        SpellEvents.SPELL_CAST.register((data)->{
            // Every cast is compared against the reengage holder. Optional.get requires that spell
            // to be registered in the caster's level.
            if(data.spell().equals(SpellRegistry.from(data.caster().level()).getHolder(ResourceLocation.fromNamespaceAndPath("artificers", "reengage")).get())){
                // Stays 1 unless a RepeaterCrossbow is held, so the effect amplifier below depends
                // on the weapon.
                int magsize = 1;
                // Any crossbow in the main hand is charged straight from the caster's ammo, with
                // no draw time.
                if(data.caster().getMainHandItem().getItem() instanceof CrossbowItem){
                    loadProjectiles(data.caster(), data.caster().getMainHandItem());
                    if(data.caster().getMainHandItem().getItem() instanceof RepeaterCrossbow) {
                        ItemStack stack = data.caster().getMainHandItem();
                        // Magazine size is the MAGSIZE-modified value of 1, floored at 1 and
                        // truncated to an int.
                        magsize = (int)Math.max(1,Helper.applyAttributeModifiers(1,Sign.POSITIVE.wrap(data.caster().getAttribute(ArtificersAttributes.MAGSIZE))));
                        if (stack.get(DataComponents.CUSTOM_DATA) != null) {
                            // copyTag yields a separate tag. The new count is therefore written
                            // back by replacing the whole custom-data component, and the other
                            // keys are kept.
                            CompoundTag nbt = stack.get(DataComponents.CUSTOM_DATA).copyTag();
                            nbt.putInt("fired", 0);
                            stack.remove(DataComponents.CUSTOM_DATA);
                            stack.update(DataComponents.CUSTOM_DATA, CustomData.of(nbt), UnaryOperator.identity());
                        } else {
                            // With no custom data present, a fresh tag holds only the reset
                            // "fired" counter.
                            CompoundTag nbt = new CompoundTag();
                            nbt.putInt("fired", 0);
                            stack.remove(DataComponents.CUSTOM_DATA);
                            stack.update(DataComponents.CUSTOM_DATA, CustomData.of(nbt), UnaryOperator.identity());


                        }
                    }


                        }
                // The effect is applied for every reengage cast, whether or not a crossbow is
                // held. It lasts 80 ticks. Its amplifier is floor(MAGSIZE-modified magsize) - 1,
                // which gives 0 when the modifier leaves 1 unchanged. For a repeater the modifier
                // is applied both to compute magsize and again here.
                data.caster().addEffect(new MobEffectInstance(Effects.TRUE_SHOT, 80, (int)Math.floor(Helper.applyAttributeModifiers(magsize,Sign.POSITIVE.wrap(data.caster().getAttribute(ArtificersAttributes.MAGSIZE)))) - 1, false,true));
            }
            // Makes every non-Warden mob in the caster's level stop targeting the caster. The
            // ServerLevel cast requires this to run on the server.
            if(data.spell().equals(SpellRegistry.from(data.caster().level()).getHolder(ResourceLocation.fromNamespaceAndPath("artificers", "disengage")).get())){
                ((ServerLevel) data.caster().level()).getAllEntities().forEach(entity -> {

                    // Wardens are left out, so they keep both their target and their memories.
                    if (entity instanceof Mob living && !(entity instanceof Warden)) {
                        if (living.getTarget() != null && living.getTarget().equals(data.caster())) {
                            living.setTarget(null);

                        }
                        // Both the legacy target field and the brain memories are cleared, because
                        // mobs with a brain track aggression through memories.
                        if(living.getBrain() != null){
                            // getMemoryInternal returns null when the brain has no such memory
                            // module, hence the null check before isPresent. The memory is cleared
                            // only if it points at the caster.
                            if(living.getBrain().getMemoryInternal(MemoryModuleType.ATTACK_TARGET) != null && living.getBrain().getMemoryInternal(MemoryModuleType.ATTACK_TARGET).isPresent() && living.getBrain().getMemoryInternal(MemoryModuleType.ATTACK_TARGET).get().equals(data.caster())){
                                living.getBrain().setMemory(MemoryModuleType.ATTACK_TARGET,Optional.empty());
                            }
                            // ANGRY_AT stores a UUID, so it is compared with the caster's UUID,
                            // not the entity.
                            if(living.getBrain().getMemoryInternal(MemoryModuleType.ANGRY_AT) != null && living.getBrain().getMemoryInternal(MemoryModuleType.ANGRY_AT).isPresent() && living.getBrain().getMemoryInternal(MemoryModuleType.ANGRY_AT).get().equals(data.caster().getUUID())){
                                living.getBrain().setMemory(MemoryModuleType.ANGRY_AT,Optional.empty());
                            }
                        }

                    }
                });
            }


        });

    }
    /**
     * Fills the crossbow's charged-projectiles component from the shooter's ammo. It returns false
     * and leaves the crossbow untouched when nothing could be loaded.
     */
    private static boolean loadProjectiles(LivingEntity shooter, ItemStack crossbow) {
        List<ItemStack> list = load(crossbow, shooter.getProjectile(crossbow), shooter);
        if (!list.isEmpty()) {
            crossbow.set(DataComponents.CHARGED_PROJECTILES, ChargedProjectiles.of(list));
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds the list of projectiles for one crossbow load. An empty ammo stack yields an empty
     * list.
     */
    protected static List<ItemStack> load(ItemStack stack, ItemStack ammoStack, LivingEntity shooter) {
        if (ammoStack.isEmpty()) {
            return List.of();
        } else {
            Level level = shooter.level();
            int projectileCount;
            // On the server, enchantments may raise the count from its base of 1, for example
            // multishot. On the client it stays 1.
            if (level instanceof ServerLevel serverWorld) {
                projectileCount = EnchantmentHelper.processProjectileCount(serverWorld, stack, shooter, 1);
            } else {
                projectileCount = 1;
            }

            List<ItemStack> list = new ArrayList<>(projectileCount);
            // The copy feeds the extra projectiles, so only the first one can consume real ammo.
            ItemStack itemStack = ammoStack.copy();

            for(int k = 0; k < projectileCount; ++k) {
                // Only k == 0 draws from the real stack in non-simulated mode. Later copies are
                // simulated and so end up intangible.
                ItemStack projectile = getProjectile(stack, k == 0 ? ammoStack : itemStack, shooter, k > 0);
                if (!projectile.isEmpty()) {
                    list.add(projectile);
                }
            }

            return list;
        }
    }

    /**
     * Takes one projectile's worth of ammo from ammoStack, or makes a free, intangible copy when
     * no ammo is consumed. It mutates ammoStack when ammo is used.
     */
    protected static ItemStack getProjectile(ItemStack stack, ItemStack ammoStack, LivingEntity shooter, boolean simulated) {
        int ammoUse;
        // Simulated draws and shooters with infinite materials use no ammo. Otherwise, on the
        // server, enchantments decide the amount starting from 1.
        if (!simulated && !shooter.hasInfiniteMaterials()) {
            Level level = shooter.level();
            if (level instanceof ServerLevel serverWorld) {
                ammoUse = EnchantmentHelper.processAmmoUse(serverWorld, stack, ammoStack, 1);
            } else {
                ammoUse = 0;
            }
        } else {
            ammoUse = 0;
        }

        // Returns EMPTY, and consumes nothing, when the stack holds fewer items than must be used.
        if (ammoUse > ammoStack.getCount()) {
            return ItemStack.EMPTY;
        } else if (ammoUse == 0) {
            // A free projectile is a one-item copy marked intangible, so the stack itself keeps
            // its count.
            ItemStack itemStack = ammoStack.copyWithCount(1);
            itemStack.set(DataComponents.INTANGIBLE_PROJECTILE, Unit.INSTANCE);
            return itemStack;
        } else {
            // split takes the items out of ammoStack. For example, 64 arrows with ammoUse 1 leave
            // 63 and return a stack of 1.
            ItemStack itemStack = ammoStack.split(ammoUse);
            // An emptied stack is also removed from a player's inventory.
            if (ammoStack.isEmpty() && shooter instanceof Player playerEntity) {
                playerEntity.getInventory().removeItem(ammoStack);
            }

            return itemStack;
        }
    }
}
