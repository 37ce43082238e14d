// Stand-in for NeoForge's IModBusEvent: not NeoForge.
package net.neoforged.fml.event;

/** Marks the events that are posted on a mod's own bus. */
public interface IModBusEvent {
}
