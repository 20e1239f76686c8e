// Stand-in for Minecraft's ItemStack (1.20.1): an item and a count, saved by the item's registry id.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Stacks here carry only an item and a count, with no tag data, unlike Minecraft's, which can also
 * hold a tag.
 */
public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);

    private final Item item;
    private int count;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item getItem() {
        return m_41619_() ? null : item;
    }

    public boolean m_41619_() {
        return this == f_41583_ || item == null || count <= 0;
    }

    public ItemStack m_41777_() {
        return m_41619_() ? f_41583_ : new ItemStack(item, count);
    }

    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    public void setCount(int count) {
        if (this != f_41583_) {
            this.count = count;
        }
    }

    public int getMaxStackSize() {
        return m_41619_() ? 64 : item.getMaxStackSize();
    }

    /** Takes up to amount items off this stack into a new one. */
    public ItemStack split(int amount) {
        int taken = Math.min(amount, m_41613_());
        ItemStack part = taken == 0 ? f_41583_ : new ItemStack(item, taken);
        setCount(m_41613_() - taken);
        return part;
    }

    public boolean m_150930_(Item other) {
        return !m_41619_() && item == other;
    }

    /** The same item (the stand-in's stacks carry no tags); two empty stacks match. */
    public static boolean m_150942_(ItemStack first, ItemStack second) {
        return first.m_41619_() ? second.m_41619_() : second.m_150930_(first.item);
    }

    public CompoundTag save(CompoundTag tag) {
        tag.m_128359_("id", String.valueOf(ForgeRegistries.ITEMS.getKey(item)));
        // The count is written as an int in this stub, whereas Minecraft writes Count as a byte.
        tag.putInt("Count", count);
        return tag;
    }

    public static ItemStack of(CompoundTag tag) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(tag.m_128461_("id")));
        return item == null ? f_41583_ : new ItemStack(item, tag.getInt("Count"));
    }

    @Override
    public String toString() {
        return m_41619_() ? "0 air" : count + " " + item;
    }
}
