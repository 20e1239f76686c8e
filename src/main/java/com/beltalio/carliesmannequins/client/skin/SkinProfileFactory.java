/*
 * Builds GameProfiles for mannequin skins: a name-only profile for usernames, or a profile
 * carrying a textures property for custom skins. fromCustomInput first runs raw input through
 * CustomSkinParser and lets its IllegalArgumentException propagate.
 */
package com.beltalio.carliesmannequins.client.skin;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.util.UUID;

public class SkinProfileFactory {

    public static GameProfile fromUsername(String username) {
        return new GameProfile(null, username);
    }

    public static GameProfile fromTextureValue(String textureValue) {
        // A new random UUID is made on every call, so two profiles built from the same texture
        // value do not share an id.
        GameProfile profile = new GameProfile(UUID.randomUUID(),"Custom Mannequin");

        profile.getProperties().put(
                "textures",
                new Property("textures", textureValue)
        );

        return profile;
    }

    public static GameProfile fromCustomInput(String input) {
        String textureValue = CustomSkinParser.parseToTextureValue(input);
        return fromTextureValue(textureValue);
    }
}
