// Stand-in for Minecraft 1.20.1's Component (not the real class): literal text or a translation key.
package net.minecraft.network.chat;

public final class Component {
    private final String text;
    private final boolean translatable;

    private Component(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public static Component m_237113_(String text) {
        return new Component(text, false);
    }

    public static Component m_237115_(String key) {
        return new Component(key, true);
    }

    /** The text; for a translatable component the key, as the game shows one with no language loaded. */
    public String getString() {
        return text;
    }

    @Override
    public String toString() {
        return translatable ? "translatable{" + text + "}" : text;
    }
}
