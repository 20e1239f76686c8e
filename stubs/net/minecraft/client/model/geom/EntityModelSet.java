// Stand-in for Minecraft's EntityModelSet (1.20.1): bakes a layer into a part tree with each part at its resting pivot.
package net.minecraft.client.model.geom;

import java.util.LinkedHashMap;
import java.util.Map;

public class EntityModelSet {
    /** Wings for the elytra; a humanoid for the rest, with the skin's outer layer and cloak on a player's main layer. */
    public ModelPart m_171103_(ModelLayerLocation layer) {
        Map<String, ModelPart> parts = new LinkedHashMap<>();
        if (layer.model().getPath().equals("elytra")) {
            add(parts, "left_wing", 5, 0, 10);
            add(parts, "right_wing", -5, 0, 10);
            return new ModelPart("root", 0, 0, 0, 0, parts);
        }
        // Any other layer bakes a humanoid here; the game throws for an unregistered layer.
        boolean slim = layer.model().getPath().equals("player_slim");
        float armY = slim ? 2.5F : 2.0F;
        float armWidth = slim ? 3 : 4;
        add(parts, "head", 0, 0, 8);
        add(parts, "hat", 0, 0, 8);
        add(parts, "body", 0, 0, 8);
        add(parts, "right_arm", -5, armY, armWidth);
        add(parts, "left_arm", 5, armY, armWidth);
        add(parts, "right_leg", -1.9F, 12, 4);
        add(parts, "left_leg", 1.9F, 12, 4);
        if (layer.layer().equals("main")) {
            add(parts, "jacket", 0, 0, 8);
            add(parts, "right_sleeve", -5, armY, armWidth);
            add(parts, "left_sleeve", 5, armY, armWidth);
            add(parts, "right_pants", -1.9F, 12, 4);
            add(parts, "left_pants", 1.9F, 12, 4);
            add(parts, "cloak", 0, 0, 10);
        }
        return new ModelPart("root", 0, 0, 0, 0, parts);
    }

    private static void add(Map<String, ModelPart> parts, String name, float x, float y, float width) {
        parts.put(name, new ModelPart(name, x, y, 0, width, Map.of()));
    }
}
