package com.zenlario.generatooooor;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.BeforeAll;

/** Loads the part as the host does and gives each test a fresh level and a player to build it. */
abstract class PartTest {
    static final BlockPos ORIGIN = new BlockPos(0, 64, 0);
    final Level level = new Level(false);

    @BeforeAll
    static void load() {
        ModLoader.load();
    }

    /** Places a generator at ORIGIN as a player looking the other way would, so it faces {@code facing}. */
    EguGeneratorBlockEntity generator(Direction facing, Block... magma) {
        new ServerPlayer(level, 0, 64, 0, facing.m_122424_()).place(ORIGIN, ModBlocks.EGU_GENERATOR.get());
        Direction[] sides = {Direction.UP, Direction.DOWN, facing.m_122424_()};
        for (int i = 0; i < magma.length; i++) {
            place(ORIGIN.m_121945_(sides[i]), magma[i]);
        }
        return (EguGeneratorBlockEntity) level.m_7702_(ORIGIN);
    }

    void place(BlockPos pos, Block block) {
        new ServerPlayer(level, 0, 64, 0, Direction.NORTH).place(pos, block);
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
    }
}
