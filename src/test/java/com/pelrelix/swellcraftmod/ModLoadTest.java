package com.pelrelix.swellcraftmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.pelrelix.swellcraftmod.respawnanchor.AnchorMutePacket;
import com.pelrelix.swellcraftmod.wolves.TeleportWolvesPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.passive.WolfEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;

class ModLoadTest {

    @Test
    void loadingAsClientRegistersHandlersChannelKeyAndRenderer() {
        TestGame game = TestGame.start();

        String registered = ModLoader.getSubscribers().stream().map(Class::getName).collect(Collectors.joining(" "));
        for (String handler : Arrays.asList("AbsorptionHandler", "AnvilRepairHandler", "ArmorSetEffectsHandler",
                "BedDispenserBlocker", "BedPlacementBlocker", "DamageCancelHandler", "FireControlHandler", "MobSpawnHandler",
                "ZombieXRayHandler", "beds.BedDispenserBlocker", "beds.BedPlacementBlocker", "monsters.MobSpawnHandler",
                "monsters.ZombieXRayHandler", "respawnanchor.AnchorReplacement", "respawnanchor.PearlAnchorClientMute",
                "respawnanchor.PearlRespawnAnchorHandler", "wolves.GiantWolfClient", "wolves.GiantWolfHandler",
                "wolves.WolfTeleportClient")) {
            assertTrue(registered.contains("com.pelrelix.swellcraftmod." + handler + " ")
                    || registered.endsWith("com.pelrelix.swellcraftmod." + handler), handler);
        }
        // The common-setup listener of AnchorReplacement ran: the pearl anchor holds the vanilla id.
        assertEquals("PearlRespawnAnchorBlock",
                ForgeRegistries.BLOCKS.getValue(new ResourceLocation("respawn_anchor")).getClass().getSimpleName());

        // The mute packet reaches the client: a not-valid spawn message is then dropped.
        Minecraft.func_71410_x().field_71441_e.setGameTime(100);
        PelreLixMod.CHANNEL.send(PacketDistributor.PLAYER.with(() -> game.player), new AnchorMutePacket(40));
        assertTrue(MinecraftForge.EVENT_BUS.post(new ClientChatReceivedEvent(
                new TranslationTextComponent("block.minecraft.spawn.not_valid"))));

        // The teleport request reaches the server as sent by this player: a tamed wolf comes over.
        game.floor(game.world(), 64, 3);
        WolfEntity wolf = new WolfEntity(EntityType.field_200724_aC, game.world());
        wolf.func_193101_c(game.player);
        wolf.func_70107_b(40, 64, 40);
        game.world().func_217376_c(wolf);
        PelreLixMod.CHANNEL.sendToServer(new TeleportWolvesPacket());
        assertTrue(wolf.func_70068_e(game.player) < 9, "wolf moved next to the player");

        assertTrue(KeyBinding.KNOWN.stream().anyMatch(key -> key.func_151464_g().equals("Teleport Tamed Wolves")));
        EntityRendererManager manager = new EntityRendererManager();
        RenderingRegistry.loadEntityRenderers(manager);
        assertNotNull(manager.renderers.get(EntityType.field_200724_aC));
    }
}
