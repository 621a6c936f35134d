// Stand-in for Fabric API's client connection events; the client objects are not rebuilt.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.event.Event;

public class ClientPlayConnectionEvents {
    public static final Event<Join> JOIN = new Event<>(listeners -> (handler, sender, client) -> listeners.forEach(l -> l.onPlayReady(handler, sender, client)));

    public interface Join {
        void onPlayReady(Object handler, Object sender, Object client);
    }
}
