/*
 * Keeps a stack of these blocks standing only while it rests on a FieldGenerator. Each block's
 * ticking entity removes its own block unless the block directly beneath is another FieldBlock or
 * a FieldGenerator. The static initializer builds the block and its entity type once, and init()
 * then registers both. method_31645 routes world ticks to ThisBlockEntity.tick.
 */
package agap.main;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_10;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2464;
import net.minecraft.class_2498;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3614;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_5714;

import org.jetbrains.annotations.Nullable;

public class FieldBlock extends class_2237 {
    /**
     * Path part of the identifier: the block and its entity type are both registered as
     * agape_space:airlock_field.
     */
    static String id = "airlock_field";

    public static final FieldBlock THIS_BLOCK;

    public static class_2591<ThisBlockEntity> THIS_ENTITY;

    protected FieldBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    public static void init() {
        class_2378.method_10230(class_2378.field_11146, new class_2960("agape_space", id), THIS_BLOCK);
        class_2378.method_10230(class_2378.field_11137, new class_2960("agape_space", id), THIS_ENTITY);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new ThisBlockEntity(THIS_ENTITY, pos, state);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public boolean method_9516(class_2680 state, class_1922 world, class_2338 pos, class_10 type) {
        return false;
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // The requested type and THIS_ENTITY both go to method_31618, and the result may be null,
        // as the annotation allows. The lambda only forwards its four arguments to ticker, which
        // calls tick().
        return method_31618(type, THIS_ENTITY, (entityWorld, entityPos, entityState, entity) ->
                ThisBlockEntity.ticker(entityWorld, entityPos, entityState, entity));
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5714 method_32896(class_1937 world, T blockEntity) {
        return super.method_32896(world, blockEntity);
    }

    static {
        THIS_BLOCK = new FieldBlock(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(0.5f, 0.9f).method_9626(class_2498.field_16498).method_22488().method_9634());

        // THIS_BLOCK must be assigned first because the builder takes it as the block this type
        // belongs to. ThisBlockEntity::new resolves to the two-argument constructor, which reads
        // THIS_ENTITY only when the factory is later invoked, after this assignment.
        THIS_ENTITY = FabricBlockEntityTypeBuilder.<ThisBlockEntity>create(ThisBlockEntity::new, THIS_BLOCK).build(null);
    }

    public static class ThisBlockEntity extends class_2586 {

        public ThisBlockEntity(class_2338 pos, class_2680 state) {
            super(THIS_ENTITY, pos, state);
        }

        public ThisBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
            super(type, pos, state);
        }

        public static <T extends class_2586> void ticker(class_1937 world, class_2338 blockPos, class_2680 blockState,
                ThisBlockEntity be) {
            be.tick();
        }

        // The field only persists while it stands on another field block or on a generator.
        public void tick() {
            // Only the block one below is checked. When a block in a column goes, the one above it
            // goes on its own next tick, and so on up the column.
            class_2248 belowBlock = this.field_11863.method_8320(this.field_11867.method_10069(0, -1, 0)).method_26204();
            if (belowBlock instanceof FieldBlock) {
                return;
            }
            if (belowBlock instanceof FieldGenerator) {
                return;
            }
            field_11863.method_22352(this.field_11867, false);

        }
    }
}
