// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package net.minecraft.entity;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.passive.WolfEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistryEntry;

/** Entries the mod does not name carry readable names. */
public class EntityType<T extends Entity> extends ForgeRegistryEntry<EntityType<?>> {
    public static final EntityType<WolfEntity> field_200724_aC = create("wolf", EntityClassification.CREATURE, 0.6F, 0.85F);
    /**
     * Typed as MobEntity here, whereas the game gives villager, iron golem and cat their own
     * entity classes.
     */
    public static final EntityType<MobEntity> field_200756_av = create("villager", EntityClassification.MISC, 0.6F, 1.95F);
    public static final EntityType<MobEntity> field_200757_aw = create("iron_golem", EntityClassification.MISC, 1.4F, 2.7F);
    public static final EntityType<MobEntity> field_220360_g = create("cat", EntityClassification.CREATURE, 0.6F, 0.7F);
    public static final EntityType<ZombieEntity> ZOMBIE = create("zombie", EntityClassification.MONSTER, 0.6F, 1.95F);
    public static final EntityType<PlayerEntity> PLAYER = create("player", EntityClassification.MISC, 0.6F, 1.8F);
    public static final EntityType<ItemEntity> ITEM = create("item", EntityClassification.MISC, 0.25F, 0.25F);

    final EntityClassification classification;
    final EntitySize size;

    public EntityType(EntityClassification classification, EntitySize size) {
        this.classification = classification;
        this.size = size;
    }

    /**
     * Makes no factory, so these types cannot create entities as the game's can.
     */
    private static <T extends Entity> EntityType<T> create(String id, EntityClassification classification, float width, float height) {
        EntityType<T> type = new EntityType<>(classification, new EntitySize(width, height));
        type.setRegistryName(new ResourceLocation(id));
        return type;
    }
}
