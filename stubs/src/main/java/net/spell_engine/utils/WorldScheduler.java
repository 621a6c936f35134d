// Stand-in for Spell Engine's world scheduler.
package net.spell_engine.utils;

public interface WorldScheduler {
    void schedule(int ticks, Runnable task);
}
