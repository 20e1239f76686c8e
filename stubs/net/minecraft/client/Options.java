// Stand-in for Minecraft's Options (1.20.1): the key bindings the mod reads.
package net.minecraft.client;

public class Options {
    public final KeyMapping f_92092_ = new KeyMapping("key.inventory", 69);
}
