// Stand-in for Minecraft's EntityType: a factory, a category and dimensions.
package net.minecraft.world.entity;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    /**
     * With no factory, create on this type throws a NullPointerException in this stub, where
     * Minecraft's create gives null.
     */
    public static final EntityType<Player> PLAYER = vanilla("player", null, 0.6F, 1.8F);
    public static final EntityType<Zombie> ZOMBIE = vanilla("zombie", Zombie::new, 0.6F, 1.95F);
    public static final EntityType<Warden> WARDEN = vanilla("warden", Warden::new, 0.9F, 2.9F);
    public static final EntityType<Arrow> ARROW = vanilla("arrow", Arrow::new, 0.5F, 0.5F);

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final EntityDimensions dimensions;

    public EntityType(EntityFactory<T> factory, MobCategory category, EntityDimensions dimensions) {
        this.factory = factory; this.category = category; this.dimensions = dimensions;
    }

    private static <T extends Entity> EntityType<T> vanilla(String name, EntityFactory<T> factory, float width, float height) {
        // Every type here, player and arrow included, gets MobCategory.MONSTER, unlike Minecraft,
        // which puts the player and the arrow in MISC.
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, ResourceLocation.withDefaultNamespace(name), new EntityType<>(factory, MobCategory.MONSTER, EntityDimensions.fixed(width, height)));
    }

    public T create(Level level) { return factory.create(this, level); }
    public EntityDimensions getDimensions() { return dimensions; }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<?> type, Level level);
    }
}
