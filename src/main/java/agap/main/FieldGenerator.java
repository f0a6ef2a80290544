/*
 * Keeps up to two FieldBlocks above this block while it holds energy. Its entity stores energy
 * through the team.reborn.energy EnergyStorage interface. Every 24 counted ticks it either places
 * FieldBlock.THIS_BLOCK in the two positions directly above, paying 5 stored units, or removes any
 * FieldBlock found there when 4 or less is stored. FieldBlock's own tick takes down unsupported
 * field blocks, so clearing these positions also drops anything stacked higher. The stored amount
 * is saved under the key "stored"; the tick counter is not.
 */
package agap.main;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2464;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3614;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_5714;

import org.jetbrains.annotations.Nullable;

import team.reborn.energy.EnergySide;
import team.reborn.energy.EnergyStorage;
import team.reborn.energy.EnergyTier;

public class FieldGenerator extends class_2237 {

    static String id = "airlock_base";

    public static final FieldGenerator THIS_BLOCK;

    public static class_2591<ThisBlockEntity> THIS_ENTITY;
    public static void init() {

        class_2378.method_10230(class_2378.field_11146, new class_2960("agape_space", id), THIS_BLOCK);
        // Unlike FieldBlock, the generator also gets a block item under the same identifier,
        // placed in AgapeMod.SPACE_ITEM_GROUP.
        class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", id), new class_1747(THIS_BLOCK, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
        class_2378.method_10230(class_2378.field_11137, new class_2960("agape_space", id), THIS_ENTITY);


    }
    protected FieldGenerator(class_4970.class_2251 settings) {
        super(settings);
    }

    static {
        THIS_BLOCK = new FieldGenerator(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(1.0f, 1.0f));
        THIS_ENTITY = FabricBlockEntityTypeBuilder.<ThisBlockEntity>create(ThisBlockEntity::new, THIS_BLOCK).build(null);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new ThisBlockEntity(THIS_ENTITY, pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        return method_31618(type, THIS_ENTITY, (entityWorld, entityPos, entityState, entity) ->
                ThisBlockEntity.ticker(entityWorld, entityPos, entityState, entity));
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5714 method_32896(class_1937 world, T blockEntity) {
        return super.method_32896(world, blockEntity);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }


    public static class ThisBlockEntity extends class_2586 implements EnergyStorage {

        /**
         * Energy held. It starts at 0, is changed through setStored and is lowered by 5 on each
         * powered cycle in tick.
         */
        double stored = 0;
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

        @Override
        public void method_11014(class_2487 tag) {
            super.method_11014(tag);
            // Uses the same "stored" key as method_11007; renaming one without the other loses the
            // value on reload.
            this.stored = tag.method_10574("stored");
        }
        @Override
        public class_2487 method_11007(class_2487 tag) {
            super.method_11007(tag);
            tag.method_10549("stored", this.stored);
            return tag;
        }

        @Override
        public double getMaxInput(EnergySide side) {
            return 10;
        }

        @Override
        public double getMaxOutput(EnergySide side) {
            // The max input is 10 on every side while the max output is 0, so through this
            // interface the generator only takes energy in.
            return 0;
        }

        @Override
        public double getMaxStoredPower() {
            // Capacity 200 pays for 40 cycles of 5, which is 960 ticks of field at 24 ticks per
            // cycle with no further input.
            return 200;
        }

        @Override
        public EnergyTier getTier() {
            return EnergyTier.LOW;
        }

        @Override
        public double getStored(EnergySide side) {
            return this.stored;
        }

        @Override
        public void setStored(double amount) {
            // Assigns the amount as given, without clamping it to the 0 to 200 range.
            stored = amount;
        }

        /**
         * Ticks since the last cycle. It is not saved, so a reloaded generator waits a full 24
         * ticks before acting.
         */
        int counter = 0;
        // Periodically fills the two blocks above with field blocks while powered, and clears them otherwise.
        public void tick() {
            // Returns before the counter changes whenever field_11863.field_9236 is true.
            if (field_11863.field_9236) {
                return;
            }
            counter++;
            // Greater than 23 means the 24th increment: the counter runs 1 to 24, the generator
            // acts on 24, and the counter is reset to 0 at the end.
            if (counter > 23) {
                class_2680 firstAbove = this.field_11863.method_8320(this.field_11867.method_10069(0, 1, 0));
                class_2680 secondAbove = this.field_11863.method_8320(this.field_11867.method_10069(0, 2, 0));
                // With stored at 12, the powered cycles take it 12 to 7 to 2, and the third cycle
                // falls to the else branch and clears the field.
                if (stored > 4) {
                    if (firstAbove.method_26215()) {
                        field_11863.method_8501(this.field_11867.method_10069(0, 1, 0), FieldBlock.THIS_BLOCK.method_9564());
                    }
                    if (secondAbove.method_26215()) {
                        field_11863.method_8501(this.field_11867.method_10069(0, 2, 0), FieldBlock.THIS_BLOCK.method_9564());
                    }
                    // Deducted on every powered cycle, even when both positions were already
                    // filled and nothing was placed.
                    stored = stored - 5;
                } else {
                    // Only blocks that are exactly FieldBlock.THIS_BLOCK are removed; anything
                    // else above the generator stays.
                    if (firstAbove.method_26204() == FieldBlock.THIS_BLOCK) {
                        field_11863.method_22352(this.field_11867.method_10069(0, 1, 0), false);
                    }
                    if (secondAbove.method_26204() == FieldBlock.THIS_BLOCK) {
                        field_11863.method_22352(this.field_11867.method_10069(0, 2, 0), false);
                    }
                }

                counter = 0;
            }
        }
    }
}
