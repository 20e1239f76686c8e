/*
 * Tests the editor's input rules without a world. CustomSkinParser accepts three forms: a raw
 * value with whitespace around it, a give command carrying the value, or a textures url, which it
 * turns into a base64 JSON value. It refuses null, blank input, other hosts and values without a
 * SKIN entry. SaveMannequinNamePacket is written and read back, including its length limit.
 * SkinSource.fromName falls back to USERNAME.
 */
package com.beltalio.carliesmannequins;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.beltalio.carliesmannequins.client.pose.MannequinPose;
import com.beltalio.carliesmannequins.client.skin.CustomSkinParser;
import com.beltalio.carliesmannequins.network.SaveMannequinNamePacket;
import com.beltalio.carliesmannequins.skin.SkinSource;

import io.netty.buffer.Unpooled;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;

import org.junit.jupiter.api.Test;

class EditorRulesTest {
    static final String VALUE = EditorScreenTest.TEXTURE_VALUE;

    static String decoded(String value) {
        return new String(Base64.getDecoder().decode(value), StandardCharsets.UTF_8);
    }

    @Test
    void customSkinParserAcceptsEachForm() {
        assertEquals(VALUE, CustomSkinParser.parseToTextureValue("  " + VALUE + "\n"));
        assertEquals(VALUE, CustomSkinParser.parseToTextureValue("/give @p player_head{SkullOwner:{Properties:{textures:[{Value:\"" + VALUE + "\"}]}}}"));
        // The http url comes back as a value whose JSON holds the https form of the same texture
        // url.
        assertEquals("{\"textures\":{\"SKIN\":{\"url\":\"https://textures.minecraft.net/texture/abc\"}}}",
                decoded(CustomSkinParser.parseToTextureValue("http://textures.minecraft.net/texture/abc")));
    }

    @Test
    void customSkinParserRefusesWhatIsNoSkin() {
        // The refused inputs are null, blank text, a url on another host, and a value whose
        // textures hold only a CAPE.
        for (String input : new String[]{null, "   ", "https://example.com/texture/abc",
                Base64.getEncoder().encodeToString("{\"textures\":{\"CAPE\":{\"url\":\"x\"}}}".getBytes(StandardCharsets.UTF_8))}) {
            assertThrows(IllegalArgumentException.class, () -> CustomSkinParser.parseToTextureValue(input));
        }
    }

    static SaveMannequinNamePacket roundTrip(SaveMannequinNamePacket packet) {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        packet.toBytes(buf);
        SaveMannequinNamePacket read = new SaveMannequinNamePacket(buf);
        // No bytes may be left over, so the reader consumes exactly the fields the writer wrote,
        // in the same order.
        assertEquals(0, buf.readableBytes());
        return read;
    }

    @Test
    void savePacketSurvivesItsBytes() {
        // A negative y checks that coordinates keep their sign through the bytes.
        SaveMannequinNamePacket read = roundTrip(new SaveMannequinNamePacket(new BlockPos(3, -4, 5), "Alex", true, false, true,
                MannequinPose.COLLAPSED, SkinSource.CUSTOM_TEXTURE, VALUE));
        assertEquals(new BlockPos(3, -4, 5), read.getPos());
        assertEquals("Alex", read.getPlayerName());
        assertEquals(List.of(true, false, true), List.of(read.isShowingNameTag(), read.isShowingPedestal(), read.isShowingCape()));
        assertEquals(MannequinPose.COLLAPSED, read.getPose());
        assertEquals(SkinSource.CUSTOM_TEXTURE, read.getSkinSource());
        assertEquals(VALUE, read.getCustomTextureValue());
    }

    @Test
    void savePacketCarriesTextureValuesUpTo32767Characters() {
        // Short.MAX_VALUE is 32767 characters, which still round-trips.
        String longest = "a".repeat(Short.MAX_VALUE);
        assertEquals(longest, roundTrip(new SaveMannequinNamePacket(new BlockPos(0, 0, 0), "", false, false, false,
                MannequinPose.STANDING, SkinSource.CUSTOM_TEXTURE, longest)).getCustomTextureValue());
        SaveMannequinNamePacket tooLong = new SaveMannequinNamePacket(new BlockPos(0, 0, 0), "", false, false, false,
                MannequinPose.STANDING, SkinSource.CUSTOM_TEXTURE, longest + "a");
        // One character more is accepted by the constructor but throws IllegalArgumentException
        // when written.
        assertThrows(IllegalArgumentException.class, () -> tooLong.toBytes(new FriendlyByteBuf(Unpooled.buffer())));
    }

    @Test
    void skinSourceFallsBackToUsername() {
        assertEquals(SkinSource.CUSTOM_TEXTURE, SkinSource.fromName("CUSTOM_TEXTURE"));
        assertEquals(SkinSource.USERNAME, SkinSource.fromName(null));
        // Matching is case-sensitive: a lower-case name falls back to USERNAME, as null does.
        assertEquals(SkinSource.USERNAME, SkinSource.fromName("custom_texture"));
    }
}
