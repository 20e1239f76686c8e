/*
 * Draws each mannequin block entity as a player-shaped model. The render entry point takes a skin
 * profile from a custom texture value or a looked-up player name, falls back to a fixed
 * placeholder profile, then hands off to the vanilla-style body renderer and, optionally, a
 * floating name tag. One player wrapper entity is cached per renderer instance and shared by every
 * mannequin it draws, and it is rebuilt only when the profile's identity changes. Each draw copies
 * the block entity's equipment, cape, skin, position and pose onto that wrapper before rendering.
 * Slim or default models come from the shared renderer set, which must be initialized before
 * anything is drawn.
 */
package com.beltalio.carliesmannequins.client.renderer;

import com.beltalio.carliesmannequins.block.MannequinBlock;
import com.beltalio.carliesmannequins.block.entity.MannequinBlockEntity;
import com.beltalio.carliesmannequins.client.player.MannequinPlayerModel;
import com.beltalio.carliesmannequins.client.player.MannequinPlayerRenderer;
import com.beltalio.carliesmannequins.client.player.MannequinRenderPlayer;
import com.beltalio.carliesmannequins.client.player.MannequinRenderers;
import com.beltalio.carliesmannequins.client.player.MannequinVanillaRenderer;
import com.beltalio.carliesmannequins.client.skin.ProfileResolver;
import com.beltalio.carliesmannequins.client.skin.SkinLookup;
import com.beltalio.carliesmannequins.client.skin.SkinProfileFactory;
import com.beltalio.carliesmannequins.skin.SkinSource;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;

/**
 * Renders mannequins as vanilla-style players using the resolved skin
 * profile, or a placeholder texture when no profile is available.
 * Slim models are picked based on the resolved skin metadata.
 */
public class MannequinRenderer implements BlockEntityRenderer<MannequinBlockEntity> {

    /**
     * Static reference to the most-recently-instantiated player renderer.
     */
    private static MannequinPlayerRenderer sharedPlayerRenderer;
    private final BlockEntityRendererProvider.Context context;
    private final MannequinPlayerRenderer playerRenderer;

    /** Cached render wrapper. Re-built when the displayed
     *  profile changes so we don't allocate one per frame. */
    private MannequinRenderPlayer renderPlayer;
    private GameProfile renderPlayerProfile;

    public MannequinRenderer(BlockEntityRendererProvider.Context context) {
        this.context = context;
        this.playerRenderer = new MannequinPlayerRenderer(context);
        // Each construction overwrites this static, so getSharedPlayerRenderer returns whichever
        // instance was built last.
        sharedPlayerRenderer = playerRenderer;
    }

    private static final ResourceLocation PLACEHOLDER_SKIN = ResourceLocation.fromNamespaceAndPath(
            "carliesmannequins",
            "textures/entity/mannequin_placeholder.png"
    );

    /**
     * Returns the cached render wrapper for the given profile, or null
     * while no client level is loaded.
     */
    private MannequinRenderPlayer getRenderPlayer(GameProfile profile) {
        var level = Minecraft.m_91087_().f_91073_;
        // Returning null here makes renderVanillaMannequin skip the frame, because the wrapper
        // entity is built against the level.
        if (level == null) return null;
        // Rebuild whenever the profile's id or name changes.
        boolean profileChanged = renderPlayer == null
                || renderPlayerProfile == null
                || !Objects.equals(renderPlayerProfile.getId(), profile.getId())
                || !Objects.equals(renderPlayerProfile.getName(), profile.getName());
        if (profileChanged) {
            renderPlayer = new MannequinRenderPlayer(level, profile);
            renderPlayerProfile = profile;
            // A rebuilt wrapper starts with no skin override; renderVanillaMannequin sets one
            // straight after this call.
            renderPlayer.setSkinOverride(null);
        }
        return renderPlayer;
    }

