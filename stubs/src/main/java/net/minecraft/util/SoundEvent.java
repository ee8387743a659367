// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package net.minecraft.util;

public class SoundEvent {
    public SoundEvent(ResourceLocation name) {
    }
}
