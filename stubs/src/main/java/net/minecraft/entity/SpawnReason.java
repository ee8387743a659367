// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package net.minecraft.entity;

public enum SpawnReason { NATURAL, SPAWNER, MOB_SUMMONED }
