// Stand-in for Forge 36, written from this mod's calls.
package net.minecraftforge.client.settings;

public enum KeyConflictContext implements IKeyConflictContext { IN_GAME }
