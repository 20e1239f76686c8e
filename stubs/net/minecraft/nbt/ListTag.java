// Stand-in for Minecraft's ListTag (1.20.1): an ordered list of compounds.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<CompoundTag> implements Tag {
}
