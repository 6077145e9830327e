/*
 * Each test builds a small layout in the level that PartTest supplies, runs level ticks, and
 * checks one behaviour. The behaviours are registration, placement facing, generation and sound,
 * output limits, cable links and shape, transfer through cables, the cable's chat report, the
 * screen, saved tags, and bundled resources. Some tests create an anonymous PartTest to get a
 * second, empty level beside the first. Energies are written as multiples of G, so 400 * G is 400
 * GFE.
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

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

/** One test a job of part 002 (JOBS.md 002.1 to 002.10), through the part as the host loads it. */
class JobsTest extends PartTest {
    static final long G = 1_000_000_000L;

    @Test
    void startRegistersBlocksItemsBlockEntitiesAndMenu() {
        List<String> blocks = List.of("egu_generator", "egu_cable", "compressed_magma_block",
                "double_compressed_magma_block", "triple_compressed_magma_block");
        // Keys must come back in exactly this order, and items must use the same five paths, so
        // each block has an item of the same name.
        assertEquals(blocks, ForgeRegistries.BLOCKS.getKeys().stream().map(ResourceLocation::path).toList());
        assertEquals(blocks, ForgeRegistries.ITEMS.getKeys().stream().map(ResourceLocation::path).toList());
        assertEquals(List.of("egu_generator", "egu_cable"),
                ForgeRegistries.BLOCK_ENTITY_TYPES.getKeys().stream().map(ResourceLocation::path).toList());
        assertEquals(List.of(new ResourceLocation("generatooooor", "egu_generator")), List.copyOf(ForgeRegistries.MENU_TYPES.getKeys()));
        assertEquals(ModItems.EGU_CABLE.get(), ModBlocks.EGU_CABLE.get().m_5456_());
    }

    @Test
    void generatorFacesThePlayerWhoPlacesIt() {
        // A player facing EAST places it, and the generator ends up facing WEST, toward that
        // player.
        new ServerPlayer(level, 0, 64, 0, Direction.EAST).place(ORIGIN, ModBlocks.EGU_GENERATOR.get());
        assertEquals(Direction.WEST, level.m_8055_(ORIGIN).m_61143_(EguGeneratorBlock.FACING));
        assertInstanceOf(EguGeneratorBlockEntity.class, level.m_7702_(ORIGIN));
    }

    @Test
    void generationFromEachMagmaTierUpToCapacityWithSound() {
        // The magma goes UP, DOWN and opposite the facing. With all three tiers the generator
        // makes 400 G a tick: 1 tick gives 400 G, 10 ticks 4,000 G, 24 ticks 9,600 G, and the 25th
        // tick lands exactly on the 10,000 G capacity.
        EguGeneratorBlockEntity generator = generator(Direction.EAST, ModBlocks.COMPRESSED_MAGMA_BLOCK.get(),
                ModBlocks.DOUBLE_COMPRESSED_MAGMA_BLOCK.get(), ModBlocks.TRIPLE_COMPRESSED_MAGMA_BLOCK.get());
        tick(1);
        assertEquals(400 * G, generator.getEnergy());
        tick(9);
        assertEquals(4_000 * G, generator.getEnergy());
        tick(14);
        assertEquals(9_600 * G, generator.getEnergy());
        tick(1);
        assertEquals(10_000 * G, generator.getEnergy());
        assertTrue(level.sounds.isEmpty());
        // By tick 40 the generator has been full since tick 25, and it records no sound.
        tick(15);
        assertTrue(level.sounds.isEmpty(), "a full generator makes no sound");

        // A fresh level with one compressed block makes 50 G a tick, so 80 ticks give 4,000 G.
        // Sounds are recorded at game times 40 and 80 while it is producing.
        PartTest other = new PartTest() { };
        EguGeneratorBlockEntity producing = other.generator(Direction.EAST, ModBlocks.COMPRESSED_MAGMA_BLOCK.get());
        other.tick(80);
        assertEquals(List.of(40L, 80L), other.level.sounds.stream().map(sound -> sound.gameTime()).toList());
        assertEquals(4_000 * G, producing.getEnergy());
    }

