// Stand-in for Minecraft's ItemCooldowns: items a player may not use until a game time.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.player.Player;

public class ItemCooldowns {
    private final Player player;
    private final Map<Item, Long> until = new HashMap<>();

    public ItemCooldowns(Player player) { this.player = player; }

    public void addCooldown(Item item, int ticks) { until.put(item, player.level().getGameTime() + ticks); }
    public boolean isOnCooldown(Item item) { return until.getOrDefault(item, 0L) > player.level().getGameTime(); }
}
