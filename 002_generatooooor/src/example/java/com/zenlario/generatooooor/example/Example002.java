/*
 * Runs part 002 end to end: it loads the mod, prints the registries, then builds everything on one
 * server level. There is a generator with two compressed magma blocks beside a row of three
 * cables, a second generator with one block of each tier for its screen, and later a third with no
 * magma. After ticking, it prints the generator's energy and each cable's stored energy and
 * WEST/EAST states, and tries using cables with each hand. It then opens, draws, saves and redraws
 * the second generator's screen, and ends with the sounds and the resource files each block has.
 */
package com.zenlario.generatooooor.example;

import java.nio.file.Path;
import java.util.stream.Stream;

import com.zenlario.generatooooor.EguCableBlock;
import com.zenlario.generatooooor.EguCableBlockEntity;
import com.zenlario.generatooooor.EguGeneratorBlock;
import com.zenlario.generatooooor.EguGeneratorBlockEntity;
import com.zenlario.generatooooor.ModBlocks;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/** Part 002 as a player meets it: loaded by the host, a generator feeding a line of cables, and its screen. */
public class Example002 {
    public static void main(String[] args) throws Exception {
        ModLoader.load();
        System.out.println("blocks:        " + ForgeRegistries.BLOCKS.getKeys());
        System.out.println("items:         " + ForgeRegistries.ITEMS.getKeys());
        System.out.println("block entities: " + ForgeRegistries.BLOCK_ENTITY_TYPES.getKeys());
        System.out.println("menus:         " + ForgeRegistries.MENU_TYPES.getKeys());

        Level level = new Level(false);
        // A player at x=-3 looking west places the generator, which turns to face east, toward the cables.
        ServerPlayer builder = new ServerPlayer(level, -3, 64, 0, Direction.WEST);
        BlockPos generatorPos = new BlockPos(0, 64, 0);
        builder.place(generatorPos, ModBlocks.EGU_GENERATOR.get());
        // The two magma blocks sit at z -1 and z 1, beside the generator and clear of the cable
        // row along x.
        builder.place(new BlockPos(0, 64, -1), ModBlocks.COMPRESSED_MAGMA_BLOCK.get());
        builder.place(new BlockPos(0, 64, 1), ModBlocks.COMPRESSED_MAGMA_BLOCK.get());
        // Three cables in a row along x; the printout below reports the WEST and EAST state each
        // cable ends up with.
        for (int x = 1; x <= 3; x++) {
            builder.place(new BlockPos(x, 64, 0), ModBlocks.EGU_CABLE.get());
        }
        // A second generator with one magma block of each tier and nothing in front, for its screen.
        BlockPos guiPos = new BlockPos(0, 64, 10);
        builder.place(guiPos, ModBlocks.EGU_GENERATOR.get());
        builder.place(guiPos.m_121945_(Direction.NORTH), ModBlocks.COMPRESSED_MAGMA_BLOCK.get());
        builder.place(guiPos.m_121945_(Direction.SOUTH), ModBlocks.DOUBLE_COMPRESSED_MAGMA_BLOCK.get());
        builder.place(guiPos.m_121945_(Direction.UP), ModBlocks.TRIPLE_COMPRESSED_MAGMA_BLOCK.get());
        System.out.println("generator faces " + level.m_8055_(generatorPos).m_61143_(EguGeneratorBlock.FACING));

        for (int i = 0; i < 10; i++) {
            level.tick();
        }
        System.out.println("after 10 ticks: generator " + ((EguGeneratorBlockEntity) level.m_7702_(generatorPos)).getEnergy() + " FE");
        for (int x = 1; x <= 3; x++) {
            BlockPos pos = new BlockPos(x, 64, 0);
            BlockState state = level.m_8055_(pos);
            System.out.println("  cable x=" + x + ": " + ((EguCableBlockEntity) level.m_7702_(pos)).getLongEnergyStored()
                    + " FE, west=" + state.m_61143_(EguCableBlock.WEST) + " east=" + state.m_61143_(EguCableBlock.EAST));
        }

        // A second player standing near the cables; its chat list collects whatever messages a
        // cable use sends.
        ServerPlayer player = new ServerPlayer(level, 2, 65, 2, Direction.NORTH);
        System.out.println("use cable x=2 -> " + player.use(new BlockPos(2, 64, 0), InteractionHand.MAIN_HAND) + ", chat " + player.chat);
        // This cable is placed alone, away from the row, so it has no neighbours.
        BlockPos lone = new BlockPos(5, 64, 5);
        builder.place(lone, ModBlocks.EGU_CABLE.get());
        // Chat is cleared only before the off-hand use, so the main-hand printout shows the
        // messages of both uses together.
        player.chat.clear();
        System.out.println("off-hand use of a lone cable -> " + player.use(lone, InteractionHand.OFF_HAND) + ", chat " + player.chat);
        System.out.println("main-hand use of a lone cable -> " + player.use(lone, InteractionHand.MAIN_HAND) + ", chat " + player.chat);

        ServerPlayer viewer = new ServerPlayer(level, 0, 64, 12, Direction.NORTH);
        // Uses the second generator, which has nothing in front of it, and prints the class of the
        // screen that opened.
        System.out.println("use generator -> " + viewer.use(guiPos, InteractionHand.MAIN_HAND) + ", screen " + viewer.screen.getClass().getSimpleName());
        GuiGraphics drawn = viewer.screen.draw(0, 0);
        // Saved next to the location the example classes were loaded from.
        Path png = Path.of(Example002.class.getProtectionDomain().getCodeSource().getLocation().toURI())
                .resolveSibling("example-002-generator-screen.png");
        drawn.save(png);
        System.out.println("screen text: " + drawn.texts);
        System.out.println("screen saved to " + png.toAbsolutePath());
        EguGeneratorBlockEntity shown = (EguGeneratorBlockEntity) level.m_7702_(guiPos);
        // Prints both the tag used for saving and the update tag, so their contents can be
        // compared.
        System.out.println("saved tag " + shown.m_187482_() + ", update tag " + shown.m_5995_());

        // Game time goes from 10 to 40 before the screen is redrawn and the sounds are listed.
        for (int i = 0; i < 30; i++) {
            level.tick();
        }
        System.out.println("30 ticks later: " + viewer.screen.draw(0, 0).texts);
        System.out.println("sounds played: " + level.sounds);
        // A third generator with no magma, opened by its own viewer, shows what the screen reads
        // when nothing is being generated.
        BlockPos idlePos = new BlockPos(0, 64, 20);
        builder.place(idlePos, ModBlocks.EGU_GENERATOR.get());
        ServerPlayer idleViewer = new ServerPlayer(level, 0, 64, 22, Direction.NORTH);
        idleViewer.use(idlePos, InteractionHand.MAIN_HAND);
        System.out.println("a generator with no magma: " + idleViewer.screen.draw(0, 0).texts);
        // For each registered block, lists which of its blockstate and item model files exist
        // under assets/generatooooor.
        for (var id : ForgeRegistries.BLOCKS.getKeys()) {
            System.out.println("resources for " + id + ": " + Stream.of("blockstates/" + id.path(), "models/item/" + id.path())
                    .filter(name -> Example002.class.getResource("/assets/generatooooor/" + name + ".json") != null).toList());
        }
    }
}
