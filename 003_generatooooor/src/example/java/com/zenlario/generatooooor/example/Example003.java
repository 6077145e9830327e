/*
 * A runnable walkthrough that loads the mod, prints its registered blocks and shaped recipes, then
 * builds a small world. It prints what each step produces: generator placement and metadata, a
 * cable's state and box, and energies after ticks. It continues with the chat and screens from
 * using blocks, the sounds, the saved tags, the GUI handler's result, and whether each block's
 * resource files exist. One player at (6, 64, 3) facing west places every block. The lone
 * generator's screen is also written out as a PNG image.
 */
package com.zenlario.generatooooor.example;

import com.zenlario.generatooooor.EguGenerator;
import com.zenlario.generatooooor.block.BlockEguGenerator;
import com.zenlario.generatooooor.gui.GuiHandler;
import com.zenlario.generatooooor.registry.ModBlocks;
import com.zenlario.generatooooor.tileentity.TileEntityEguCable;
import com.zenlario.generatooooor.tileentity.TileEntityEguGenerator;
import java.io.File;
import javax.imageio.ImageIO;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/** Loads part 003 through the 1.12.2 stand-in and plays jobs 003.1 to 003.10 as a player would. */
public final class Example003 {
    public static void main(String[] args) throws Exception {
        System.out.println("== Loading (003.1): the mod's log follows");
        // Loading must come first, because every registry and block lookup below reads what it
        // registers.
        Loader.load(EguGenerator.MODID);

        System.out.println("== Registered blocks and items");
        for (Block block : ForgeRegistries.BLOCKS.getValuesCollection()) {
            // Only blocks whose registry namespace equals the mod id are listed.
            if (!block.getRegistryName().func_110624_b().equals(EguGenerator.MODID)) {
                continue;
            }
            Item item = Item.func_150898_a(block);
            System.out.println("  " + block.getRegistryName() + "  key " + block.func_149739_a() + "  tab "
                    + block.func_149708_J().func_78013_b() + "  item " + item + "  model " + ModelLoader.getModel(item, 0));
        }

        System.out.println("== Recipes (003.2)");
        for (IRecipe recipe : ForgeRegistries.RECIPES.getValuesCollection()) {
            ShapedRecipes shaped = (ShapedRecipes) recipe;
            StringBuilder grid = new StringBuilder();
            // Rows are joined by " / " and cells by ", ". With width 3 and nine ingredients,
            // indexes 3 and 6 start new rows: "a, b, c / d, e, f / g, h, i".
            for (int i = 0; i < shaped.func_192399_d().size(); i++) {
                grid.append(i % shaped.getRecipeWidth() == 0 && i > 0 ? " / " : i > 0 ? ", " : "")
                        .append(shaped.func_192399_d().get(i));
            }
            System.out.println("  " + recipe.getRegistryName() + " [" + shaped.func_193358_e() + ", "
                    + shaped.getRecipeWidth() + "x" + shaped.getRecipeHeight() + "]: " + grid + "  ->  " + shaped.func_77571_b());
        }

        // Jobs 003.6 to 003.9: a player at x=6 looking west places everything.
        World world = new World();
        EntityPlayer player = new EntityPlayer(world, new BlockPos(6, 64, 3), EnumFacing.WEST);
        BlockPos generator = new BlockPos(0, 64, 0);
        // The origin generator gets compressed magma at z +1 and z −1, and three cables run east
        // from it at x 1 to 3.
        world.place(player, generator, ModBlocks.EGU_GENERATOR);
        world.place(player, new BlockPos(0, 64, 1), ModBlocks.COMPRESSED_MAGMA_BLOCK);
        world.place(player, new BlockPos(0, 64, -1), ModBlocks.COMPRESSED_MAGMA_BLOCK);
        for (int x = 1; x <= 3; x++) {
            world.place(player, new BlockPos(x, 64, 0), ModBlocks.EGU_CABLE);
        }
        BlockPos lone = new BlockPos(10, 64, 0);
        // A second generator at x 10 gets one block of each tier, at z +1, at z −1 and above it,
        // with nothing else around.
        world.place(player, lone, ModBlocks.EGU_GENERATOR);
        world.place(player, new BlockPos(10, 64, 1), ModBlocks.COMPRESSED_MAGMA_BLOCK);
        world.place(player, new BlockPos(10, 64, -1), ModBlocks.DOUBLE_COMPRESSED_MAGMA_BLOCK);
        world.place(player, new BlockPos(10, 65, 0), ModBlocks.TRIPLE_COMPRESSED_MAGMA_BLOCK);
        IBlockState placed = world.func_180495_p(generator);
        System.out.println("== Placing (003.3): player facing " + player.func_174811_aO() + " -> " + placed
                + ", meta " + ModBlocks.EGU_GENERATOR.func_176201_c(placed));
        BlockPos middle = new BlockPos(2, 64, 0);
        AxisAlignedBB box = ModBlocks.EGU_CABLE.func_185496_a(world.func_180495_p(middle), world, middle);
        // Each metadata value from 0 to 3 is turned into a state and back, so a pair that does not
        // round-trip prints two different numbers.
        for (int meta = 0; meta < 4; meta++) {
            IBlockState fromMeta = ModBlocks.EGU_GENERATOR.func_176203_a(meta);
            System.out.println("  meta " + meta + " -> " + fromMeta + " -> meta " + ModBlocks.EGU_GENERATOR.func_176201_c(fromMeta));
        }
        // Prints the cable's actual state, with side links resolved from the world, and its
        // bounding box to four decimals.
        System.out.println("== Cable x=2 (003.6): " + ModBlocks.EGU_CABLE.func_176221_a(world.func_180495_p(middle), world, middle)
                + String.format("  box %.4f,%.4f,%.4f to %.4f,%.4f,%.4f", box.field_72340_a, box.field_72338_b,
                box.field_72339_c, box.field_72336_d, box.field_72337_e, box.field_72334_f));

        // Ten world ticks run generation and transfer before any energy is read.
        for (int tick = 0; tick < 10; tick++) {
            world.tick();
        }
        System.out.println("== After 10 ticks (003.4, 003.5, 003.7)");
        System.out.println("  generator x=0 (2 C, cables east): " + energy(world, generator) + " FE");
        for (int x = 1; x <= 3; x++) {
            System.out.println("  cable x=" + x + ": " + energy(world, new BlockPos(x, 64, 0)) + " FE");
        }
        System.out.println("  generator x=10 (C+D+T, nothing in front, facing "
                + world.func_180495_p(lone).func_177229_b(BlockEguGenerator.FACING) + "): " + energy(world, lone) + " FE");

        System.out.println("== Using cable x=2 (003.8)");
        // The middle cable is used with each hand, then a fresh lone cable with the main hand. All
        // chat from these uses is printed at the end.
        System.out.println("  main hand -> " + world.use(player, middle, EnumHand.MAIN_HAND));
        System.out.println("  off hand -> " + world.use(player, middle, EnumHand.OFF_HAND));
        BlockPos loneCable = new BlockPos(20, 64, 20);
        world.place(player, loneCable, ModBlocks.EGU_CABLE);
        System.out.println("  a lone cable, main hand -> " + world.use(player, loneCable, EnumHand.MAIN_HAND));
        player.chat.forEach(line -> System.out.println("  chat: " + line));

        System.out.println("== Using generator x=10 (003.9)");
        // After the off-hand use, the open screen is printed as it stands. The main-hand use opens
        // a screen, and both its class and the container's class are printed.
        System.out.println("  off hand -> " + world.use(player, lone, EnumHand.OFF_HAND) + ", open: " + player.screen);
        System.out.println("  main hand -> " + world.use(player, lone, EnumHand.MAIN_HAND) + ", open: "
                + player.screen.getClass().getSimpleName() + " over " + player.field_71070_bA.getClass().getSimpleName());
        // The image goes into the parent directory of Example003's code source location, written
        // as PNG from the screen's draw result.
        File dir = new File(Example003.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getParentFile();
        File png = new File(dir, "egu_generator_gui.png");
        ImageIO.write(player.screen.draw(0, 0), "png", png);
        System.out.println("  screen text: " + player.screen.text);
        System.out.println("  saved " + png);
        // Thirty more ticks pass with the screen still open. Drawing again refreshes its text, and
        // every sound the world has recorded is then listed.
        for (int tick = 0; tick < 30; tick++) {
            world.tick();
        }
        player.screen.draw(0, 0);
        System.out.println("  30 ticks later, still open: " + player.screen.text);
        System.out.println("  sounds: " + world.sounds);
        // The Energy long is read from the written NBT and again from the update packet's tag, so
        // the two values can be compared.
        System.out.println("== Saved tag of generator x=10 (003.10): Energy = " + world.func_175625_s(lone)
                .func_189515_b(new NBTTagCompound()).func_74763_f("Energy") + ", update packet Energy = "
                + world.func_175625_s(lone).func_189518_D_().func_148857_g().func_74763_f("Energy"));
        System.out.println("  GUI id 1 -> " + new GuiHandler().getServerGuiElement(1, player, world, 10, 64, 0));
        BlockPos idle = new BlockPos(30, 64, 0);
        // A generator at x 30 with no magma is opened and drawn to show its text without fuel.
        world.place(player, idle, ModBlocks.EGU_GENERATOR);
        world.use(player, idle, EnumHand.MAIN_HAND);
        player.screen.draw(0, 0);
        System.out.println("  a generator with no magma: " + player.screen.text);
        System.out.println("== Resources (003.11)");
        // For each of the five blocks, this checks only that the blockstate and item model JSON
        // files exist on the classpath.
        for (Block block : new Block[] {ModBlocks.EGU_GENERATOR,
                ModBlocks.EGU_CABLE, ModBlocks.COMPRESSED_MAGMA_BLOCK, ModBlocks.DOUBLE_COMPRESSED_MAGMA_BLOCK,
                ModBlocks.TRIPLE_COMPRESSED_MAGMA_BLOCK}) {
            String name = block.getRegistryName().func_110623_a();
            System.out.println("  " + name + ": blockstate " + (Example003.class.getResource("/assets/generatooooor/blockstates/" + name + ".json") != null)
                    + ", item model " + (Example003.class.getResource("/assets/generatooooor/models/item/" + name + ".json") != null));
        }
    }

    /**
     * Reads a generator's energy when the tile at pos is a generator, and otherwise casts the tile
     * to a cable.
     */
    private static long energy(World world, BlockPos pos) {
        Object tile = world.func_175625_s(pos);
        return tile instanceof TileEntityEguGenerator ? ((TileEntityEguGenerator) tile).getEnergy()
                : ((TileEntityEguCable) tile).getLongEnergyStored();
    }
}
