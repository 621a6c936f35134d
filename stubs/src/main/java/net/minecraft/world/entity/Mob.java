// Stand-in for Minecraft's Mob: a target and a brain.
package net.minecraft.world.entity;

import java.util.List;

import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    private final Brain<?> brain = new Brain<>(List.of(MemoryModuleType.ATTACK_TARGET, MemoryModuleType.ANGRY_AT));
    private LivingEntity target;

    protected Mob(EntityType<?> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder createMobAttributes() {
        // Minecraft adds follow range and attack knockback here. This stub adds nothing more.
        return createLivingAttributes();
    }
    public LivingEntity getTarget() { return target; }
    public void setTarget(LivingEntity target) { this.target = target; }
    public Brain<?> getBrain() { return brain; }
}
