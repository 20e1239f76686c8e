package com.beltalio.carliesmannequins.client.preview;

import com.beltalio.carliesmannequins.client.pose.MannequinPose;
import com.mojang.authlib.GameProfile;

/**
 * The editor preview's draft: the profile to draw (null means the placeholder), the pose, and the
 * rotation in degrees that dragging the preview adds to.
 */
public class PreviewState {
    /**
     * Null until a name lookup answers or a pasted skin is applied.
     */
    private GameProfile profile;
    private MannequinPose pose = MannequinPose.STANDING;
    /**
     * Drags add to this value, and this class never wraps it to one turn.
     */
    private float rotation = 0.0f;

    public GameProfile getProfile() {
        return profile;
    }

    public void setProfile(GameProfile profile) {
        this.profile = profile;
    }

    public MannequinPose getPose() {
        return pose;
    }

    public void setPose(MannequinPose pose) {
        this.pose = pose;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }
}
