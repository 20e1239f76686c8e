/*
 * Lists the mannequin poses, each carrying a label texture location and four floats fixed at
 * construction and read through getters. The vertical offset is written in sixteenths, so
 * RELAXED_SITTING's 10.4 / 16 stores 0.65, MEDITATING's 13.6 / 16 stores 0.85 and COLLAPSED's 15.2
 * / 16 stores 0.95, while every other pose stores 0.
 */
package com.beltalio.carliesmannequins.client.pose;

import net.minecraft.resources.ResourceLocation;

public enum MannequinPose {
    STANDING("standing", 0.0f / 16.0f, 0.0f, 0.0f, 0.0f),
    TPOSE("t-pose", 0.0f / 16.0f, 0.0f, 0.0f, 0.0f),
    ARMS_CROSSED("arms-crossed",
            0.0f / 16.0f,
            0.0f, 0.0f, 0.0f),
    HANDS_BEHIND_BACK("hands-behind-back",
            0.0f / 16.0f, 0.0f, 0.0f, 0.0f),

    RELAXED_SITTING("relaxed-sitting",
            10.4f / 16.0f,
            0.0f, 0.0f, 0.0f),
    MEDITATING("meditating",
            13.6f / 16.0f,
            0.0f, 0.0f, 0.0f),
    /**
     * The only constant with nonzero rotations: model Y rotation -1.5708, which is about -π/2, and
     * preview Y rotation -0.65.
     */
    COLLAPSED("collapsed",
            15.2f / 16.0f,
            -1.5708f,
            0.0f,
            -0.65f),
    SALUTE("salute", 0.0f / 16.0f, 0.0f, 0.0f, 0.0f),
    WAVING("waving", 0.0f / 16.0f, 0.0f, 0.0f, 0.0f),
    POINTING("pointing", 0.0f / 16.0f, 0.0f, 0.0f, 0.0f),
    AIMING("aiming", 0.0f / 16.0f, 0.0f, 0.0f, 0.0f),
    RUNNING("running", 0.0f / 16.0f, 0.0f, 0.0f, 0.0f);

    private final ResourceLocation labelTexture;

    private final float yOffset;
    private final float modelYRotation;
    private final float modelZRotation;
    private final float previewYRotation;

    public float getYOffset() {
        return yOffset;
    }

    MannequinPose(String textureName, float yOffset, float modelYRotation, float modelZRotation, float previewYRotation){
        this.modelYRotation = modelYRotation;
        this.modelZRotation = modelZRotation;
        this.previewYRotation = previewYRotation;
        // Built from the first constructor argument, so "t-pose" gives
        // carliesmannequins:textures/gui/pose_names/t-pose.png.
        this.labelTexture = ResourceLocation.fromNamespaceAndPath(
                "carliesmannequins",
                "textures/gui/pose_names/" + textureName + ".png"
        );
        this.yOffset = yOffset;
    }

    public float getModelZRotation() {
        return modelZRotation;
    }

    public float getModelYRotation() {
        return modelYRotation;
    }

    public float getPreviewYRotation() {
        return previewYRotation;
    }

    public ResourceLocation getLabelTexture() {
        return labelTexture;
    }
}
