/*
 * Checks that the three listed vanilla types and a guard type from another mod ignore some damage
 * and are denied despawning, while a zombie takes every hit and keeps the default despawn rule.
 */
package com.pelrelix.swellcraftmod;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;
import net.minecraftforge.eventbus.api.Event;

class DamageCancelHandlerTest {

    @Test
    void onlyProtectedTypesResistPlayersCactusBerriesDespawn() {
        TestGame game = TestGame.start();
        EntityType<MobEntity> guard = new EntityType<>(EntityClassification.MISC, new EntitySize(1, 2));
        guard.setRegistryName(new ResourceLocation("guardvillagers:guard"));
        DamageSource[] sources = { DamageSource.func_76365_a(game.player), DamageSource.field_76367_g, DamageSource.field_220302_v,
                DamageSource.func_76358_a(mob(EntityType.ZOMBIE, game)), DamageSource.field_76368_d };
        for (EntityType<? extends MobEntity> type : new EntityType[] { EntityType.field_200756_av, EntityType.field_200757_aw, EntityType.field_220360_g, guard, EntityType.ZOMBIE }) {
            boolean guarded = type != EntityType.ZOMBIE;
            MobEntity mob = mob(type, game);
            for (DamageSource source : sources) mob.func_70097_a(source, 1);
            // From 20 health and five 1-point hits: a zombie takes all five (15), a protected type
            // only two (18), shedding the player, cactus and berry damage the test name lists.
            assertEquals(guarded ? 18 : 15, mob.func_110143_aJ());
            LivingSpawnEvent.AllowDespawn despawn = new LivingSpawnEvent.AllowDespawn(mob);
            MinecraftForge.EVENT_BUS.post(despawn);
            // DEFAULT leaves the game's own despawn rule in place for the zombie.
            assertEquals(guarded ? Event.Result.DENY : Event.Result.DEFAULT, despawn.getResult());
        }
    }

    private static MobEntity mob(EntityType<? extends MobEntity> type, TestGame game) {
        // A bare subclass is enough to build a mob of any type.
        return new MobEntity(type, game.world()) { };
    }
}
