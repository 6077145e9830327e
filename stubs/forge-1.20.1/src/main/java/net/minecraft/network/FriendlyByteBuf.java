// Stand-in for Minecraft 1.20.1's FriendlyByteBuf (not the real class): the extra bytes sent with a menu.
package net.minecraft.network;

import java.nio.ByteBuffer;

import net.minecraft.core.BlockPos;

public class FriendlyByteBuf {
    private final ByteBuffer bytes = ByteBuffer.allocate(256);
    private int readIndex;

    public FriendlyByteBuf m_130064_(BlockPos pos) {
        bytes.putInt(pos.x()).putInt(pos.y()).putInt(pos.z());
        return this;
    }

    public BlockPos m_130135_() {
        BlockPos pos = new BlockPos(bytes.getInt(readIndex), bytes.getInt(readIndex + 4), bytes.getInt(readIndex + 8));
        readIndex += 12;
        return pos;
    }
}
