// Stand-in for Spell Engine's animations: nothing is shown here.
package net.spell_engine.utils;

import java.util.Collection;

import net.minecraft.server.level.ServerPlayer;
import net.spell_engine.internals.casting.SpellCast;

public class AnimationHelper {
    public static void sendAnimation(ServerPlayer player, Collection<ServerPlayer> trackers, SpellCast.Animation type, String animation, float speed) { }
}
