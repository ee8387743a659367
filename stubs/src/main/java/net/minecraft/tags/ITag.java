// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package net.minecraft.tags;

import java.util.List;

public interface ITag<T> {
    List<T> func_230236_b_();

    default boolean func_230235_a_(T element) { return func_230236_b_().contains(element); }

    interface INamedTag<T> extends ITag<T> {
    }
}
