// Stand-in for Forge 47's NetworkHooks (not the real class): opens a menu on the server, sends the
// position to the client, which builds its own menu and opens the screen bound to the menu type.
package net.minecraftforge.network;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public final class NetworkHooks {
    private static int nextContainerId;

    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        int containerId = ++nextContainerId;
        AbstractContainerMenu serverMenu = provider.m_7208_(containerId, player.m_150109_(), player);
        if (serverMenu == null) {
            return;
        }
        player.f_36096_ = serverMenu;
        FriendlyByteBuf extraData = new FriendlyByteBuf().m_130064_(pos);
        AbstractContainerMenu clientMenu = serverMenu.m_6772_().create(containerId, player.m_150109_(), extraData);
        serverMenu.setRemote(clientMenu);
        player.screen = MenuScreens.create(clientMenu, player.m_150109_(), provider.m_5446_());
    }
}
