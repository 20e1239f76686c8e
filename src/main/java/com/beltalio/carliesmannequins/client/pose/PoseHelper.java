/*
 * Poses a PlayerModel by writing fixed numbers straight into its part fields. applyPose first
 * calls reset, which zeroes the angles of all twelve fields the setters touch and puts each part
 * back at a base position, then a switch over MannequinPose overwrites only the parts that pose
 * changes. Each private setter writes the same three values into two fields of the model, for
 * example setHead into f_102808_ and f_102809_, so each pair stays equal. Angle setters write
 * f_104203_ to f_104205_, while the Position setters write f_104200_ to f_104202_.
 */
package com.beltalio.carliesmannequins.client.pose;

import net.minecraft.client.model.PlayerModel;

public class PoseHelper {
    /**
     * Touches the same pair of fields as setRightArm, f_102811_ and f_103375_, but the other three
     * members of each.
     */
    private static void setRightArmPosition(PlayerModel<?> model, float x, float y, float z) {
        model.f_102811_.f_104200_ = x;
        model.f_102811_.f_104201_ = y;
        model.f_102811_.f_104202_ = z;

        model.f_103375_.f_104200_ = x;
        model.f_103375_.f_104201_ = y;
        model.f_103375_.f_104202_ = z;
    }

    private static void setLeftArmPosition(PlayerModel<?> model, float x, float y, float z) {
        model.f_102812_.f_104200_ = x;
        model.f_102812_.f_104201_ = y;
        model.f_102812_.f_104202_ = z;

        model.f_103374_.f_104200_ = x;
        model.f_103374_.f_104201_ = y;
        model.f_103374_.f_104202_ = z;
    }

    private static void setBodyPosition(PlayerModel<?> model, float x, float y, float z) {
        model.f_102810_.f_104200_ = x;
        model.f_102810_.f_104201_ = y;
        model.f_102810_.f_104202_ = z;

        model.f_103378_.f_104200_ = x;
        model.f_103378_.f_104201_ = y;
        model.f_103378_.f_104202_ = z;
    }

    private static void setHeadPosition(PlayerModel<?> model, float x, float y, float z) {
        model.f_102808_.f_104200_ = x;
        model.f_102808_.f_104201_ = y;
        model.f_102808_.f_104202_ = z;

        model.f_102809_.f_104200_ = x;
        model.f_102809_.f_104201_ = y;
        model.f_102809_.f_104202_ = z;
    }

