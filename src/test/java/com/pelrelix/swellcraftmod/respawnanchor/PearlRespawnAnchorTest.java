/*
 * Drives the mod's respawn anchor through a fresh TestGame in each test. The nether helper moves
 * the player beside a new anchor at POS with given items in the main hand, and use right-clicks it
 * as that player. Results are read back from the player's action-bar messages, the block's CHARGES
 * property, the "PearlAnchor" compound in the player's persistent data, recorded sounds, particles
 * counted on the client world, and whether a chat event gets canceled.
 */
package com.pelrelix.swellcraftmod.respawnanchor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.Random;

import org.junit.jupiter.api.Test;

import com.pelrelix.swellcraftmod.TestGame;

import net.minecraft.advancements.Advancement;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.registries.ForgeRegistries;

/** The pearl respawn anchor, and respawning at it. */
class PearlRespawnAnchorTest {
    /**
     * One id names both the block and its item in the Forge registries; the first test checks that
     * the item places that very block.
     */
    private static final ResourceLocation ID = new ResourceLocation("respawn_anchor");
    private static final BlockPos POS = new BlockPos(2, 64, 0);
    /**
     * Spans 30 blocks each way from the origin at full height, so it covers both POS and the far
     * placement at (20, 64, 0) when dropped items are counted.
     */
    private static final AxisAlignedBB AREA = new AxisAlignedBB(-30, 0, -30, 30, 256, 30);
    /**
     * What record() yields once the anchor holds the player's spawn: the dimension id, a space,
     * then POS packed into a long, the form record() reads back.
     */
    private static final String RECORD = "minecraft:the_nether " + POS.func_218275_a();

    @Test
    void pearlsChargeTheAnchorAndSetTheSpawn() {
        TestGame game = TestGame.start();
        assertSame(ForgeRegistries.BLOCKS.getValue(ID), ((BlockItem) ForgeRegistries.ITEMS.getValue(ID)).func_179223_d());

        ServerWorld nether = nether(game, Items.field_151079_bi, 5);
        ServerPlayerEntity player = game.player;
        Advancement advancement = game.server.func_191949_aK().func_192778_a(new ResourceLocation("nether/charge_respawn_anchor"));
        // Clicks 1 to 4 each add a charge and report the spawn set; click 5 meets a full anchor of
        // 4 charges and is refused. The advancement criterion appears from click 4, when the
        // anchor first becomes full.
        for (int click = 1; click <= 5; click++) {
            use(nether, player);
            assertEquals(click < 5 ? "Spawn point set" : "Respawn anchor is fully charged", last(player));
            assertEquals(click >= 4, player.func_192039_O().getGranted(advancement).contains("charge_respawn_anchor"));
        }
        assertEquals(4, charges(nether));
        // Five pearls were held, four went into charges, and the refused fifth is kept.
        assertEquals(1, player.func_184586_b(Hand.MAIN_HAND).func_190916_E());
        // One sound for each successful charge; the refused click plays none.
        assertEquals(Collections.nCopies(4, SoundEvents.field_232817_mr_), nether.sounds);
        assertEquals(RECORD, record(player));
        assertEquals(POS, player.func_241140_K_());
        // A charged anchor gives off particles, where an uncharged one gives none (see the next
        // test).
        assertTrue(dust(nether.func_180495_p(POS)) > 0);
    }

