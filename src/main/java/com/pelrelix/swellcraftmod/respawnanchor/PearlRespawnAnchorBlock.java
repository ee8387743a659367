/*
 * Defines a block whose CHARGES state rises by one per use of Items.field_151079_bi, up to
 * MAX_CHARGES. On every successful charge it records the position and dimension in the player's
 * persistent NBT and, for a ServerPlayerEntity, sets that player's respawn point there. Placement
 * and interaction both reject the dimension World.field_234918_g_. Interaction then refuses
 * positions marked in PearlAnchorWorldData before checking the held item. While charged, four
 * particles circle above the top face in colours built from a fixed table.
 */
package com.pelrelix.swellcraftmod.respawnanchor;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.loot.LootContext;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.particles.RedstoneParticleData;
import net.minecraft.state.IntegerProperty;
import net.minecraft.state.Property;
import net.minecraft.state.StateContainer;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

/**
 * PearlRespawnAnchorBlock
 *
 * Replaces the vanilla RespawnAnchorBlock.
 *
 * • Charged with Ender Pearls, up to 4 charges; each charge sets the player's spawn here.
 * • Cannot be placed or used in the Overworld.
 * • Positions marked in PearlAnchorWorldData cannot be recharged.
 */
public class PearlRespawnAnchorBlock extends Block {

    // ── Properties ────────────────────────────────────────────────────────────
    public static final IntegerProperty CHARGES =
            IntegerProperty.func_177719_a("charges", 0, 4);

    /**
     * Must equal the upper bound of CHARGES, which is 4; a larger value would let charging write a
     * state the property does not allow.
     */
    private static final int MAX_CHARGES = 4;
    /**
     * Ten RGB triples with each component between 0 and 1; the particle code picks one row at
     * random as the base of each palette.
     */
    private static final float[][] PARTICLE_COLORS = {
            {0.6745098f, 0.34117648f, 0.9019608f},
            {0.18431373f, 0.69411767f, 0.64705884f},
            {0.5882353f, 0.25882354f, 0.7019608f},
            {0.5019608f, 0.1764706f, 0.5019608f},
            {0.17254902f, 0.8039216f, 0.69803923f},
            {0.4862745f, 0.22745098f, 0.6431373f},
            {0.4862745f, 0.2784314f, 0.90588236f},
            {0.05490196f, 0.4862745f, 0.41960785f},
            {0.30588236f, 0.37254903f, 0.6509804f},
            {0.18039216f, 0.43137255f, 0.53333336f}
    };
    private static final float[] PARTICLE_HUES = new float[PARTICLE_COLORS.length];

    static {
        for (int idx = 0; idx < PARTICLE_COLORS.length; ++idx) {
            int r = Math.round(PARTICLE_COLORS[idx][0] * 255f);
            int g = Math.round(PARTICLE_COLORS[idx][1] * 255f);
            int b = Math.round(PARTICLE_COLORS[idx][2] * 255f);
            float[] hsb = Color.RGBtoHSB(r, g, b, null);
            PARTICLE_HUES[idx] = hsb[0];
        }
    }

    private static int chooseNextIndex(Random rand, int fromIndex) {
        float roll = rand.nextFloat();
        if (roll < 0.47f) {
            float fromHue = PARTICLE_HUES[fromIndex];
            int bestIdx = -1;
            float bestDist = Float.MAX_VALUE;
            for (int idx = 0; idx < PARTICLE_HUES.length; ++idx) {
                if (idx == fromIndex) {
                    continue;
                }
                float dist = hueDistance(PARTICLE_HUES[idx], fromHue);
                if (dist < bestDist) {
                    bestDist = dist;
                    bestIdx = idx;
                }
            }
            return bestIdx;
        }
        if (roll < 0.65999997f) {
            if (rand.nextBoolean()) {
                return (fromIndex + 1) % PARTICLE_COLORS.length;
            }
            return (fromIndex - 1 + PARTICLE_COLORS.length) % PARTICLE_COLORS.length;
        }
        int idx;
        do {
            idx = rand.nextInt(PARTICLE_COLORS.length);
        } while (idx == fromIndex);
        return idx;
    }

    private static float hueDistance(float a, float b) {
        float d = Math.abs(a - b);
        return Math.min(d, 1f - d);
    }

    public PearlRespawnAnchorBlock(AbstractBlock.Properties props) {
        super(props);
        // The default state starts with CHARGES at 0, so a newly placed block is uncharged and
        // shows no particles until its first charge.
        this.func_180632_j(this.field_176227_L.func_177621_b()
                .func_206870_a(CHARGES, 0));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(CHARGES);
    }

    /* ── Placement ────────────────────────────────────────────────────────── */

