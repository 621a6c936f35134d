// Stand-in for Fabric API's server lifecycle events.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.level.ServerPlayer;

public class ServerLifecycleEvents {
    public static final Event<SyncDataPackContents> SYNC_DATA_PACK_CONTENTS = new Event<>(listeners -> (player, joined) -> listeners.forEach(l -> l.onSyncDataPackContents(player, joined)));

    public interface SyncDataPackContents {
        void onSyncDataPackContents(ServerPlayer player, boolean joined);
    }
}
