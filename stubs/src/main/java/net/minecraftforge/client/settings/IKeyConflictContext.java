// Stand-in for Forge 36, written from this mod's calls.
package net.minecraftforge.client.settings;

public interface IKeyConflictContext {
}
