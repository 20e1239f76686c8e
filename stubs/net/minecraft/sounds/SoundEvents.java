// Stand-in for Minecraft's SoundEvents (1.20.1): the vanilla sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11675_ = new SoundEvent(new ResourceLocation("item.armor.equip_generic"));
    public static final SoundEvent f_11713_ = new SoundEvent(new ResourceLocation("item.book.page_turn"));
    public static final SoundEvent UI_BUTTON_CLICK = new SoundEvent(new ResourceLocation("ui.button.click"));
}
