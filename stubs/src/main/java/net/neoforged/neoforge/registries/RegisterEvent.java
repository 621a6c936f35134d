// Stand-in for NeoForge's RegisterEvent: posted once per registry.
package net.neoforged.neoforge.registries;

import java.util.function.Consumer;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterEvent extends Event implements IModBusEvent {
    private final ResourceKey<? extends Registry<?>> registryKey;

    public RegisterEvent(ResourceKey<? extends Registry<?>> registryKey) { this.registryKey = registryKey; }

    /** Runs the consumer only when this event is for that registry. */
    public <T> void register(ResourceKey<? extends Registry<T>> key, Consumer<RegisterHelper<T>> consumer) {
        if (key.equals(registryKey)) consumer.accept(new RegisterHelper<>() { });
    }

    /**
     * Empty here, unlike NeoForge's helper, which registers entries.
     */
    public interface RegisterHelper<T> { }
}
