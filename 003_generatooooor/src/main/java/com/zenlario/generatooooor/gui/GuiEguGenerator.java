/*
 * Draws the generator screen, 220 by 194 pixels, reading energy and generation from the container
 * every frame. The background layer paints the panels, the energy bar with its fill and quarter
 * ticks, and a status lamp. The foreground layer writes the labels and values at positions
 * relative to the screen origin that line up with those panels. The render override adds a tooltip
 * while the mouse is over the bar. The full/generating/idle choice is made in both layers and must
 * match, and the bar's position 16,66 is repeated in two methods.
 */
package com.zenlario.generatooooor.gui;

import com.zenlario.generatooooor.tileentity.TileEntityEguGenerator;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.math.MathHelper;

public class GuiEguGenerator extends GuiContainer {

    /**
     * Colours are ARGB; an alpha of FF makes them opaque.
     */
    private static final int BACKGROUND = 0xFF171C22;
    private static final int PANEL = 0xFF222A33;
    private static final int PANEL_INNER = 0xFF151B22;
    private static final int BORDER = 0xFF3B4A57;
    private static final int TEXT = 0xFFE8F1F7;
    private static final int MUTED = 0xFF9AABB8;
    private static final int CYAN = 0xFF42D9F5;
    private static final int GREEN = 0xFF61E294;
    private static final int YELLOW = 0xFFFFD166;
    private static final int ENERGY_BAR_WIDTH = 188;
    private static final int ENERGY_BAR_HEIGHT = 12;

    private final ContainerEguGenerator generatorContainer;

    public GuiEguGenerator(InventoryPlayer inventory, ContainerEguGenerator container) {
        super(container);
        this.generatorContainer = container;
        // Screen width and height; every rectangle below is offset from field_147003_i and
        // field_147009_r and fits inside this size.
        this.field_146999_f = 220;
        this.field_147000_g = 194;
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        // Negative values, such as a reassembled long with its top bit set, are clamped to zero.
        long energy = Math.max(0L, this.generatorContainer.getEnergy());
        long capacity = TileEntityEguGenerator.MAX_ENERGY;
        long generation = Math.max(0L, this.generatorContainer.getGenerationPerTick());
        // The fill fraction is capped at 1, and a zero capacity gives 0 instead of dividing by
        // zero.
        double percentage = capacity > 0L ? Math.min(1.0D, (double) energy / capacity) : 0.0D;

        func_73734_a(this.field_147003_i, this.field_147009_r,
                this.field_147003_i + this.field_146999_f, this.field_147009_r + this.field_147000_g,
                BACKGROUND);
        this.drawBorder(this.field_147003_i, this.field_147009_r, this.field_146999_f, this.field_147000_g,
                BORDER);

        // Header band, with a 2-pixel cyan rule drawn over its bottom rows.
        func_73734_a(this.field_147003_i + 1, this.field_147009_r + 1,
                this.field_147003_i + this.field_146999_f - 1, this.field_147009_r + 25, PANEL);
        func_73734_a(this.field_147003_i + 1, this.field_147009_r + 24,
                this.field_147003_i + this.field_146999_f - 1, this.field_147009_r + 26, CYAN);

        this.drawPanel(this.field_147003_i + 10, this.field_147009_r + 32, 200, 66);
        int barX = this.field_147003_i + 16;
        int barY = this.field_147009_r + 66;

        func_73734_a(barX, barY, barX + ENERGY_BAR_WIDTH, barY + ENERGY_BAR_HEIGHT, PANEL_INNER);
        this.drawBorder(barX, barY, ENERGY_BAR_WIDTH, ENERGY_BAR_HEIGHT, BORDER);

        int innerWidth = ENERGY_BAR_WIDTH - 2;
        // The fill excludes the 1-pixel border on each side; at 0.5 it is round(186 × 0.5) = 93
        // pixels, clamped to 0..186.
        int filledWidth = MathHelper.func_76125_a((int) Math.round(innerWidth * percentage), 0, innerWidth);
        // At least 0.90 is green, at least 0.25 is cyan, anything lower is yellow; 0.30 gives
        // cyan.
        int energyColor = percentage >= 0.90D ? GREEN : percentage >= 0.25D ? CYAN : YELLOW;
        if (filledWidth > 0) {
            func_73734_a(barX + 1, barY + 1,
                    barX + 1 + filledWidth, barY + ENERGY_BAR_HEIGHT - 1,
                    energyColor);
            // A 2-pixel strip in translucent white (alpha 0x99) over the top of the fill.
            func_73734_a(barX + 1, barY + 1,
                    barX + 1 + filledWidth, barY + 3,
                    0x99FFFFFF);
        }

        for (int i = 1; i < 4; ++i) {
            // Multiplying before dividing places ticks at 47, 94 and 141 pixels from barX.
            int tickX = barX + ENERGY_BAR_WIDTH * i / 4;
            func_73734_a(tickX, barY, tickX + 1, barY + ENERGY_BAR_HEIGHT, 0x553D5362);
        }
        this.drawPanel(this.field_147003_i + 10, this.field_147009_r + 105, 200, 48);
        this.drawPanel(this.field_147003_i + 10, this.field_147009_r + 160, 200, 24);

        // A full store outranks generating; this must match the choice in func_146979_b.
        int statusColor = energy >= capacity ? YELLOW : generation > 0L ? GREEN : MUTED;
        func_73734_a(this.field_147003_i + 17, this.field_147009_r + 168,
                this.field_147003_i + 23, this.field_147009_r + 176, statusColor);
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        long energy = Math.max(0L, this.generatorContainer.getEnergy());
        long capacity = TileEntityEguGenerator.MAX_ENERGY;
        long generation = Math.max(0L, this.generatorContainer.getGenerationPerTick());
        // Here the value is a percentage in 0..100; storage at half capacity shows "50.00%".
        double percentage = capacity > 0L ? Math.min(100.0D, (double) energy / capacity * 100.0D) : 0.0D;

        // Foreground coordinates are relative to the screen origin, so 16,39 falls inside the
        // panel drawn at offset 10,32.
        this.field_146289_q.func_78276_b("EGU GENERATOR", 10, 8, CYAN);
        this.field_146289_q.func_78276_b("V3", this.field_146999_f - 24, 8, MUTED);

        this.field_146289_q.func_78276_b("ENERGY STORAGE", 16, 39, MUTED);
        String percentageText = String.format(Locale.ROOT, "%.2f%%", percentage);
        // Right-aligned: the text ends 16 pixels from the right edge whatever its measured width.
        this.field_146289_q.func_78276_b(percentageText,
                this.field_146999_f - 16 - this.field_146289_q.func_78256_a(percentageText), 39, TEXT);

        this.field_146289_q.func_78276_b(formatEnergy(energy), 16, 51, TEXT);
        String capacityText = "MAX " + formatEnergy(capacity);
        this.field_146289_q.func_78276_b(capacityText,
                this.field_146999_f - 16 - this.field_146289_q.func_78256_a(capacityText), 51, MUTED);

        this.field_146289_q.func_78276_b("GENERATION", 16, 112, MUTED);
        this.field_146289_q.func_78276_b(formatEnergy(generation) + "/t", 16, 127, GREEN);
        // Any generation of 0 or below is shown as no fuel.
        String generationStatus = generation > 0L ? "ACTIVE" : "NO FUEL";
        this.field_146289_q.func_78276_b(generationStatus,
                this.field_146999_f - 16 - this.field_146289_q.func_78256_a(generationStatus), 127,
                generation > 0L ? GREEN : YELLOW);

        // FULL is checked first, so a full generator still producing reads FULL.
        String status = energy >= capacity ? "FULL" : generation > 0L ? "GENERATING" : "IDLE";
        int statusColor = energy >= capacity ? YELLOW : generation > 0L ? GREEN : MUTED;
        this.field_146289_q.func_78276_b(status, 29, 167, statusColor);
        String machineLabel = "MACHINE STATUS";
        this.field_146289_q.func_78276_b(machineLabel,
                this.field_146999_f - 16 - this.field_146289_q.func_78256_a(machineLabel), 167, MUTED);
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        super.func_73863_a(mouseX, mouseY, partialTicks);
        int barX = this.field_147003_i + 16;
        int barY = this.field_147009_r + 66;
        // Half-open bounds match exactly the bar rectangle drawn in func_146976_a.
        if (mouseX >= barX && mouseX < barX + ENERGY_BAR_WIDTH && mouseY >= barY && mouseY < barY + ENERGY_BAR_HEIGHT) {
            long energy = Math.max(0L, this.generatorContainer.getEnergy());
            long capacity = TileEntityEguGenerator.MAX_ENERGY;
            List<String> tooltip = Arrays.asList(formatEnergy(energy) + " / " + formatEnergy(capacity));
            // Drawn after super, so the tooltip appears over the rest of the screen.
            this.func_146283_a(tooltip, mouseX, mouseY);
        }
    }

