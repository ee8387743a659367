// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.pathfinding.GroundPathNavigator;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.world.World;

public abstract class MobEntity extends LivingEntity {
    private final PathNavigator navigator;
    private LivingEntity attackTarget;

    protected MobEntity(EntityType<? extends MobEntity> type, World world) {
        super(type, world);
        // Always ground navigation; the game calls overridable createNavigator.
        navigator = new GroundPathNavigator(this, world);
    }

    @Override
    protected void registerAttributes() {
        super.registerAttributes();
        attribute(Attributes.field_233819_b_, 16.0);
    }

    public PathNavigator func_70661_as() { return navigator; }
    public LivingEntity func_70638_az() { return attackTarget; }
    /**
     * Posts no LivingSetAttackTargetEvent, unlike Forge.
     */
    public void func_70624_b(LivingEntity target) { attackTarget = target; }
}
