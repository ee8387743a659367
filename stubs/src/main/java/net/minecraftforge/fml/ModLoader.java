// Stand-in for Forge 36, written from this mod's calls.
package net.minecraftforge.fml;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Loads swellmod the way FML does: constructs its @Mod class, registers each of its
 * event-bus subscribers for the running side, then fires the registry and setup events.
 * A process loads the mod once; a later call only changes which other mods are present.
 */
public class ModLoader {
    public static final String MOD_ID = "swellmod";
    private static final List<Class<?>> SUBSCRIBERS = new ArrayList<>();
    private static boolean loaded;

    public static synchronized void load(Dist dist, String... otherMods) {
        ModList.get().mods.clear();
        ModList.get().mods.add(MOD_ID);
        ModList.get().mods.addAll(Arrays.asList(otherMods));
        if (loaded) return;
        loaded = true;
        try {
            for (String vanilla : new String[] { "block.Blocks", "item.Items", "potion.Effects", "entity.EntityType" }) {
                Class.forName("net.minecraft." + vanilla);
            }
            IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
            List<Class<?>> classes = scanClassPath();
            for (Class<?> cls : classes) {
                Mod mod = cls.getAnnotation(Mod.class);
                if (mod != null && MOD_ID.equals(mod.value())) cls.getConstructor().newInstance();
            }
            for (Class<?> cls : classes) {
                Mod.EventBusSubscriber subscriber = cls.getAnnotation(Mod.EventBusSubscriber.class);
                // A subscriber left at the empty default modid is skipped; FML would give it the
                // id of its own mod.
                if (subscriber == null || !MOD_ID.equals(subscriber.modid())
                        || !Arrays.asList(subscriber.value()).contains(dist)) continue;
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(cls);
                SUBSCRIBERS.add(cls);
            }
            // Only these two registry events fire; FML fires one for every registry.
            modBus.post(new RegistryEvent.Register<Block>(ForgeRegistries.BLOCKS));
            modBus.post(new RegistryEvent.Register<Item>(ForgeRegistries.ITEMS));
            FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
            modBus.post(setup);
            setup.runEnqueuedWork();
            if (dist == Dist.CLIENT) modBus.post(new FMLClientSetupEvent());
        } catch (ReflectiveOperationException | IOException | URISyntaxException e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
    }

    /** The subscriber classes registered, in the order they were found. */
    public static List<Class<?>> getSubscribers() {
        return Collections.unmodifiableList(SUBSCRIBERS);
    }

    private static List<Class<?>> scanClassPath() throws IOException, URISyntaxException {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        List<Class<?>> classes = new ArrayList<>();
        for (URL root : Collections.list(loader.getResources(""))) {
            // Only file roots of the class path are walked; FML finds subscribers through its scan
            // of mod files.
            if (!"file".equals(root.getProtocol())) continue;
            Path base = Paths.get(root.toURI());
            List<String> names;
            try (Stream<Path> files = Files.walk(base)) {
                names = files.map(file -> base.relativize(file).toString())
                        .filter(name -> name.endsWith(".class") && !name.contains("-"))
                        .map(name -> name.substring(0, name.length() - 6).replace(java.io.File.separatorChar, '.'))
                        .sorted().collect(Collectors.toList());
            }
            for (String name : names) {
                try {
                    classes.add(Class.forName(name, false, loader));
                } catch (LinkageError | ClassNotFoundException skipped) {
                    // not loadable here: not part of a mod
                }
            }
        }
        return classes;
    }
}