    /**
     * The result depends only on pose and, for STANDING, on PoseDebug, because reset wipes
     * whatever an earlier call left. A null pose gets through reset and then makes the switch
     * throw NullPointerException, leaving the model in its reset state.
     */
    public static void applyPose(PlayerModel<?> model, MannequinPose pose) {
        // Needed because most cases set only angles: after MEDITATING moves the legs to y 9, a
        // later STANDING call would leave them there without this step putting them back at y 12.
        reset(model);

        switch (pose) {
            case STANDING -> {
                setBody(model, 0.0f, 0.0f, 0.0f);
                // Read at each call, so a change to a PoseDebug field shows on the next applyPose;
                // the body and the second and third leg angles stay at zero here.
                setHead(model, PoseDebug.headX, PoseDebug.headY, PoseDebug.headZ);

                setRightArm(model, PoseDebug.rightArmX, PoseDebug.rightArmY, PoseDebug.rightArmZ);
                setLeftArm(model, PoseDebug.leftArmX, PoseDebug.leftArmY, PoseDebug.leftArmZ);

                setRightLeg(model, PoseDebug.rightLegX, 0.0f, 0.0f);
                setLeftLeg(model, PoseDebug.leftLegX, 0.0f, 0.0f);
            }

            case TPOSE -> {
                setBody(model, 0.0f, 0.0f, 0.0f);
                setHead(model, 0.0f, 0.0f, 0.0f);

                // Math.PI / 2.0f is about 1.5708; the two arms take opposite signs on the third
                // angle.
                setRightArm(model, 0.0f, 0.0f, (float)(Math.PI / 2.0f));
                setLeftArm(model, 0.0f, 0.0f, (float)(-Math.PI / 2.0f));

                setRightLeg(model, 0.0f, 0.0f, 0.0f);
                setLeftLeg(model, 0.0f, 0.0f, 0.0f);
            }

            case ARMS_CROSSED -> {
                setBody(model, 0.0f, 0.12f, 0.0f);
                setHead(model, 0.0f, -0.12f, 0.0f);

                // The arm values differ in size as well as sign (-1.2, -1.0, 0.15 against -1.45,
                // 0.8, -0.30), while the leg values differ only in sign.
                setRightArm(model, -1.2f, -1.0f, 0.15f);
                setLeftArm(model, -1.45f, 0.8f, -0.30f);

                setRightLeg(model, 0.0f, -0.10f, 0.04f);
                setLeftLeg(model, 0.0f, 0.10f, -0.04f);
            }

            case HANDS_BEHIND_BACK -> {
                setBody(model, 0.0f, 0.0f, 0.0f);
                setHead(model, 0.0f, -0.08f, 0.0f);

                setRightArm(model, 0.65f, 1.0f, 0.20f);
                setLeftArm(model, 0.65f, -0.8f, -0.20f);

                setRightLeg(model, 0.0f, -0.05f, 0.03f);
                setLeftLeg(model, 0.0f, 0.05f, -0.03f);
            }

            case RELAXED_SITTING -> {

                //leaning back
                setBody(model, -0.47f, 0.0f, 0.0f);
                // Body and head get the same position (0, 1, 5), so they shift together; the arms
                // shift to z 5.5, and the legs keep the reset position (±1.9, 12, 0).
                setBodyPosition(model, 0.00f, 1.0f, 5.0f);
                //head tilted a little
                setHead(model, 0.08f, -0.08f, 0.0f);
                setHeadPosition(model, 0.00f, 1.0f, 5.0f);

                //arms brought in toward the body
                setRightArm(model, 0.55f, -0.1f, 0.2f);
                setLeftArm(model, 0.55f, 0.1f, -0.2f);
                setRightArmPosition(model, -5.0f, 4.0f, 5.5f);
                setLeftArmPosition(model, 5.0f, 4.0f, 5.5f);

                // legs raised forward, twisting just a little
                setRightLeg(model, -1.5f, 0.25f, 0.03f);
                setLeftLeg(model, -1.5f, -0.25f, -0.04f);
            }
            case MEDITATING -> {
                setBody(model, 0.0f, 0.0f, 0.0f);
                // The body drops to y -3 from 0 and the legs to y 9 from 12, also 3 lower, the
                // arms go to y 0 from 2, and the head goes to y -3 with z -0.5.
                setBodyPosition(model, 0.0f, -3.0f, 0.0f);
                setHead(model, 0.05f, 0.0f, 0.0f);
                setHeadPosition(model, 0.0f, -3.0f, -0.5f);

                setRightArm(model, -0.75f, -0.45f, 0.25f);
                setLeftArm(model, -0.75f, 0.45f, -0.25f);
                setRightArmPosition(model, -4.0f, 0.0f, -1.0f);
                setLeftArmPosition(model, 4.0f, 0.0f, -1.0f);

                setRightLeg(model, -1.6f, -0.1f, 0.03f);
                setLeftLeg(model, -1.6f, 0.1f, -0.04f);
                setRightLegPosition(model, -3.0f, 9.0f, 0.0f);
                setLeftLegPosition(model, 3.0f, 9.0f, 0.0f);
            }
            case COLLAPSED -> {
                // 1.5708 and 3.1416 are about π/2 and π; this case sets both angles and positions
                // for the body, the head and every limb, so no reset position is left in use.
                setBody(model, 1.5708f, 3.1416f, 0.20f);
                setBodyPosition(model, 0.0f, 6.0f, 0.0f);
                setHead(model, -1.45f, 0.12f, -1.5708f);
                setHeadPosition(model, 0.0f, 5.5f, 0.0f);

                setRightArm(model, 0.3f, 3.1416f, -1.9f);
                setRightArmPosition(model, -5.0f, 5.0f, -2.0f);
                setLeftArm(model, 1.5807f, 1.7f, 0.0f);
                setLeftArmPosition(model, 6.0f, 6.0f, -1.0f);

                // Both legs go to z -12 from the reset z 0 and to y 6 instead of 12.
                setRightLeg(model, -1.5f, 0, 0.5f);
                setRightLegPosition(model, -3.0f, 6.0f, -12.0f);
                setLeftLeg(model, -1.6f, -0.7f, -0.0f);
                setLeftLegPosition(model, 3.0f, 6.0f, -12.0f);
            }
            case SALUTE -> {
                setBody(model, 0.0f, 0.0f, 0.0f);
                setHead(model, -0.0f, 0.0f, -0.0f);

                // Only the right arm's angles differ from a plain stance; its position (-5, 2, 0)
                // equals the reset value, and the left arm keeps its reset position (5, 2, 0).
                setRightArm(model, -2.55f,  -0.10f, 0.28f);
                setRightArmPosition(model, -5.0f, 2.0f, 0.0f);

                setLeftArm(model, 0.08f, 0.0f, -0.05f);

                setRightLeg(model, 0.0f, -0.04f, 0.03f);
                setLeftLeg(model, 0.0f, 0.04f, -0.03f);
            }

            case WAVING -> {
                setBody(model, 0.0f, -0.08f, 0.0f);
                setHead(model, -0.04f, 0.10f, -0.04f);

                setRightArm(model, -3.0f, -0.10f, -0.50f);
                setRightArmPosition(model, -5.0f, 2.0f, 0.0f);
                setLeftArm(model, 0.08f, 0.0f, -0.05f);

                setRightLeg(model, 0.0f, -0.04f, 0.03f);
                setLeftLeg(model, 0.0f, 0.04f, -0.03f);
            }

            case POINTING -> {
                setBody(model, 0.0f, -0.12f, 0.0f);
                setHead(model, 0.0f, 0.12f, 0.0f);

                // The first angle of the right arm alone is set to about -π/2, and its z moves to
                // -0.5 from the reset 0.
                setRightArm(model, -1.5708f, 0.0f, 0.0f);
                setRightArmPosition(model, -5.0f, 2.0f, -0.5f);
                setLeftArm(model, 0.10f, 0.0f, -0.06f);

                setRightLeg(model, 0.0f, -0.06f, 0.03f);
                setLeftLeg(model, 0.0f, 0.06f, -0.03f);
            }

            case AIMING -> {
                setBody(model, 0.0f, -0.35f, 0.0f);
                setHead(model, -0.0f, 0.0f, 0.0f);

                // Both arms get first angles near -π/2 (-1.5708 and -1.7) and move to z -1; the
                // right arm also turns -0.55 on the second angle and comes in to x -3 from -5,
                // toward the left arm at x 4.5.
                setLeftArm(model, -1.5708f, 0.0f, -0.05f);
                setLeftArmPosition(model, 4.5f, 2.0f, -1.0f);
                setRightArm(model, -1.7f, -0.55f, 0.15f);
                setRightArmPosition(model, -3.0f, 2.5f, -1.0f);

                setRightLeg(model, 0.0f, -0.18f, 0.05f);
                setLeftLeg(model, 0.0f, 0.18f, -0.05f);
            }

            case RUNNING -> {
                setBody(model, 0.0f, 0.0f, 0.0f);
                setHead(model, 0.08f, 0.0f, 0.0f);

                // Opposite arm and leg share a value: the right arm and left leg get 0.90, while
                // the left arm and right leg get -0.90.
                setRightArm(model, 0.90f, 0.0f, 0.04f);
                setLeftArm(model, -0.90f, 0.0f, -0.04f);

                setRightLeg(model, -0.90f, 0.0f, 0.02f);
                setLeftLeg(model, 0.90f, 0.0f, -0.02f);
            }
        }
    }

