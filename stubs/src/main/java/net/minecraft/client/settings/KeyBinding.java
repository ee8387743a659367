// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.util.InputMappings;
import net.minecraftforge.client.settings.IKeyConflictContext;

public class KeyBinding {
    /** The bindings the game knows, which are the registered ones. */
    public static final List<KeyBinding> KNOWN = new ArrayList<>();

    private final InputMappings.Input key;
    private int pressTime;

    public KeyBinding(String description, IKeyConflictContext context, InputMappings.Input key, String category) {
        this.key = key;
    }

    /** A key pressed: each known binding on that key counts one press. */
    public static void onTick(InputMappings.Input input) {
        for (KeyBinding binding : KNOWN) if (binding.key.getKeyCode() == input.getKeyCode()) binding.pressTime++;
    }

    /** True once for each press, using it up. */
    public boolean func_151468_f() {
        if (pressTime == 0) return false;
        pressTime--;
        return true;
    }

}
