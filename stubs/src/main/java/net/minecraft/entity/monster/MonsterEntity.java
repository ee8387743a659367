// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.world.World;

/**
 * Of the game's monster class, only the attack-damage attribute is kept here.
 */
public abstract class MonsterEntity extends MobEntity {
    protected MonsterEntity(EntityType<? extends MonsterEntity> type, World world) { super(type, world); }

    @Override
    protected void registerAttributes() {
        super.registerAttributes();
        attribute(Attributes.field_233823_f_, 2.0);
    }
}