    @Test
    void refusedInTheOverworldAndForGlowstoneUsedOrCreativeCharging() {
        TestGame game = TestGame.start();
        World world = game.world();
        BlockState state = ForgeRegistries.BLOCKS.getValue(ID).func_176223_P();
        // The far placement at x 20 produces no message; the one at POS below does.
        world.func_180501_a(new BlockPos(20, 64, 0), state, 3);
        assertTrue(game.player.actionBar.isEmpty(), "no player within 6");
        world.func_180501_a(POS, state, 3);
        // Outside the Nether the anchor does not stay: the block reverts to air, and the count
        // below shows that each of the two placements dropped the anchor as an item.
        assertSame(Blocks.AIR, world.func_180495_p(POS).func_177230_c());
        assertEquals("Respawn anchors cannot be placed in this dimension", last(game.player));
        Item item = ForgeRegistries.ITEMS.getValue(ID);
        assertEquals(2, world.func_175647_a(ItemEntity.class, AREA, drop -> drop.func_92059_d().func_77973_b() == item).size());

        // Called on the anchor's state directly because POS now holds air; use outside the Nether
        // fails outright.
        assertEquals(ActionResultType.FAIL, state.func_177230_c().func_225533_a_(state, world, POS, game.player, Hand.MAIN_HAND, null));

        PlayerEntity player = game.player;
        // A non-pearl item is refused with a hint, and the state read before the click shows no
        // particles.
        ServerWorld nether = nether(game, Items.field_221695_cJ, 1);
        BlockState empty = nether.func_180495_p(POS);
        use(nether, player);
        assertEquals("Try ender pearls", last(player));
        assertEquals(0, dust(empty));

        player.creative = true;
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151079_bi, 1));
        use(nether, player);
        assertEquals(1, player.func_184586_b(Hand.MAIN_HAND).func_190916_E(), "creative keeps the pearl");

        // Marking POS used in the world's saved data blocks recharging, so the count stays at the
        // 1 the creative charge gave.
        PearlAnchorWorldData.get(nether).markUsed(POS.func_218275_a());
        use(nether, player);
        assertEquals("Respawn anchors cannot be recharged", last(player));
        assertEquals(1, charges(nether));
        // Round-trips the saved data through NBT into a fresh instance: the used flag survives for
        // POS and is unset for the block above it.
        PearlAnchorWorldData read = new PearlAnchorWorldData();
        read.func_76184_a(PearlAnchorWorldData.get(nether).func_189551_b(new CompoundNBT()));
        assertTrue(read.isUsed(POS.func_218275_a()));
        assertFalse(read.isUsed(POS.func_177984_a().func_218275_a()));

        // The break hook warns that the used anchor is destroyed; destroying it with drops
        // requested then leaves no item entity in the area.
        empty.func_177230_c().func_176208_a(nether, POS, nether.func_180495_p(POS), player);
        assertEquals("Respawn anchor has been destroyed", last(player));
        nether.func_175655_b(POS, true);
        assertTrue(nether.func_175647_a(ItemEntity.class, AREA, drop -> true).isEmpty());
    }

    @Test
    void deadPlayerRespawnsAtTheAnchorUntilDepleted() {
        TestGame game = TestGame.start();
        ServerWorld nether = nether(game, Items.field_151079_bi, 2);
        use(nether, game.player);
        use(nether, game.player);
        World client = Minecraft.func_71410_x().field_71441_e;
        client.setGameTime(1000);
        ServerPlayerEntity player = game.server.respawn(game.player, false);
        assertEquals(64.1, player.func_226278_cu_());
        // An anchor respawn clears the vanilla spawn position and dimension; the anchor has lost
        // one of its two charges and is marked used.
        assertNull(player.func_241140_K_());
        assertNull(player.func_241141_L_());
        assertEquals(1, charges(nether));
        assertTrue(PearlAnchorWorldData.get(nether).isUsed(POS.func_218275_a()));
        // With the respawn at client time 1000, the three invalid-spawn and unsafe-bed messages
        // are muted (their event canceled) at 1000 and 1040 but not at 1041, a 40-tick window;
        // bed.occupied is never muted.
        for (long time : new long[] {1000, 1040, 1041}) {
            client.setGameTime(time);
            for (String key : new String[] {"spawn.not_valid", "bed.not_valid", "bed.not_safe", "bed.occupied"}) {
                assertEquals(time < 1041 && !key.equals("bed.occupied"), muted(key), key + " at " + time);
            }
        }

        // The vanilla respawn is now the Overworld's.
        player = game.server.respawn(player, false);
        // The second death still respawns at the anchor on its last charge; the spent anchor is
        // then removed and the player is told so.
        assertSame(nether, player.field_70170_p);
        assertEquals(64.1, player.func_226278_cu_());
        assertSame(Blocks.AIR, nether.func_180495_p(POS).func_177230_c());
        assertEquals("Respawn anchor has been depleted", last(player));
    }

    @Test
    void recordAndWhenVanillaRespawnStands() {
        TestGame game = TestGame.start();
        ServerWorld nether = nether(game, Items.field_151079_bi, 0);
        // Setting the spawn on the anchor block (forced, no message) writes the record.
        game.player.func_242111_a(World.field_234919_h_, POS, 0, true, false);
        assertEquals(RECORD, record(game.player));
        BlockPos stone = POS.func_177977_b();
        nether.func_180501_a(stone, Blocks.STONE.func_176223_P(), 3);
        game.player.func_242111_a(World.field_234919_h_, stone, 0, true, false);
        assertEquals(RECORD, record(game.player), "another block leaves the record");

        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(game.player, true));
        assertEquals(stone, game.player.func_241140_K_(), "end-conquered respawns are left alone");
        ServerPlayerEntity other = game.server.join();
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(other, game.player, false));
        assertEquals(RECORD, record(other), "leaving the End copies it too");

        // With the anchor gone, respawning keeps the record but falls back to the vanilla spawn on
        // the stone, at height 63.6.
        nether.func_217377_a(POS, false);
        ServerPlayerEntity player = game.server.respawn(game.player, false);
        assertEquals(RECORD, record(player));
        assertEquals(stone, player.func_241140_K_());
        assertEquals(63.6, player.func_226278_cu_(), "the vanilla respawn");
    }

    /** The player stands in the Nether by a new anchor, holding the items given. */
    private static ServerWorld nether(TestGame game, Item held, int count) {
        // Moves the player to (0.5, 64, 0.5) in the Nether beside POS, places the anchor there
        // with update flags 3, and replaces the main-hand stack.
        ServerWorld nether = game.server.func_71218_a(World.field_234919_h_);
        game.player.func_200619_a(nether, 0.5, 64, 0.5, 0, 0);
        nether.func_180501_a(POS, ForgeRegistries.BLOCKS.getValue(ID).func_176223_P(), 3);
        game.player.func_184611_a(Hand.MAIN_HAND, new ItemStack(held, count));
        return nether;
    }

    private static void use(World world, PlayerEntity player) {
        BlockState state = world.func_180495_p(POS);
        state.func_177230_c().func_225533_a_(state, world, POS, player, Hand.MAIN_HAND, null);
    }

    private static int charges(World world) { return world.func_180495_p(POS).func_177229_b(PearlRespawnAnchorBlock.CHARGES); }

    /**
     * The newest action-bar message; when there is none, get(-1) makes the List throw.
     */
    private static String last(PlayerEntity player) { return player.actionBar.get(player.actionBar.size() - 1).getString(); }

    private static String record(PlayerEntity player) {
        // The mod keeps its spawn record as this compound in the player's persistent data.
        CompoundNBT record = player.getPersistentData().func_74775_l("PearlAnchor");
        return record.func_74779_i("SpawnDim") + " " + record.func_74763_f("SpawnPos");
    }

    /**
     * True when a listener cancels the chat event, since Forge's post returns whether the event
     * was canceled.
     */
    private static boolean muted(String key) {
        return MinecraftForge.EVENT_BUS.post(new ClientChatReceivedEvent(new TranslationTextComponent("block.minecraft." + key)));
    }

    /** Particles of ten display ticks of the state on the client. */
    private static int dust(BlockState state) {
        World client = Minecraft.func_71410_x().field_71441_e;
        // Clears earlier particles so that only these ticks are counted; seeds 0 to 9 make the
        // random draws, and so the count, repeatable.
        client.particles.clear();
        for (int seed = 0; seed < 10; seed++) {
            state.func_177230_c().func_180655_c(state, client, POS, new Random(seed));
        }
        return client.particles.size();
    }
}
