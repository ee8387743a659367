import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

/**
 * Plays the game's part on the stand-in under stubs/: loads swellmod as a client, starts a server
 * with the Overworld, the Nether and the End, lets a player join and respawn, runs 1,200 ticks and
 * prints what the mod did.
 */
public class Example {
    public static void main(String[] args) {
        ModLoader.load(Dist.CLIENT);
        System.out.println("Registered handlers:");
        ModLoader.getSubscribers().forEach(handler -> System.out.println("  " + handler.getName()));

        MinecraftServer server = new MinecraftServer();
        server.start();
        ServerPlayerEntity player = server.join();
        Minecraft.func_71410_x().connect(server, player);
        player = server.respawn(player, false);
        System.out.println("Absorption after respawn: " + player.func_110139_bj());

        for (int tick = 1; tick <= 1200; tick++) {
            server.tick();
            if (tick % 600 == 0) System.out.println("Tick " + tick + ": absorption " + player.func_110139_bj());
        }
    }
}
