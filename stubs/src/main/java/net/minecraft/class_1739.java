// Stand-in for Minecraft's item of the air block (what an empty hand holds).
package net.minecraft;

public class class_1739 extends class_1792 {
    private final class_2248 block;

    public class_1739(class_2248 block, class_1793 settings) {
        super(settings);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    @Override public String method_7876() { return block.method_9539(); }
}