    @Override
    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean isMoving) {
        // Runs only when world.field_72995_K is false and the dimension key equals
        // World.field_234918_g_; everywhere else placement is left to the superclass alone.
        if (!world.field_72995_K && world.func_234923_W_().equals(World.field_234918_g_)) {
            // Drop the anchor as an item
            ItemStack drop = new ItemStack(this);
            ItemEntity entity = new ItemEntity(world,
                pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, drop);
            entity.func_174869_p();
            world.func_217376_c(entity);
            // Remove the block
            world.func_217377_a(pos, false);
            // Send failure message to the nearest player within 6 blocks
            PlayerEntity placer = world.func_217366_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), 6.0, false);
            if (placer != null) {
                placer.func_146105_b(new TranslationTextComponent("Respawn anchors cannot be placed in this dimension"), true);
            }
        }
        super.func_220082_b(state, world, pos, oldState, isMoving);
    }

    /* ── Right-click on the block ─────────────────────────────────────────── */

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world,
                                           BlockPos pos, PlayerEntity player,
                                           Hand hand, BlockRayTraceResult hit) {
        // When field_72995_K is set, the call returns SUCCESS at once; every check and state
        // change below runs only when it is false.
        if (world.field_72995_K) {
            return ActionResultType.SUCCESS;
        }

        // Disallow use in the Overworld
        if (world.func_234923_W_().equals(World.field_234918_g_)) {
            player.func_146105_b(new TranslationTextComponent("Respawn anchors cannot be placed in this dimension"), true);
            // FAIL is used only for this dimension check; the recharge refusal and the other
            // messages below return SUCCESS instead.
            return ActionResultType.FAIL;
        }

        // The used-position lookup is keyed by pos packed into a long by func_218275_a, the same
        // key PearlAnchorWorldData stores as a decimal string.
        if (world instanceof ServerWorld) {
            // If anchor already used, block interaction
            PearlAnchorWorldData data = PearlAnchorWorldData.get((ServerWorld) world);
            if (data.isUsed(pos.func_218275_a())) {
                player.func_146105_b(new StringTextComponent("Respawn anchors cannot be recharged"), true);
                return ActionResultType.SUCCESS;
            }
        }

        ItemStack held = player.func_184586_b(hand);
        int current = state.func_177229_b(CHARGES);

        // This item does not charge the anchor; point the player to ender pearls
        if (held.func_77973_b() == Items.field_221695_cJ) {
            player.func_146105_b(new StringTextComponent("Try ender pearls"), true);
            return ActionResultType.SUCCESS;
        }

        if (held.func_77973_b() == Items.field_151079_bi) {
            // A full block keeps its state, does not consume the item and does not reset the
            // spawn; a fifth use at CHARGES 4 only shows this message.
            if (current >= MAX_CHARGES) {
                player.func_146105_b(new StringTextComponent("Respawn anchor is fully charged"), true);
                return ActionResultType.SUCCESS;
            }
            
            int newCharges = current + 1;
            world.func_180501_a(pos, state.func_206870_a(CHARGES, newCharges), 3);
            
            // One item is taken from the held stack unless func_184812_l_ returns true for the
            // player.
            if (!player.func_184812_l_()) {
                held.func_190918_g(1);
            }
            world.func_184133_a(null, pos, SoundEvents.field_232817_mr_,
                                SoundCategory.BLOCKS, 1.0f, 1.0f);
            
            // Only the use that takes the count to MAX_CHARGES reaches this, because current is
            // below 4 here; it passes the nether/charge_respawn_anchor entry and criterion name to
            // the player's func_192039_O().
            if (newCharges >= MAX_CHARGES && player instanceof ServerPlayerEntity) {
                ServerPlayerEntity sp = (ServerPlayerEntity) player;
                sp.func_192039_O().func_192750_a(
                        sp.field_71133_b.func_191949_aK().func_192778_a(new ResourceLocation("nether/charge_respawn_anchor")),
                        "charge_respawn_anchor");
            }
            // Store spawn in player NBT
            saveAnchorSpawnToPlayer(player, world, pos);
            // Set respawn point to this anchor
            if (player instanceof ServerPlayerEntity) {
                ((ServerPlayerEntity) player).func_242111_a(world.func_234923_W_(), pos, player.field_70177_z, true, false);
            }
            // The spawn NBT, the respawn point and this message are refreshed on every successful
            // charge, so going from 0 to 4 charges does this four times.
            player.func_146105_b(new StringTextComponent("Spawn point set"), true);
            return ActionResultType.SUCCESS;
        }
        return ActionResultType.PASS;
    }

    // Store anchor spawn in player NBT
    private static void saveAnchorSpawnToPlayer(PlayerEntity player, World world, BlockPos pos) {
        CompoundNBT data = player.getPersistentData();
        // An existing PearlAnchor compound is reused when func_74764_b finds the key, so other
        // keys inside it survive, while SpawnDim and SpawnPos are overwritten on each call.
        CompoundNBT anchorData = data.func_74764_b("PearlAnchor") ? data.func_74775_l("PearlAnchor") : new CompoundNBT();
        // The dimension is kept as the string form of its registry location, and the position as
        // the same packed long used for PearlAnchorWorldData.
        anchorData.func_74778_a("SpawnDim", world.func_234923_W_().func_240901_a_().toString());
        anchorData.func_74772_a("SpawnPos", pos.func_218275_a());
        data.func_218657_a("PearlAnchor", anchorData);
    }

    /* ── Block behaviour helpers ──────────────────────────────────────────── */

    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        // Return empty to prevent any drop.
        return Collections.emptyList();
    }

    @Override
    public void func_176208_a(World world, BlockPos pos, BlockState state, PlayerEntity player) {
        // Notify the player who broke the anchor.
        if (!world.field_72995_K && player != null) {
            player.func_146105_b(new StringTextComponent("Respawn anchor has been destroyed"), true);
        }
        super.func_176208_a(world, pos, state, player);
    }

    // Particle effect while charged.
    @Override
    public void func_180655_c(BlockState state, World world,
                              BlockPos pos, Random rand) {
        if (state.func_177229_b(CHARGES) > 0) {
            // About half of the calls return here, since nextFloat is below 0.5 half the time.
            if (rand.nextFloat() < 0.5F) {
                return;
            }
            double cx = pos.func_177958_n() + 0.5D;
            double cy = pos.func_177956_o() + 1.0D;
            double cz = pos.func_177952_p() + 0.5D;

            // radius sets the circle around the centre, angularSpeed sets the radians added per
            // tick of world time, and verticalSpeed sets the upward velocity of each particle.
            final double radius = 0.25D;
            final double angularSpeed = 0.2D;
            final double verticalSpeed = 0.02D;

            // Base colour plus three slight RGB variations
            List<float[]> palette = new ArrayList<>();
            float[] base = PARTICLE_COLORS[rand.nextInt(PARTICLE_COLORS.length)];
            palette.add(base);
            palette.add(adjacentColor(base, rand));
            palette.add(adjacentColor(base, rand));
            float[] ref = palette.get(rand.nextInt(3));
            // The fourth entry varies a random one of the first three; if it picks a variation, it
            // can differ from base by up to 30/255 per channel before bounding.
            palette.add(adjacentColor(ref, rand));

            for (int i = 0; i < 4; i++) {
                int colorIndex = rand.nextInt(palette.size());
                // Adding 1 plus 0 to size-2, modulo size, always picks a different entry: with
                // size 4 and colorIndex 3, nextInt giving 2 yields (3+1+2)%4 = 2.
                int nextIndex = (colorIndex + 1 + rand.nextInt(palette.size() - 1)) % palette.size();
                int cycleLength = 12 + rand.nextInt(24);
                int phaseOffset = rand.nextInt(cycleLength);
                // t runs from 0 up to but not including 1; world time 100, offset 5 and cycle 20
                // give 105 % 20 = 5, so t = 0.25.
                float t = ((world.func_82737_E() + phaseOffset) % cycleLength) / (float) cycleLength;
                float r = MathHelper.func_219799_g(t, palette.get(colorIndex)[0], palette.get(nextIndex)[0]);
                float g = MathHelper.func_219799_g(t, palette.get(colorIndex)[1], palette.get(nextIndex)[1]);
                float b = MathHelper.func_219799_g(t, palette.get(colorIndex)[2], palette.get(nextIndex)[2]);

                // The four particles sit a quarter turn apart and turn 0.2 radians per tick; at
                // time 0, particle 1 has angle π/2, giving offsets of about x 0 and z 0.25.
                double angle = world.func_82737_E() * angularSpeed + i * Math.PI / 2D;
                double xOffset = Math.cos(angle) * radius;
                double zOffset = Math.sin(angle) * radius;
                double yOffset = 0.0D + rand.nextDouble() * 0.1D + i * 0.05D;
                world.func_195594_a(new RedstoneParticleData(r, g, b, 1.0F),
                        cx + xOffset, cy + yOffset, cz + zOffset,
                        0D, verticalSpeed, 0D);
            }
        }
    }

    /**
     * Each channel moves by 0 to 15/255 in a random direction, then passes through
     * MathHelper.func_76131_a with bounds 0f and 1f; a zero draw leaves that channel equal to
     * base.
     */
    private static float[] adjacentColor(float[] base, Random rand) {
        float dr = (rand.nextBoolean() ? 1 : -1) * (rand.nextInt(16) / 255f);
        float dg = (rand.nextBoolean() ? 1 : -1) * (rand.nextInt(16) / 255f);
        float db = (rand.nextBoolean() ? 1 : -1) * (rand.nextInt(16) / 255f);
        return new float[]{ MathHelper.func_76131_a(base[0] + dr, 0f, 1f),
                MathHelper.func_76131_a(base[1] + dg, 0f, 1f),
                MathHelper.func_76131_a(base[2] + db, 0f, 1f) };
    }
}