    /** Determine slim variant via vanilla SkinManager textures map. */
    private boolean isSlimProfile(GameProfile profile) {
        var manager = Minecraft.m_91087_().m_91109_();
        var textures = manager.m_118815_(profile);
        var skinTexture = textures.get(MinecraftProfileTexture.Type.SKIN);
        if (skinTexture != null) {
            // Only a skin metadata "model" value of "slim" selects the thin-armed variant; missing
            // metadata or any other value counts as default.
            return "slim".equals(skinTexture.getMetadata("model"));
        }
        // Fallback: vanilla UUID-derived default skin
        if (profile.getId() != null) {
            return "slim".equals(DefaultPlayerSkin.m_118629_(profile.getId()));
        }
        return false;
    }

    private ResourceLocation getCapeTexture(GameProfile profile) {
        var manager = Minecraft.m_91087_().m_91109_();
        var textures = manager.m_118815_(profile);
        var capeTexture = textures.get(MinecraftProfileTexture.Type.CAPE);
        // No cape texture in the profile means a null override, so no cape image is supplied.
        if (capeTexture == null) return null;
        return manager.m_118825_(capeTexture, MinecraftProfileTexture.Type.CAPE);
    }

    /**
     * Vanilla-player-style body + (optional) placeholder texture.
     */
    private void renderVanillaMannequin(
            MannequinBlockEntity be,
            GameProfile profile,
            boolean isPlaceholder,
            Direction facing,
            float partialTick,
            PoseStack poseStack, MultiBufferSource buffer, int packedLight) {

        // Skip rendering until the shared renderers are initialized.
        if (!MannequinRenderers.isInitialized()) {
            return;
        }

        MannequinRenderPlayer proxy = getRenderPlayer(profile);
        if (proxy == null) return;

        proxy.copyEquipmentFrom(be);
        // Placeholder mannequins never show a cape, whatever the block entity's toggle says.
        boolean capeVisible = be.isShowingCape() && !isPlaceholder;
        proxy.setCapeVisible(capeVisible);
        proxy.setCapeOverride(capeVisible ? getCapeTexture(profile) : null);
        // The same location goes to both the proxy and the chosen renderer so the two agree on the
        // skin.
        var skinLocation = isPlaceholder
                ? PLACEHOLDER_SKIN
                : Minecraft.m_91087_().m_91109_().m_240306_(profile);
        proxy.setSkinOverride(skinLocation);
        // Centres the proxy on the block horizontally; y stays at the block's base.
        proxy.m_6034_(
                be.m_58899_().m_123341_() + 0.5,
                be.m_58899_().m_123342_(),
                be.m_58899_().m_123343_() + 0.5
        );
        // Body and head angles are zeroed so the proxy faces a fixed direction and all orientation
        // comes from the pose stack rotations below.
        proxy.m_146922_(0f);
        proxy.m_146926_(0f);

        proxy.f_20883_ = 0f;
        proxy.f_20884_ = 0f;
        proxy.f_20885_ = 0f;
        proxy.f_20886_ = 0f;

        // The placeholder always uses the default, wide-armed renderer.
        boolean isSlim = !isPlaceholder && isSlimProfile(profile);
        MannequinVanillaRenderer renderer =
                isSlim ? MannequinRenderers.getSlimRenderer()
                       : MannequinRenderers.getDefaultRenderer();
        renderer.setTextureOverride(skinLocation);

        MannequinPlayerModel<?> model = renderer.getMannequinModel();
        model.setMannequinPose(be.getPose());

        // Pushed here and popped after the render call so the translation and rotations below
        // don't carry over into the name tag drawn later.
        poseStack.m_85836_();
        // Moves to the block centre and lowers the model by the pose's own vertical offset.
        poseStack.m_85837_(0.5, -be.getPose().getYOffset(), 0.5);

        // Degrees around the vertical axis for each block facing, e.g. a NORTH-facing mannequin is
        // turned 180 degrees from a SOUTH-facing one; vertical facings fall to 0.
        float renderFacing = switch (facing) {
            case NORTH -> 180f;
            case SOUTH -> 0f;
            case WEST  -> -90f;
            case EAST  -> 90f;
            default    -> 0f;
        };
        poseStack.m_252781_(Axis.f_252436_.m_252977_(renderFacing));
        // The pose's own Y and Z rotations come after the facing turn, so they act relative to the
        // direction the mannequin faces.
        poseStack.m_252781_(Axis.f_252436_.m_252961_(be.getPose().getModelYRotation()));
        poseStack.m_252781_(Axis.f_252403_.m_252961_(be.getPose().getModelZRotation()));

        renderer.m_7392_(proxy, 0f, partialTick, poseStack, buffer, packedLight);

        poseStack.m_85849_();
    }