    /**
     * Writes f_102808_ and f_102809_, the same pair that setHeadPosition moves.
     */
    private static void setHead(PlayerModel<?> model, float x, float y, float z) {
        model.f_102808_.f_104203_ = x;
        model.f_102808_.f_104204_ = y;
        model.f_102808_.f_104205_ = z;

        model.f_102809_.f_104203_ = x;
        model.f_102809_.f_104204_ = y;
        model.f_102809_.f_104205_ = z;
    }

    private static void setBody(PlayerModel<?> model, float x, float y, float z) {
        model.f_102810_.f_104203_ = x;
        model.f_102810_.f_104204_ = y;
        model.f_102810_.f_104205_ = z;

        model.f_103378_.f_104203_ = x;
        model.f_103378_.f_104204_ = y;
        model.f_103378_.f_104205_ = z;
    }

    private static void setRightArm(PlayerModel<?> model, float x, float y, float z) {
        model.f_102811_.f_104203_ = x;
        model.f_102811_.f_104204_ = y;
        model.f_102811_.f_104205_ = z;

        model.f_103375_.f_104203_ = x;
        model.f_103375_.f_104204_ = y;
        model.f_103375_.f_104205_ = z;
    }

    private static void setLeftArm(PlayerModel<?> model, float x, float y, float z) {
        model.f_102812_.f_104203_ = x;
        model.f_102812_.f_104204_ = y;
        model.f_102812_.f_104205_ = z;

        model.f_103374_.f_104203_ = x;
        model.f_103374_.f_104204_ = y;
        model.f_103374_.f_104205_ = z;
    }

