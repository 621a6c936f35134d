// Stand-in for Minecraft's blocks.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block AIR = new Block(false);
    public static final Block STONE = new Block(true);
}
