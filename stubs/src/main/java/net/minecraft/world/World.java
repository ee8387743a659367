// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.loot.LootContext;
import net.minecraft.particles.IParticleData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

public abstract class World implements IWorld {
    public static final RegistryKey<World> field_234918_g_ = RegistryKey.func_240903_a_(Registry.field_239699_ae_, new ResourceLocation("overworld"));
    public static final RegistryKey<World> field_234919_h_ = RegistryKey.func_240903_a_(Registry.field_239699_ae_, new ResourceLocation("the_nether"));
    public static final RegistryKey<World> field_234920_i_ = RegistryKey.func_240903_a_(Registry.field_239699_ae_, new ResourceLocation("the_end"));

    public final boolean field_72995_K;
    public final Random field_73012_v = new Random();
    /** Particles and sounds the world was given, in order. */
    public final List<IParticleData> particles = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();
    protected final List<Entity> entities = new ArrayList<>();
    private final RegistryKey<World> dimension;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, Integer> light = new HashMap<>();
    private long gameTime;

    protected World(RegistryKey<World> dimension, boolean isRemote) {
        this.dimension = dimension;
        field_72995_K = isRemote;
    }

    public RegistryKey<World> func_234923_W_() { return dimension; }
    public MinecraftServer func_73046_m() { return null; }
    public int func_217301_I() { return 256; }

    public long func_82737_E() { return gameTime; }
    public void setGameTime(long time) { gameTime = time; }

    /** Only the Overworld has days: the first half of each 24000 ticks. */
    public boolean func_72935_r() { return dimension == field_234918_g_ && gameTime % 24000 < 12000; }

    /**
     * Light here is only what setLight stored, and 0 elsewhere, whereas Minecraft computes it from
     * sky and block light.
     */
    public int func_201696_r(BlockPos pos) { return light.getOrDefault(pos, 0); }
    public void setLight(BlockPos pos, int level) { light.put(pos.func_185334_h(), level); }

    @Override
    public BlockState func_180495_p(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.func_176223_P()); }

    public boolean func_175623_d(BlockPos pos) { return func_180495_p(pos).func_177230_c() == Blocks.AIR; }

    /** Keeps the state; a block that changes is told it was added. */
    public boolean func_180501_a(BlockPos pos, BlockState state, int flags) {
        // Flags are ignored and true is always returned, whereas Minecraft returns false for an
        // unchanged state or a position outside the world, lets the old block react to its removal
        // and updates neighbours as the flags say.
        BlockPos key = pos.func_185334_h();
        BlockState old = func_180495_p(key);
        if (state.func_177230_c() == Blocks.AIR) blocks.remove(key); else blocks.put(key, state);
        if (old.func_177230_c() != state.func_177230_c()) state.func_177230_c().func_220082_b(state, this, key, old, false);
        return true;
    }

    /**
     * This always leaves air, whereas Minecraft leaves the block of any fluid at the position.
     */
    public boolean func_217377_a(BlockPos pos, boolean isMoving) { return func_180501_a(pos, Blocks.AIR.func_176223_P(), 3); }

    /**
     * No break sound or particles come from here, unlike Minecraft.
     */
    public boolean func_175655_b(BlockPos pos, boolean dropBlock) {
        BlockState state = func_180495_p(pos);
        if (state.func_177230_c() == Blocks.AIR) return false;
        if (dropBlock && this instanceof ServerWorld) {
            state.func_177230_c().func_220076_a(state, new LootContext.Builder((ServerWorld) this)).forEach(stack -> func_217376_c(
                    new ItemEntity(this, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, stack)));
        }
        return func_217377_a(pos, false);
    }

    /** Adds the entity unless a listener of EntityJoinWorldEvent cancels it. */
    public boolean func_217376_c(Entity entity) {
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this))) return false;
        entities.add(entity);
        return true;
    }

    public void removeEntity(Entity entity) { entities.remove(entity); }

    public <T extends Entity> List<T> func_175647_a(Class<? extends T> type, AxisAlignedBB box, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(entity -> (T) type.cast(entity))
                .filter(entity -> entity.func_174813_aQ().func_72326_a(box) && filter.test(entity)).collect(Collectors.toList());
    }

    /** The nearest living player who is not spectating, within distance (any distance when negative). */
    public PlayerEntity func_217366_a(double x, double y, double z, double distance, boolean creativePlayers) {
        // creativePlayers is ignored here, whereas Minecraft, when it is true, also leaves out
        // creative players.
        PlayerEntity closest = null;
        double best = distance < 0 ? Double.MAX_VALUE : distance * distance;
        for (Entity entity : entities) {
            if (!(entity instanceof PlayerEntity) || !entity.func_70089_S() || ((PlayerEntity) entity).func_175149_v()) continue;
            double dx = entity.func_226277_ct_() - x;
            double dy = entity.func_226278_cu_() - y;
            double dz = entity.func_226281_cx_() - z;
            double distanceSq = dx * dx + dy * dy + dz * dz;
            if (distanceSq < best) {
                best = distanceSq;
                closest = (PlayerEntity) entity;
            }
        }
        return closest;
    }

    /**
     * Only the sound is recorded: no player hears it, and position, category, volume and pitch are
     * dropped.
     */
    public void func_184133_a(PlayerEntity player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        sounds.add(sound);
    }

    public void func_195594_a(IParticleData particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        particles.add(particle);
    }
}
