// Stand-in for Majrusz's difficulty mod, written from this mod's calls.
package com.majruszs_difficulty;

public class GameState {
    public enum State { NORMAL, EXPERT, MASTER }

    private static State current = State.NORMAL;

    public static State getCurrentMode() { return current; }
    public static void changeMode(State mode) { current = mode; }
}
