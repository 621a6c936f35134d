// Stand-in for Fabric API's entity type builder.
package net.fabricmc.fabric.api.object.builder.v1.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public class FabricEntityTypeBuilder<T extends Entity> {
    private final MobCategory category;
    private final EntityType.EntityFactory<T> factory;
    private EntityDimensions dimensions = EntityDimensions.fixed(0.25F, 0.25F);

    private FabricEntityTypeBuilder(MobCategory category, EntityType.EntityFactory<T> factory) { this.category = category; this.factory = factory; }

    public static <T extends Entity> FabricEntityTypeBuilder<T> create(MobCategory category, EntityType.EntityFactory<T> factory) { return new FabricEntityTypeBuilder<>(category, factory); }
    public FabricEntityTypeBuilder<T> dimensions(EntityDimensions dimensions) { this.dimensions = dimensions; return this; }
    /**
     * Range and update rate are ignored here, while Fabric stores them in the built type's
     * tracking settings.
     */
    public FabricEntityTypeBuilder<T> trackRangeBlocks(int range) { return this; }
    public FabricEntityTypeBuilder<T> trackedUpdateRate(int rate) { return this; }
    public EntityType<T> build() { return new EntityType<>(factory, category, dimensions); }
}
