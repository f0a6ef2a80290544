// Stand-in for Minecraft's translated text: the key resolves through the host's language table.
package net.minecraft;

public class class_2588 extends class_2554 {
    private final String key;

    public class_2588(String key) { this.key = key; }

    @Override public String getString() { return standin.host.Language.translate(key); }
}
