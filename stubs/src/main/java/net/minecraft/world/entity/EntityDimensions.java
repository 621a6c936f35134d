// Stand-in for Minecraft's EntityDimensions: width and height of an entity's box.
package net.minecraft.world.entity;

import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public record EntityDimensions(float width, float height) {
    public static EntityDimensions fixed(float width, float height) { return new EntityDimensions(width, height); }
    public AABB makeBoundingBox(Vec3 pos) {
        return new AABB(pos.x - width / 2, pos.y, pos.z - width / 2, pos.x + width / 2, pos.y + height, pos.z + width / 2);
    }
}
