/*
 * Turns whatever a player pastes as a custom skin into a Base64 texture value. The trimmed input
 * is tried in a fixed order, and the first form that matches wins: a quoted Value entry inside a
 * command, then a textures.minecraft.net link that is wrapped in texture JSON and encoded, then a
 * raw string that already decodes to texture JSON. Input that matches none of these ends in an
 * IllegalArgumentException.
 */
package com.beltalio.carliesmannequins.client.skin;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CustomSkinParser {

    // Matches "Value" followed by ':' or '=' with optional whitespace around it,
    // then a value wrapped in single or double quotes
    private static final Pattern TEXTURE_VALUE_PATTERN = Pattern.compile(
            "Value\\s*[:=]\\s*[\"']([^\"']+)[\"']",
            Pattern.CASE_INSENSITIVE
    );
    /**
     * Kept lower-case because it is compared against the lower-cased input, so a link typed in
     * capitals still matches.
     */
    private static final String TEXTURE_DOMAIN = "textures.minecraft.net/texture/";

    public static String parseToTextureValue(String input) {

        if (input == null || input.isBlank()) {
            throw new IllegalArgumentException("Skin input cannot be empty.");
        }

        String trimmedInput = input.trim();
        // The command form is checked first, so a captured value is returned as-is without the
        // Base64 check further down.
        String valueFromCommand = extractTextureValueFromCommand(trimmedInput);
        if (valueFromCommand != null) {
            return valueFromCommand;
        }

        if (isMinecraftTextureUrl(trimmedInput)) {
            return textureUrlToValue(trimmedInput);
        }

        if (looksLikeTextureValue(trimmedInput)) {
            return trimmedInput;
        }

        throw new IllegalArgumentException(
                "That does not appear to be a texture value, Minecraft texture link, or player-head command."
        );
    }

    private static String extractTextureValueFromCommand(String input) {
        Matcher matcher = TEXTURE_VALUE_PATTERN.matcher(input);

        if (matcher.find()) {
            return matcher.group(1);
        }

        return null;
    }

    private static boolean isMinecraftTextureUrl(String input) {
        String lowerInput = input.toLowerCase();

        return lowerInput.startsWith("https://" + TEXTURE_DOMAIN)
                || lowerInput.startsWith("http://" + TEXTURE_DOMAIN);
    }

    private static boolean looksLikeTextureValue(String input) {
        try {
            byte[] decoded = Base64.getDecoder().decode(input);
            String decodedText = new String(decoded, StandardCharsets.UTF_8);

            // All three keys must appear in the decoded text. A string with invalid Base64
            // characters makes the decoder throw and counts as not a texture value.
            return decodedText.contains("\"textures\"")
                    && decodedText.contains("\"SKIN\"")
                    && decodedText.contains("\"url\"");
        } catch (IllegalArgumentException ignored) {
            return false;
        }
    }

    private static String textureUrlToValue(String textureUrl) {
        String secureUrl = textureUrl.replaceFirst("^http://", "https://");

        String json = "{\"textures\":{\"SKIN\":{\"url\":\"" + secureUrl + "\"}}}";

        return Base64.getEncoder().encodeToString(
                json.getBytes(StandardCharsets.UTF_8)
        );
    }
}
