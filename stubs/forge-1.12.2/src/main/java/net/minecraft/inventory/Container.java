// Stand-in, not the real Minecraft 1.12.2 Container.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.player.EntityPlayer;

public abstract class Container {
    protected final List<IContainerListener> field_75149_d = new ArrayList<>();

    public void func_75132_a(IContainerListener listener) {
        if (field_75149_d.contains(listener)) throw new IllegalArgumentException("Listener already listening");
        field_75149_d.add(listener);
        // Unlike the real class, no slot contents are sent to the listener first.
        func_75142_b();
    }

    public void func_75142_b() { } // no slots
    public void func_75137_b(int id, int data) { } // none here
    public abstract boolean func_75145_c(EntityPlayer player);
}
