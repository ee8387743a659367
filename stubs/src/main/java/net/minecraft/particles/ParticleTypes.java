// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package net.minecraft.particles;

public class ParticleTypes {
    public static final BasicParticleType field_197624_q = new BasicParticleType();
}
