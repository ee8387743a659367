/*
 * Turns wolves into larger, stronger mobs on the Forge event bus. onSize gives each wolf a 1.2 by
 * 1.4 hitbox. The hitbox drops to 0.85 by 1.025 while the wolf's UUID is in SMALL_WOLVES, a set
 * that onWolfTick fills when the wolf's func_233678_J__ check holds and its ground navigator has a
 * path. After each change to the set, onWolfTick asks the wolf to recompute its size so that
 * onSize picks the change up. Joining wolves get a CustomWalkNodeProcessor whose size fields are
 * kept in step with the hitbox. Health and attack are set on join and on taming, wolf damage is
 * multiplied by 1.5 and one damage source is cancelled for wolves.
 */
package com.pelrelix.swellcraftmod.wolves;

import com.majruszs_difficulty.GameState;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

import net.minecraft.block.BlockState;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.passive.WolfEntity;
import net.minecraft.pathfinding.GroundPathNavigator;
import net.minecraft.pathfinding.NodeProcessor;
import net.minecraft.pathfinding.PathFinder;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.pathfinding.WalkNodeProcessor;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockReader;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.AnimalTameEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;

@Mod.EventBusSubscriber(
        modid = "swellmod",
        bus = Mod.EventBusSubscriber.Bus.FORGE,
        value = { Dist.CLIENT, Dist.DEDICATED_SERVER }
)
public class GiantWolfHandler {

    // --- CONSTANTS ---
    // 1.2 Width, 1.4 Height -> Matches Client Render Scale
    private static final EntitySize BIG_SIZE = EntitySize.func_220314_b(1.2F, 1.4F);

    // 0.85 Width, 1.025 Height -> Used while pathing so the wolf fits through tight gaps
    private static final EntitySize MIN_FORCE_SIZE = EntitySize.func_220314_b(0.85F, 1.025F);

    // --- STATE ---
    // Synchronized, as the client thread reads it in onSize while the server thread writes it.
    private static final Set<UUID> SMALL_WOLVES = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    // Reflection Access
    private static final Field F_NODE_PROCESSOR = ObfuscationReflectionHelper.findField(PathNavigator.class, "field_179695_a");
    // findFieldAny tries the listed names in turn and gives null if none resolves.
    // updateProcessorClearance skips any size field that came back null.
    private static final Field F_PATH_FINDER = findFieldAny(PathNavigator.class, "field_179681_j", "pathFinder");
    private static final Field F_PATH_FINDER_PROCESSOR = findFieldAny(PathFinder.class, "field_176190_c", "nodeProcessor");
    private static final Field F_ENTITY_SIZE_X = findFieldAny(NodeProcessor.class, "field_186323_c", "entitySizeX");
    private static final Field F_ENTITY_SIZE_Y = findFieldAny(NodeProcessor.class, "field_186324_d", "entitySizeY");
    private static final Field F_ENTITY_SIZE_Z = findFieldAny(NodeProcessor.class, "field_186325_e", "entitySizeZ");

    // Tracking. Weak keys, each the wolf's own UUID, so entries go with wolves that die or unload.
    private static final Map<UUID, Vector3d> LAST_POS = new WeakHashMap<>();
    // Counts consecutive once-per-second checks in which a pathing wolf moved less than 0.1
    // blocks.
    private static final Map<UUID, Integer> STUCK_TICKS = new WeakHashMap<>();
    private static final Map<UUID, Set<BlockPos>> TEMP_BLOCKED = new HashMap<>();
    private static final Map<UUID, BlockPos> LAST_SEEN_TARGET_POS = new HashMap<>();
    private static final Map<UUID, BlockPos> LAST_WOLF_LOS_POS = new HashMap<>();
    private static final Map<UUID, Integer> LOST_SIGHT_TICKS = new HashMap<>();

    // Errors from each lookup are swallowed, so only a null result shows that every name failed.
    private static <T> Field findFieldAny(Class<? super T> cls, String... names) {
        for(String n : names) {
            try { Field f = ObfuscationReflectionHelper.findField(cls, n); f.setAccessible(true); return f; }
            catch(Throwable ignored) {}
        }
        return null;
    }

    // --- LIFECYCLE ---

    @SubscribeEvent
    public static void onSize(EntityEvent.Size event) {
        // This applies to every wolf, tamed or not. Every wolf not in the set gets BIG_SIZE.
        if (event.getEntity() instanceof WolfEntity) {
            WolfEntity wolf = (WolfEntity) event.getEntity();
            if (SMALL_WOLVES.contains(wolf.func_110124_au())) {
                event.setNewSize(MIN_FORCE_SIZE); // Giant Pather uses slightly smaller hitbox to fit through door
            } else {
                event.setNewSize(BIG_SIZE);
            }
        }
    }

