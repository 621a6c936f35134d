// Stand-in for Minecraft's Level: solid blocks, entities and ray casts.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Level {
    protected final List<Entity> entities = new ArrayList<>();
    private final Set<BlockPos> solid = new HashSet<>();
    private final Random random = new Random();
    protected long gameTime;

    public boolean isClientSide() { return false; }
    public Random getRandom() { return random; }
    public long getGameTime() { return gameTime; }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        return state.isSolid() ? solid.add(pos) : solid.remove(pos);
    }

    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }
    public List<Entity> getEntities(Entity except, AABB box) {
        return entities.stream().filter(e -> e != except && !e.isRemoved() && e.getBoundingBox().intersects(box)).toList();
    }
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return getEntities(null, box).stream().filter(type::isInstance).map(type::cast).toList();
    }

    /** The first solid block on the ray, up to its end point: the point where it enters and the face it crosses. */
    public BlockHitResult clip(ClipContext context) {
        // Ignores the block, fluid and entity fields and treats each solid block as a full cube,
        // unlike Minecraft's shape-aware clip.
        Vec3 from = context.getFrom();
        BlockHitResult nearest = BlockHitResult.miss(context.getTo());
        for (BlockPos pos : solid) {
            BlockHitResult hit = new AABB(pos.x(), pos.y(), pos.z(), pos.x() + 1, pos.y() + 1, pos.z() + 1).clip(from, context.getTo(), pos);
            if (hit != null && (nearest.getType() == HitResult.Type.MISS || hit.getLocation().distanceTo(from) < nearest.getLocation().distanceTo(from))) nearest = hit;
        }
        return nearest;
    }

    /**
     * Empty here; Minecraft plays the sound for nearby players.
     */
    public void playSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { }
}
