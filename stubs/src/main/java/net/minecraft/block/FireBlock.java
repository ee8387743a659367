// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package net.minecraft.block;

import java.util.HashMap;
import java.util.Map;

public class FireBlock extends Block {
    private final Map<Block, Integer> encouragements = new HashMap<>();
    private final Map<Block, Integer> flammabilities = new HashMap<>();

    public FireBlock(AbstractBlock.Properties properties) { super(properties); }

    private void func_180686_a(Block block, int encouragement, int flammability) {
        encouragements.put(block, encouragement);
        flammabilities.put(block, flammability);
    }

    /** How readily fire spreads onto the block, 0 when it does not. */
    public int getFireSpreadSpeed(Block block) { return encouragements.getOrDefault(block, 0); }

    /** How readily the block burns away, 0 when it does not. */
    public int getFlammability(Block block) { return flammabilities.getOrDefault(block, 0); }

    /** The game's own fire values for burnable blocks. */
    static void init(FireBlock fire, Block... wooden) {
        for (Block block : wooden) fire.func_180686_a(block, 5, 20);
    }
}
