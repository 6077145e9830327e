// Stand-in for Minecraft 1.20.1's Font (not the real class): measures text with the java.awt font that
// GuiGraphics paints with.
package net.minecraft.client.gui;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class Font {
    static final java.awt.Font AWT = new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 8);
    public static final Font INSTANCE = new Font();

    private final java.awt.FontMetrics metrics;

    private Font() {
        Graphics2D graphics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
        this.metrics = graphics.getFontMetrics(AWT);
        graphics.dispose();
    }

    public int m_92895_(String text) {
        return metrics.stringWidth(text);
    }
}
