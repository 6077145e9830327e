/*
 * Checks each job of the part in a fresh PartHost world: registration and log order, recipes,
 * facing, generation and its cap, front-only output, cable links and shape, transfer and chat
 * info, the generator screen, saving and client sync, and the asset files. The energy numbers
 * follow from per-tick rates seen across these tests. One C makes 5e10, two T make 5e11, and C, D
 * and T together make 4e11. Generators and cables alike stop at 1e13.
 */
package com.zenlario.generatooooor;

import static java.util.Arrays.asList;
import static com.zenlario.generatooooor.block.BlockEguCable.*;
import static org.junit.jupiter.api.Assertions.*;

import com.zenlario.generatooooor.block.*;
import com.zenlario.generatooooor.gui.*;
import com.zenlario.generatooooor.tileentity.*;
import java.awt.image.BufferedImage;
import java.util.*;
import java.util.regex.*;
import net.minecraft.block.Block;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.*;
import net.minecraft.item.*;
import net.minecraft.item.crafting.*;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.*;
import net.minecraft.util.math.*;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.energy.*;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import org.junit.jupiter.api.Test;

/** One test per job 003.1 .. 003.11 of JOBS.md. */
class JobsTest extends PartHost {
    static final String[] NAMES = {"egu_generator", "egu_cable", "compressed_magma_block",
        "double_compressed_magma_block", "triple_compressed_magma_block"};

