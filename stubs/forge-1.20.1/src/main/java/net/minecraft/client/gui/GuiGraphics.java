// Stand-in for Minecraft 1.20.1's GuiGraphics (not the real class): paints fills and text into a java.awt
// image (two image pixels per GUI pixel) and keeps each text drawn, so a run can save or read the screen.
package net.minecraft.client.gui;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    private static final int SCALE = 2;

    private final BufferedImage image;
    private final Graphics2D graphics;
    public final List<String> texts = new ArrayList<>();

    public GuiGraphics(int width, int height) {
        this.image = new BufferedImage(width * SCALE, height * SCALE, BufferedImage.TYPE_INT_ARGB);
        this.graphics = image.createGraphics();
        graphics.scale(SCALE, SCALE);
        graphics.setFont(Font.AWT);
        graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        graphics.setComposite(AlphaComposite.SrcOver);
    }

    /** Moves later drawing by (dx, dy) GUI pixels. */
    public void translate(int dx, int dy) {
        graphics.translate(dx, dy);
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        graphics.setColor(new Color(color, true));
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public int m_280056_(Font font, String text, int x, int y, int color, boolean dropShadow) {
        // A colour with no alpha is drawn opaque, as the game's font does.
        int argb = (color & 0xFC000000) == 0 ? color | 0xFF000000 : color;
        if (dropShadow) {
            graphics.setColor(new Color((argb & 0xFCFCFC) >> 2 | argb & 0xFF000000, true));
            graphics.drawString(text, x + 1, y + 8);
        }
        graphics.setColor(new Color(argb, true));
        graphics.drawString(text, x, y + 7);
        texts.add(text);
        return x + font.m_92895_(text);
    }

    public int m_280488_(Font font, String text, int x, int y, int color) {
        return m_280056_(font, text, x, y, color, true);
    }

    public int m_280430_(Font font, Component text, int x, int y, int color) {
        return m_280488_(font, text.getString(), x, y, color);
    }

    public void m_280557_(Font font, Component text, int mouseX, int mouseY) {
        int width = font.m_92895_(text.getString());
        m_280509_(mouseX + 9, mouseY - 15, mouseX + 15 + width, mouseY - 3, 0xF0100010);
        m_280056_(font, text.getString(), mouseX + 12, mouseY - 13, 0xFFFFFF, false);
    }

    /** The colour painted at GUI pixel (x, y). */
    public int pixel(int x, int y) {
        return image.getRGB(x * SCALE, y * SCALE);
    }

    public void save(Path file) throws IOException {
        Files.createDirectories(file.toAbsolutePath().getParent());
        ImageIO.write(image, "png", file.toFile());
    }
}
