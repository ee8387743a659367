/*
 * Checks the beds/ blockers called directly rather than through the bus: the placement handler
 * fails bed clicks in the Nether and End with its own message, and the dispenser wrapper keeps
 * beds in the Nether but runs the behaviour registered before it elsewhere.
 */
package com.pelrelix.swellcraftmod.beds;

import static com.pelrelix.swellcraftmod.BedBlockersTest.click;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.pelrelix.swellcraftmod.TestGame;

import net.minecraft.block.DispenserBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;

/** The beds/ versions called on their own. */
class BedBlockersTest {
    private final TestGame game = TestGame.start();

    @Test
    void bedPlacingFailsInNetherAndEndWithItsMessage() {
        // No full stop at the end, unlike the root version's message.
        String fail = "true FAIL Beds cannot be placed in this dimension";
        assertEquals(fail, click(BedPlacementBlocker::onRightClickBlock, game.server.func_71218_a(World.field_234919_h_), Items.RED_BED));
        assertEquals(fail, click(BedPlacementBlocker::onRightClickBlock, game.server.func_71218_a(World.field_234920_i_), Items.RED_BED));
        assertEquals("false PASS ", click(BedPlacementBlocker::onRightClickBlock, game.world(), Items.RED_BED));
    }

    @Test
    void dispensingKeepsTheBedInTheNetherAndRunsTheEarlierBehaviourElsewhere() {
        DispenserBlock.func_199774_a(Items.WHITE_BED, (source, stack) -> new ItemStack(Items.STONE));
        // The wrapper is made after the stone-making behaviour, so that is the one it falls back
        // to.
        BedDispenserBlocker.onServerStarting(new FMLServerStartingEvent(game.server));
        ItemStack bed = new ItemStack(Items.WHITE_BED);
        assertEquals(bed, DispenserBlock.dispense(game.server.func_71218_a(World.field_234919_h_), new BlockPos(0, 0, 0), bed));
        assertEquals(Items.STONE, DispenserBlock.dispense(game.server.func_71218_a(World.field_234918_g_), new BlockPos(0, 0, 0), bed).func_77973_b());
    }
}
