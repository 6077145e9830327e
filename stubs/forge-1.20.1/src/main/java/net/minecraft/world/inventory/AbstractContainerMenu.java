// Stand-in for Minecraft 1.20.1's AbstractContainerMenu (not the real class): data slots, and the server
// menu's m_38946_ sending each changed value to the client's copy.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    private final MenuType<?> menuType;
    public final int f_38840_;
    private final List<DataSlot> dataSlots = new ArrayList<>();
    private final List<Integer> sentValues = new ArrayList<>();
    private AbstractContainerMenu remote;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.f_38840_ = containerId;
    }

    public MenuType<?> m_6772_() {
        return menuType;
    }

    protected DataSlot m_38895_(DataSlot slot) {
        dataSlots.add(slot);
        sentValues.add(null);
        return slot;
    }

    protected void m_38884_(ContainerData data) {
        for (int i = 0; i < data.m_6499_(); i++) {
            m_38895_(DataSlot.m_39406_(data, i));
        }
    }

    /** Host side: links this server menu to the client's copy, which then gets every value. */
    public void setRemote(AbstractContainerMenu clientMenu) {
        this.remote = clientMenu;
        for (int i = 0; i < sentValues.size(); i++) {
            sentValues.set(i, null);
        }
        m_38946_();
    }

    public void m_38946_() {
        for (int i = 0; i < dataSlots.size(); i++) {
            int value = dataSlots.get(i).m_6501_();
            if (remote != null && !Integer.valueOf(value).equals(sentValues.get(i))) {
                sentValues.set(i, value);
                // The value reaches the client as the container data packet carries it: a short.
                remote.m_7511_(i, (short) value);
            }
        }
    }

    public void m_7511_(int id, int value) {
        dataSlots.get(id).m_6422_(value);
    }

    public abstract ItemStack m_7648_(Player player, int index);

    public abstract boolean m_6875_(Player player);
}
