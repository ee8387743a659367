// Stand-in for the BalancedEnchanting mod, written from this mod's calls.
package tfar.balancedenchanting;

import net.minecraft.entity.player.PlayerEntity;

public class BalancedEnchanting {
    /** The experience points that make up that many levels on the game's curve. */
    public static int convertLevelToTotalxp(int levels) { return PlayerEntity.pointsForLevels(levels); }
}
