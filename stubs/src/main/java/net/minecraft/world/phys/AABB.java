// Stand-in for Minecraft's AABB: a box, with overlap and ray tests.
package net.minecraft.world.phys;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class AABB {
    public final double minX, minY, minZ, maxX, maxY, maxZ;

    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
        minX = Math.min(x1, x2); minY = Math.min(y1, y2); minZ = Math.min(z1, z2);
        maxX = Math.max(x1, x2); maxY = Math.max(y1, y2); maxZ = Math.max(z1, z2);
    }

    public AABB inflate(double d) { return new AABB(minX - d, minY - d, minZ - d, maxX + d, maxY + d, maxZ + d); }
    public AABB expandTowards(Vec3 v) {
        return new AABB(minX + Math.min(0, v.x), minY + Math.min(0, v.y), minZ + Math.min(0, v.z), maxX + Math.max(0, v.x), maxY + Math.max(0, v.y), maxZ + Math.max(0, v.z));
    }
    public boolean intersects(AABB o) {
        return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ;
    }

    public Optional<Vec3> clip(Vec3 from, Vec3 to) {
        BlockHitResult hit = clip(from, to, null);
        return hit == null ? Optional.empty() : Optional.of(hit.getLocation());
    }

    /** Where the segment enters this box and through which face, or null when it misses or starts inside. */
    public BlockHitResult clip(Vec3 from, Vec3 to, BlockPos pos) {
        double[] start = {from.x, from.y, from.z}, delta = {to.x - from.x, to.y - from.y, to.z - from.z};
        double[] lo = {minX, minY, minZ}, hi = {maxX, maxY, maxZ};
        Direction[][] faces = {{Direction.WEST, Direction.EAST}, {Direction.DOWN, Direction.UP}, {Direction.NORTH, Direction.SOUTH}};
        double enter = 0, exit = 1;
        Direction face = null;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(delta[i]) < 1.0E-9) {
                if (start[i] < lo[i] || start[i] > hi[i]) return null;
                continue;
            }
            double t1 = (lo[i] - start[i]) / delta[i], t2 = (hi[i] - start[i]) / delta[i];
            if (t1 > t2) { double t = t1; t1 = t2; t2 = t; }
            if (t1 > enter) { enter = t1; face = delta[i] > 0 ? faces[i][0] : faces[i][1]; }
            exit = Math.min(exit, t2);
            if (enter > exit) return null;
        }
        return face == null ? null : new BlockHitResult(from.add(to.subtract(from).scale(enter)), face, pos, HitResult.Type.BLOCK);
    }
}
