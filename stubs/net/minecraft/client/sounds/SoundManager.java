// Stand-in for Minecraft's SoundManager (1.20.1): records the sounds the client was asked to play.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.sounds.SoundEvent;

public class SoundManager {
    public final List<SoundEvent> played = new ArrayList<>();

    public void m_120367_(SimpleSoundInstance sound) {
        // Records only; nothing is heard.
        played.add(sound.sound());
    }
}
