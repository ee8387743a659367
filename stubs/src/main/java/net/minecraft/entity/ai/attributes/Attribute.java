// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package net.minecraft.entity.ai.attributes;

public class Attribute {
    final double defaultValue;

    public Attribute(String name, double defaultValue) { this.defaultValue = defaultValue; }
}
