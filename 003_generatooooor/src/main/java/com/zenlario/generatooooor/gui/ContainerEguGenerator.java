/*
 * Mirrors a generator's stored energy and per-tick generation from server to client for the
 * generator screen. On the server, updateData reads both longs into four int halves; func_75132_a
 * sends every half to a newly added listener, and func_75142_b resends only halves that differ
 * from the last* snapshot. On the client, func_75137_b patches 16-bit pieces into the same four
 * fields, and the two getters join them back into longs. func_75145_c keeps the container usable
 * only while the generator exists in a world and the player stays within 8 blocks of the block
 * centre.
 */
package com.zenlario.generatooooor.gui;

import com.zenlario.generatooooor.tileentity.TileEntityEguGenerator;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.util.math.BlockPos;

/**
 * Each long is split into two int halves, low 32 bits then high 32 bits, under ids 0–3. The window
 * property packet carries only 16 bits, so each half is sent as its lower 16 bits under its id and
 * its upper 16 bits under id + 4. func_75137_b and the getters rebuild the longs, so the
 * id-to-half mapping must match in all three places.
 */
public class ContainerEguGenerator extends Container {

    /**
     * May be null; updateData and func_75145_c both check for this before touching it.
     */
    private final TileEntityEguGenerator generator;
    private final BlockPos blockPos;

    /**
     * On the server these are filled by updateData; on the client they are rebuilt piece by piece
     * in func_75137_b.
     */
    private int energyLow;
    private int energyHigh;
    private int generationLow;
    private int generationHigh;

    /**
     * Halves as they were last sent, so func_75142_b can skip unchanged ones. The start value
     * makes the first comparison differ unless a half happens to equal Integer.MIN_VALUE.
     */
    private int lastEnergyLow = Integer.MIN_VALUE;
    private int lastEnergyHigh = Integer.MIN_VALUE;
    private int lastGenerationLow = Integer.MIN_VALUE;
    private int lastGenerationHigh = Integer.MIN_VALUE;

    public ContainerEguGenerator(TileEntityEguGenerator generator, BlockPos blockPos) {
        this.generator = generator;
        this.blockPos = blockPos;
        // Filling the fields here means the getters return real values before any property packet
        // has arrived.
        this.updateData();
    }

    private void updateData() {
        // A missing generator reads as zero energy and zero generation.
        if (this.generator == null) {
            this.energyLow = 0;
            this.energyHigh = 0;
            this.generationLow = 0;
            this.generationHigh = 0;
            return;
        }

        long energy = this.generator.getEnergy();
        long generation = this.generator.getGenerationPerTick();
        // Example: energy 5_000_000_000 is 0x1_2A05_F200, so energyLow becomes 0x2A05F200 and
        // energyHigh becomes 1.
        this.energyLow = (int) energy;
        this.energyHigh = (int) (energy >>> 32);
        this.generationLow = (int) generation;
        this.generationHigh = (int) (generation >>> 32);
    }

    @Override
    public void func_75132_a(IContainerListener listener) {
        // The whole state is sent without checking the last* values, so a newly opened window
        // starts complete.
        super.func_75132_a(listener);
        this.updateData();
        this.sendHalf(listener, 0, this.energyLow);
        this.sendHalf(listener, 1, this.energyHigh);
        this.sendHalf(listener, 2, this.generationLow);
        this.sendHalf(listener, 3, this.generationHigh);
        // Recording what was just sent keeps the next func_75142_b from sending it again.
        this.lastEnergyLow = this.energyLow;
        this.lastEnergyHigh = this.energyHigh;
        this.lastGenerationLow = this.generationLow;
        this.lastGenerationHigh = this.generationHigh;
    }

