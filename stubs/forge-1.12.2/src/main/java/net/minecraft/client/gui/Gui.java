// Stand-in, not the real Minecraft 1.12.2 Gui.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.List;

public class Gui {
    static Graphics2D canvas;
    static List<String> drawn;

    public static void func_73734_a(int left, int top, int right, int bottom, int color) {
        canvas.setColor(new Color(color, true));
        canvas.fillRect(Math.min(left, right), Math.min(top, bottom), Math.abs(right - left), Math.abs(bottom - top));
    }

    /** Host side: moves the origin, as the game's matrix translate does. */
    protected static void translate(int dx, int dy) { canvas.translate(dx, dy); }
}
