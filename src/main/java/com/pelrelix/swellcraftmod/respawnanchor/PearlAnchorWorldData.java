package com.pelrelix.swellcraftmod.respawnanchor;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.storage.WorldSavedData;

/**
 * Stores a set of used anchor positions as a WorldSavedData.
 */
public class PearlAnchorWorldData extends WorldSavedData {

    public static final String DATA_NAME = "pearl_anchor_used";

    // Store as a map from longPos -> boolean for NBT compatibility
    private final CompoundNBT usedMap = new CompoundNBT();

    public PearlAnchorWorldData() {
        super(DATA_NAME);
    }

    /**
     * Loading merges into the existing compound instead of replacing it. Keys already held and
     * absent from the file are kept.
     */
    @Override
    public void func_76184_a(CompoundNBT nbt) {
        // Merge loaded data into our map
        usedMap.func_197643_a(nbt);
    }

    @Override
    public CompoundNBT func_189551_b(CompoundNBT compound) {
        // Save our map
        compound.func_197643_a(usedMap);
        return compound;
    }

    public static PearlAnchorWorldData get(ServerWorld world) {
        return world.func_217481_x().func_215752_a(PearlAnchorWorldData::new, DATA_NAME);
    }

    public boolean isUsed(long posLong) {
        // Positions are keyed by the decimal string of their packed long, so a given block always
        // maps to the same key.
        return usedMap.func_74767_n(Long.toString(posLong));
    }

    public void markUsed(long posLong) {
        // Marking an already-used position just rewrites the same key with the same value.
        usedMap.func_74757_a(Long.toString(posLong), true);
        func_76185_a();
    }
}
