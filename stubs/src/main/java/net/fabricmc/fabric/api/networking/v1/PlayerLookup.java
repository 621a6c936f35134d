// Stand-in for Fabric API's PlayerLookup: the server players in the entity's level.
package net.fabricmc.fabric.api.networking.v1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class PlayerLookup {
    public static Collection<ServerPlayer> tracking(Entity entity) {
        List<ServerPlayer> players = new ArrayList<>();
        // Every server player in the level counts here, unlike Fabric, which returns only players
        // whose clients track the entity.
        if (entity.level() instanceof ServerLevel level) level.getAllEntities().forEach(e -> { if (e instanceof ServerPlayer p) players.add(p); });
        return players;
    }
}