    @SubscribeEvent
    public static void onWolfSpawn(EntityJoinWorldEvent event) {
        if (!(event.getEntity() instanceof WolfEntity)) return;
        WolfEntity wolf = (WolfEntity) event.getEntity();

        // Scaling runs only on the server and is handed to the server's executor instead of
        // running inside the join event.
        if (!event.getWorld().field_72995_K && wolf.func_184102_h() != null) {
            wolf.func_184102_h().func_213165_a(() -> applyWolfScaling(wolf));
        }

        // Recomputing the size here makes onSize apply BIG_SIZE as soon as the wolf joins.
        wolf.func_213323_x_();

        if (wolf.func_70661_as() instanceof GroundPathNavigator) {
            GroundPathNavigator nav = (GroundPathNavigator) wolf.func_70661_as();
            try {
                CustomWalkNodeProcessor proc = new CustomWalkNodeProcessor();
                proc.func_186317_a(true);
                proc.func_186321_b(true);
                // The navigator holds the processor in its own field, so replacing the processor
                // means writing it there.
                F_NODE_PROCESSOR.setAccessible(true);
                F_NODE_PROCESSOR.set(nav, proc);
                // The navigator's path finder keeps its own reference, so it gets the new one too.
                F_PATH_FINDER_PROCESSOR.set(F_PATH_FINDER.get(nav), proc);
            } catch(Throwable t) { t.printStackTrace(); }
        }
    }

    @SubscribeEvent
    public static void onWolfTick(LivingEvent.LivingUpdateEvent event) {
        if (!(event.getEntityLiving() instanceof WolfEntity)) return;
        WolfEntity wolf = (WolfEntity) event.getEntityLiving();
        if (wolf.field_70170_p.field_72995_K) return;
        // Counts in this method are in these checks. At 20 ticks a second, the stuck limit of 40
        // checks is about 40 seconds.
        if (wolf.field_70173_aa % 20 != 0) return; // Only check once per second

        // === SIZE LOGIC (Giant Pather) ===
        boolean activelyPathing = (wolf.func_70661_as() instanceof GroundPathNavigator) &&
                !wolf.func_70661_as().func_75500_f();

        // A wolf is shrunk only while both hold, and it grows back on the first check where either
        // fails.
        boolean shouldBeSmall = wolf.func_233678_J__() && activelyPathing;

        if (shouldBeSmall) {
            // The set's add and remove return true only on a real change, so the size is
            // recomputed once per switch, not every second.
            if (SMALL_WOLVES.add(wolf.func_110124_au())) wolf.func_213323_x_();
        } else {
            if (SMALL_WOLVES.remove(wolf.func_110124_au())) wolf.func_213323_x_();
        }

        if (wolf.func_70661_as() instanceof GroundPathNavigator) {
            NodeProcessor proc = wolf.func_70661_as().func_189566_q();
            // The processor's clearance sizes follow the hitbox chosen above.
            updateProcessorClearance(proc, shouldBeSmall ? MIN_FORCE_SIZE : BIG_SIZE);
        }

        // === UNSTUCK LOGIC ===
        // If the wolf is stuck, we simply tick the counter and force a standard repath.

        UUID id = wolf.func_110124_au();
        Vector3d currentPos = wolf.func_213303_ch();
        // A wolf with no stored position compares against itself, so a moved distance of 0 counts
        // as stuck on its first check if it has a path.
        Vector3d lastPos = LAST_POS.getOrDefault(id, currentPos);

        // This is a squared distance, so the 0.01 limit means under 0.1 blocks of movement.
        double movedSq = currentPos.func_72436_e(lastPos);

        if (wolf.func_70661_as().func_75505_d() != null && !wolf.func_70661_as().func_75500_f()) {
            if (movedSq < 0.01) {
                int stuckFor = STUCK_TICKS.getOrDefault(id, 0) + 1;
                STUCK_TICKS.put(id, stuckFor);

                // If stuck for more than 40 checks, attempt a simple restart
                if (stuckFor > 40 && wolf.func_70638_az() != null) {
                    // The wolf repaths toward its attack target at speed 1.2 and the count starts
                    // over. With no target the count keeps rising.
                    wolf.func_70661_as().func_75497_a(wolf.func_70638_az(), 1.2);
                    STUCK_TICKS.put(id, 0);
                }
            } else {
                STUCK_TICKS.put(id, 0);
            }
        } else {
            STUCK_TICKS.put(id, 0);
        }

        LAST_POS.put(id, currentPos);
    }

    // Width goes to both X and Z and height to Y. Errors are ignored, so a failed write leaves the
    // old values.
    private static void updateProcessorClearance(NodeProcessor proc, EntitySize size) {
        if(proc == null) return;
        try {
            if(F_ENTITY_SIZE_X != null) F_ENTITY_SIZE_X.setFloat(proc, size.field_220315_a);
            if(F_ENTITY_SIZE_Y != null) F_ENTITY_SIZE_Y.setFloat(proc, size.field_220316_b);
            if(F_ENTITY_SIZE_Z != null) F_ENTITY_SIZE_Z.setFloat(proc, size.field_220315_a);
        } catch (Throwable ignored) {}
    }

