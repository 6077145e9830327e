package com.zenlario.generatooooor;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * generator is null when no EguGeneratorBlockEntity sits at blockPos in the player's level; every
 * use checks for that.
 */
public class EguGeneratorMenu extends AbstractContainerMenu {
    private final BlockPos blockPos;
    private final EguGeneratorBlockEntity generator;
    /**
     * The long energy is split into its low and high 32-bit halves. Slots reach the client as
     * 16-bit values, so each half travels in two slots: its lower 16 bits, then its upper 16 bits.
     */
    private final DataSlot energyLow = DataSlot.m_39401_();
    private final DataSlot energyLowUpper = DataSlot.m_39401_();
    private final DataSlot energyHigh = DataSlot.m_39401_();
    private final DataSlot energyHighUpper = DataSlot.m_39401_();

    public EguGeneratorMenu(int containerId, Inventory inventory, BlockPos blockPos) {
        super(ModMenus.EGU_GENERATOR.get(), containerId);
        this.blockPos = blockPos;

        BlockEntity blockEntity = inventory.f_35978_.m_9236_().m_7702_(blockPos);
        this.generator = blockEntity instanceof EguGeneratorBlockEntity entity ? entity : null;

        m_38895_(energyLow);
        m_38895_(energyLowUpper);
        m_38895_(energyHigh);
        m_38895_(energyHighUpper);

        if (generator != null) {
            updateEnergyData();
        }
    }

    public EguGeneratorMenu(int containerId, Inventory inventory, FriendlyByteBuf data) {
        // Reads the position written by NetworkHooks.openScreen in EguGeneratorBlock.
        this(containerId, inventory, data.m_130135_());
    }

    private void updateEnergyData() {
        if (generator == null) {
            energyLow.m_6422_(0);
            energyLowUpper.m_6422_(0);
            energyHigh.m_6422_(0);
            energyHighUpper.m_6422_(0);
            return;
        }

        long energy = generator.getEnergy();
        energyLow.m_6422_((int) energy & 0xFFFF);
        energyLowUpper.m_6422_((int) energy >>> 16);
        // Unsigned shift; for example, 5_000_000_000 = 0x1_2A05F200 splits into high 1 and low
        // 0x2A05F200, sent as 0xF200, 0x2A05, 1 and 0.
        energyHigh.m_6422_((int) (energy >>> 32) & 0xFFFF);
        energyHighUpper.m_6422_((int) (energy >>> 48));
    }

    @Override
    public void m_38946_() {
        // The slots are set before the super call so it works with the current energy.
        updateEnergyData();
        super.m_38946_();
    }

    public long getEnergy() {
        // The masks stop sign extension: the client holds each slot as the packet's sign-extended
        // short, and a low half of 0xB2D05E00 (3_000_000_000) is negative as an int and would
        // otherwise fill the high bits.
        return ((long) (energyHigh.m_6501_() & 0xFFFF | energyHighUpper.m_6501_() << 16) & 0xFFFFFFFFL) << 32
                | ((long) (energyLow.m_6501_() & 0xFFFF | energyLowUpper.m_6501_() << 16) & 0xFFFFFFFFL);
    }

    public long getGenerationPerTick() {
        // Read straight from the block entity rather than a slot; 0 when none is found on this
        // side.
        if (generator == null) {
            return 0L;
        }

        return generator.getGenerationPerTick();
    }

    public BlockPos getBlockPos() {
        return blockPos;
    }

    public ItemStack m_7648_(Player player, int index) {
        return ItemStack.f_41583_;
    }

    public boolean m_6875_(Player player) {
        return player.m_20275_(blockPos.m_123341_() + 0.5, blockPos.m_123342_() + 0.5,
                blockPos.m_123343_() + 0.5) <= 64.0;
    }
}
