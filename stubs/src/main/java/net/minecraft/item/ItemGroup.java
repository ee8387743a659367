// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package net.minecraft.item;

public class ItemGroup {
    public static final ItemGroup field_78031_c = new ItemGroup();
}
