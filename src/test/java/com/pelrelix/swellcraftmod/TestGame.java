package com.pelrelix.swellcraftmod;

import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

/** The game's part for the tests: the mod loaded once as a client, and a fresh server per test. */
public final class TestGame {
    public final MinecraftServer server;
    public final ServerPlayerEntity player;

    private TestGame(String... otherMods) {
        ModLoader.load(Dist.CLIENT, otherMods);
        server = new MinecraftServer();
        server.start();
        player = server.join();
        Minecraft.func_71410_x().connect(server, player);
    }

    /** Starts a game with swellmod and the other mods named; the client plays as the one player. */
    public static TestGame start(String... otherMods) { return new TestGame(otherMods); }

    public World world() { return player.field_70170_p; }

    /** A stone floor of the given radius under y. */
    public void floor(World world, int y, int radius) {
        for (int x = -radius; x <= radius; x++) for (int z = -radius; z <= radius; z++) {
            world.func_180501_a(new BlockPos(x, y - 1, z), Blocks.STONE.func_176223_P(), 3);
        }
    }
}
