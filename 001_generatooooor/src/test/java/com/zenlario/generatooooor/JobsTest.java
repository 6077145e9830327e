/*
 * Checks each job of part 001 against the mod as ModLoader loads it: registry contents and order,
 * the creative tab, placement facing, generation rates and caps, where output goes, which sides
 * expose energy, saving and loading, the menu and screen, and the packaged resources. Each test
 * runs on the fresh server Level that PartTest gives every instance. A test that needs a second,
 * independent world creates an anonymous PartTest, whose level starts again at game time 0. Energy
 * figures are traced tick by tick from the rates the assertions pin down.
 */
package com.zenlario.generatooooor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.zenlario.generatooooor.block.ModBlocks;
import com.zenlario.generatooooor.block.blockentity.EguGeneratorBlockEntity;
import com.zenlario.generatooooor.block.custom.EguGeneratorBlock;
import com.zenlario.generatooooor.example.ReceivingMachine;
import com.zenlario.generatooooor.item.ModCreativeModeTabs;
import com.zenlario.generatooooor.menu.EguGeneratorMenu;
import com.zenlario.generatooooor.screen.EguGeneratorScreen;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** One test a job of part 001 (JOBS.md 001.1 to 001.9), through the part as the host loads it. */
class JobsTest extends PartTest {
    /**
     * Keeps only the path of each id and drops the namespace; order is kept, so the assertions
     * also check registration order.
     */
    static List<String> paths(java.util.Collection<ResourceLocation> keys) {
        return keys.stream().map(ResourceLocation::path).toList();
    }

    static String itemName(ItemStack stack) {
        return ForgeRegistries.ITEMS.getKey(stack.m_41720_()).path();
    }

    @Test
    void startRegistersBlocksItemsBlockEntityMenuAndTab() {
        List<String> blocks = List.of("egu_generator", "compressed_magma_block", "double_compressed_magma_block",
                "triple_compressed_magma_block");
        // Items equal blocks in ids and order: every block has an item of the same name, and no
        // other item is registered.
        assertEquals(blocks, paths(ForgeRegistries.BLOCKS.getKeys()));
        assertEquals(blocks, paths(ForgeRegistries.ITEMS.getKeys()));
        assertEquals(List.of("egu_generator"), paths(ForgeRegistries.BLOCK_ENTITY_TYPES.getKeys()));
        assertEquals(List.of("egu_generator_menu"), paths(ForgeRegistries.MENU_TYPES.getKeys()));
        // The tab id is compared whole, namespace included, as the only entry.
        assertEquals(List.of(new ResourceLocation("generatooooor:generatooooor_tab")), List.copyOf(Registries.f_279569_.getKeys()));
    }

    @Test
    void creativeTabListsTheGeneratorThenTheThreeTiers() {
        CreativeModeTab tab = ModCreativeModeTabs.GENERATOOOOOR_TAB.get();
        assertEquals(List.of("egu_generator", "compressed_magma_block", "double_compressed_magma_block",
                "triple_compressed_magma_block"), tab.m_260957_().stream().map(JobsTest::itemName).toList());
        assertEquals("egu_generator", itemName(tab.m_40787_()));
        assertEquals("creativetab.generatooooor_tab", tab.m_40786_().getString());
    }

    @Test
    void placedGeneratorFacesThePlayerAndHoldsItsBlockEntity() {
        generator();
        // PartTest's placer looks north, so the opposite, SOUTH, is expected.
        assertEquals(Direction.SOUTH, level.m_8055_(ORIGIN).m_61143_(EguGeneratorBlock.FACING));
        assertInstanceOf(EguGeneratorBlockEntity.class, level.m_7702_(ORIGIN));
    }

    @Test
    void generationPerAdjacentTierIsCappedAtAThousandATick() {
        EguGeneratorBlockEntity generator = allTiers();
        tick(10);
        // One block of each tier yields 310 FE a tick, 3100 after 10 ticks, and no sound has
        // played yet.
        assertEquals(3_100, generator.getEnergyStorage().getEnergyStored());
        assertEquals(0, level.sounds.size());
        tick(30);
        // After 40 ticks in all, exactly one sound has played, at game time 40.
        assertEquals(List.of(40L), level.sounds.stream().map(Level.PlayedSound::gameTime).toList());

        PartTest six = new PartTest() { };
        Block triple = ModBlocks.TRIPLE_COMPRESSED_MAGMA.get();
        // Six triple blocks on every face would go past the cap: one tick stores exactly 1000, the
        // most allowed per tick.
        EguGeneratorBlockEntity full = six.generator(triple, triple, triple, triple, triple, triple);
        six.tick(1);
        assertEquals(1_000, full.getEnergyStorage().getEnergyStored());

        PartTest none = new PartTest() { };
        EguGeneratorBlockEntity idle = none.generator();
        none.tick(40);
        // With no magma nothing is made in 40 ticks and no sound plays.
        assertEquals(0, idle.getEnergyStorage().getEnergyStored());
        assertTrue(none.level.sounds.isEmpty());
    }

