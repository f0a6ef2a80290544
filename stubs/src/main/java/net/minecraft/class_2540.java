// Stand-in for Minecraft's packet buffer, over a netty buffer.
package net.minecraft;

import io.netty.buffer.ByteBuf;

/**
 * Writes a position as three ints, twelve bytes, where Minecraft packs it into one eight-byte
 * long.
 */
public class class_2540 {
    private final ByteBuf parent;

    public class_2540(ByteBuf parent) { this.parent = parent; }

    public ByteBuf writeInt(int value) { return parent.writeInt(value); }
    public int readInt() { return parent.readInt(); }

    public class_2540 method_10807(class_2338 pos) {
        writeInt(pos.method_10263());
        writeInt(pos.method_10264());
        writeInt(pos.method_10260());
        return this;
    }

    public class_2338 method_10811() { return new class_2338(readInt(), readInt(), readInt()); }
}