    @Test
    void outputGoesOutOfTheFacingSideAtMostAnIntATick() {
        EguGeneratorBlockEntity generator = generator(Direction.EAST, ModBlocks.COMPRESSED_MAGMA_BLOCK.get(),
                ModBlocks.DOUBLE_COMPRESSED_MAGMA_BLOCK.get(), ModBlocks.TRIPLE_COMPRESSED_MAGMA_BLOCK.get());
        place(ORIGIN.m_121945_(Direction.EAST), IntReceiver.BLOCK);
        tick(1);
        IntReceiver receiver = (IntReceiver) level.m_7702_(ORIGIN.m_121945_(Direction.EAST));
        // One tick moves exactly one int's worth into the receiver. The generator keeps
        // 400,000,000,000 − 2,147,483,647 = 397,852,516,353 FE.
        assertEquals(Integer.MAX_VALUE, receiver.storage.getEnergyStored());
        assertEquals(400 * G - Integer.MAX_VALUE, generator.getEnergy());

        // The facing side has a Forge capability that accepts nothing from outside. The back side
        // and the null side have none.
        IEnergyStorage front = generator.getCapability(ForgeCapabilities.ENERGY, Direction.EAST).orElse(null);
        assertEquals(0, front.receiveEnergy(1000, false));
        assertFalse(generator.getCapability(ForgeCapabilities.ENERGY, Direction.WEST).isPresent());
        assertFalse(generator.getCapability(ForgeCapabilities.ENERGY, null).isPresent());
    }

    @Test
    void cableConnectsToCablesGeneratorsFacingItAndEnergyBlocks() {
        generator(Direction.EAST);
        BlockPos front = ORIGIN.m_121945_(Direction.EAST);
        BlockPos beside = ORIGIN.m_121945_(Direction.NORTH);
        place(front, ModBlocks.EGU_CABLE.get());
        place(beside, ModBlocks.EGU_CABLE.get());
        // A cable links toward a generator only when the generator faces it. The east cable gets
        // WEST, and the north cable gets no SOUTH.
        assertTrue(level.m_8055_(front).m_61143_(EguCableBlock.WEST), "the generator faces this cable");
        assertFalse(level.m_8055_(beside).m_61143_(EguCableBlock.SOUTH), "the generator faces away from this cable");

        // Neighbours placed later still update the existing cable: a cable to the north and a
        // receiver to the east turn on NORTH and EAST.
        place(front.m_121945_(Direction.NORTH), ModBlocks.EGU_CABLE.get());
        place(front.m_121945_(Direction.EAST), IntReceiver.BLOCK);
        BlockState state = level.m_8055_(front);
        assertTrue(state.m_61143_(EguCableBlock.NORTH), "a neighbour cable placed later");
        assertTrue(state.m_61143_(EguCableBlock.EAST), "a block exposing Forge energy");
        assertFalse(state.m_61143_(EguCableBlock.UP));
        // The shape is a centre cube from 5/16 to 11/16 plus one arm for each linked side. The
        // expected order is centre, north (z 0 to 5/16), east (x 11/16 to 1), then west (x 0 to
        // 5/16).
        assertEquals(List.of(new AABB(5 / 16.0, 5 / 16.0, 5 / 16.0, 11 / 16.0, 11 / 16.0, 11 / 16.0),
                        new AABB(5 / 16.0, 5 / 16.0, 0, 11 / 16.0, 11 / 16.0, 5 / 16.0),
                        new AABB(11 / 16.0, 5 / 16.0, 5 / 16.0, 1, 11 / 16.0, 11 / 16.0),
                        new AABB(0, 5 / 16.0, 5 / 16.0, 5 / 16.0, 11 / 16.0, 11 / 16.0)),
                state.m_60734_().m_5940_(state, level, front, null).m_83299_());
    }

    @Test
    void cablesCarryTheGeneratorsEnergyTowardTheFarEnd() {
        // Two compressed blocks make 100 G a tick, so 10 ticks produce 1,000 G. All of it must
        // have left the generator and be spread over the three cables, with some reaching x 3.
        EguGeneratorBlockEntity generator = generator(Direction.EAST,
                ModBlocks.COMPRESSED_MAGMA_BLOCK.get(), ModBlocks.COMPRESSED_MAGMA_BLOCK.get());
        for (int x = 1; x <= 3; x++) {
            place(new BlockPos(x, 64, 0), ModBlocks.EGU_CABLE.get());
        }
        tick(10);
        assertEquals(0, generator.getEnergy());
        assertEquals(1_000 * G, cable(1).getLongEnergyStored() + cable(2).getLongEnergyStored() + cable(3).getLongEnergyStored());
        assertTrue(cable(3).getLongEnergyStored() > 0, "the energy reaches the far end");

        // This is the mirror layout. Ten ticks of 50 G is 500 G, far above the receiver's int
        // capacity. A full receiver at x −4 therefore shows that energy also flows toward lower x.
        PartTest west = new PartTest() { };
        west.generator(Direction.WEST, ModBlocks.COMPRESSED_MAGMA_BLOCK.get());
        for (int x = -1; x >= -3; x--) {
            west.place(new BlockPos(x, 64, 0), ModBlocks.EGU_CABLE.get());
        }
        west.place(new BlockPos(-4, 64, 0), IntReceiver.BLOCK);
        west.tick(10);
        assertEquals(Integer.MAX_VALUE, ((IntReceiver) west.level.m_7702_(new BlockPos(-4, 64, 0))).storage.getEnergyStored(),
                "a machine at lower coordinates than the generator is fed too");
    }

