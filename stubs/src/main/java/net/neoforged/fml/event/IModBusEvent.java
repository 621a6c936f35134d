// Stand-in for FML's IModBusEvent: marks the events that only the mod bus carries.
package net.neoforged.fml.event;

public interface IModBusEvent {
}
