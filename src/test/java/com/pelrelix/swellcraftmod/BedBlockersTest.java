package com.pelrelix.swellcraftmod;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.block.DispenserBlock;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickBlock;

/** BedPlacementBlocker and BedDispenserBlocker, both versions registered: the root placer answers first. */
public class BedBlockersTest {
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

    /** Fires two of the item from a dispenser: "same stack back, count left". */
    private String dispense(RegistryKey<World> dim, Item item) {
        ItemStack stack = new ItemStack(item, 2);
        return (DispenserBlock.dispense(() -> game.server.func_71218_a(dim), stack) == stack) + " " + stack.func_190916_E();
    }

    @Test
    void bedPlacingFailsInNetherAndEndOnly() {
        Consumer<RightClickBlock> bus = MinecraftForge.EVENT_BUS::post;
        World nether = game.server.func_71218_a(World.field_234919_h_);
        String fail = "true FAIL Beds cannot be placed in this dimension.";
        assertEquals(fail, click(bus, nether, Items.RED_BED));
        assertEquals(fail, click(bus, game.server.func_71218_a(World.field_234920_i_), Items.WHITE_BED));
        assertEquals("false PASS ", click(bus, game.world(), Items.RED_BED));
        assertEquals("false PASS ", click(bus, new ClientWorld(World.field_234919_h_), Items.RED_BED));
        assertEquals("false PASS ", click(bus, nether, Items.STONE));
    }

    @Test
    void bedsStayInDispensersInNetherAndEnd() {
        // Red beds already dispense one each; the next server start wraps that.
        DispenserBlock.func_199774_a(Items.RED_BED, (source, stack) -> {
            stack.func_190918_g(1);
            return stack;
        });
        TestGame.start();
        assertEquals("true 2 true 2 true 1 true 2", dispense(World.field_234919_h_, Items.RED_BED) + " "
                + dispense(World.field_234920_i_, Items.RED_BED) + " " + dispense(World.field_234918_g_, Items.RED_BED) + " "
                + dispense(World.field_234918_g_, Items.WHITE_BED));
    }
}
