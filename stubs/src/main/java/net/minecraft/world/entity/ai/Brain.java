// Stand-in for Minecraft's Brain: the memories a mob registers and their values.
package net.minecraft.world.entity.ai;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.world.entity.ai.memory.MemoryModuleType;

public class Brain<E> {
    private final Map<MemoryModuleType<?>, Optional<?>> memories = new HashMap<>();

    public Brain(List<MemoryModuleType<?>> types) { types.forEach(t -> memories.put(t, Optional.empty())); }

    /** Null for a memory this brain does not register. */
    @SuppressWarnings("unchecked")
    public <U> Optional<U> getMemoryInternal(MemoryModuleType<U> type) { return (Optional<U>) memories.get(type); }

    public <U> void setMemory(MemoryModuleType<U> type, Optional<? extends U> value) {
        if (memories.containsKey(type)) memories.put(type, value);
    }
}
