/*
 * Holds public mutable static angles that PoseHelper's STANDING case reads on every applyPose
 * call, covering the head, both arms and the first angle of each leg, so one change reaches every
 * model posed as STANDING.
 */
package com.beltalio.carliesmannequins.client.pose;

public class PoseDebug {
    public static boolean enabled = true;

    public static float headX = 0.0f;
    public static float headY = 0.0f;
    public static float headZ = 0.0f;

    public static float bodyX = 0.0f;

    public static float rightArmX = 0.0f;
    public static float rightArmY = 0.0f;
    public static float rightArmZ = 0.0f;

    public static float leftArmX = 0.0f;
    public static float leftArmY = 0.0f;
    public static float leftArmZ = 0.0f;

    public static float rightLegX = 0.0f;
    public static float leftLegX = 0.0f;

}