    @Test
    void cableUseReportsTheNetwork() {
        generator(Direction.EAST, ModBlocks.COMPRESSED_MAGMA_BLOCK.get(), ModBlocks.COMPRESSED_MAGMA_BLOCK.get());
        for (int x = 1; x <= 3; x++) {
            place(new BlockPos(x, 64, 0), ModBlocks.EGU_CABLE.get());
        }
        BlockPos lone = new BlockPos(10, 64, 10);
        place(lone, ModBlocks.EGU_CABLE.get());
        tick(10);
        ServerPlayer player = new ServerPlayer(level, 2, 65, 0, Direction.NORTH);
        // Main-hand use returns CONSUME and writes two chat lines. Off-hand use returns PASS and
        // writes nothing, so the chat holds only the first pair.
        assertEquals(InteractionResult.CONSUME, player.use(new BlockPos(2, 64, 0), InteractionHand.MAIN_HAND));
        assertEquals(InteractionResult.PASS, player.use(lone, InteractionHand.OFF_HAND));
        // The count is 3 for the three joined cables, without the generator, and 1,000 G prints as
        // 1.00 TFE. The lone cable reports 1 and 0 FE.
        assertEquals(List.of("接続数: 3 本", "総蓄電量: 1.00 TFE"), player.chat);
        player.chat.clear();
        player.use(lone, InteractionHand.MAIN_HAND);
        assertEquals(List.of("接続数: 1 本", "総蓄電量: 0 FE"), player.chat);
    }

    @Test
    void generatorScreenShowsStoredEnergyGenerationAndStatus() {
        generator(Direction.EAST, ModBlocks.COMPRESSED_MAGMA_BLOCK.get(),
                ModBlocks.DOUBLE_COMPRESSED_MAGMA_BLOCK.get(), ModBlocks.TRIPLE_COMPRESSED_MAGMA_BLOCK.get());
        // Ten ticks of 400 G is 4,000 G out of 10,000 G, which is why the screen expects 40.00%,
        // 4.00 TFE and 400.00 GFE/t.
        tick(10);
        GuiGraphics drawn = openScreen().draw(0, 0);
        assertEquals(List.of("EGU GENERATOR", "V3", "ENERGY STORAGE", "40.00%", "4.00 TFE", "MAX 10.00 TFE",
                "GENERATION", "400.00 GFE/t", "ACTIVE", "GENERATING", "MACHINE STATUS"), drawn.texts);
        // The bar starts at (119, 89); 40% of its 186 inner pixels is 74.
        assertEquals(0xFF42D9F5, drawn.pixel(120 + 73, 94));
        // Two pixels further on, the colour differs from the fill, so the fill ends before x 195.
        assertEquals(0xFF151B22, drawn.pixel(120 + 75, 94));

        // Fifteen more ticks, 25 in all, reach capacity.
        tick(15);
        assertTrue(openScreen().draw(0, 0).texts.containsAll(List.of("100.00%", "FULL")));
        // A fresh level with a generator and no magma shows zero energy, NO FUEL and IDLE.
        PartTest idle = new PartTest() { };
        idle.generator(Direction.EAST);
        ServerPlayer viewer = new ServerPlayer(idle.level, 0, 64, 2, Direction.NORTH);
        viewer.use(ORIGIN, InteractionHand.MAIN_HAND);
        assertTrue(viewer.screen.draw(0, 0).texts.containsAll(List.of("0.00%", "0 FE", "NO FUEL", "IDLE")));
    }

