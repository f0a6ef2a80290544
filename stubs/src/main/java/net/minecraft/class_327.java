// Stand-in for Minecraft's font renderer: draws nothing, records each string drawn, its color and where it was last drawn; 6 pixels a character.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Gives every character 6 pixels, where Minecraft measures each glyph, so narrow letters such as i
 * come out narrower.
 */
public class class_327 {
    private final List<String> drawn = new ArrayList<>();
    private final List<Integer> colors = new ArrayList<>();
    private final Map<String, int[]> at = new HashMap<>();

    public int method_1729(class_4587 matrices, String text, float x, float y, int color) {
        drawn.add(text);
        colors.add(color);
        at.put(text, new int[] {(int) x, (int) y});
        return (int) x + method_1727(text);
    }

    public int method_30883(class_4587 matrices, class_2561 text, float x, float y, int color) { return method_1729(matrices, text.getString(), x, y, color); }
    public int method_1727(String text) { return text.length() * 6; }
    public int method_27525(class_5348 text) { return method_1727(text.getString()); }

    public List<String> drawn() { return drawn; }
    public List<Integer> colors() { return colors; }
    public int[] at(String text) { return at.get(text); }
}
