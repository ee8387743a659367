package com.pelrelix.swellcraftmod.respawnanchor;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Ensures {@code minecraft:respawn_anchor} is replaced with
 * {@link PearlRespawnAnchorBlock}.
 *
 * Strategy:
 *  1. Register our block under the vanilla ResourceLocation at HIGHEST
 *     priority so it takes that registry entry.
 *  2. Same approach for the BlockItem in the item registry.
 *  3. At FMLCommonSetupEvent (enqueued work item) log verification lines.
 */
@Mod.EventBusSubscriber(modid = "swellmod", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class AnchorReplacement {

    /**
     * The block and the item are both registered under this id, so they take the vanilla entries;
     * the setup check reads the same id back.
     */
    private static final ResourceLocation VANILLA_ID =
            new ResourceLocation("minecraft", "respawn_anchor");

    static {
        // onCommonSetup is private and has no @SubscribeEvent, so the annotation-driven subscriber
        // never sees it; it is attached to the mod bus by hand when this class loads.
        FMLJavaModLoadingContext.get().getModEventBus()
                .addListener(AnchorReplacement::onCommonSetup);
    }

    private AnchorReplacement() {}

    // ── Block replacement ─────────────────────────────────────────────────

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onRegisterBlocks(RegistryEvent.Register<Block> event) {
        System.out.println("[SwellMod] Registering PearlRespawnAnchorBlock replacement...");

        // Copy properties from the existing (vanilla) anchor so hardness /
        // map-colour etc. are preserved.
        AbstractBlock.Properties props =
                AbstractBlock.Properties.func_200950_a(Blocks.field_235400_nj_);

        // The HIGHEST priority on this handler is what lets this instance claim the vanilla id
        // before other registrations for it run.
        PearlRespawnAnchorBlock replacement = new PearlRespawnAnchorBlock(props);
        replacement.setRegistryName(VANILLA_ID);
        event.getRegistry().register(replacement);

        // Probe: log the class currently held by the vanilla block field.
        System.out.println("[SwellMod] Anchor class after block register: "
                + Blocks.field_235400_nj_.getClass().getName());
    }

    // ── Item replacement ──────────────────────────────────────────────────

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onRegisterItems(RegistryEvent.Register<Item> event) {
        // Looked up by id rather than building a fresh block, so the item wraps whichever block
        // owns the entry now. Forge fires block registration before item registration, so this
        // sees the block registered above.
        Block anchor = ForgeRegistries.BLOCKS.getValue(VANILLA_ID);
        BlockItem replacementItem = new BlockItem(anchor,
                new Item.Properties().func_200916_a(ItemGroup.field_78031_c));
        replacementItem.setRegistryName(VANILLA_ID);
        event.getRegistry().register(replacementItem);

        System.out.println("[SwellMod] Anchor item class after item register: "
                + ForgeRegistries.ITEMS.getValue(VANILLA_ID).getClass().getName());
    }

    // ── Verification at CommonSetup ───────────────────────────────────────

    /*
     * We listen on the ModEventBus for FMLCommonSetupEvent and enqueue a
     * work item that reads and logs the final registered values.
     */
    private static void onCommonSetup(final FMLCommonSetupEvent event) {
        // Run as enqueued work so the lookups happen once setup has finished. A missing entry is
        // logged as "null" instead of throwing.
        event.enqueueWork(() -> {
            Block finalBlock = ForgeRegistries.BLOCKS.getValue(VANILLA_ID);
            Item  finalItem  = ForgeRegistries.ITEMS.getValue(VANILLA_ID);
            System.out.println("[SwellMod] Final anchor block class after setup: "
                    + (finalBlock != null ? finalBlock.getClass().getName() : "null"));
            System.out.println("[SwellMod] Final anchor item class after setup: "
                    + (finalItem  != null ? finalItem.getClass().getName()  : "null"));
        });
    }
}