    // Scans every block in the box a hitbox of the given size would cover at the node and fails on
    // the first block whose shape check fails. For BIG_SIZE at x = 5, halfWidth is 0.6, so x runs
    // from floor(4.4) = 4 to floor(5.6) = 5, and y runs from nodeY to nodeY + 1. That makes a 2 by
    // 2 by 2 box.
    private static boolean hasClearance(IBlockReader world, int nodeX, int nodeY, int nodeZ, EntitySize size) {
        double halfWidth = size.field_220315_a / 2.0;
        double height = size.field_220316_b;
        int minX = (int)Math.floor(nodeX - halfWidth);
        int maxX = (int)Math.floor(nodeX + halfWidth);
        int minY = nodeY;
        int maxY = (int)Math.floor(nodeY + height);
        int minZ = (int)Math.floor(nodeZ - halfWidth);
        int maxZ = (int)Math.floor(nodeZ + halfWidth);
        BlockPos.Mutable pos = new BlockPos.Mutable();

        for(int x = minX; x <= maxX; x++) for(int y = minY; y <= maxY; y++) for(int z = minZ; z <= maxZ; z++) {
            pos.func_181079_c(x,y,z);
            BlockState state = world.func_180495_p(pos);
            if (!state.func_196951_e(world, pos).func_197766_b()) return false;
        }
        return true;
    }

    // Starts from the walk node type and leaves it unchanged for any entity that is not a wolf.
    // For wolves, it reclassifies the node with the two clearance checks.
    public static class CustomWalkNodeProcessor extends WalkNodeProcessor {
        @Override
        public PathNodeType func_186319_a(IBlockReader world, int x, int y, int z, MobEntity entity, int xSize, int ySize, int zSize, boolean canBreakDoors, boolean canEnterDoors) {
            PathNodeType type = super.func_186319_a(world, x, y, z, entity, xSize, ySize, zSize, canBreakDoors, canEnterDoors);
            if (!(entity instanceof WolfEntity)) return type;

            boolean fitsMin = hasClearance(world, x, y, z, MIN_FORCE_SIZE);
            boolean fitsBig = hasClearance(world, x, y, z, BIG_SIZE);

            // If small wolf fits but big wolf doesn't, treat as walkable
            if (fitsMin && !fitsBig) return PathNodeType.OPEN;

            // If the big wolf doesn't fit, treat as blocked
            if (type != PathNodeType.BLOCKED && !fitsBig) return PathNodeType.BLOCKED;
            return type;
        }
    }

    // ==========================================
    // ===== COMBAT & LIFECYCLE ENHANCEMENTS =====
    // ==========================================

    @SubscribeEvent
    public static void onWolfAttackDamage(LivingHurtEvent event) {
        // Any damage whose responsible entity is a wolf, tamed or not, is raised by half, so 4
        // becomes 6.
        DamageSource source = event.getSource();
        if (source.func_76346_g() instanceof WolfEntity) {
            event.setAmount(event.getAmount() * 1.5f);
        }
    }

    @SubscribeEvent
    public static void onWolfSuffocation(LivingHurtEvent event) {
        if (!(event.getEntityLiving() instanceof WolfEntity)) return;
        // The source is compared by identity with that one shared DamageSource constant.
        if (event.getSource() == DamageSource.field_76368_d) {
            event.setCanceled(true);
        }
    }

    // Lowest priority makes this run after the other listeners on the tame event.
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onWolfTamed(AnimalTameEvent event) {
        if (event.getAnimal() instanceof WolfEntity) {
            WolfEntity wolf = (WolfEntity) event.getAnimal();
            wolf.func_184102_h().execute(() -> applyWolfScaling(wolf));
        }
    }

    private static void applyWolfScaling(WolfEntity wolf) {
        // These defaults hold when the difficulty mod is absent, when its state lookup throws, or
        // when the mode is not listed.
        double targetHp = 40.0;
        double targetDmg = 1.5;

        if (ModList.get().isLoaded("majruszsdifficulty")) {
            try {
                GameState.State state = GameState.getCurrentMode();
                switch (state) {
                    // Health and damage step up together: NORMAL gives 40 and 1.5, EXPERT gives 80
                    // and 3.0, MASTER gives 120 and 4.5.
                    case NORMAL: targetHp = 40.0; targetDmg = 1.5; break;
                    case EXPERT: targetHp = 80.0; targetDmg = 3.0; break;
                    case MASTER: targetHp = 120.0; targetDmg = 4.5; break;
                    default: targetHp = 40.0; targetDmg = 1.5;
                }
            } catch (Throwable ignored) {}
        }

        if (wolf.func_110148_a(Attributes.field_233818_a_) != null) {
            // The base is compared before being overwritten, and health is only refilled when that
            // base actually changes.
            boolean newMaximum = wolf.func_110148_a(Attributes.field_233818_a_).func_111125_b() != targetHp;
            wolf.func_110148_a(Attributes.field_233818_a_).func_111128_a(targetHp);
            // Health is set to a new maximum, so EXPERT leaves the wolf at 80 of 80. A wolf that
            // joins again with its chunk already has this maximum and keeps its health.
            if (newMaximum) wolf.func_70606_j((float)targetHp);
        }
        // The second attribute's base is overwritten on every call with no comparison.
        if (wolf.func_110148_a(Attributes.field_233823_f_) != null) {
            wolf.func_110148_a(Attributes.field_233823_f_).func_111128_a(targetDmg);
        }
    }
}
