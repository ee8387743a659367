/*
 * Extends the stock wolf; after the base wolf setup runs, the constructor overrides its defaults
 * with 40.
 */
package com.pelrelix.swellcraftmod.wolves;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.passive.WolfEntity;
import net.minecraft.world.World;

public class GiantWolfEntity extends WolfEntity {
    public GiantWolfEntity(EntityType<? extends WolfEntity> type, World worldIn) {
        super(type, worldIn);
        // Raise max health to 40 and start the wolf at full health
        if (this.func_110148_a(Attributes.field_233818_a_) != null) {
            // This is skipped when the lookup returns null, so an entity without this attribute
            // keeps its default.
            this.func_110148_a(Attributes.field_233818_a_).func_111128_a(40);
        }
        this.func_70606_j(40);

    }
}
