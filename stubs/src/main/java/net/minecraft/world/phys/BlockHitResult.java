// Stand-in for Minecraft's BlockHitResult: the point, the face and the block, or a miss.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult extends HitResult {
    private final Direction direction;
    private final BlockPos pos;
    private final Type type;

    public BlockHitResult(Vec3 location, Direction direction, BlockPos pos, Type type) {
        super(location); this.direction = direction; this.pos = pos; this.type = type;
    }
    /**
     * Always UP with no block; Minecraft's miss takes both.
     */
    public static BlockHitResult miss(Vec3 location) { return new BlockHitResult(location, Direction.UP, null, Type.MISS); }

    public Direction getDirection() { return direction; }
    public Type getType() { return type; }
}
