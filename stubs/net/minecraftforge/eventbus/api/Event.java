// Stand-in for Forge's Event (47): anything posted on an event bus.
package net.minecraftforge.eventbus.api;

public class Event {
}
