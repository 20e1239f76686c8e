package com.beltalio.carliesmannequins.item;

import com.beltalio.carliesmannequins.client.HandbookClientHooks;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Using the handbook opens its screen on the client; the use succeeds on both sides.
 */
public class MannequinHandbookItem extends Item {
    public MannequinHandbookItem(Item.Properties properties) {
        super(properties);
    }

    /**
     * Runs on both sides, but only the client branch opens anything.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // The client-only hooks class is reached only when this runs on the client.
        if (level.f_46443_) {
            HandbookClientHooks.openHandbook();
        }
        // The use succeeds on the server too, where nothing opens, so both sides report the same
        // result.
        return InteractionResultHolder.m_19090_(player.m_21120_(hand));
    }
}