    private static void setRightLeg(PlayerModel<?> model, float x, float y, float z) {
        model.f_102813_.f_104203_ = x;
        model.f_102813_.f_104204_ = y;
        model.f_102813_.f_104205_ = z;

        model.f_103377_.f_104203_ = x;
        model.f_103377_.f_104204_ = y;
        model.f_103377_.f_104205_ = z;
    }

    private static void setLeftLeg(PlayerModel<?> model, float x, float y, float z) {
        model.f_102814_.f_104203_ = x;
        model.f_102814_.f_104204_ = y;
        model.f_102814_.f_104205_ = z;

        model.f_103376_.f_104203_ = x;
        model.f_103376_.f_104204_ = y;
        model.f_103376_.f_104205_ = z;
    }

    private static void setRightLegPosition(PlayerModel<?> model, float x, float y, float z) {
        model.f_102813_.f_104200_ = x;
        model.f_102813_.f_104201_ = y;
        model.f_102813_.f_104202_ = z;

        model.f_103377_.f_104200_ = x;
        model.f_103377_.f_104201_ = y;
        model.f_103377_.f_104202_ = z;
    }

    private static void setLeftLegPosition(PlayerModel<?> model, float x, float y, float z) {
        model.f_102814_.f_104200_ = x;
        model.f_102814_.f_104201_ = y;
        model.f_102814_.f_104202_ = z;

        model.f_103376_.f_104200_ = x;
        model.f_103376_.f_104201_ = y;
        model.f_103376_.f_104202_ = z;
    }

    /**
     * Angles go to zero and positions to base values: body and head at the origin, arms at (∓5, 2,
     * 0) and legs at (∓1.9, 12, 0), with the right side on negative x. A pose case falls back on
     * these values for any part it leaves alone.
     */
    private static void reset(PlayerModel<?> model) {
        setHead(model, 0.0f, 0.0f, 0.0f);
        setBody(model, 0.0f, 0.0f, 0.0f);
        setRightArm(model, 0.0f, 0.0f, 0.0f);
        setLeftArm(model, 0.0f, 0.0f, 0.0f);
        setRightLeg(model, 0.0f, 0.0f, 0.0f);
        setLeftLeg(model, 0.0f, 0.0f, 0.0f);

        setBodyPosition(model, 0.0f, 0.0f, 0.0f);
        setHeadPosition(model, 0.0f, 0.0f, 0.0f);
        setRightArmPosition(model, -5.0f, 2.0f, 0.0f);
        setLeftArmPosition(model, 5.0f, 2.0f, 0.0f);
        setRightLegPosition(model, -1.9f, 12.0f, 0.0f);
        setLeftLegPosition(model, 1.9f, 12.0f, 0.0f);
    }

}
