// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package net.minecraft.util;

public class SoundEvents {
    public static final SoundEvent field_232817_mr_ = new SoundEvent(new ResourceLocation("block.respawn_anchor.charge"));
}
