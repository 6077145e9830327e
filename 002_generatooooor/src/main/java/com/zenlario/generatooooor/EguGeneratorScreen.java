/*
 * Draws the generator's screen from filled rectangles and text alone, with no texture. m_7286_
 * paints the frame, panels, energy bar, status marker and bar tooltip in screen coordinates.
 * m_280003_ draws the labels in coordinates relative to the panel origin. Both read energy from
 * the menu's synced data slots and generation from the menu, which recomputes it from the blocks
 * around the generator. Both pick colours from the same energy, capacity and generation values, so
 * a threshold changed in one must be changed in the other.
 */
package com.zenlario.generatooooor;

import java.util.Locale;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class EguGeneratorScreen extends AbstractContainerScreen<EguGeneratorMenu> {
    private static final int BACKGROUND = 0xFF171C22;
    private static final int PANEL = 0xFF222A33;
    private static final int PANEL_INNER = 0xFF151B22;
    private static final int BORDER = 0xFF3B4A57;
    private static final int TEXT = 0xFFE8F1F7;
    private static final int MUTED = 0xFF9AABB8;
    private static final int CYAN = 0xFF42D9F5;
    private static final int GREEN = 0xFF61E294;
    private static final int YELLOW = 0xFFFFD166;
    private static final int RED = 0xFFFF657A;
    /**
     * The bar's 1-pixel border leaves 186 pixels for the fill, while the quarter marks are placed
     * against the full 188 width.
     */
    private static final int ENERGY_BAR_WIDTH = 188;
    private static final int ENERGY_BAR_HEIGHT = 12;

    public EguGeneratorScreen(EguGeneratorMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        // Sets the panel size to 220 by 194. Every offset below assumes this size, for example the
        // 200-wide panels that start 10 pixels in.
        this.f_97726_ = 220;
        this.f_97727_ = 194;
    }

    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        int left = (this.f_96543_ - this.f_97726_) / 2;
        int top = (this.f_96544_ - this.f_97727_) / 2;
        long energy = Math.max(0L, this.f_97732_.getEnergy());
        long capacity = EguGeneratorBlockEntity.MAX_ENERGY;
        long generation = Math.max(0L, this.f_97732_.getGenerationPerTick());
        // The fraction is capped at 1, so energy above capacity still fills the bar exactly once.
        double percentage = capacity > 0L ? Math.min(1.0D, (double) energy / capacity) : 0.0D;

        graphics.m_280509_(left, top, left + this.f_97726_, top + this.f_97727_, BACKGROUND);
        drawBorder(graphics, left, top, f_97726_, f_97727_, BORDER);
        graphics.m_280509_(left + 1, top + 1, left + this.f_97726_ - 1, top + 25, PANEL);
        graphics.m_280509_(left + 1, top + 24, left + this.f_97726_ - 1, top + 26, CYAN);

        // 上段: エネルギーバーのみ表示
        drawPanel(graphics, left + 10, top + 32, 200, 66);
        int barX = left + 16;
        int barY = top + 66;
        graphics.m_280509_(barX, barY, barX + ENERGY_BAR_WIDTH, barY + ENERGY_BAR_HEIGHT, PANEL_INNER);
        drawBorder(graphics, barX, barY, ENERGY_BAR_WIDTH, ENERGY_BAR_HEIGHT, BORDER);
        int innerWidth = ENERGY_BAR_WIDTH - 2;
        // At 2_500_000_000_000 of 10_000_000_000_000 the fraction is 0.25, which fills round(186 ×
        // 0.25) = 47 pixels.
        int filledWidth = (int) Math.round(innerWidth * percentage);
        filledWidth = Math.max(0, Math.min(innerWidth, filledWidth));
        int energyColor;
        // Below 0.25 the fill is YELLOW, from 0.25 up to 0.90 it is CYAN, and from 0.90 it is
        // GREEN; a fraction of exactly 0.25 is already CYAN.
        if (percentage >= 0.90D) {
            energyColor = GREEN;
        } else if (percentage >= 0.25D) {
            energyColor = CYAN;
        } else {
            energyColor = YELLOW;
        }
        if (filledWidth > 0) {
            graphics.m_280509_(barX + 1, barY + 1, barX + 1 + filledWidth, barY + ENERGY_BAR_HEIGHT - 1, energyColor);
            graphics.m_280509_(barX + 1, barY + 1, barX + 1 + filledWidth, barY + 3, 0x99FFFFFF);
        }
        // バーの目盛り(4等分)
        for (int i = 1; i < 4; i++) {
            // Integer division puts the marks at 47, 94 and 141 pixels from barX, measured on the
            // full width including the border.
            int tickX = barX + (ENERGY_BAR_WIDTH * i / 4);
            graphics.m_280509_(tickX, barY, tickX + 1, barY + ENERGY_BAR_HEIGHT, 0x553D5362);
        }

        // 中段: 発電量パネル、下段: ステータスパネル
        drawPanel(graphics, left + 10, top + 105, 200, 48);
        drawPanel(graphics, left + 10, top + 160, 200, 24);

        // ステータスマーカー
        int statusColor;
        // FULL takes priority, so a generator that has fuel but no free capacity shows YELLOW.
        // This order must match the text chosen in m_280003_.
        if (energy >= capacity) {
            statusColor = YELLOW;
        } else if (generation > 0L) {
            statusColor = GREEN;
        } else {
            statusColor = MUTED;
        }
        graphics.m_280509_(left + 17, top + 168, left + 23, top + 176, statusColor);

        // The hover area covers the whole 188-by-12 bar, including its border, and the tooltip
        // shows stored and maximum energy through formatEnergy.
        if (mouseX >= barX && mouseX < barX + ENERGY_BAR_WIDTH
                && mouseY >= barY && mouseY < barY + ENERGY_BAR_HEIGHT) {
            graphics.m_280557_(this.f_96547_,
                    Component.m_237113_(formatEnergy(energy) + " / " + formatEnergy(capacity)),
                    mouseX, mouseY);
        }
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        this.m_280072_(graphics, mouseX, mouseY);
    }

    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        long energy = Math.max(0L, this.f_97732_.getEnergy());
        long capacity = EguGeneratorBlockEntity.MAX_ENERGY;
        long generation = Math.max(0L, this.f_97732_.getGenerationPerTick());
        // Here the value is a percentage, unlike the 0..1 fraction in m_7286_; 2_500_000_000_000
        // stored prints as 25.00%.
        double percentage = capacity > 0L ? Math.min(100.0D, (double) energy / capacity * 100.0D) : 0.0D;

        graphics.m_280056_(this.f_96547_, "EGU GENERATOR", 10, 8, CYAN, false);
        graphics.m_280056_(this.f_96547_, "V3", this.f_97726_ - 24, 8, MUTED, false);

        graphics.m_280056_(this.f_96547_, "ENERGY STORAGE", 16, 39, MUTED, false);
        String percentageText = String.format(Locale.ROOT, "%.2f%%", percentage);
        graphics.m_280056_(this.f_96547_, percentageText, this.f_97726_ - 16
                - this.f_96547_.m_92895_(percentageText), 39, TEXT, false);

        graphics.m_280056_(this.f_96547_, formatEnergy(energy), 16, 51, TEXT, false);
        String capacityText = "MAX " + formatEnergy(capacity);
        graphics.m_280056_(this.f_96547_, capacityText, this.f_97726_ - 16
                - this.f_96547_.m_92895_(capacityText), 51, MUTED, false);

        graphics.m_280056_(this.f_96547_, "GENERATION", 16, 112, MUTED, false);
        graphics.m_280056_(this.f_96547_, formatEnergy(generation) + "/t", 16, 127, GREEN, false);
        // Zero generation means no matching magma block touches the generator, or the menu has no
        // generator, so the label reads NO FUEL in YELLOW.
        String generationStatus = generation > 0L ? "ACTIVE" : "NO FUEL";
        graphics.m_280056_(this.f_96547_, generationStatus, this.f_97726_ - 16
                - this.f_96547_.m_92895_(generationStatus), 127,
                generation > 0L ? GREEN : YELLOW, false);

        String status;
        // Uses the same precedence as the marker in m_7286_, so the status text and the marker
        // colour agree.
        if (energy >= capacity) {
            status = "FULL";
        } else if (generation > 0L) {
            status = "GENERATING";
        } else {
            status = "IDLE";
        }
        int statusColor;
        if (energy >= capacity) {
            statusColor = YELLOW;
        } else if (generation > 0L) {
            statusColor = GREEN;
        } else {
            statusColor = MUTED;
        }
        graphics.m_280056_(this.f_96547_, status, 29, 167, statusColor, false);
        String machineLabel = "MACHINE STATUS";
        graphics.m_280056_(this.f_96547_, machineLabel, this.f_97726_ - 16
                - this.f_96547_.m_92895_(machineLabel), 167, MUTED, false);
    }

    private void drawPanel(GuiGraphics graphics, int x, int y, int panelWidth, int panelHeight) {
        graphics.m_280509_(x, y, x + panelWidth, y + panelHeight, PANEL);
        drawBorder(graphics, x, y, panelWidth, panelHeight, BORDER);
        graphics.m_280509_(x + 1, y + 1, x + 3, y + panelHeight - 1, CYAN);
    }

    private void drawBorder(GuiGraphics graphics, int x, int y, int borderWidth,
                            int borderHeight, int color) {
        graphics.m_280509_(x, y, x + borderWidth, y + 1, color);
        graphics.m_280509_(x, y + borderHeight - 1, x + borderWidth, y + borderHeight, color);
        graphics.m_280509_(x, y, x + 1, y + borderHeight, color);
        graphics.m_280509_(x + borderWidth - 1, y, x + borderWidth, y + borderHeight, color);
    }

    /**
     * Picks the largest unit the value reaches and prints two decimals. 1_500_000_000_000 gives
     * 1.50 TFE, 350_000_000_000 gives 350.00 GFE, and anything under 1_000 prints as a whole
     * number such as 999 FE.
     */
    private String formatEnergy(long value) {
        if (value >= 1_000_000_000_000L) {
            return String.format(Locale.ROOT, "%.2f TFE", value / 1_000_000_000_000.0D);
        }
        if (value >= 1_000_000_000L) {
            return String.format(Locale.ROOT, "%.2f GFE", value / 1_000_000_000.0D);
        }
        if (value >= 1_000_000L) {
            return String.format(Locale.ROOT, "%.2f MFE", value / 1_000_000.0D);
        }
        if (value >= 1_000L) {
            return String.format(Locale.ROOT, "%.2f kFE", value / 1_000.0D);
        }
        return value + " FE";
    }
}
