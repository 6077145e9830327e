package com.zenlario.generatooooor;

/**
 * A long-based energy storage interface, analogous to Forge's {@code IEnergyStorage}
 * but using 64-bit values.
 */
public interface ILongEnergyStorage {
    /**
     * Receives energy into the storage.
     * @param maxReceive Maximum energy to accept (long)
     * @param simulate   If true, simulates the operation without modifying the storage
     * @return The amount of energy accepted (long)
     */
    long receiveLongEnergy(long maxReceive, boolean simulate);

    /**
     * Extracts energy from the storage.
     * @param maxExtract Maximum energy to extract (long)
     * @param simulate   If true, simulates the operation without modifying the storage
     * @return The amount of energy extracted (long)
     */
    long extractLongEnergy(long maxExtract, boolean simulate);

    /**
     * Returns the amount of energy currently stored.
     * @return Energy stored (long)
     */
    long getLongEnergyStored();

    /**
     * Returns the maximum amount of energy this storage can hold.
     * @return Max energy stored (long)
     */
    long getMaxLongEnergyStored();

    /**
     * Returns {@code true} if this storage can receive energy.
     */
    boolean canReceiveLongEnergy();

    /**
     * Returns {@code true} if this storage can extract energy.
     */
    boolean canExtractLongEnergy();
}
