// Stand-in for Forge 36, written from this mod's calls.
package net.minecraftforge.fml.network;

import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;

public class PacketDistributor<T> {
    /**
     * Only PLAYER exists here, of Forge's several targets.
     */
    public static final PacketDistributor<ServerPlayerEntity> PLAYER = new PacketDistributor<>();

    public PacketTarget with(Supplier<T> input) { return new PacketTarget(input.get()); }

    public static class PacketTarget {
        private final Object target;

        PacketTarget(Object target) { this.target = target; }
        public Object getTarget() { return target; }
    }
}
