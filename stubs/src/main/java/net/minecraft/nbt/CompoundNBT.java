// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

/** Values are kept as Java numbers and strings; a boolean is a byte, as in the game. */
public class CompoundNBT implements INBT {
    private final Map<String, Object> values = new HashMap<>();

    public INBT func_218657_a(String key, INBT value) {
        values.put(key, value);
        return value;
    }

    public void func_74757_a(String key, boolean value) { values.put(key, (byte) (value ? 1 : 0)); }
    public void func_74768_a(String key, int value) { values.put(key, value); }
    public void func_74772_a(String key, long value) { values.put(key, value); }
    public void func_74778_a(String key, String value) { values.put(key, value); }

    public boolean func_74767_n(String key) { return number(key).intValue() != 0; }
    public int func_74762_e(String key) { return number(key).intValue(); }
    public long func_74763_f(String key) { return number(key).longValue(); }

    public String func_74779_i(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : "";
    }

    public CompoundNBT func_74775_l(String key) {
        Object value = values.get(key);
        return value instanceof CompoundNBT ? (CompoundNBT) value : new CompoundNBT();
    }

    public boolean func_74764_b(String key) { return values.containsKey(key); }

    private Number number(String key) {
        Object value = values.get(key);
        return value instanceof Number ? (Number) value : 0;
    }

    @Override
    public CompoundNBT func_74737_b() {
        CompoundNBT copy = new CompoundNBT();
        values.forEach((key, value) -> copy.values.put(key, copyOf(value)));
        return copy;
    }

    /** Compounds under the same key merge; any other value from the other compound replaces this one's. */
    public CompoundNBT func_197643_a(CompoundNBT other) {
        other.values.forEach((key, value) -> {
            if (value instanceof CompoundNBT && values.get(key) instanceof CompoundNBT) {
                ((CompoundNBT) values.get(key)).func_197643_a((CompoundNBT) value);
            } else {
                values.put(key, copyOf(value));
            }
        });
        return this;
    }

    /** Tags are copied deeply; numbers and strings cannot change. */
    private static Object copyOf(Object value) { return value instanceof INBT ? ((INBT) value).func_74737_b() : value; }
}
