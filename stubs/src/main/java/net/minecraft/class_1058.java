// Stand-in for Minecraft's texture atlas sprite: known by its id.
package net.minecraft;

public class class_1058 {
    private final class_2960 id;

    public class_1058(class_2960 id) { this.id = id; }

    public class_2960 method_4598() { return id; }
}
