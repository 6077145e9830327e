// Stand-in, not the real Minecraft 1.12.2 GuiScreen.
package net.minecraft.client.gui;

import java.awt.*;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

public class GuiScreen extends Gui {
    public int field_146294_l, field_146295_m;
    protected FontRenderer field_146289_q;
    /** Host side: text drawn by the last draw. */
    public final List<String> text = new ArrayList<>();

    public void func_73866_w_() { } // no buttons to lay out
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) { } // no buttons to draw

    protected void func_146283_a(List<String> lines, int x, int y) {
        for (int i = 0; i < lines.size(); i++) field_146289_q.func_78276_b(lines.get(i), x + 12, y - 12 + i * 10, 0xFFFFFF);
    }

    /** Host side: window size (GUI pixels), font, initGui. */
    public void setSize(int width, int height) {
        field_146294_l = width;
        field_146295_m = height;
        field_146289_q = new FontRenderer();
        func_73866_w_();
    }

    /** Host side: draws the screen into a new image (2 pixels a GUI pixel). */
    public BufferedImage draw(int mouseX, int mouseY) {
        BufferedImage image = new BufferedImage(field_146294_l * 2, field_146295_m * 2, BufferedImage.TYPE_INT_RGB);
        canvas = image.createGraphics();
        canvas.scale(2, 2);
        canvas.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        canvas.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
        canvas.setColor(new Color(0x3A4A3A));
        canvas.fillRect(0, 0, field_146294_l, field_146295_m);
        drawn = text;
        text.clear();
        try {
            func_73863_a(mouseX, mouseY, 0.0F);
        } finally {
            canvas.dispose();
            canvas = null;
        }
        return image;
    }
}
