/*
 * Defines a block whose block entity turns received redstone power into stored energy for the
 * team.reborn.energy API and pushes that energy into adjacent EnergyStorage block entities. The
 * block's method_31645 hands out a ticker that calls ThisBlockEntity.tick. On the server, every
 * fourth call adds the received redstone level to the store, which is capped at 4000. It then sets
 * the ENGAGED state when the store grew and offers up to 20 to each neighbour. Only the stored
 * amount is saved to NBT, and init registers the block, its item and the entity type under one
 * identifier.
 */
package agap.main.Machines;

import agap.main.AgapeMod;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2464;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2960;
import net.minecraft.class_3614;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_5714;

import org.jetbrains.annotations.Nullable;

import team.reborn.energy.EnergySide;
import team.reborn.energy.EnergyStorage;
import team.reborn.energy.EnergyTier;

public class RedstoneGenerator extends class_2237 {

         public static class ThisBlockEntity extends class_2586 implements EnergyStorage  {

            /**
             * Index 0 holds the current energy and index 1 the capacity; both constructors set the
             * capacity to 4000 and it is never read from NBT, so only index 0 persists.
             */
            private final double[] stored = new double[2];  // 0 amount - 1 size

                  EnergyTier tier = EnergyTier.LOW;

                  /**
                   * Used by the THIS_ENTITY builder, so THIS_ENTITY is already assigned by the
                   * time this runs.
                   */
                  public ThisBlockEntity(class_2338 pos, class_2680 state) {
                        super(THIS_ENTITY, pos, state);
                        stored[1] = 4000;
                  }
                  public ThisBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
                        super(type, pos, state);
                        stored[1] = 4000;

                  }
                  /**
                   * Static adapter matching the ticker lambda in method_31645; it only forwards to
                   * tick.
                   */
                  public static <T extends class_2586> void ticker(class_1937 world, class_2338 blockPos, class_2680 blockState, ThisBlockEntity be) {
                        be.tick();
                  }

                  @Override
                  public void method_11014(class_2487 nbt) {
                        super.method_11014(nbt);
                      // Writes the saved value straight into the array without going through
                      // setStored, so no cap is applied at load.
                      stored[0] = nbt.method_10574("stored");
                  }
                  @Override
                  public class_2487 method_11007(class_2487 nbt) {
                        super.method_11007(nbt);
                        nbt.method_10549("stored",stored[0]);
                        return nbt;
                  }
                  @Override
                  public void method_5431() {
                        super.method_5431();
                  }


                  /**
                   * SIDE and OPP are parallel: OPP[i] is the face of the neighbour that touches
                   * this block on SIDE[i], used when querying and filling that neighbour.
                   */
                  static EnergySide[] SIDE = {EnergySide.EAST, EnergySide.WEST, EnergySide.NORTH, EnergySide.SOUTH, EnergySide.UP, EnergySide.DOWN};
                  static EnergySide[] OPP = {EnergySide.WEST, EnergySide.EAST, EnergySide.SOUTH, EnergySide.NORTH,EnergySide.DOWN,  EnergySide.UP};
                  /**
                   * Three offsets (x, y, z) per entry in SIDE order; entry i occupies indexes 3i
                   * to 3i+2, so i = 4 gives (0, 1, 0).
                   */
                  static int[] NEIGHBOUR_OFFSETS = {1,0,0,-1,0,0, 0,0,1,0,0,-1, 0,1,0,0,-1,0};
                  int counter = 0;


