// Stand-in for Forge's Capability (47): a key for something a block entity can offer.
package net.minecraftforge.common.capabilities;

public final class Capability<T> {
}
