package com.zenlario.generatooooor.menu;

import com.zenlario.generatooooor.block.blockentity.EguGeneratorBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Shows the generator's energy through its four 16-bit data slots: 0 and 1 are the lower and upper
 * bits of stored energy, 2 and 3 those of capacity.
 */
public class EguGeneratorMenu extends AbstractContainerMenu {
    private final BlockPos blockPos;
    private final ContainerData data;

    /**
     * Client side: reads the position NetworkHooks.openScreen wrote; the values arrive through the
     * data slots.
     */
    public EguGeneratorMenu(int containerId, Inventory inventory, FriendlyByteBuf extraData) {
        this(containerId, inventory, inventory.f_35978_.m_9236_().m_7702_(extraData.m_130135_()), new SimpleContainerData(4));
    }

    public EguGeneratorMenu(int containerId, Inventory inventory, BlockEntity blockEntity, ContainerData data) {
        super(ModMenuTypes.EGU_GENERATOR_MENU.get(), containerId);
        this.blockPos = ((EguGeneratorBlockEntity) blockEntity).m_58899_();
        this.data = data;
        m_38884_(data);
    }

    /** The client's slots hold the packet's sign-extended shorts, so only their 16 bits are kept. */
    public int getEnergy() {
        return data.m_6413_(0) & 0xFFFF | data.m_6413_(1) << 16;
    }

    public int getMaxEnergy() {
        return data.m_6413_(2) & 0xFFFF | data.m_6413_(3) << 16;
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        return ItemStack.f_41583_;
    }

    @Override
    public boolean m_6875_(Player player) {
        return player.m_20275_(blockPos.m_123341_() + 0.5, blockPos.m_123342_() + 0.5,
                blockPos.m_123343_() + 0.5) <= 64.0;
    }
}