    @Test
    void outputGoesToTheMachineBehindOnly() {
        EguGeneratorBlockEntity generator = allTiers();
        BlockPos behind = ORIGIN.m_121945_(Direction.NORTH);
        BlockPos front = ORIGIN.m_121945_(Direction.SOUTH);
        place(behind, ReceivingMachine.BLOCK);
        place(front, ReceivingMachine.BLOCK);
        tick(10);
        ReceivingMachine machine = (ReceivingMachine) level.m_7702_(behind);
        // With a limit of 100 a call, 10 ticks give the machine 1000, and the generator keeps 3100
        // - 1000 = 2100.
        assertEquals(1_000, machine.storage.getEnergyStored());
        assertEquals(2_100, generator.getEnergyStorage().getEnergyStored());
        assertEquals(Direction.SOUTH, machine.askedSides.get(0), "asked on its face toward the generator");
        // The machine in front, to the south, gets nothing even though it accepts energy on every
        // side.
        assertEquals(0, ((ReceivingMachine) level.m_7702_(front)).storage.getEnergyStored());
    }

    @Test
    void energyCapabilityOnlyForNullSideAndBack() {
        EguGeneratorBlockEntity generator = generator();
        for (Direction side : Direction.values()) {
            // Facing south, the generator's back is NORTH, the only face for which the capability
            // is present.
            assertEquals(side == Direction.NORTH, generator.getCapability(ForgeCapabilities.ENERGY, side).isPresent(), side.name());
        }
        // A null side, as used by callers with no face, also gets the storage.
        assertTrue(generator.getCapability(ForgeCapabilities.ENERGY, null).isPresent());
    }

    @Test
    void storedEnergySavesAndLoads() {
        EguGeneratorBlockEntity generator = generator();
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("energy", 123_456);
        // Loads a value into the placed generator, saves it, then reads the tag into a new block
        // entity placed in no level, so only the tag carries the energy.
        generator.m_142466_(tag);
        CompoundTag saved = generator.m_187482_();
        EguGeneratorBlockEntity reloaded = new EguGeneratorBlockEntity(ORIGIN, level.m_8055_(ORIGIN));
        reloaded.m_142466_(saved);
        assertEquals(123_456, reloaded.getEnergyStorage().getEnergyStored());
    }

    @Test
    void useOpensTheMenuWhoseScreenFollowsTheGenerator() {
        allTiers();
        tick(10);
        ServerPlayer player = new ServerPlayer(level, 0, 64, 3, Direction.NORTH);
        // Game time is 10 with all tiers, so the screen shows 3100 of the 100000000 capacity.
        assertEquals(InteractionResult.CONSUME, player.use(ORIGIN, InteractionHand.MAIN_HAND));
        assertInstanceOf(EguGeneratorMenu.class, player.f_36096_);
        EguGeneratorScreen screen = assertInstanceOf(EguGeneratorScreen.class, player.screen);
        assertEquals(List.of("えぐ発電機", "エネルギー: 3100 / 100000000 FE", "状態: 周囲の熱を吸収中"), screen.draw(0, 0).texts);
        tick(10);
        // The same screen object shows the 3100 FE made in the next 10 ticks, because it reads the
        // generator's energy live.
        assertEquals("エネルギー: 6200 / 100000000 FE", screen.draw(0, 0).texts.get(1));

        Level client = new Level(true);
        client.m_7731_(ORIGIN, ModBlocks.EGU_GENERATOR.get().m_49966_(), 3);
        ServerPlayer onClient = new ServerPlayer(client, 0, 64, 3, Direction.NORTH);
        // On a client-side level use returns SUCCESS, yet neither a menu nor a screen opens.
        assertEquals(InteractionResult.SUCCESS, onClient.use(ORIGIN, InteractionHand.MAIN_HAND));
        assertNull(onClient.screen);
        assertNull(onClient.f_36096_);
    }

    @Test
    void resourcesCoverEveryBlockAndTheTab() throws IOException {
        assertTrue(read("META-INF/mods.toml").contains("modId=\"generatooooor\""));
        assertTrue(read("pack.mcmeta").contains("pack_format"));
        String lang = read("assets/generatooooor/lang/en_us.json");
        assertTrue(lang.contains("\"creativetab.generatooooor_tab\""));
        for (ResourceLocation id : ForgeRegistries.BLOCKS.getKeys()) {
            assertTrue(lang.contains("\"block.generatooooor." + id.path() + "\""), id.toString());
            for (String json : List.of(read("assets/generatooooor/blockstates/" + id.path() + ".json"),
                    read("assets/generatooooor/models/item/" + id.path() + ".json"))) {
                // Only the first block model named in each blockstate or item model is followed;
                // every generatooooor:block/ reference inside that block model must then exist as
                // a texture.
                Matcher model = Pattern.compile("generatooooor:block/([a-z_]+)").matcher(json);
                assertTrue(model.find());
                Matcher texture = Pattern.compile("generatooooor:block/([a-z_]+)")
                        .matcher(read("assets/generatooooor/models/block/" + model.group(1) + ".json"));
                while (texture.find()) {
                    // The ASCII letters of the PNG signature survive UTF-8 decoding, so the check
                    // passes for any file carrying a PNG header.
                    assertTrue(read("assets/generatooooor/textures/block/" + texture.group(1) + ".png").contains("PNG"));
                }
            }
        }
        // The generator's blockstate must cover the south facing that placement yields in these
        // tests.
        assertTrue(read("assets/generatooooor/blockstates/egu_generator.json").contains("facing=south"));
    }

    private static String read(String resource) throws IOException {
        try (InputStream in = JobsTest.class.getClassLoader().getResourceAsStream(resource)) {
            // A missing resource fails here with its name as the message, instead of with a
            // NullPointerException below.
            assertTrue(in != null, resource);
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
