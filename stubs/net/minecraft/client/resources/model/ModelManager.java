// Stand-in for Minecraft's ModelManager (1.20.1): the baked block and item models, which the stand-in has none of.
package net.minecraft.client.resources.model;

public class ModelManager {
}
