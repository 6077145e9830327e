// Stand-in, not the real Minecraft 1.12.2 FontRenderer.
// An 8 px awt font, not the glyph sheet, draws and measures.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Font;
import java.awt.font.FontRenderContext;

public class FontRenderer {
    private static final Font FONT = new Font(Font.SANS_SERIF, Font.PLAIN, 8);

    public int func_78256_a(String text) {
        return (int) Math.ceil(FONT.getStringBounds(text, new FontRenderContext(null, true, true)).getWidth());
    }

    public int func_78276_b(String text, int x, int y, int color) {
        Gui.canvas.setColor(new Color((color & 0xFC000000) == 0 ? color | 0xFF000000 : color, true));
        Gui.canvas.setFont(FONT);
        Gui.canvas.drawString(text, (float) x, y + 7.0F);
        Gui.drawn.add(text);
        return x + func_78256_a(text);
    }
}
