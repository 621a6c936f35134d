// Stand-in for Minecraft's CompoundTag: named values.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();
    public void putInt(String key, int value) { values.put(key, value); }
    public int getInt(String key) { return values.get(key) instanceof Integer i ? i : 0; }
    public CompoundTag copy() { CompoundTag tag = new CompoundTag(); tag.values.putAll(values); return tag; }
    public boolean equals(Object o) { return o instanceof CompoundTag t && t.values.equals(values); }
    public int hashCode() { return values.hashCode(); }
}