    private void drawPanel(int x, int y, int panelWidth, int panelHeight) {
        func_73734_a(x, y, x + panelWidth, y + panelHeight, PANEL);
        this.drawBorder(x, y, panelWidth, panelHeight, BORDER);
        // A 2-pixel cyan accent just inside the left border.
        func_73734_a(x + 1, y + 1, x + 3, y + panelHeight - 1, CYAN);
    }

    /**
     * Four 1-pixel lines lying inside the rectangle's edges, so the border never draws outside
     * x..x+width or y..y+height.
     */
    private void drawBorder(int x, int y, int borderWidth, int borderHeight, int color) {
        func_73734_a(x, y, x + borderWidth, y + 1, color);
        func_73734_a(x, y + borderHeight - 1, x + borderWidth, y + borderHeight, color);
        func_73734_a(x, y, x + 1, y + borderHeight, color);
        func_73734_a(x + borderWidth - 1, y, x + borderWidth, y + borderHeight, color);
    }

    private String formatEnergy(long value) {
        // Thresholds go from largest down, so each value uses the biggest fitting unit:
        // 5_000_000_000 gives "5.00 GFE", 1_500 gives "1.50 kFE" and 999 gives "999 FE".
        if (value >= 1000000000000L) {
            return String.format(Locale.ROOT, "%.2f TFE", value / 1.0e12D);
        }
        if (value >= 1000000000L) {
            return String.format(Locale.ROOT, "%.2f GFE", value / 1.0e9D);
        }
        if (value >= 1000000L) {
            return String.format(Locale.ROOT, "%.2f MFE", value / 1.0e6D);
        }
        if (value >= 1000L) {
            return String.format(Locale.ROOT, "%.2f kFE", value / 1.0e3D);
        }
        return value + " FE";
    }
}
