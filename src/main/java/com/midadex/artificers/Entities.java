/*
 * Creates and registers four entity types (trap, mortar, bomb and mine) in the game's built-in
 * entity type registry, under the "artificers" namespace. Each registered type is kept in a static
 * field so other code can spawn or match it. All four use the MISC category and fixed-size
 * hitboxes. All are tracked for clients out to 128 blocks and update every tick.
 */
package com.midadex.artificers;

import com.midadex.artificers.entity.Bomb;
import com.midadex.artificers.entity.Mine;
import com.midadex.artificers.entity.MortarEntity;
import com.midadex.artificers.entity.Trap;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public class Entities {
    /**
     * These fields stay null until register() has run, so anything that reads them must run after
     * it.
     */
    public static EntityType<Trap> TRAP;
    public static EntityType<Bomb> BOMB;
    public static EntityType<Mine> MINE;
    public static EntityType<MortarEntity> MORTAR;
    /**
     * Call once during mod initialisation, before any of the four types is spawned or looked up.
     */
    public static void register(){
        // Each builder sets a fixed 1.0 by 1.0 block box, a 128-block tracking range and an update
        // rate of 1, meaning every tick.
        TRAP = Registry.register(
                BuiltInRegistries.ENTITY_TYPE,
                ResourceLocation.fromNamespaceAndPath("artificers","trap"),
                FabricEntityTypeBuilder.create(MobCategory.MISC, Trap::new).dimensions(EntityDimensions.fixed(1.0F, 1.0F)).trackRangeBlocks(128).trackedUpdateRate(1).build()
        );
        // The mortar is the only type with a larger 1.5 by 1.5 box.
        MORTAR = Registry.register(
                BuiltInRegistries.ENTITY_TYPE,
                ResourceLocation.fromNamespaceAndPath("artificers","mortar"),
                FabricEntityTypeBuilder.create(MobCategory.MISC, MortarEntity::new).dimensions(EntityDimensions.fixed(1.5F, 1.5F)).trackRangeBlocks(128).trackedUpdateRate(1).build()
        );
        BOMB = Registry.register(
                BuiltInRegistries.ENTITY_TYPE,
                ResourceLocation.fromNamespaceAndPath("artificers","bomb"),
                FabricEntityTypeBuilder.create(MobCategory.MISC, Bomb::new).dimensions(EntityDimensions.fixed(1.0F, 1.0F)).trackRangeBlocks(128).trackedUpdateRate(1).build()
        );
        MINE = Registry.register(
                BuiltInRegistries.ENTITY_TYPE,
                ResourceLocation.fromNamespaceAndPath("artificers","mine"),
                FabricEntityTypeBuilder.create(MobCategory.MISC, Mine::new).dimensions(EntityDimensions.fixed(1.0F, 1.0F)).trackRangeBlocks(128).trackedUpdateRate(1).build()
        );

    }
}