    /**
     * The UUID is built from a fixed string, so it is the same on every run, and with the fixed
     * name it keeps getRenderPlayer from rebuilding the wrapper on each placeholder frame.
     */
    private static final GameProfile PLACEHOLDER_PROFILE = new GameProfile(
            // Stable name-based UUID for placeholder
            UUID.nameUUIDFromBytes("carliesmannequins:placeholder".getBytes(StandardCharsets.UTF_8)),
            "CarliesMannequinPlaceholder"
    );

    @Override
    public boolean m_5932_(MannequinBlockEntity blockEntity) {
        return true;
    }

    @Override
    public int m_142163_() {
        return 256;
    }

    /** Returns the most-recently-instantiated player renderer, or null. */
    public static MannequinPlayerRenderer getSharedPlayerRenderer() {
        return sharedPlayerRenderer;
    }

    private void renderPedestal(PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // Pedestal rendering is currently disabled, so the
        // "Show Pedestal" toggle has no visible effect.
    }

    @Override
    public void m_6922_(MannequinBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        String name = blockEntity.getPlayerName();
        GameProfile profile = null;

        // A custom-texture mannequin with a blank value gets no profile and draws the placeholder;
        // the player name is not used for its skin.
        if (blockEntity.getSkinSource() == SkinSource.CUSTOM_TEXTURE) {
            String value = blockEntity.getCustomTextureValue();
            if (!value.isBlank()) {
                profile = SkinProfileFactory.fromTextureValue(value);
            }
        } else if (!name.isEmpty()) {
            profile = SkinLookup.get(name);
            // Until the lookup holds the name, every frame asks for resolution again; meanwhile a
            // null result from get draws the placeholder.
            if (!SkinLookup.contains(name)) {
                ProfileResolver.resolve(name);
            }
        }

        if (blockEntity.isShowingPedestal()) {
            renderPedestal(poseStack, buffer, packedLight);
        }

        Direction facing = blockEntity.m_58900_().m_61143_(MannequinBlock.FACING);
        boolean isPlaceholder = profile == null;
        GameProfile renderedProfile = isPlaceholder ? PLACEHOLDER_PROFILE : profile;
        renderVanillaMannequin(blockEntity, renderedProfile, isPlaceholder, facing, partialTick, poseStack, buffer, packedLight);

        // The tag shows the stored player name even when the skin comes from a custom texture.
        if (blockEntity.isShowingNameTag() && !name.isEmpty()) {
            poseStack.m_85836_();
            // Places the tag at the block's horizontal centre, 2.2 blocks above its base.
            poseStack.m_85837_(0.5, 2.2, 0.5);
            poseStack.m_252781_(Minecraft.m_91087_().m_91290_().m_253208_());
            // Negative x and y flip the text so it reads upright and left to right after the
            // camera rotation; 0.025 shrinks font pixels to world scale.
            poseStack.m_85841_(-0.025f, -0.025f, 0.025f);

            var font = Minecraft.m_91087_().f_91062_;
            // Shifting left by half the text width centres the name on the block.
            float x = -font.m_92895_(name) / 2.0f;
            font.m_271703_(
                    name, x, 0, 0xFFFFFF, false,
                    poseStack.m_85850_().m_252922_(),
                    buffer, Font.DisplayMode.NORMAL,
                    0, packedLight
            );
            poseStack.m_85849_();
        }
    }
}
