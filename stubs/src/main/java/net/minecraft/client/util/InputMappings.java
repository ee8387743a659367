// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package net.minecraft.client.util;

public class InputMappings {
    public static Input func_197954_a(int keyCode, int scanCode) { return new Input(keyCode); }

    public static final class Input {
        private final int keyCode;

        Input(int keyCode) { this.keyCode = keyCode; }
        public int getKeyCode() { return keyCode; }
    }
}
