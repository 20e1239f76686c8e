// Stand-in for the game and Forge's loader (Minecraft 1.20.1, Forge 47): loads a mod as Forge does and acts as a player.
package standin;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.PoseStack;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public final class StandInGame {
    private static final EntityModelSet MODELS = new EntityModelSet();
    private static Class<?> loadedMod;

    public final ClientLevel clientLevel = new ClientLevel();
    public final Level serverLevel = new Level(false, clientLevel);
    public final ServerPlayer serverPlayer;
    public final LocalPlayer player;
    public final Minecraft minecraft;
    private final Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = new HashMap<>();
    private double mouseX;
    private double mouseY;

    private StandInGame(String playerName) {
        GameProfile profile = new GameProfile(
                UUID.nameUUIDFromBytes(("OfflinePlayer:" + playerName).getBytes(StandardCharsets.UTF_8)), playerName);
        serverPlayer = new ServerPlayer(serverLevel, profile);
        player = new LocalPlayer(clientLevel, profile, serverPlayer);
        minecraft = new Minecraft(clientLevel, player);
    }

    /** Loads the mod once per JVM, then makes a new world with one connected player. */
    public static StandInGame start(Class<?> modClass) {
        if (loadedMod == null) {
            load(modClass);
            loadedMod = modClass;
        } else if (loadedMod != modClass) {
            throw new IllegalStateException("This JVM has loaded " + loadedMod);
        }
        return new StandInGame("Player");
    }

    /**
     * As Forge: the mod bus, the mod's constructor, its client-side mod-bus subscribers, the registry
     * events for blocks, items, block entity types and menu types, common setup, client setup, and
     * the renderers' AddLayers.
     */
    private static void load(Class<?> modClass) {
        Mod mod = modClass.getAnnotation(Mod.class);
        if (mod == null) {
            throw new IllegalArgumentException(modClass + " carries no @Mod");
        }
        Blocks.AIR.m_49966_();
        Items.f_42741_.getMaxStackSize();
        IEventBus bus = IEventBus.create();
        new FMLJavaModLoadingContext(bus);
        try {
            modClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not construct mod " + mod.value(), e);
        }
        // Only the mod class's nested classes are scanned and FORGE-bus ones skipped; Forge finds
        // subscribers anywhere in the mod.
        for (Class<?> nested : modClass.getDeclaredClasses()) {
            Mod.EventBusSubscriber subscriber = nested.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD
                    && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                bus.register(nested);
            }
        }
        // Forge posts a RegisterEvent for every registry, not only these four.
        for (IForgeRegistry<?> registry : List.<IForgeRegistry<?>>of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS,
                ForgeRegistries.BLOCK_ENTITY_TYPES, ForgeRegistries.MENU_TYPES)) {
            bus.post(new RegisterEvent(registry));
        }
        // Forge dispatches these to mods in parallel; here they run in turn on one thread, each
        // followed by its queued work.
        for (ParallelDispatchEvent setup : List.of(new FMLCommonSetupEvent(), new FMLClientSetupEvent())) {
            bus.post(setup);
            setup.runEnqueuedWork();
        }
        bus.post(new EntityRenderersEvent.AddLayers(new EntityRendererProvider.Context(MODELS)));
    }

    public void moveTo(double x, double y, double z, float yRot) {
        for (Player each : List.of(serverPlayer, player)) {
            each.m_6034_(x, y, z);
            each.m_146922_(yRot);
        }
    }

    public void setCreative(boolean creative) {
        serverPlayer.creative = creative;
        player.creative = creative;
    }

    /** Puts the stack into the hotbar slot, on both sides. */
    public void give(int hotbarSlot, ItemStack stack) {
        serverPlayer.getInventory().setItem(hotbarSlot, stack);
        player.getInventory().setItem(hotbarSlot, stack.m_41777_());
    }

    private void syncHeldItem() {
        int selected = serverPlayer.getInventory().selected;
        player.getInventory().setItem(selected, serverPlayer.getInventory().getItem(selected).m_41777_());
    }

    /** Places the held block item against the face of a block, on the server. */
    public InteractionResult placeAgainst(BlockPos pos, Direction face) {
        ItemStack held = serverPlayer.m_21205_();
        if (!(held.getItem() instanceof BlockItem blockItem)) {
            return InteractionResult.PASS;
        }
        InteractionResult result = blockItem.place(new BlockPlaceContext(serverPlayer, held, new BlockHitResult(pos, face)));
        syncHeldItem();
        return result;
    }

    /** Right-clicks a block: first on the client, then on the server. */
    public InteractionResult useBlock(BlockPos pos) {
        BlockHitResult hit = new BlockHitResult(pos, Direction.UP);
        BlockState clientState = clientLevel.m_8055_(pos);
        clientState.m_60734_().m_6227_(clientState, clientLevel, pos, player, InteractionHand.MAIN_HAND, hit);
        BlockState state = serverLevel.m_8055_(pos);
        return state.m_60734_().m_6227_(state, serverLevel, pos, serverPlayer, InteractionHand.MAIN_HAND, hit);
    }

    /** Uses the held item in the air: first on the client, then on the server. */
    public InteractionResultHolder<ItemStack> useItem() {
        player.m_21205_().getItem().m_7203_(clientLevel, player, InteractionHand.MAIN_HAND);
        return serverPlayer.m_21205_().getItem().m_7203_(serverLevel, serverPlayer, InteractionHand.MAIN_HAND);
    }

    /** Breaks a block as the server does: playerWillDestroy, then the block is removed. */
    public void breakBlock(BlockPos pos) {
        BlockState state = serverLevel.m_8055_(pos);
        state.m_60734_().m_5707_(serverLevel, pos, state, serverPlayer);
        // Unlike the server's break, playerDestroy never follows, so no drops come from here, even
        // in survival.
        serverLevel.m_7731_(pos, Blocks.AIR.m_49966_(), 3);
    }

    /** A game tick: the open screen ticks, and a menu that is no longer valid is closed. */
    public void tick() {
        if (minecraft.screen != null) {
            minecraft.screen.tick();
        }
        if (serverPlayer.containerMenu != null && !serverPlayer.containerMenu.m_6875_(serverPlayer)) {
            player.m_6915_();
        }
    }

    public void click(double x, double y) {
        mouseX = x;
        mouseY = y;
        Screen screen = minecraft.screen;
        screen.m_6375_(x, y, 0);
        screen.m_6348_(x, y, 0);
    }

    public void shiftClick(double x, double y) {
        minecraft.shiftDown = true;
        try {
            click(x, y);
        } finally {
            minecraft.shiftDown = false;
        }
    }

    /** Presses the left button at one point, drags to another, and lets go. */
    public void drag(double fromX, double fromY, double toX, double toY) {
        Screen screen = minecraft.screen;
        screen.m_6375_(fromX, fromY, 0);
        screen.m_7979_(toX, toY, 0, toX - fromX, toY - fromY);
        screen.m_6348_(toX, toY, 0);
        mouseX = toX;
        mouseY = toY;
    }

    /** Presses a key and lets it go. */
    public void press(int keyCode, int modifiers) {
        Screen screen = minecraft.screen;
        screen.m_7933_(keyCode, 0, modifiers);
        if (minecraft.screen == screen) {
            screen.m_7920_(keyCode, 0, modifiers);
        }
    }

    /** Types the text a key at a time: each key is pressed, its character typed, and let go. */
    public void type(String text) {
        for (char c : text.toCharArray()) {
            Screen screen = minecraft.screen;
            if (screen == null) {
                return;
            }
            // This matches the GLFW key code only for keys typed without Shift; a newline gives
            // 10, not GLFW's Enter code 257.
            int keyCode = Character.toUpperCase(c);
            screen.m_7933_(keyCode, 0, 0);
            if (minecraft.screen == screen) {
                screen.m_5534_(c, 0);
                screen.m_7920_(keyCode, 0, 0);
            }
        }
    }

    /** Draws the open screen at the last mouse position into a recording frame. */
    public GuiGraphics renderScreen() {
        GuiGraphics graphics = new GuiGraphics();
        minecraft.screen.m_88315_(graphics, (int) mouseX, (int) mouseY, 0);
        return graphics;
    }

    /** Draws the client's block entity at the position with the renderer registered for its type. */
    @SuppressWarnings("unchecked")
    public MultiBufferSource.BufferSource renderBlockEntity(BlockPos pos) {
        BlockEntity blockEntity = clientLevel.m_7702_(pos);
        BlockEntityRenderer<BlockEntity> renderer = (BlockEntityRenderer<BlockEntity>) renderers.computeIfAbsent(
                blockEntity.getType(), type -> BlockEntityRenderers.get(type).create(new BlockEntityRendererProvider.Context(MODELS)));
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        PoseStack poseStack = new PoseStack();
        poseStack.m_85837_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
        renderer.m_6922_(blockEntity, 0, poseStack, buffers, 15728880, OverlayTexture.f_118083_);
        return buffers;
    }
}
