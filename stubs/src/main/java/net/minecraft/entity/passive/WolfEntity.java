// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.world.World;

public class WolfEntity extends TameableEntity {
    private int angerTime;

    public WolfEntity(EntityType<? extends WolfEntity> type, World world) { super(type, world); }

    @Override
    protected void registerAttributes() {
        super.registerAttributes();
        // Stays 8 when tamed here; the game's wolves go to 20.
        attribute(Attributes.field_233818_a_, 8.0);
        attribute(Attributes.field_233823_f_, 2.0);
    }

    public boolean func_233678_J__() { return angerTime > 0; }
    public void setAngerTime(int ticks) { angerTime = ticks; }
}
