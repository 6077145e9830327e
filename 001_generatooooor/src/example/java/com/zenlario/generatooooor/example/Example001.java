/*
 * Runs part 001 end to end: it loads the mod through ModLoader, prints the registries and the
 * creative tab, then builds a server Level with two generators, each with one magma block of each
 * tier beside it. The first generator feeds a ReceivingMachine. The second is used by a player, so
 * its screen is drawn, saved as a PNG and redrawn as ticks pass. Every tick loop runs on the same
 * level, so each printout depends on all the ticks before it. A client-side Level and a check of
 * the resource files close the run.
 */
package com.zenlario.generatooooor.example;

import java.nio.file.Path;
import java.util.stream.Stream;

import com.zenlario.generatooooor.block.ModBlocks;
import com.zenlario.generatooooor.block.blockentity.EguGeneratorBlockEntity;
import com.zenlario.generatooooor.block.custom.EguGeneratorBlock;
import com.zenlario.generatooooor.item.ModCreativeModeTabs;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/** Part 001 as a player meets it: loaded by the host, its creative tab, a generator feeding a machine, and its screen. */
public class Example001 {
    public static void main(String[] args) throws Exception {
        ModLoader.load();
        System.out.println("blocks:         " + ForgeRegistries.BLOCKS.getKeys());
        System.out.println("items:          " + ForgeRegistries.ITEMS.getKeys());
        System.out.println("block entities: " + ForgeRegistries.BLOCK_ENTITY_TYPES.getKeys());
        System.out.println("menus:          " + ForgeRegistries.MENU_TYPES.getKeys());
        System.out.println("tabs:           " + Registries.f_279569_.getKeys());
        CreativeModeTab tab = ModCreativeModeTabs.GENERATOOOOOR_TAB.get();
        System.out.println("tab " + tab.m_40786_().getString() + ", icon " + ForgeRegistries.ITEMS.getKey(tab.m_40787_().m_41720_()));
        for (ItemStack stack : tab.m_260957_()) {
            System.out.println("  lists " + ForgeRegistries.ITEMS.getKey(stack.m_41720_()));
        }

        Level level = new Level(false);
        // Placed by a player looking north, the generator faces south: its back, where energy leaves, is north.
        ServerPlayer player = new ServerPlayer(level, 0, 64, 3, Direction.NORTH);
        BlockPos feeding = new BlockPos(0, 64, 0);
        BlockPos shown = new BlockPos(0, 64, 10);
        // Both generators get the same three tiers, so each makes 310 FE a tick; only the first
        // also gets a machine.
        for (BlockPos pos : new BlockPos[] {feeding, shown}) {
            player.place(pos, ModBlocks.EGU_GENERATOR.get());
            player.place(pos.m_121945_(Direction.EAST), ModBlocks.COMPRESSED_MAGMA.get());
            player.place(pos.m_121945_(Direction.WEST), ModBlocks.DOUBLE_COMPRESSED_MAGMA.get());
            player.place(pos.m_121945_(Direction.UP), ModBlocks.TRIPLE_COMPRESSED_MAGMA.get());
        }
        // The machine sits on the side the generator sends energy to and takes at most 100 FE a
        // call, less than the 310 made each tick.
        player.place(feeding.m_121945_(Direction.NORTH), ReceivingMachine.BLOCK);
        System.out.println("generator faces " + level.m_8055_(feeding).m_61143_(EguGeneratorBlock.FACING));

        for (int i = 0; i < 10; i++) {
            level.tick();
        }
        // The machine took 100 FE on each of the 10 ticks, so it holds 1000, and the generator
        // keeps 3100 - 1000 = 2100.
        ReceivingMachine machine = (ReceivingMachine) level.m_7702_(feeding.m_121945_(Direction.NORTH));
        System.out.println("after 10 ticks: machine behind holds " + machine.storage.getEnergyStored() + " FE, generator "
                + ((EguGeneratorBlockEntity) level.m_7702_(feeding)).getEnergyStorage().getEnergyStored() + " FE");

        EguGeneratorBlockEntity generator = (EguGeneratorBlockEntity) level.m_7702_(feeding);
        // Queries all six faces plus null; the tests expect energy only on NORTH, the back of a
        // south-facing generator, and on the null side.
        System.out.println("energy offered on sides " + Stream.of(Direction.values())
                .filter(side -> generator.getCapability(ForgeCapabilities.ENERGY, side).isPresent()).toList()
                + " and to a null side: " + generator.getCapability(ForgeCapabilities.ENERGY, null).isPresent());
        System.out.println("saved tag " + generator.m_187482_());

        ServerPlayer viewer = new ServerPlayer(level, 0, 64, 12, Direction.NORTH);
        // On the server level this returns CONSUME and sets viewer.screen to an EguGeneratorScreen
        // over the generator's menu.
        System.out.println("use generator -> " + viewer.use(shown, InteractionHand.MAIN_HAND));
        GuiGraphics drawn = viewer.screen.draw(0, 0);
        System.out.println("screen text: " + drawn.texts);
        for (int i = 0; i < 10; i++) {
            level.tick();
        }
        // At game time 20 the energy line has gone from 3100 to 6200, because the screen reads the
        // generator's current energy through the menu's data slots.
        drawn = viewer.screen.draw(0, 0);
        System.out.println("ten ticks later: " + drawn.texts);
        Path png = Path.of(Example001.class.getProtectionDomain().getCodeSource().getLocation().toURI())
                .resolveSibling("example-001-generator-screen.png");
        drawn.save(png);
        System.out.println("screen saved to " + png.toAbsolutePath());
        // Twenty more ticks bring game time to 40, the tick at which the tests expect the first
        // and only sound so far.
        for (int i = 0; i < 20; i++) {
            level.tick();
        }
        System.out.println("sounds played by game time 40: " + level.sounds);
        // A client-side level with just the block set: use there returns SUCCESS but opens
        // nothing, so screen stays null, because the block opens menus only on the server.
        Level client = new Level(true);
        client.m_7731_(shown, ModBlocks.EGU_GENERATOR.get().m_49966_(), 3);
        ServerPlayer onClient = new ServerPlayer(client, 0, 64, 12, Direction.NORTH);
        System.out.println("use on a client-side level -> " + onClient.use(shown, InteractionHand.MAIN_HAND) + ", screen " + onClient.screen);
        for (var id : ForgeRegistries.BLOCKS.getKeys()) {
            System.out.println("resources for " + id + ": " + Stream.of("blockstates/" + id.path(), "models/item/" + id.path())
                    .filter(name -> Example001.class.getResource("/assets/generatooooor/" + name + ".json") != null).toList());
        }
    }
}
