/*
 * Defines a light-emitting, non-colliding crystal block that grows through three stages, and
 * registers it with its item and block-entity type. The block's ticker hook hands each tick to
 * ThisBlockEntity.tick. On the first server tick that method records a creation time. After that
 * it works out the growth stage from wall-clock age and, about every hundred ticks, breaks the
 * block if the block below no longer offers a solid top face. The creation time is the only state
 * that is saved, so growth keeps counting across reloads.
 */
package agap.main;

import java.util.function.ToIntFunction;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_5558;
import net.minecraft.class_5714;

import org.jetbrains.annotations.Nullable;

public class SpaceCrystal extends net.minecraft.class_2237

{
    static String id="space_crystal";
    static ToIntFunction<net.minecraft.class_2680> luminance = b -> 8;
    /**
     * THIS_BLOCK is declared above THIS_ENTITY because the entity type is built from this block
     * instance and needs it to exist first; init only registers objects that are already built.
     */
    public static final SpaceCrystal THIS_BLOCK = new SpaceCrystal(net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings.of(net.minecraft.class_3614.field_15942).sounds(net.minecraft.class_2498.field_11537).breakByHand(true).noCollision().ticksRandomly()) ;
    public static net.minecraft.class_1747 SPACE_CRYSTAL_ITEM;
    public static net.minecraft.class_2591<ThisBlockEntity> THIS_ENTITY = net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder.create(ThisBlockEntity::new,THIS_BLOCK).build(null);
    /**
     * Stages run 0 to 2. THIS_BLOCK is built before this line runs, so the constructor and the
     * property hook find GROWTH still null and create it themselves.
     */
    public static net.minecraft.class_2758 GROWTH = net.minecraft.class_2758.method_11867("growth", 0, 2);
    public static void init()
    {
        // Block, item and entity type share one identifier. Only the item is kept in a field,
        // SPACE_CRYSTAL_ITEM.
        net.minecraft.class_2378.method_10230(net.minecraft.class_2378.field_11146, new net.minecraft.class_2960("agape_space",id),THIS_BLOCK);
        SPACE_CRYSTAL_ITEM =net.minecraft.class_2378.method_10230(net.minecraft.class_2378.field_11142, new net.minecraft.class_2960("agape_space",id),new net.minecraft.class_1747(THIS_BLOCK,new net.minecraft.class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
        net.minecraft.class_2378.method_10230(net.minecraft.class_2378.field_11137, new net.minecraft.class_2960("agape_space",id),THIS_ENTITY);
    }

    protected SpaceCrystal(net.minecraft.class_4970.class_2251 settings)
    {
        super(settings);
        if (GROWTH == null)
            GROWTH = net.minecraft.class_2758.method_11867("growth", 0, 2);
        // A newly placed crystal starts at stage 0.
        this.method_9590(this.method_9564().method_11657(GROWTH, 0));
    }

    public net.minecraft.class_2586 method_10123(net.minecraft.class_2338 pos, net.minecraft.class_2680 state)
    {
        return new ThisBlockEntity(pos, state);
    }

    public class_2464 method_9604(class_2680 state)
    {
        return class_2464.field_11458;
    }

    @Override
    protected void method_9515(net.minecraft.class_2689.class_2690<net.minecraft.class_2248, net.minecraft.class_2680> stateManager) {
        // The superclass constructor calls this hook before the constructor body's own null check
        // runs, so the hook needs its own guard.
        if (GROWTH == null) GROWTH = net.minecraft.class_2758.method_11867("growth", 0, 2);
        stateManager.method_11667(GROWTH);
    }

    @Nullable
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type)
    {
        // method_31618 returns the lambda only when the requested type is THIS_ENTITY, so other
        // entity types get no ticker from this block.
        return method_31618(type, THIS_ENTITY, (world2, blockPos, blockState, be) -> ThisBlockEntity.ticker(world2, blockPos, blockState, be));
    }

    @Override
    @Nullable
    public <T extends class_2586> class_5714 method_32896(class_1937 world, T blockEntity) {
        return super.method_32896(world, blockEntity);
    }

    public static class ThisBlockEntity extends net.minecraft.class_2586
    {
        public ThisBlockEntity(class_2338 pos, class_2680 state) {
            super(THIS_ENTITY, pos, state);
        }
        public ThisBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
            super(type, pos, state);
        }
        public static <T extends net.minecraft.class_2586> void ticker(net.minecraft.class_1937 world, net.minecraft.class_2338 blockPos, net.minecraft.class_2680 blockState, ThisBlockEntity be)
        {
            be.tick();
        }
        @Override
        public void method_11014(net.minecraft.class_2487 tag) {
            super.method_11014(tag);
            // If the tag has no saved time, the load time is used, so a crystal loaded without a
            // timestamp starts its 300-second stages from that moment.
            if (!tag.method_10545("time_create")) time_create = System.currentTimeMillis();
            else time_create = tag.method_10537("time_create");
        }
        @Override
        public net.minecraft.class_2487 method_11007(net.minecraft.class_2487 tag) {
            super.method_11007(tag);
            tag.method_10544("time_create",time_create);
            return tag;
        }
        public long time_create=0;
        int step=0;

        public void tick()
        {
            // The client copy does nothing; growth and breaking happen only on the server.
            if (field_11863.field_9236) return;

            long cur=System.currentTimeMillis();
            // A crystal first seen at stage 2 gets time_create = 1. Its age then counts from the
            // epoch, so the stage stays clamped at 2. Any other crystal records the current time
            // and is marked dirty so the timestamp gets saved.
            if (time_create == 0) {
                if (method_11010().method_11654( GROWTH ) > 1) {
                    time_create = 1;
                    return;
                }
                time_create = cur;
                method_5431();
                return;
            }
            // one growth stage every 300 seconds, capped at the last stage
            long age=(cur-time_create)/1000;
            long cur_growth=age/300;
            if (cur_growth>2) cur_growth=2;
            field_11863.method_8501(field_11867, method_11010().method_11657(GROWTH,(int)cur_growth));

            // periodically break the crystal if the block below no longer supports it
            step++;
            // step reaches 101 before the check runs and is reset only after a passing check, so
            // support is tested once every 101 ticks.
            if (step>100) {
                class_2680 under=field_11863.method_8320(field_11867.method_10074());
                if (!under.method_26206(field_11863, field_11867.method_10074(), net.minecraft.class_2350.field_11036)) {
                    // The false flag breaks the block without drops. The early return skips
                    // resetting step because the block and its entity are gone.
                    field_11863.method_22352(field_11867, false);
                    return;
                }
                step=0;
            }
        }
    }

}
