// Stand-in for Minecraft 1.20.1's Screen (not the real class): title, window size and font; the host sizes it
// (init) and draws it into an image (draw).
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    public static final int WINDOW_WIDTH = 427;
    public static final int WINDOW_HEIGHT = 240;

    protected final Component f_96539_;
    public int f_96543_;
    public int f_96544_;
    protected Font f_96547_ = Font.INSTANCE;

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    public void init(int width, int height) {
        this.f_96543_ = width;
        this.f_96544_ = height;
        m_7856_();
    }

    protected void m_7856_() {
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
    }

    /** Darkens the world behind the screen. */
    public void m_280273_(GuiGraphics graphics) {
        graphics.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010);
    }

    /** Host side: draws the screen with the mouse at (mouseX, mouseY) and returns what was painted. */
    public GuiGraphics draw(int mouseX, int mouseY) {
        GuiGraphics graphics = new GuiGraphics(f_96543_, f_96544_);
        m_88315_(graphics, mouseX, mouseY, 0.0F);
        return graphics;
    }
}
