// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package net.minecraft.particles;

public class RedstoneParticleData implements IParticleData {
    public RedstoneParticleData(float red, float green, float blue, float alpha) {
    }
}
