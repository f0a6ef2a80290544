/*
 * Implements a starship control block. Right-clicking opens a screen for its one-slot inventory,
 * and a network receiver writes the player's chosen command into the block's shipcommand property.
 * Each tick the block entity reads that command back from the block state and turns it into a
 * heading change or forward movement, burning fuel while moving forward. About every nineteen
 * ticks calc_thrust searches the connected conduits and power sources. It counts engine blocks as
 * thrust and refuels from power-source items, and the results are copied into the tracked values
 * the screen reads. Position, heading, fuel and thrust live in the entity and use the same keys
 * for saving and for client sync.
 */
package agap.main;

import agap.main.Machines.Storage;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.function.ToIntFunction;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2588;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_5558;
import net.minecraft.class_5714;

import org.jetbrains.annotations.Nullable;

public class StarshipControl extends net.minecraft.class_2237

{
    public static String id="starship_control";
    public static int InvCount=1;
    static ToIntFunction<net.minecraft.class_2680> luminance = b -> 1;

    public static final int COMMAND_HOLD=0;
    public static final int COMMAND_FORWARD=1;
    public static final int COMMAND_RIGHT=2;
    public static final int COMMAND_LEFT=3;
    /**
     * Values 0 to 3 match the COMMAND_ constants above. The block state, not the entity, holds the
     * current command.
     */
    public static net.minecraft.class_2758 SHIPCOMMAND = net.minecraft.class_2758.method_11867("shipcommand", 0, 3);
    /**
     * A hardness of -1 makes the block unbreakable by mining, and the very large second value
     * gives it a matching explosion resistance.
     */
    public static final StarshipControl THIS_BLOCK = new StarshipControl(net.minecraft.class_4970.class_2251.method_9637(net.minecraft.class_3614.field_15953).method_9629(-1.0F, 3600000.0F).method_9631(luminance)) ;
    public static net.minecraft.class_2591<StarshipControl.ThisBlockEntity> THIS_ENTITY = net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder.create(StarshipControl.ThisBlockEntity::new,THIS_BLOCK).build(null);
    public static void init()
    {
        net.minecraft.class_2378.method_10230(net.minecraft.class_2378.field_11146, new net.minecraft.class_2960("agape_space", id),THIS_BLOCK);
        net.minecraft.class_2378.method_10230(net.minecraft.class_2378.field_11142, new net.minecraft.class_2960("agape_space",id),new net.minecraft.class_1747(THIS_BLOCK,new net.minecraft.class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
        net.minecraft.class_2378.method_10230(net.minecraft.class_2378.field_11137, new net.minecraft.class_2960("agape_space", id),THIS_ENTITY);
    }

    @Override
    public net.minecraft.class_1269 method_9534(net.minecraft.class_2680 state, net.minecraft.class_1937 world, net.minecraft.class_2338 pos, net.minecraft.class_1657 player, net.minecraft.class_1268 hand, net.minecraft.class_3965 hit) {
        // Only the server opens the screen. The factory comes from the block state and resolves to
        // this block's entity, which implements the screen-factory interface. Both sides return
        // the same result.
        if (!world.field_9236) {
            net.minecraft.class_3908 screenHandlerFactory = state.method_26196(world, pos);
            if (screenHandlerFactory != null) {
                player.method_17355(screenHandlerFactory);
            } else {
                player.method_7353(new net.minecraft.class_2585("Warning, screen handler null"), false);
            }
        }

        return net.minecraft.class_1269.field_5812;
    }

    protected StarshipControl(net.minecraft.class_4970.class_2251 settings)
    {
        super(settings);
        // THIS_BLOCK is built before SHIPCOMMAND's own initialiser runs, so both the constructor
        // and the property hook create the property when they find it null.
        if (SHIPCOMMAND == null) SHIPCOMMAND = net.minecraft.class_2758.method_11867("shipcommand", 0, 3);
        this.method_9590(this.method_9564().method_11657(SHIPCOMMAND, 0));
    }

    @Override
    protected void method_9515(net.minecraft.class_2689.class_2690<net.minecraft.class_2248, net.minecraft.class_2680> stateManager){
        if (SHIPCOMMAND == null) SHIPCOMMAND = net.minecraft.class_2758.method_11867("shipcommand", 0, 3);
        stateManager.method_11667(SHIPCOMMAND);
    }

    public net.minecraft.class_2586 method_10123(net.minecraft.class_2338 pos, net.minecraft.class_2680 state) {
        return new ThisBlockEntity(pos, state);
    }

    @Nullable
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type)
    {
        // A ticker is returned only for THIS_ENTITY; for any other type method_31618 gives null.
        return method_31618(type, THIS_ENTITY, (world2, blockPos, blockState, be) -> ThisBlockEntity.ticker(world2, blockPos, blockState, be));
    }

    @Override
    @Nullable
    public <T extends class_2586> class_5714 method_32896(class_1937 world, T blockEntity) {
        return super.method_32896(world, blockEntity);
    }
    public class_2464 method_9604(class_2680 state)
    {
        return class_2464.field_11458;
    }
    public static class ThisBlockEntity extends net.minecraft.class_2586 implements net.minecraft.class_3908, net.minecraft.class_1263, net.fabricmc.fabric.api.block.entity.BlockEntityClientSerializable {
        public ThisBlockEntity(net.minecraft.class_2591<?> type, net.minecraft.class_2338 pos, net.minecraft.class_2680 state) {
            super(type, pos, state);
        }
        public ThisBlockEntity(net.minecraft.class_2338 pos, net.minecraft.class_2680 state) {
            super(THIS_ENTITY, pos, state);
            ServerPlayNetworking.registerGlobalReceiver(new class_2960("agape_space", "starship_command_packet"), (server, player, handler, buf, responseSender) -> {
                // The buffer is read as two ints in order, an id and then a command, so the client
                // must write them in that order.
                int id=buf.readInt();
                int command=buf.readInt();
                // The first block entity made registers this one receiver for all control blocks, so the
                // command goes to the block whose screen the player has open, on the server thread.
                server.execute(() -> {
                    class_1703 open = player.field_7512;
                    // The packet is acted on only if the id is 987, the command is in 0 to 3, and
                    // the player's open handler is a control screen backed by a control entity.
                    // The target block is taken from that open screen, never from the packet, so a
                    // player can change only the block whose screen they have open.
                    if (id==987 && command>=COMMAND_HOLD && command<=COMMAND_LEFT && open instanceof StarshipControlScreen.StarshipControlScreenHandler
                            && ((StarshipControlScreen.StarshipControlScreenHandler) open).inventory instanceof ThisBlockEntity) {
                        ThisBlockEntity be = (ThisBlockEntity) ((StarshipControlScreen.StarshipControlScreenHandler) open).inventory;
                        be.field_11863.method_8501(be.field_11867, be.method_11010().method_11657(SHIPCOMMAND, command));
                    }
                });
            });
        }
        /**
         * These defaults apply until a tag is loaded. Loading replaces every field, and missing
         * keys read as 0.
         */
        public int CURRENT_SYSTEM=0;
        public double LOCATION_X=-90;
        public double LOCATION_Z=-5;
        public double HEADING=180;
        public int CURRENT_FUEL=0;

        public void RecordTeleporter(int coordinateScale, net.minecraft.class_2338 pos)
        {

        }

        @Nullable
        public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player)
        {

            // The handler gets this entity as its inventory and the property delegate. That
            // delegate is how fuel and thrust reach the screen.
            return new StarshipControlScreen.StarshipControlScreenHandler(syncId, playerInventory, this, propertyDelegate);
        }

        /**
         * In the shown code only index 0 (fuel) and index 1 (thrust) are written, both from tick.
         * Indexes 2 and 3 stay 0.
         */
        int[] tracked={0,0,0,0};
        private final net.minecraft.class_3913 propertyDelegate = new net.minecraft.class_3913(){
            @Override
            public int method_17390(int index) {
                return tracked[index];}
            public void method_17391(int index, int value) {
                tracked[index]=value; }
            public int method_17389() { return tracked.length; }
        };

        /**
         * InvCount is 1, so the inventory has a single slot.
         */
        private net.minecraft.class_2371<net.minecraft.class_1799> itemset = net.minecraft.class_2371.method_10213(InvCount, net.minecraft.class_1799.field_8037);

        public static <T extends net.minecraft.class_2586> void ticker(net.minecraft.class_1937 world, net.minecraft.class_2338 blockPos, net.minecraft.class_2680 blockState, StarshipControl.ThisBlockEntity be)
        {
            be.tick();
        }
        @Override
        public void method_11014(net.minecraft.class_2487 tag) {
            super.method_11014(tag);
            CURRENT_SYSTEM=tag.method_10550("CURRENT_SYSTEM");
            LOCATION_X=tag.method_10574("LOCATION_X");
            LOCATION_Z=tag.method_10574("LOCATION_Z");
            HEADING=tag.method_10574("HEADING");
            RESERVED_1=tag.method_10550("RESERVED_1");
            MAX_THRUST=tag.method_10550("MAX_THRUST");
            CURRENT_FUEL=tag.method_10550("CURRENT_FUEL");

            // A fresh empty list is made before reading, so slots missing from the tag come out
            // empty instead of keeping their old stacks.
            itemset = net.minecraft.class_2371.method_10213(InvCount, net.minecraft.class_1799.field_8037);
            net.minecraft.class_1262.method_5429(tag, itemset);
        }
        @Override
        public net.minecraft.class_2487 method_11007(net.minecraft.class_2487 tag) {
            super.method_11007(tag);
            tag.method_10569("CURRENT_SYSTEM",CURRENT_SYSTEM);
            tag.method_10549("LOCATION_X",LOCATION_X);
            tag.method_10549("LOCATION_Z",LOCATION_Z);
            tag.method_10549("HEADING",HEADING);
            tag.method_10569("RESERVED_1",RESERVED_1);
            tag.method_10569("MAX_THRUST",MAX_THRUST);
            tag.method_10569("CURRENT_FUEL",CURRENT_FUEL);

            net.minecraft.class_1262.method_5426(tag, itemset);
            return tag;
        }

        /**
         * Uses the same keys as method_11014 but skips the superclass read. It must stay in step
         * with toClientTag, or client copies will read 0 for any key that is missing.
         */
        public void fromClientTag(net.minecraft.class_2487 tag) {
            CURRENT_SYSTEM=tag.method_10550("CURRENT_SYSTEM");
            LOCATION_X=tag.method_10574("LOCATION_X");
            LOCATION_Z=tag.method_10574("LOCATION_Z");
            HEADING=tag.method_10574("HEADING");
            RESERVED_1=tag.method_10550("RESERVED_1");
            MAX_THRUST=tag.method_10550("MAX_THRUST");
            CURRENT_FUEL=tag.method_10550("CURRENT_FUEL");

            itemset = net.minecraft.class_2371.method_10213(InvCount, net.minecraft.class_1799.field_8037);
            net.minecraft.class_1262.method_5429(tag, itemset);
        }

        public net.minecraft.class_2487 toClientTag(net.minecraft.class_2487 tag) {
            tag.method_10569("CURRENT_SYSTEM",CURRENT_SYSTEM);
            tag.method_10549("LOCATION_X",LOCATION_X);
            tag.method_10549("LOCATION_Z",LOCATION_Z);
            tag.method_10549("HEADING",HEADING);
            tag.method_10569("RESERVED_1",RESERVED_1);
            tag.method_10569("MAX_THRUST",MAX_THRUST);
            tag.method_10569("CURRENT_FUEL",CURRENT_FUEL);

            net.minecraft.class_1262.method_5426(tag, itemset);
            return tag;
        }


        int RESERVED_1=0;
        int MAX_THRUST=0;

        public net.minecraft.class_2561 method_5476() {
            return new class_2588(this.method_11010().method_26204().method_9539());
        }

        public void method_5448() {
            itemset.clear();
        }

        @Override
        public int method_5439() {
            return itemset.size();
        }

        @Override
        public boolean method_5442() {
            return itemset.stream().allMatch(net.minecraft.class_1799::method_7960);
        }

        @Override
        public net.minecraft.class_1799 method_5438(int slot) {
            return itemset.get(slot);
        }

        public net.minecraft.class_1799 method_5441(int slot) {
            // Empties the slot and returns the stack that was there.
            return itemset.set(slot, net.minecraft.class_1799.field_8037);
        }

        @Override
        public net.minecraft.class_1799 method_5434(int slot, int amount) {
            // method_5430 splits up to amount items off the slot. The entity is marked dirty only
            // when something was actually taken.
            net.minecraft.class_1799 ret=net.minecraft.class_1262.method_5430(itemset, slot, amount);
            if (!ret.method_7960()) method_5431();
            return ret;
        }

        public void method_5447(int slot, net.minecraft.class_1799 stack) {
            itemset.set(slot, stack);
        }

        @Override
        public boolean method_5443(class_1657 player) {
            // No player or distance check is made, so every player passes.
            return true;
        }

        int delay_ticker=0;
        int sound_ticker=0;
        static net.minecraft.class_2960 PACKET_LOCATION = new net.minecraft.class_2960("agape_space","starship_loc");

        public void tick()
        {
            // The command is read from the world's block state each tick, so a command written by
            // the packet receiver takes effect on the next tick.
            int command=field_11863.method_8320(field_11867).method_11654( StarshipControl.SHIPCOMMAND );
            double h=HEADING;
            double velocity=0;

            // Speed scales with engine count. For example, 3 engines give 0.06 per tick. Turning
            // changes the heading by 0.5 degrees per tick and gives no forward speed.
            if (command == StarshipControl.COMMAND_FORWARD) velocity=0.02*MAX_THRUST;
            if (command == StarshipControl.COMMAND_RIGHT) {h-=0.5;}
            if (command == StarshipControl.COMMAND_LEFT) {h+=0.5;}
            // Adding 180 degrees sets the direction of travel. Heading 180 gives 360 degrees: sin
            // 0, cos 1, so the ship moves along +Z. Heading 90 gives 270 degrees: sin -1, so it
            // moves along -X.
            double dh=Math.toRadians(h+180);
            double dx= Math.sin(dh)*velocity;
            double dz= Math.cos(dh)*velocity;
            HEADING=h;
            LOCATION_X+=dx;
            LOCATION_Z+=dz;

            // The post-increment compares the old value, so the body runs when delay_ticker was
            // 18, which is once every 19 ticks.
            if (delay_ticker++>17)
            {
                calc_thrust();
                tracked[0]=CURRENT_FUEL;
                tracked[1]=MAX_THRUST;
                delay_ticker=0;
            }
            // While the ship is moving, the sound plays on the 11th tick of each cycle and the
            // counter then resets.
            if (velocity>0.0001) {
                sound_ticker++;
                if (sound_ticker > 10) {
                    field_11863.method_8486(field_11867.method_10263(), field_11867.method_10264(), field_11867.method_10260(), AgapeMod.SOUND_EVENT_STARSHIP, net.minecraft.class_3419.field_15245, 1.0F, 1.0F, true);
                    sound_ticker = 0;
                }
            }

            // moving forward burns fuel; the ship stops when it runs out
            if (!field_11863.field_9236 && command==COMMAND_FORWARD) {
                // Each forward tick costs MAX_THRUST fuel. For example, 1000 fuel with 4 engines
                // lasts 250 ticks. An overshoot below zero is clamped to 0, and the command is
                // forced back to hold.
                if (CURRENT_FUEL>0) CURRENT_FUEL-=MAX_THRUST;
                if (CURRENT_FUEL<1) {
                    CURRENT_FUEL = 0;
                    field_11863.method_8501(field_11867, method_11010().method_11657(SHIPCOMMAND, COMMAND_HOLD));
                }
            }
        }

        // walks connected conduits and power sources to count engines and refuel
        void calc_thrust()
        {
            // A breadth-first search starting at the control block: current is the queue, and
            // excluded holds positions already found to be neither conduit, engine nor power
            // source.
            LinkedList<net.minecraft.class_2338> current = new LinkedList<net.minecraft.class_2338>();
            HashSet<net.minecraft.class_2338> excluded = new HashSet<net.minecraft.class_2338>();
            current.add(field_11867);
            // remain limits how many conduit and power-source blocks are queued (256).
            // combobreaker limits how many neighbours are examined (1000), and exceeding it ends
            // the search.
            int remain=256;
            net.minecraft.class_2338 next=null;
            int combobreaker=0;
            HashSet<class_2338> engine_blocks = new HashSet<net.minecraft.class_2338>();

            while (remain>0 && current.size()>0) {
                next = current.getFirst();
                current.removeFirst();
                for (int i = 0; i < 6; i++) {
                    net.minecraft.class_2338 n=next.method_10069(NEIGHBOUR_OFFSETS[i*3+0],NEIGHBOUR_OFFSETS[i*3+1],NEIGHBOUR_OFFSETS[i*3+2]);
                    // Skips positions already classified or waiting in the queue. current.contains
                    // scans the whole queue each time.
                    if (!engine_blocks.contains(n) && !excluded.contains(n) && !current.contains(n)) {
                        net.minecraft.class_2680 nbs = field_11863.method_8320(n);
                        if (nbs.method_26204() == AgapeMod.STARSHIP_CONDUIT) {
                            current.add(n);
                            remain--;
                        }
                        else if (nbs.method_26204() == AgapeMod.STARSHIP_ENGINE) {
                            engine_blocks.add(n);
                        }
                        else if (nbs.method_26204() == Storage.STARSHIP_POWERSOURCE) {
                            // Refuelling happens only below 50 fuel. One item adds 1000, which
                            // lifts fuel above the limit, so a single pass consumes at most one
                            // power-source item.
                            if (CURRENT_FUEL<50) {
                                // This cast expects every power-source block to carry a
                                // Storage.ThisBlockEntity.
                                Storage.ThisBlockEntity pse = (Storage.ThisBlockEntity) field_11863.method_8321(n);
                                if (pse.hasPowerSourceItem()) {
                                    pse.consumePowerSource();
                                    CURRENT_FUEL += 1000;
                                }
                            }
                            // Power sources carry the search onward the same way conduits do, so a
                            // network can run through them.
                            current.add(n);
                            remain--;
                        }
                        else excluded.add(n);
                        if (++combobreaker>1000) remain=0;
                    }
                }
            }
            // Thrust is the number of distinct engine blocks touching the network. With no engines
            // it is 0, and a forward command then produces no speed.
            MAX_THRUST= engine_blocks.size();
        }


    }
    // x, y, z offsets of the six neighbouring blocks
    static final int[] NEIGHBOUR_OFFSETS=new int[]{1,0,0,-1,0,0,0,0,1,0,0,-1,0,1,0,0,-1,0};
}