                  public void  tick() {
                        if (field_11863.method_8608()) return;
                        // Post-increment then compare: counter runs 1, 2, 3, then 4, which resets
                        // to 0, so the body below runs on every fourth call.
                        if (counter++ > 2) counter = 0;
                        if (counter != 0) return;
                        double before = stored[0];
                        // Adds the received redstone level; setStored clamps, so 3990 plus 15
                        // gives 4000.
                        setStored(stored[0] + field_11863.method_8482(field_11867));
                        // Compares with before, so a full store that cannot grow shows as not
                        // engaged even while powered.
                        field_11863.method_8501(field_11867, method_11010().method_11657(ENGAGED, stored[0] > before));
                        for (int i = 0; i < 6; i++) {
                              class_2586 n = field_11863.method_8321(field_11867.method_10069(NEIGHBOUR_OFFSETS[i*3], NEIGHBOUR_OFFSETS[i*3+1], NEIGHBOUR_OFFSETS[i*3+2]));
                              if (n instanceof EnergyStorage) {
                                    EnergyStorage storage = (EnergyStorage) n;
                                    // The transfer is the smallest of this block's output limit,
                                    // the neighbour's input limit on the facing side, what this
                                    // block holds and the room left in the neighbour. With 50
                                    // stored, a neighbour input limit of 32 and 100 free, 20
                                    // moves. Sides are served in SIDE order, so a low store
                                    // reaches the earlier sides first.
                                    double amount = Math.min(Math.min(getMaxOutput(SIDE[i]), storage.getMaxInput(OPP[i])), Math.min(stored[0], storage.getMaxStoredPower() - storage.getStored(OPP[i])));
                                    // A zero result, as for a full neighbour or one accepting no
                                    // input on that face, skips the transfer.
                                    if (amount > 0) {
                                          storage.setStored(storage.getStored(OPP[i]) + amount);
                                          stored[0] -= amount;
                                    }
                              }
                        }
                  }
                  public double getMaxStoredPower() {return stored[1]; }
                  public EnergyTier getTier() {
                        return tier;
                  }
                  /**
                   * Every face reports the same single store.
                   */
                  public double getStored(EnergySide face) {
                        return stored[0];
                  }
                  public void setStored(double amount) {
                        // Caps at capacity only; there is no lower bound here.
                        stored[0] = Math.min(amount, stored[1]);
                  }
                  public double getMaxInput(EnergySide side) {
                        // Zero on every side means neighbours that use the same min formula never
                        // push energy into this block.
                        return 0;
                  }
                  public double getMaxOutput(EnergySide side) {
                        // Per-face limit, applied once per neighbour on each working tick.
                        return 20;
                  }

      }
      public final static int InvCount = 1;

      private final static String id = "redstonegen";

      /**
       * Declared before THIS_BLOCK because constructing the block calls method_9515 and
       * method_9590, which use this property; declared later, it would still be null at that
       * point.
       */
      public static class_2746 ENGAGED = class_2746.method_11825("engaged");
      public final static RedstoneGenerator THIS_BLOCK = new RedstoneGenerator(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(1f, 1.0f));
      /**
       * Built after THIS_BLOCK, which the builder needs; build(null) passes no data fixer type.
       */
      public static  class_2591<ThisBlockEntity> THIS_ENTITY = FabricBlockEntityTypeBuilder.create(ThisBlockEntity::new, THIS_BLOCK).build(null);

      /**
       * Registers the block, a block item in AgapeMod.SPACE_ITEM_GROUP and the entity type under
       * agape_space:redstonegen.
       */
      public static void init() {
            class_2378.method_10230(class_2378.field_11146, new class_2960("agape_space", id), THIS_BLOCK);
            class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", id), new class_1747(THIS_BLOCK, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
            class_2378.method_10230(class_2378.field_11137, new class_2960("agape_space", id), THIS_ENTITY);
      }
      protected RedstoneGenerator(class_4970.class_2251 settings) {
            super(settings);
            // The default state starts not engaged; the property exists because the superclass
            // constructor already called method_9515.
            method_9590(method_9595().method_11664().method_11657(ENGAGED, false));
      }

      protected void method_9515(class_2689.class_2690<class_2248, class_2680> stateManager) {
            stateManager.method_11667(ENGAGED);
      }
      @Override
      public class_2464 method_9604(class_2680 state) {
            // Overrides the superclass render type so that the block model is drawn.
            return class_2464.field_11458;
      }



      public class_2586 method_10123(class_2338 pos, class_2680 state) {
            return new ThisBlockEntity(THIS_ENTITY, pos, state);
      }

      @Nullable
      @Override
      public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {

            // method_31618 returns the ticker only when type is THIS_ENTITY and null otherwise;
            // the ticker is also installed on the client, where tick returns at once.
            return method_31618(type, THIS_ENTITY, (world1, blockPos, blockState, be) -> ThisBlockEntity.ticker(world1, blockPos, blockState, be));

      }
      @Override
      @Nullable
      public <T extends class_2586> class_5714 method_32896(class_1937 world, T blockEntity) {
            return super.method_32896(world, blockEntity);
      }






}