    @Override
    public void func_75142_b() {
        super.func_75142_b();
        this.updateData();
        // One shared snapshot is compared for every listener, which assumes all listeners received
        // the previous values.
        for (IContainerListener listener : this.field_75149_d) {
            if (this.energyLow != this.lastEnergyLow) {
                this.sendHalf(listener, 0, this.energyLow);
            }
            if (this.energyHigh != this.lastEnergyHigh) {
                this.sendHalf(listener, 1, this.energyHigh);
            }
            if (this.generationLow != this.lastGenerationLow) {
                this.sendHalf(listener, 2, this.generationLow);
            }
            if (this.generationHigh != this.lastGenerationHigh) {
                this.sendHalf(listener, 3, this.generationHigh);
            }
        }
        // The snapshot is updated only after the loop; updating it inside the loop would send a
        // change to the first listener only.
        this.lastEnergyLow = this.energyLow;
        this.lastEnergyHigh = this.energyHigh;
        this.lastGenerationLow = this.generationLow;
        this.lastGenerationHigh = this.generationHigh;
    }

    /**
     * Sends one int half as two 16-bit values: the lower bits under id, the upper bits under id + 4.
     */
    private void sendHalf(IContainerListener listener, int id, int half) {
        // Example: half 0x2A05F200 goes out as 0xF200 under id and 0x2A05 under id + 4.
        listener.func_71112_a(this, id, half & 0xFFFF);
        // The unsigned shift keeps the upper piece in 0..65535 instead of filling it with sign
        // bits.
        listener.func_71112_a(this, id + 4, half >>> 16);
    }

    @Override
    public void func_75137_b(int id, int data) {
        // Unknown ids are ignored. The packet's short arrives sign-extended, so only its 16 bits
        // are kept.
        switch (id) {
            case 0:
                // Only the low 16 bits change; the ids 0–3 and 4–7 touch separate bits, so the two
                // pieces may arrive in either order.
                this.energyLow = this.energyLow & 0xFFFF0000 | data & 0xFFFF;
                break;
            case 1:
                this.energyHigh = this.energyHigh & 0xFFFF0000 | data & 0xFFFF;
                break;
            case 2:
                this.generationLow = this.generationLow & 0xFFFF0000 | data & 0xFFFF;
                break;
            case 3:
                this.generationHigh = this.generationHigh & 0xFFFF0000 | data & 0xFFFF;
                break;
            case 4:
                // Any sign-extended bits in data are shifted past bit 31 and dropped. Example:
                // energyLow 0x0000F200 with data 0x2A05 becomes 0x2A05F200.
                this.energyLow = this.energyLow & 0xFFFF | data << 16;
                break;
            case 5:
                this.energyHigh = this.energyHigh & 0xFFFF | data << 16;
                break;
            case 6:
                this.generationLow = this.generationLow & 0xFFFF | data << 16;
                break;
            case 7:
                this.generationHigh = this.generationHigh & 0xFFFF | data << 16;
                break;
        }
    }

    public long getEnergy() {
        // Masking with 0xFFFFFFFFL stops a low half with its top bit set from sign-extending over
        // the high half; high 1 and low 0x2A05F200 give 5_000_000_000.
        return (this.energyHigh & 0xFFFFFFFFL) << 32 | (this.energyLow & 0xFFFFFFFFL);
    }

    public long getGenerationPerTick() {
        return (this.generationHigh & 0xFFFFFFFFL) << 32 | (this.generationLow & 0xFFFFFFFFL);
    }

    public BlockPos getBlockPos() {
        return this.blockPos;
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        // A null generator, a true result from func_145837_r or a null from func_145831_w closes
        // the container.
        if (this.generator == null || this.generator.func_145837_r() || this.generator.func_145831_w() == null) {
            return false;
        }
        // Adding 0.5 measures to the block centre; a squared distance of at most 64 means within 8
        // blocks.
        return player.func_70092_e(this.blockPos.func_177958_n() + 0.5D, this.blockPos.func_177956_o() + 0.5D, this.blockPos.func_177952_p() + 0.5D) <= 64.0D;
    }
}
