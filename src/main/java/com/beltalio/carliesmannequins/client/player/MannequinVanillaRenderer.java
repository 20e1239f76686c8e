/*
 * Renders player entities through a MannequinPlayerModel built from the default or slim player
 * layer chosen at construction. It attaches armor, held-item, custom-head, elytra and cape layers,
 * in that order. The texture comes from textureOverride when one is set, otherwise from the
 * entity's own skin getter, which MannequinRenderPlayer may in turn override. The override is
 * stored on the renderer rather than on the entity, so it applies to every entity this renderer
 * draws until it is cleared.
 */
package com.beltalio.carliesmannequins.client.player;

import net.minecraft.client.model.HumanoidArmorModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.CustomHeadLayer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.layers.PlayerItemInHandLayer;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

public class MannequinVanillaRenderer
        extends LivingEntityRenderer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {

    @Nullable
    private ResourceLocation textureOverride;

    public MannequinVanillaRenderer(
            EntityRendererProvider.Context context,
            boolean slimModel
    ) {
        // The slim flag picks both the body layer and the model's slim setting, and 0.5F is the
        // shadow radius passed to LivingEntityRenderer.
        super(
                context,
                new MannequinPlayerModel<>(
                        context.m_174023_(
                                slimModel
                                        ? ModelLayers.f_171166_
                                        : ModelLayers.f_171162_
                        ),
                        slimModel
                ),
                0.5F
        );

        // Both armor models take their layers from the same slim flag as the body, so the armor is
        // built from the same variant as the body model.
        this.m_115326_(
                new HumanoidArmorLayer<>(
                        this,
                        new HumanoidArmorModel<>(
                                context.m_174023_(
                                        slimModel
                                                ? ModelLayers.f_171167_
                                                : ModelLayers.f_171164_
                                )
                        ),
                        new HumanoidArmorModel<>(
                                context.m_174023_(
                                        slimModel
                                                ? ModelLayers.f_171168_
                                                : ModelLayers.f_171165_
                                )
                        ),
                        context.m_266367_()
                )
        );

        // Layers are added in this order, and the renderer stores them in this order.
        this.m_115326_(
                new PlayerItemInHandLayer<>(
                        this,
                        context.m_234598_()
                )
        );

        this.m_115326_(
                new CustomHeadLayer<>(
                        this,
                        context.m_174027_(),
                        context.m_234598_()
                )
        );
        // The elytra and cape layers are added last, after armor, held items and the head layer.
        this.m_115326_(new MannequinElytraLayer(this, context.m_174027_()));
        this.m_115326_(new MannequinCapeLayer(this));
    }

    /**
     * Returns the renderer's model as a MannequinPlayerModel.
     */
    public MannequinPlayerModel<AbstractClientPlayer> getMannequinModel() {
        // The cast holds because the constructor hands the superclass a MannequinPlayerModel as
        // its model.
        return (MannequinPlayerModel<AbstractClientPlayer>) this.m_7200_();
    }

    public void setTextureOverride(@Nullable ResourceLocation texture) {
        this.textureOverride = texture;
    }

    @Override
    public ResourceLocation m_5478_(AbstractClientPlayer entity) {
        // Because one renderer may be shared across mannequins, an override set for one entity
        // applies to the next unless it is reset with null.
        if (textureOverride != null) {
            return textureOverride;
        }

        return entity.m_108560_();
    }

    @Override
    protected boolean m_6512_(AbstractClientPlayer entity) {
        return false;
    }
}
