// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package net.minecraft.particles;

public class RedstoneParticleData implements IParticleData {
    private final float red;
    private final float green;
    private final float blue;
    private final float alpha;

    public RedstoneParticleData(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    @Override
    public String toString() { return "dust " + red + " " + green + " " + blue + " " + alpha; }
}
