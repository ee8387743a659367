package com.pelrelix.swellcraftmod.beds;

import static com.pelrelix.swellcraftmod.BedBlockersTest.click;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.pelrelix.swellcraftmod.TestGame;

import net.minecraft.item.Items;
import net.minecraft.world.World;

class BedPlacementBlockerTest {

    @Test
    void bedPlacingFailsInTheEndWithItsMessage() {
        World end = TestGame.start().server.func_71218_a(World.field_234920_i_);
        assertEquals("true FAIL Beds cannot be placed in this dimension", click(BedPlacementBlocker::onRightClickBlock, end, Items.RED_BED));
    }
}
