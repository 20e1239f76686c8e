// Stand-in for Minecraft's Component (1.20.1): a plain text message.
package net.minecraft.network.chat;

/**
 * Plain text only, with no style, siblings or translation.
 */
public class Component {
    private final String text;

    private Component(String text) {
        this.text = text;
    }

    public static Component m_237113_(String text) {
        return new Component(text);
    }

    public String getString() {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }
}
