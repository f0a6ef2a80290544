// Stand-in for Minecraft's game server.
package net.minecraft.server;

import java.util.*;
import java.util.concurrent.ConcurrentLinkedQueue;
import net.minecraft.*;

public class MinecraftServer {
    private final Map<class_5321<class_1937>, class_3218> levels = new LinkedHashMap<>();
    private final List<class_3222> players = new ArrayList<>();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private Thread tickThread;
    private int tickCount;

    public void addWorld(class_3218 world) { levels.put(world.method_27983(), world); }
    public Iterable<class_3218> method_3738() { return levels.values(); }
    public class_3218 method_3847(class_5321<class_1937> key) { return levels.get(key); }
    public int method_3780() { return tickCount; }
    public List<class_3222> getPlayerList() { return players; }

    /**
     * tickThread is set only during tickServer, so a task posted between ticks, even from the
     * thread that ticks, waits in the queue for the next tickServer.
     */
    public void execute(Runnable task) {
        if (Thread.currentThread() == tickThread) task.run();
        else tasks.add(task);
    }

    public void tickServer() {
        tickThread = Thread.currentThread();
        try {
            tickCount++;
            for (Runnable task; (task = tasks.poll()) != null; ) task.run();
            for (class_3218 world : new ArrayList<>(levels.values())) world.tickWorld();
        } finally {
            tickThread = null;
        }
    }
}
