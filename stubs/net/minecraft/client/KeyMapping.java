// Stand-in for Minecraft's KeyMapping (1.20.1): a named binding to one key.
package net.minecraft.client;

public class KeyMapping {
    private final int key;

    public KeyMapping(String name, int key) {
        this.key = key;
    }

    public int getKey() {
        return key;
    }

    /**
     * Ignores scanCode; Minecraft checks it for unknown keys.
     */
    public boolean m_90832_(int keyCode, int scanCode) {
        return keyCode == key;
    }
}
