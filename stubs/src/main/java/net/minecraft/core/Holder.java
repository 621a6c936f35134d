// Stand-in for Minecraft's Holder: a registered value and its id.
package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;

public interface Holder<T> {
    T value();
    ResourceLocation id();
    default boolean is(ResourceLocation id) { return id.equals(id()); }
    default String getRegisteredName() { return id().toString(); }

    final class Reference<T> implements Holder<T> {
        private final ResourceLocation id;
        private final T value;
        public Reference(ResourceLocation id, T value) { this.id = id; this.value = value; }
        public T value() { return value; }
        public ResourceLocation id() { return id; }
        public String toString() { return getRegisteredName(); }
    }
}