    @Test
    void energyIsSavedClampedOnLoadAndSentInTheUpdateTag() {
        // A triple block alone makes 250 G a tick, so two ticks give the 500 G checked under
        // "Energy".
        EguGeneratorBlockEntity generator = generator(Direction.EAST, ModBlocks.TRIPLE_COMPRESSED_MAGMA_BLOCK.get());
        tick(2);
        CompoundTag saved = generator.m_187482_();
        assertEquals(500 * G, saved.m_128454_("Energy"));
        assertEquals(500 * G, generator.m_5995_().m_128454_("Energy"));
        // A cable loads the generator's tag as its own, because both read the same "Energy" long.
        EguCableBlockEntity cable = new EguCableBlockEntity(ORIGIN, ModBlocks.EGU_CABLE.get().m_49966_());
        cable.m_142466_(saved);
        assertEquals(500 * G, cable.getLongEnergyStored());

        // Loading clamps the value: Long.MAX_VALUE becomes the 10,000 G capacity for both the
        // generator and the cable, and −5 becomes 0.
        CompoundTag tag = new CompoundTag();
        tag.m_128356_("Energy", Long.MAX_VALUE);
        generator.m_142466_(tag);
        cable.m_142466_(tag);
        assertEquals(List.of(10_000 * G, 10_000 * G), List.of(generator.getEnergy(), cable.getLongEnergyStored()));
        tag.m_128356_("Energy", -5);
        generator.m_142466_(tag);
        cable.m_142466_(tag);
        assertEquals(List.of(0L, 0L), List.of(generator.getEnergy(), cable.getLongEnergyStored()));

        // The cable class in the block.blockentity package must also keep 1,234 FE, put in through
        // its null-side Forge capability, across a save and a load into a new instance.
        var firstCable = new com.zenlario.generatooooor.block.blockentity.EguCableBlockEntity(ORIGIN, ModBlocks.EGU_CABLE.get().m_49966_());
        firstCable.getCapability(ForgeCapabilities.ENERGY, null).orElse(null).receiveEnergy(1_234, false);
        var reloaded = new com.zenlario.generatooooor.block.blockentity.EguCableBlockEntity(ORIGIN, ModBlocks.EGU_CABLE.get().m_49966_());
        reloaded.m_142466_(firstCable.m_187482_());
        assertEquals(1_234, reloaded.getCapability(ForgeCapabilities.ENERGY, null).orElse(null).getEnergyStored(),
                "the first version's cable keeps its buffer too");
    }

    @Test
    void resourcesCoverEveryBlock() throws IOException {
        assertTrue(read("META-INF/mods.toml").contains("modId=\"generatooooor\""));
        assertTrue(read("pack.mcmeta").contains("pack_format"));
        String lang = read("assets/generatooooor/lang/en_us.json");
        // Every registered block needs a lang key, a blockstate and an item model. Each model
        // those files name must exist, along with its textures.
        for (ResourceLocation id : ForgeRegistries.BLOCKS.getKeys()) {
            assertTrue(lang.contains("\"block.generatooooor." + id.path() + "\""), id.toString());
            assertModelsExist(read("assets/generatooooor/blockstates/" + id.path() + ".json"));
            assertModelsExist(read("assets/generatooooor/models/item/" + id.path() + ".json"));
        }
        String generator = read("assets/generatooooor/blockstates/egu_generator.json");
        assertTrue(generator.contains("facing=east") && generator.contains("\"y\": 90"));
        String cable = read("assets/generatooooor/blockstates/egu_cable.json");
        // The cable blockstate must mention each of the six directions with the value "true".
        for (Direction side : Direction.values()) {
            assertTrue(cable.contains("\"" + side.name().toLowerCase() + "\": \"true\""), side.name());
        }
    }

    /**
     * The first regex collects every model name a blockstate or item JSON references, and at least
     * one is required. The do-while starts from the match found by that assertion. Every
     * generatooooor:block/ name inside each model is then checked as a texture PNG.
     */
    private void assertModelsExist(String json) throws IOException {
        Matcher models = Pattern.compile("generatooooor:block/([a-z_]+)").matcher(json);
        assertTrue(models.find());
        do {
            Matcher textures = Pattern.compile("generatooooor:block/([a-z_]+)")
                    .matcher(read("assets/generatooooor/models/block/" + models.group(1) + ".json"));
            while (textures.find()) {
                // The file is decoded as UTF-8, so the first byte of the PNG signature becomes
                // U+FFFD, followed by "PNG".
                assertTrue(read("assets/generatooooor/textures/block/" + textures.group(1) + ".png").startsWith("\uFFFDPNG"));
            }
        } while (models.find());
    }

    private static String read(String resource) throws IOException {
        try (InputStream in = JobsTest.class.getClassLoader().getResourceAsStream(resource)) {
            // A missing classpath resource fails the test with its path as the message. The
            // try-with-resources block closes the stream.
            assertTrue(in != null, resource);
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private net.minecraft.client.gui.screens.Screen openScreen() {
        ServerPlayer viewer = new ServerPlayer(level, 0, 64, 2, Direction.NORTH);
        viewer.use(ORIGIN, InteractionHand.MAIN_HAND);
        // Nothing may stand east of ORIGIN, so no output drains the generator before the screen is
        // drawn.
        assertNull(level.m_7702_(ORIGIN.m_121945_(Direction.EAST)));
        return viewer.screen;
    }

    /**
     * Cables in these layouts lie on the row at y 64, z 0, so x alone is enough to find one.
     */
    private EguCableBlockEntity cable(int x) {
        return (EguCableBlockEntity) level.m_7702_(new BlockPos(x, 64, 0));
    }
}
