package com.zenlario.generatooooor;

import com.zenlario.generatooooor.block.ModBlocks;
import com.zenlario.generatooooor.block.blockentity.EguGeneratorBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.BeforeAll;

/** Loads the part as the host does and gives each test a fresh level. */
abstract class PartTest {
    static final BlockPos ORIGIN = new BlockPos(0, 64, 0);
    final Level level = new Level(false);

    @BeforeAll
    static void load() {
        ModLoader.load();
    }

    /** A generator at ORIGIN placed by a player looking north (so it faces south), with magma on its sides. */
    EguGeneratorBlockEntity generator(Block... magma) {
        place(ORIGIN, ModBlocks.EGU_GENERATOR.get());
        Direction[] sides = {Direction.EAST, Direction.WEST, Direction.UP, Direction.DOWN, Direction.NORTH, Direction.SOUTH};
        for (int i = 0; i < magma.length; i++) {
            place(ORIGIN.m_121945_(sides[i]), magma[i]);
        }
        return (EguGeneratorBlockEntity) level.m_7702_(ORIGIN);
    }

    EguGeneratorBlockEntity allTiers() {
        return generator(ModBlocks.COMPRESSED_MAGMA.get(), ModBlocks.DOUBLE_COMPRESSED_MAGMA.get(), ModBlocks.TRIPLE_COMPRESSED_MAGMA.get());
    }

    void place(BlockPos pos, Block block) {
        new ServerPlayer(level, 0, 64, 3, Direction.NORTH).place(pos, block);
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
    }
}
