// Stand-in, not the real Minecraft 1.12.2 EntityPlayer.
// Server side (open container) and client side (screen) at once.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.*;

public class EntityPlayer extends EntityLivingBase {
    public final InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public Container field_71070_bA;
    /** Host side: the client's screen, chat lines received. */
    public GuiScreen screen;
    public final List<String> chat = new ArrayList<>();

    /** Host side: a player on pos looking toward looking joins world. */
    public EntityPlayer(World world, BlockPos pos, EnumFacing looking) {
        super(world);
        field_70165_t = pos.func_177958_n() + 0.5D;
        field_70163_u = pos.func_177956_o();
        field_70161_v = pos.func_177952_p() + 0.5D;
        field_70177_z = looking.func_176736_b() * 90.0F;
        world.field_73010_i.add(this);
    }

    @Override public void func_145747_a(ITextComponent component) { chat.add(component.func_150260_c()); }

    /** As FML: the server container and the client screen come from the mod's handler. */
    public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {
        IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
        Object server = handler.getServerGuiElement(modGuiId, this, world, x, y, z);
        if (!(server instanceof Container)) return;
        Object client = handler.getClientGuiElement(modGuiId, this, world, x, y, z);
        screen = client instanceof GuiScreen ? (GuiScreen) client : null;
        if (screen != null) screen.setSize(427, 240);
        Container clientSide = screen instanceof GuiContainer ? ((GuiContainer) screen).field_147002_h : null;
        field_71070_bA = (Container) server;
        // Each value reaches the client as the window property packet carries it: a short.
        field_71070_bA.func_75132_a((container, id, value) -> {
            if (clientSide != null) clientSide.func_75137_b(id, (short) value);
        });
    }

    /** A container the player can no longer use closes; an open one syncs. */
    public void func_70071_h_() {
        if (field_71070_bA != null && !field_71070_bA.func_75145_c(this)) {
            field_71070_bA = null;
            screen = null;
        }
        if (field_71070_bA != null) field_71070_bA.func_75142_b();
    }
}
