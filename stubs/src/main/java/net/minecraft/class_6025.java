// Stand-in for Minecraft's interface of entities with an owner.
package net.minecraft;

public interface class_6025 {
    class_1297 method_35057();
}
