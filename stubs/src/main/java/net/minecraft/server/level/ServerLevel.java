// Stand-in for Minecraft's ServerLevel: ticks scheduled tasks and entities.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.spell_engine.utils.WorldScheduler;

public class ServerLevel extends Level implements WorldScheduler {
    private record Task(long due, Runnable action) { }
    private final List<Task> tasks = new ArrayList<>();

    @Override
    public void schedule(int ticks, Runnable action) { tasks.add(new Task(getGameTime() + ticks, action)); }

    public Iterable<Entity> getAllEntities() { return new ArrayList<>(entities); }

    /** One game tick: the tasks that are due, then every entity. */
    public void tick() {
        gameTime++;
        for (Task task : new ArrayList<>(tasks)) {
            if (task.due() <= gameTime) { tasks.remove(task); task.action().run(); }
        }
        for (Entity entity : new ArrayList<>(entities)) if (!entity.isRemoved()) entity.tick();
        entities.removeIf(Entity::isRemoved);
    }
}
