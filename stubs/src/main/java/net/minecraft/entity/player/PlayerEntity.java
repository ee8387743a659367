// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class PlayerEntity extends LivingEntity {
    /** Messages shown to the player above the hot bar. */
    public final List<ITextComponent> actionBar = new ArrayList<>();
    public boolean creative;
    public boolean spectator;
    /** Experience level, and all the points the player holds. */
    public int field_71068_ca;
    public int field_71067_cb;

    public PlayerEntity(World world, UUID id) {
        super(EntityType.PLAYER, world);
        entityUniqueID = id;
    }

    @Override
    protected void registerAttributes() {
        super.registerAttributes();
        attribute(Attributes.field_233823_f_, 1.0);
    }

    public void func_146105_b(ITextComponent message, boolean actionBarMessage) {
        if (actionBarMessage) actionBar.add(message);
    }

    public boolean func_184812_l_() { return creative; }
    public boolean func_175149_v() { return spectator; }

    /** Points change the level along the curve; none go below zero. */
    public void func_195068_e(int points) {
        field_71067_cb = Math.max(0, field_71067_cb + points);
        field_71068_ca = 0;
        while (pointsForLevels(field_71068_ca + 1) <= field_71067_cb) field_71068_ca++;
    }

    /** Levels change the points too, keeping the progress into the level. */
    public void func_82242_a(int levels) {
        int progress = field_71067_cb - pointsForLevels(field_71068_ca);
        field_71068_ca = Math.max(0, field_71068_ca + levels);
        field_71067_cb = pointsForLevels(field_71068_ca) + Math.min(progress, levelCost(field_71068_ca) - 1);
    }

    /** The points that make up the first levels of the game's experience curve. */
    public static int pointsForLevels(int levels) {
        int points = 0;
        for (int level = 0; level < levels; level++) points += levelCost(level);
        return points;
    }

    private static int levelCost(int level) {
        return level >= 30 ? 112 + (level - 30) * 9 : level >= 15 ? 37 + (level - 15) * 5 : 7 + level * 2;
    }

    @Override
    public void func_70071_h_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.func_70071_h_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
}
