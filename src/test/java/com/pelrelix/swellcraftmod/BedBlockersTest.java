/*
 * Checks the bed rules with both versions of each blocker on the bus: right-clicking with a bed
 * fails in server Nether and End worlds with an action-bar message, and a dispenser there keeps
 * its beds, while other dimensions and items pass through. click builds a player holding the item,
 * sends a right-click to the handler given and reads the outcome back as text, which the beds/
 * test reuses.
 */
package com.pelrelix.swellcraftmod;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.block.DispenserBlock;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickBlock;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;

/** BedPlacementBlocker and BedDispenserBlocker, both versions registered: the root placer answers first. */
public class BedBlockersTest {
    /**
     * JUnit makes a new instance per test, so each test gets a fresh game.
     */
    private final TestGame game = TestGame.start();

    /** A player in the world right-clicks with the item: "cancelled result action-bar text". */
    public static String click(Consumer<RightClickBlock> handler, World world, Item item) {
        PlayerEntity player = new PlayerEntity(world, null);
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(item));
        RightClickBlock event = new RightClickBlock(player, Hand.MAIN_HAND, null);
        handler.accept(event);
        return event.isCanceled() + " " + event.getCancellationResult() + " "
                + player.actionBar.stream().map(ITextComponent::getString).collect(Collectors.joining());
    }

    /** A dispenser at the origin fires two of the item: "same stack back, count left, items dropped". */
    private String dispense(RegistryKey<World> dim, Item item) {
        ServerWorld world = game.server.func_71218_a(dim);
        ItemStack stack = new ItemStack(item, 2);
        // Drops are counted in the origin block and only for the same item.
        return (DispenserBlock.dispense(world, new BlockPos(0, 0, 0), stack) == stack) + " " + stack.func_190916_E() + " "
                + world.func_175647_a(ItemEntity.class, new AxisAlignedBB(0, 0, 0, 1, 1, 1), drop -> drop.func_92059_d().func_77973_b() == item).size();
    }

    @Test
    void bedPlacingFailsInNetherAndEndOnly() {
        Consumer<RightClickBlock> bus = MinecraftForge.EVENT_BUS::post;
        World nether = game.server.func_71218_a(World.field_234919_h_);
        String fail = "true FAIL Beds cannot be placed in this dimension.";
        // The message ends with a full stop, which tells the root blocker's answer from the beds/
        // one.
        assertEquals(fail, click(bus, nether, Items.RED_BED));
        assertEquals(fail, click(bus, game.server.func_71218_a(World.field_234920_i_), Items.WHITE_BED));
        assertEquals("false PASS ", click(bus, game.world(), Items.RED_BED));
        // A client world in the Nether passes: only server worlds are blocked.
        assertEquals("false PASS ", click(bus, new ClientWorld(World.field_234919_h_), Items.RED_BED));
        assertEquals("false PASS ", click(bus, nether, Items.STONE));
    }

    @Test
    void bedsStayInDispensersInNetherAndEnd() {
        // The server start wrapped the game's default, which drops one bed.
        assertEquals("true 2 0 true 2 0 true 1 1", dispense(World.field_234919_h_, Items.RED_BED) + " "
                + dispense(World.field_234920_i_, Items.RED_BED) + " " + dispense(World.field_234918_g_, Items.RED_BED));
        // This class on its own, over a behaviour registered after the start.
        DispenserBlock.func_199774_a(Items.WHITE_BED, (source, stack) -> new ItemStack(Items.STONE));
        BedDispenserBlocker.onServerStarting(new FMLServerStartingEvent(game.server));
        // The stone-making behaviour is wrapped too: the Nether keeps both beds, and in the
        // Overworld a different stack comes back with nothing dropped.
        assertEquals("true 2 0 false 2 0", dispense(World.field_234919_h_, Items.WHITE_BED) + " " + dispense(World.field_234918_g_, Items.WHITE_BED));
    }
}
