/*
 * Draws the client screen for EguGeneratorMenu. The render override dims the world, runs the
 * superclass pass, and then draws tooltips. The screen shows a flat dark grey panel centered in
 * the window, the title, the menu's current and maximum energy, and a fixed status line.
 */
package com.zenlario.generatooooor.screen;

import com.zenlario.generatooooor.menu.EguGeneratorMenu;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class EguGeneratorScreen extends AbstractContainerScreen<EguGeneratorMenu> {
private static final ResourceLocation TEXTURE = new ResourceLocation("minecraft", "textures/gui/container/generic_54.png");

    public EguGeneratorScreen(EguGeneratorMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // This is the title's vertical position, read back in the label method below, so the title
        // sits 10 pixels down.
        this.f_97729_ = 10;
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // シェーダー設定
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, TEXTURE);
        
        // The panel is centered by halving the leftover space. For example, a window 400 wide with
        // a 176-wide panel gives x = (400 - 176) / 2 = 112, and integer division drops the half
        // pixel when the difference is odd.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        // 背景を単色で描画
        guiGraphics.m_280509_(x, y, x + this.f_97726_, y + this.f_97727_, 0xFF3B3B3B);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float delta) {
        // 背景の暗転（レンダーバックグラウンド）を実行
        this.m_280273_(guiGraphics);
        
        super.m_88315_(guiGraphics, mouseX, mouseY, delta);
        this.m_280072_(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // ラベル（タイトル）を描画
        guiGraphics.m_280430_(this.f_96547_, this.f_96539_, this.f_97728_, this.f_97729_, 0xFFFFFF);

        // These values are read from the menu on every frame, so the text follows whatever the
        // menu currently holds.
        int energy = this.f_97732_.getEnergy();
        int maxEnergy = this.f_97732_.getMaxEnergy();
        
        // エネルギー量と状態を表示
        guiGraphics.m_280488_(this.f_96547_, "エネルギー: " + energy + " / " + maxEnergy + " FE", 10, 30, 0xFFFFFF);
        // This status text is constant and does not depend on the energy values.
        guiGraphics.m_280488_(this.f_96547_, "状態: 周囲の熱を吸収中", 10, 50, 0xFFFF00);
    }
}
