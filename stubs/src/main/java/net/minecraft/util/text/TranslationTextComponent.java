// Stand-in for Minecraft 1.16.5, written from this mod's calls.
package net.minecraft.util.text;

/** No language is loaded here, so the text is the key itself. */
public class TranslationTextComponent implements ITextComponent {
    private final String key;

    public TranslationTextComponent(String key, Object... args) { this.key = key; }
    public String func_150268_i() { return key; }

    @Override
    public String getString() { return key; }
}