    @Test
    void start_003_1() {
        // Compared as one whole list, so any added, missing or reordered log line fails.
        assertEquals(asList("Egu Generator pre-initialization started.", "Registered TileEntity: egu_generator",
                "Registered TileEntity: egu_cable", "Registered Egu Generator blocks.", "Registered Egu Generator block items.",
                "Registered Egu Generator recipes.", "Registered Egu Generator models.", "Egu Generator initialization started.",
                "Egu Generator initialization completed."), Loader.LOG);
        assertTrue(NetworkRegistry.INSTANCE.getGuiHandler(EguGenerator.INSTANCE) instanceof GuiHandler);
        assertEquals("generatooooor:egu_generator", TileEntity.func_190559_a(TileEntityEguGenerator.class).toString());
        assertEquals("generatooooor:egu_cable", TileEntity.func_190559_a(TileEntityEguCable.class).toString());
        // For example egu_cable needs the key tile.generatooooor.egu_cable, the same item object
        // under the block's registry name, and the model generatooooor:egu_cable#inventory at meta
        // 0.
        for (String name : NAMES) {
            Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("generatooooor", name));
            assertEquals("tile.generatooooor." + name, block.func_149739_a());
            assertSame(CreativeTabs.field_78026_f, block.func_149708_J());
            Item item = Item.func_150898_a(block);
            assertSame(item, ForgeRegistries.ITEMS.getValue(block.getRegistryName()));
            assertEquals("generatooooor:" + name + "#inventory", ModelLoader.getModel(item, 0).toString());
        }
    }

    /**
     * Grids run row by row from the top left, so index 4 is the centre. Nine of one tier make the
     * next tier. The cable has iron above and below and gold on both sides of field_151137_ax, for
     * 8. The generator is T ringed by ib.
     */
    @Test
    void recipes_003_2() {
        Item magma = Item.func_150898_a(Blocks.field_189877_df), ib = Item.func_150898_a(Blocks.field_150339_S);
        Item c = Item.func_150898_a(C), d = Item.func_150898_a(D), t = Item.func_150898_a(T);
        Item iron = Items.field_151042_j, gold = Items.field_151043_k;
        assertRecipe("compressed_magma_block", c, 1, magma, magma, magma, magma, magma, magma, magma, magma, magma);
        assertRecipe("double_compressed_magma_block", d, 1, c, c, c, c, c, c, c, c, c);
        assertRecipe("triple_compressed_magma_block", t, 1, d, d, d, d, d, d, d, d, d);
        assertRecipe("egu_cable", Item.func_150898_a(CABLE), 8, null, iron, null, gold, Items.field_151137_ax, gold, null, iron, null);
        assertRecipe("egu_generator", Item.func_150898_a(GEN), 1, ib, ib, ib, ib, t, ib, ib, ib, ib);
    }

    /**
     * A null entry must be the empty ingredient object itself, and any other entry must accept
     * that item. Every slot must also refuse other, which is field_151137_ax, or field_151042_j
     * where field_151137_ax is expected, so a slot that takes anything fails. Messages such as
     * egu_cable4 name the failing slot.
     */
    static void assertRecipe(String name, Item output, int count, Item... grid) {
        ShapedRecipes recipe = (ShapedRecipes) ForgeRegistries.RECIPES.getValue(new ResourceLocation("generatooooor", name));
        assertEquals("generatooooor", recipe.func_193358_e());
        assertEquals(asList(3, 3), asList(recipe.getRecipeWidth(), recipe.getRecipeHeight()));
        assertSame(output, recipe.func_77571_b().func_77973_b());
        assertEquals(count, recipe.func_77571_b().func_190916_E());
        for (int i = 0; i < 9; i++) {
            Ingredient slot = recipe.func_192399_d().get(i);
            Item other = grid[i] == Items.field_151137_ax ? Items.field_151042_j : Items.field_151137_ax;
            assertTrue(grid[i] == null ? slot == Ingredient.field_193370_a : slot.apply(new ItemStack(grid[i])), name + i);
            assertFalse(slot.apply(new ItemStack(other)), name + i);
        }
    }

    /**
     * Generators go 10 blocks apart so none touch. For meta 2 the generator must face NORTH and
     * give meta 2 back, and func_176203_a(2) must return that identical state, which holds because
     * equal states are interned.
     */
    @Test
    void placingFacesThePlacerAndMetaIsTheHorizontalIndexBothWays_003_3() {
        EnumFacing[] byIndex = {EnumFacing.SOUTH, EnumFacing.WEST, EnumFacing.NORTH, EnumFacing.EAST};
        for (int meta = 0; meta < 4; meta++) {
            BlockPos pos = new BlockPos(10 * meta, 64, 0);
            assertTrue(world.place(new EntityPlayer(world, pos, byIndex[meta].func_176734_d()), pos, GEN));
            IBlockState state = world.func_180495_p(pos);
            assertEquals(byIndex[meta], state.func_177229_b(BlockEguGenerator.FACING));
            assertEquals(meta, GEN.func_176201_c(state));
            assertSame(state, GEN.func_176203_a(meta));
        }
    }

    /**
     * full makes 4e11 a tick and slow makes 5e10, so they hold 4e12 and 5e11 after 10 ticks. full
     * reaches 1e13 exactly at tick 25 and stays there through tick 40.
     */
    @Test
    void generation_003_4() {
        BlockPos full = generator(0, C, D, T), slow = generator(20, C);
        tick(10);
        assertEquals(4_000_000_000_000L, energy(full));
        assertEquals(500_000_000_000L, energy(slow));
        tick(15);
        assertEquals(10_000_000_000_000L, energy(full));
        tick(15);
        assertEquals(10_000_000_000_000L, energy(full));
        assertEquals(1, world.sounds.size()); // game time 40: only the generator still producing
        assertTrue(world.sounds.get(0).endsWith(slow + " t=40"), world.sounds.get(0));
    }

    /**
     * Two T make 5e11, and the east-facing generator pushes to x=1 alone in that same tick. An
     * int-only receiver takes at most Integer.MAX_VALUE, leaving 5e11 minus that, and the machine
     * behind gets nothing.
     */
    @Test
    void outputGoesOutOfTheFrontOnly_003_5() {
        BlockPos pos = generator(0, T, T);
        Machine front = machine(1, 64, 0, false, Long.MAX_VALUE, offer -> offer);
        Machine back = machine(-1, 64, 0, false, Long.MAX_VALUE, offer -> offer);
        tick(1);
        assertEquals(Integer.MAX_VALUE, front.got);
        assertEquals(0, back.got);
        assertEquals(500_000_000_000L - Integer.MAX_VALUE, energy(pos));
        TileEntity tile = world.func_175625_s(pos);
        assertTrue(tile.hasCapability(CapabilityEnergy.ENERGY, EnumFacing.EAST));
        assertFalse(tile.hasCapability(CapabilityEnergy.ENERGY, EnumFacing.WEST));
        IEnergyStorage storage = tile.getCapability(CapabilityEnergy.ENERGY, EnumFacing.EAST);
        assertEquals(0, storage.receiveEnergy(1000, false));
    }

    /**
     * Around the cable at (1,64,0): the generator at x=0 turns its front to it, a cable is north,
     * a machine is up and C is down. The generator to the south faces east, so only its side
     * touches. N, S, E, W, U, D therefore read true, false, false, true, true, false.
     */
    @Test
    void cableConnectionsAndShape_003_6() {
        generator(0);
        BlockPos cable = place(CABLE, 1, 64, 0);
        place(CABLE, 1, 64, -1);
        place(GEN, 1, 64, 1);
        machine(1, 65, 0, false, 0, offer -> 0);
        place(C, 1, 63, 0);
        IBlockState actual = CABLE.func_176221_a(world.func_180495_p(cable), world, cable);
        List<Boolean> flags = new ArrayList<>();
        for (PropertyBool flag : asList(NORTH, SOUTH, EAST, WEST, UP, DOWN)) {
            flags.add(actual.func_177229_b(flag));
        }
        assertEquals(asList(true, false, false, true, true, false), flags);
        BlockPos corner = place(CABLE, 10, 64, 0);
        place(CABLE, 10, 64, -1);
        machine(11, 64, 0, false, 0, offer -> 0);
        assertBox(corner, 0.3125, 0.3125, 0.0, 1.0, 0.6875, 0.6875);
    }

    /** Jobs 003.7 and 003.8: generator at x=0 facing east with 2 C, cables at x=1..3, 10 ticks. */
    BlockPos[] network() {
        // Two C make 1e11 a tick, so 1e12 over the 10 ticks. cableTransfer finds all of it in the
        // cables, and cableInfo shows it as 1.00 TFE.
        BlockPos[] network = {generator(0, C, C), place(CABLE, 1, 64, 0), place(CABLE, 2, 64, 0), place(CABLE, 3, 64, 0)};
        tick(10);
        return network;
    }

    @Test
    void cableTransfer_003_7() {
        BlockPos[] network = network();
        assertEquals(0, energy(network[0]));
        assertEquals(1_000_000_000_000L, energy(network[1]) + energy(network[2]) + energy(network[3]));
        assertTrue(energy(network[3]) > 0, "the energy reaches the far end");

        // The line turns north after the entry cable at (11,64,0), so the machine at z=-3 is
        // reached only by moving toward lower coordinates.
        generator(10, C);
        place(CABLE, 11, 64, 0);
        place(CABLE, 11, 64, -1);
        place(CABLE, 11, 64, -2);
        Machine machine = machine(11, 64, -3, false, Integer.MAX_VALUE, offer -> offer);
        tick(10);
        assertTrue(machine.got > 0, "a machine at lower coordinates than the entry is fed too");
    }

    /**
     * Off-hand use is refused with no chat, and main-hand use posts a count and a total. The
     * middle cable counts 3, every cable of its line including itself rather than its two
     * neighbours. A lone cable counts 1 and holds 0 FE.
     */
    @Test
    void cableInfo_003_8() {
        BlockPos[] network = network();
        assertFalse(world.use(player, network[2], EnumHand.OFF_HAND));
        assertTrue(player.chat.isEmpty());
        assertTrue(world.use(player, network[2], EnumHand.MAIN_HAND));
        assertTrue(world.use(player, place(CABLE, 20, 64, 0), EnumHand.MAIN_HAND));
        assertEquals(asList("接続数: 3 本", "総蓄電量: 1.00 TFE", "接続数: 1 本", "総蓄電量: 0 FE"), player.chat);
    }

    /**
     * After 10 ticks full holds 4e12 of 1e13, shown as 40.00% and 4.00 TFE. Off-hand use is
     * accepted yet opens nothing.
     */
    @Test
    void gui_003_9() {
        BlockPos pos = generator(0, C, D, T), idle = generator(-4);
        tick(10);
        assertTrue(world.use(player, pos, EnumHand.OFF_HAND));
        assertNull(player.screen);
        assertTrue(world.use(player, pos, EnumHand.MAIN_HAND));
        assertTrue(player.field_71070_bA instanceof ContainerEguGenerator);
        BufferedImage image = player.screen.draw(0, 0);
        assertTrue(player.screen.text.containsAll(asList("EGU GENERATOR", "V3", "40.00%", "4.00 TFE", "MAX 10.00 TFE",
                "400.00 GFE/t", "ACTIVE", "GENERATING")));
        // bar inside from GUI (120, 90): 40% of 186 px is 74 px; image pixels are 2x2
        assertEquals(0x42D9F5, image.getRGB(2 * 190, 2 * 95) & 0xFFFFFF);
        // GUI x 190 lies 70 px into the bar, within the 74 filled px, and x 200 lies 80 px in,
        // past the fill.
        assertEquals(0x151B22, image.getRGB(2 * 200, 2 * 95) & 0xFFFFFF);
        tick(15);
        player.screen.draw(0, 0);
        assertTrue(player.screen.text.containsAll(asList("100.00%", "FULL")));
        // Opening the generator with no magma replaces the screen, which must then read 0 FE, NO
        // FUEL and IDLE.
        world.use(player, idle, EnumHand.MAIN_HAND);
        player.screen.draw(0, 0);
        assertTrue(player.screen.text.containsAll(asList("0 FE", "NO FUEL", "IDLE")));
    }

    /**
     * For the generator and for the far cable, loading keeps 123456, turns -1 into 0 and cuts
     * Long.MAX_VALUE to 1e13, and saving writes the loaded value. A new client tile fed the update
     * packet, with null as the first argument, must end with the same energy.
     */
    @Test
    void saveLoadAndSync_003_10() {
        BlockPos[] network = network();
        for (BlockPos pos : new BlockPos[] {network[0], network[3]}) {
            TileEntity tile = world.func_175625_s(pos);
            long[][] savedToLoaded = {{123_456L, 123_456L}, {-1L, 0L}, {Long.MAX_VALUE, 10_000_000_000_000L}};
            for (long[] pair : savedToLoaded) {
                setEnergy(pos, pair[0]);
                assertEquals(pair[1], energy(pos));
                assertEquals(pair[1], tile.func_189515_b(new NBTTagCompound()).func_74763_f("Energy"));
            }
            TileEntity client = pos == network[0] ? new TileEntityEguGenerator() : new TileEntityEguCable();
            client.onDataPacket(null, tile.func_189518_D_());
            assertEquals(energy(pos), ((ILongEnergyStorage) client).getLongEnergyStored());
        }
        tick(1); // what changes is sent toward the client as the update packet
        assertEquals(energy(network[1]), world.sent.get(network[1]).func_148857_g().func_74763_f("Energy"));
    }

    @Test
    void resources_003_11() {
        assertTrue(read("blockstates/egu_generator.json").matches("(?s).*facing=north.*facing=east.*facing=south.*facing=west.*"));
        assertTrue(read("blockstates/egu_cable.json").matches("(?s).*north.*east.*south.*west.*up.*down.*"));
        for (String name : NAMES) {
            assertTrue(read("lang/en_us.lang").contains("tile.generatooooor." + name + ".name="), name);
            String models = read("models/item/" + name + ".json");
            // Takes model names with or without block/ up to the closing quote, so
            // "generatooooor:block/x" and "generatooooor:x" both load models/block/x.json.
            Matcher model = Pattern.compile("generatooooor:(?:block/)?(\\w+)\"").matcher(read("blockstates/" + name + ".json"));
            while (model.find()) {
                models += read("models/block/" + model.group(1) + ".json");
            }
            Matcher texture = Pattern.compile("generatooooor:blocks/(\\w+)").matcher(models);
            // Each block must name at least one texture across its item and block models, and each
            // texture it names must load.
            assertTrue(texture.find(), name);
            do {
                read("textures/blocks/" + texture.group(1) + ".png");
            } while (texture.find());
        }
    }

    /**
     * \\A matches only at the start of input, so next() returns the whole file. A missing resource
     * gives null and the Scanner constructor throws, and an empty file makes next() throw
     * NoSuchElementException, so each read also checks that the file exists and has content.
     */
    static String read(String path) {
        return new Scanner(JobsTest.class.getResourceAsStream("/assets/generatooooor/" + path), "UTF-8").useDelimiter("\\A").next();
    }
}
