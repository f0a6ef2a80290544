// Stand-in host: the game driver (Fabric's start, the server with its worlds, one player, the client mirror) that the example and tests use.
package standin.host;

import io.netty.buffer.Unpooled;
import java.nio.file.Path;
import java.util.*;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.block.entity.BlockEntityClientSerializable;
import net.fabricmc.fabric.api.client.screenhandler.v1.ScreenRegistry;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.network.PacketConsumer;
import net.fabricmc.fabric.api.network.ServerSidePacketRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public class Host {
    static Host current;
    private MinecraftServer server;
    private class_3222 player;
    private class_310 client;
    private class_746 clientPlayer;
    private class_1703 serverHandler, clientHandler;
    private final Map<class_1297, class_1297> clientCopies = new HashMap<>();

    public static Host start(Path configDir) throws Exception {
        Host h = current = new Host();
        System.setProperty("standin.configDir", configDir.toString());
        List<Object> mods = Json.readAll("fabric.mod.json");
        for (Object m : mods) h.say("mod " + ((Map<?, ?>) m).get("id") + " found, mixin configs " + ((Map<?, ?>) m).get("mixins"));
        for (Object e : entrypoints(mods, "main")) { ((ModInitializer) e).onInitialize(); h.say("main entrypoint " + e.getClass().getName() + ".onInitialize called"); }
        for (Object e : entrypoints(mods, "client")) { ((ClientModInitializer) e).onInitializeClient(); h.say("client entrypoint " + e.getClass().getName() + ".onInitializeClient called"); }
        h.client = class_310.method_1551();
        h.client.method_1521();
        h.say("client resources reloaded");

        h.server = new MinecraftServer();
        h.addWorld("minecraft:overworld", 1);
        Map<String, Object> types = Json.findAll("data", "data/[^/]+/dimension_type/[^/]+\\.json");
        for (Map.Entry<String, Object> d : Json.findAll("data", "data/[^/]+/dimension/[^/]+\\.json").entrySet()) {
            String[] p = d.getKey().split("/");
            class_2960 type = new class_2960((String) ((Map<?, ?>) d.getValue()).get("type"));
            Map<?, ?> t = (Map<?, ?>) types.get("data/" + type.method_12836() + "/dimension_type/" + type.method_12832() + ".json");
            Object scale = t == null ? null : t.get("coordinate_scale");
            h.addWorld(p[1] + ":" + p[3].substring(0, p[3].length() - 5), scale == null ? 1 : (Double) scale);
        }
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(h.server);
        h.say("SERVER_STARTED fired");

        class_3218 overworld = h.world("minecraft:overworld");
        h.player = new class_3222(h.server, overworld);
        for (int x = -1; x <= 1; x++) for (int z = -1; z <= 1; z++) overworld.method_8501(new class_2338(x, 63, z), class_2246.field_10360.method_9564());
        h.player.method_20620(0.5, 64, 0.5);
        overworld.method_8649(h.player);
        h.server.getPlayerList().add(h.player);
        h.say("player placed in minecraft:overworld at 0.5 64 0.5, on a 3x3 smooth stone floor at y=63");

        h.mirrorClient();
        h.say("client world " + h.client.field_1687.method_27983().method_29177() + " and client player made");
        return h;
    }

    private void say(String line) { System.out.println("[host] " + line); }

    private static List<Object> entrypoints(List<Object> mods, String kind) throws Exception {
        List<Object> out = new ArrayList<>();
        for (Object m : mods) {
            Object e = ((Map<?, ?>) m).get("entrypoints");
            Object list = e == null ? null : ((Map<?, ?>) e).get(kind);
            // Each entry value names a class built through its no-arg constructor; Fabric Loader
            // also takes the class::member form and language adapters, which this does not handle.
            if (list != null) for (Object name : (List<?>) list)
                out.add(Class.forName(name instanceof Map<?, ?> o ? (String) o.get("value") : (String) name).getDeclaredConstructor().newInstance());
        }
        return out;
    }

    private void addWorld(String id, double scale) {
        server.addWorld(new class_3218(server, key(id), new class_2874(scale)));
        say("world " + id + " made, coordinate scale " + scale);
    }

    public static class_5321<class_1937> key(String id) { return class_5321.method_29179(class_2378.field_25298, new class_2960(id)); }

    public MinecraftServer server() { return server; }
    public class_3222 player() { return player; }
    public class_310 client() { return client; }
    public class_746 clientPlayer() { return clientPlayer; }
    public class_638 clientWorld() { return client.field_1687; }
    public class_3218 world(String id) { return server.method_3847(key(id)); }
    public class_1703 clientHandler() { return clientHandler; }

    public void tick(int n) { for (int i = 0; i < n; i++) tick(); }

    /** One game tick: the server, then the client mirror of the player's world, then the client player. */
    public void tick() {
        server.tickServer();
        mirrorClient();
        client.field_1687.tickWorld();
        if (clientPlayer.method_5765()) clientPlayer.method_5842();
        // Every property of the open handler is copied to the client handler each tick; the game
        // sends only values that changed since the last sync.
        if (serverHandler != null && player.field_7512 == serverHandler) {
            List<class_3913> from = serverHandler.properties(), to = clientHandler.properties();
            for (int i = 0; i < from.size(); i++)
                for (int j = 0; j < from.get(i).method_17389(); j++) to.get(i).method_17391(j, from.get(i).method_17390(j));
        }
    }

    /** The client world shows the player's world: same block states, its own block entities (client-serializable ones filled from the server's). */
    private void mirrorClient() {
        class_1937 sw = player.method_5770();
        class_638 cw = client.field_1687;
        if (cw == null || cw.method_27983() != sw.method_27983()) {
            cw = client.field_1687 = new class_638(sw.method_27983(), sw.method_8597());
            clientCopies.clear();
            clientPlayer = client.field_1724 = new class_746(client, cw);
        }
        Set<class_2338> positions = new HashSet<>(sw.blockStates().keySet());
        positions.addAll(cw.blockStates().keySet());
        for (class_2338 pos : positions) if (!sw.method_8320(pos).equals(cw.method_8320(pos))) cw.method_8501(pos, sw.method_8320(pos));
        for (Map.Entry<class_2338, class_2586> e : sw.blockEntities().entrySet())
            if (e.getValue() instanceof BlockEntityClientSerializable s && cw.method_8321(e.getKey()) instanceof BlockEntityClientSerializable c)
                c.fromClientTag(s.toClientTag(new class_2487()));
        cw.setTimeOfDay(sw.method_8532());
        class_1297 vehicle = player.method_5854();
        // Only the player's vehicle gets a client copy, made once per server entity until the
        // client world is rebuilt; other server entities are never mirrored, unlike the game,
        // which spawns client copies of tracked entities.
        class_1297 copy = vehicle == null ? null : clientCopies.computeIfAbsent(vehicle, v -> v.method_5864().method_5883(client.field_1687));
        if (copy != null) copy.method_20620(vehicle.method_23317(), vehicle.method_23318(), vehicle.method_23321());
        if (clientPlayer.method_5854() != copy) {
            if (clientPlayer.method_5854() != null) clientPlayer.method_5854().method_5772();
            if (copy != null) clientPlayer.method_5873(copy, true);
        }
        clientPlayer.method_20620(player.method_23317(), player.method_23318(), player.method_23321());
        class_1661 from = player.method_31548(), to = clientPlayer.method_31548();
        for (int i = 0; i < from.method_5439(); i++) to.method_5447(i, from.method_5438(i));
        to.field_7545 = from.field_7545;
    }

    public boolean place(class_1937 world, class_2338 pos, class_2680 state) { return world.method_8501(pos, state); }

    /** Uses the block at pos in the player's world with the main hand, as a right click on its top face. */
    public class_1269 useBlock(class_2338 pos) {
        class_1937 w = player.method_5770();
        class_2680 state = w.method_8320(pos);
        class_3965 hit = new class_3965(new class_243(pos.method_10263() + 0.5, pos.method_10264() + 1, pos.method_10260() + 0.5), class_2350.field_11036, pos, false);
        // The block's use runs directly, so the spectator and sneak checks, and the item's own use
        // on a block, that the game's interaction manager applies are skipped.
        return state.method_26204().method_9534(state, w, pos, player, class_1268.field_5808, hit);
    }

    public class_1271<class_1799> useItem(class_1268 hand) {
        // The item's use runs directly; the game's interaction manager also checks the cooldown
        // and puts the returned stack in the hand, which this does not.
        return player.method_5998(hand).method_7909().method_7836(player.method_5770(), player, hand);
    }

    /** Uses the item, holds it for the ticks, then releases it. */
    public void useItemFor(class_1268 hand, int ticks) {
        useItem(hand);
        tick(ticks);
        player.method_6075();
    }

    /** The client's movement keys, as the client Input holds them. */
    public void setKeys(boolean forward, boolean back, boolean left, boolean right, boolean jump) {
        class_744 in = clientPlayer.field_3913;
        in.field_3910 = forward; in.field_3909 = back; in.field_3908 = left; in.field_3906 = right; in.field_3904 = jump;
    }

    /** A client-to-server packet: delivered on the server (server.execute) to the channel's receiver with the server player. */
    public static void sendToServer(class_2960 channel, class_2540 buf) {
        Host h = current;
        h.server.execute(() -> {
            ServerPlayNetworking.PlayChannelHandler r = ServerPlayNetworking.RECEIVERS.get(channel);
            PacketConsumer c = ServerSidePacketRegistry.INSTANCE.consumers.get(channel);
            // The receiver gets null for the network handler and response sender, and the very
            // buffer the caller wrote, where Fabric passes real ones and a buffer read from the
            // packet.
            if (r != null) r.receive(h.server, h.player, null, buf, null);
            else if (c != null) c.accept(() -> h.player, buf);
        });
    }

    /** Called by the player's method_17355 once the server handler exists: the client handler from its type (with the opening data), then the screen. */
    public static void onScreenOpened(class_3222 player, class_3908 factory, class_1703 handler) {
        Host h = current;
        class_2540 buf = new class_2540(Unpooled.buffer());
        if (factory instanceof ExtendedScreenHandlerFactory e) e.writeScreenOpeningData(player, buf);
        class_3917<?> type = handler.method_17358();
        class_1661 inv = h.clientPlayer.method_31548();
        h.serverHandler = handler;
        h.clientHandler = h.clientPlayer.field_7512 = type.createClient(handler.field_7763, inv, buf);
        class_437 screen = h.client.currentScreen = ScreenRegistry.createScreen(type, h.clientHandler, inv, factory.method_5476());
        if (screen != null) screen.method_25423(h.client, h.client.method_22683().method_4486(), h.client.method_22683().method_4502());
    }
}
