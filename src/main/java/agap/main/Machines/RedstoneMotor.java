/*
 * Defines a machine block whose block entity counts sharp changes in received redstone power as
 * charges. It holds at most one unit in slot 2 of its Stored array. The block's method_31645
 * attaches tick, which on the server compares the power level with the previous tick's value. It
 * also runs an ani_tick countdown that drives the ENGAGED state and adds a unit on a jump of more
 * than 10. TryToSendMech calls give(2, 1) on another machine whose facing port matches.
 */
package agap.main.Machines;

import agap.main.AgapeMod;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3614;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_5714;

import org.jetbrains.annotations.Nullable;

public class RedstoneMotor extends MachineBlock {
      public static class ThisBlockEntity extends MachineBlockEntity {
            /**
             * Both constructors set the same three ports and Max[2]; Max[2] = 1 is the cap checked
             * in tick.
             */
            public ThisBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
                  super(type, pos, state, 1);
                  port_top = new Port(2,2,1);
                  port_bottom = new Port(2,2,1);
                  port_side = new Port(1, 3,5);
                  Max[2] = 1;

            }
            public ThisBlockEntity(class_2338 pos, class_2680 state) {
                  super(THIS_ENTITY, pos, state, 1);
                  port_top = new Port(2,2,1);
                  port_bottom = new Port(2,2,1);
                  port_side = new Port(1, 3,5);
                  Max[2] = 1;
            }

            @Nullable
            @Override
            public class_1703 createMenu(int syncId, class_1661 inv, class_1657 player) {
                  // Returns null rather than a screen handler.
                  return null;
            }

            @Override
            void TryToSendMech(MachineBlockEntity m, boolean top) {
                  // top selects which of m's ports is checked; give(2, 1) is called only when that
                  // port's code is 2 and its mode is 1 or 3, and otherwise nothing happens.
                  if (top && m.port_top.code == 2) {
                        if (m.port_top.mode == 3 || m.port_top.mode == 1)
                              m.give(2, 1);
                  }
                  if (!top && m.port_bottom.code == 2) {
                        if (m.port_bottom.mode == 3 || m.port_bottom.mode == 1)
                              m.give(2, 1);
                  }
            }

            /**
             * Power level seen on the previous tick; it starts at 0, so a source of 15 gives dr =
             * 15 on the first tick.
             */
            int last_redstone = 0;
            public static <T extends class_2586> void ticker(class_1937 world, class_2338 blockPos, class_2680 blockState, ThisBlockEntity be) {
                  be.tick();
            }
            public void  tick() {

                  if (field_11863.field_9236) return;
                  // a large jump in received redstone power charges the motor
                  int redstone = field_11863.method_8482(field_11867);
                  // This is an absolute change, so falling edges count too: 15 to 0 qualifies just
                  // like 0 to 15, while 0 to 10 (dr = 10) does not.
                  int dr = Math.abs(redstone-last_redstone);
                  // Updated before the early return below, so a jump that happens during the
                  // countdown is absorbed and never counted later.
                  last_redstone = redstone;
                  // Read before the decrement, so ENGAGED stays true on the tick that takes
                  // ani_tick from 1 to 0.
                  field_11863.method_8501(field_11867,method_11010().method_11657(RedstoneMotor.ENGAGED,ani_tick>0));
                  if (ani_tick>0) {
                        --ani_tick;
                        // After a charge sets ani_tick to 10, the next six ticks leave it at 9
                        // through 4 and return. A new charge can therefore first be counted on the
                        // seventh tick, when it reaches 3.
                        if (ani_tick > 3) return;
                  }
                  if (dr > 10) {
                        ani_tick = 10;
                        // Stops at Max[2], which is 1, so further charges add nothing but still
                        // restart the countdown.
                        if (Stored[2] < Max[2])
                              Stored[2]++;
                  }

            }


      }

      public static String id = "redstone_motor";
      public final static RedstoneMotor THIS_BLOCK = new RedstoneMotor(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(1f, 1.0f).method_22488());

      /**
       * Built after THIS_BLOCK, which the builder takes; its factory is the two-argument
       * constructor.
       */
      public static  class_2591<RedstoneMotor.ThisBlockEntity> THIS_ENTITY = FabricBlockEntityTypeBuilder.create(RedstoneMotor.ThisBlockEntity::new, THIS_BLOCK).build(null);


      /**
       * Registers the block, its item and the entity type under agape_space:redstone_motor.
       */
      public static void init() {
            class_2378.method_10230(class_2378.field_11146, new class_2960("agape_space", id), THIS_BLOCK);
            class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", id), new class_1747(THIS_BLOCK, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
            class_2378.method_10230(class_2378.field_11137, new class_2960("agape_space", id), THIS_ENTITY);
      }

      protected RedstoneMotor(class_4970.class_2251 settings) {
            super(settings);
      }

      @Override
      public class_2464 method_9604(class_2680 state) {
            return class_2464.field_11458;
      }

      @Override
      public class_2586 method_10123(class_2338 pos, class_2680 state) {
            return new RedstoneMotor.ThisBlockEntity(THIS_ENTITY, pos, state);
      }

      @Nullable
      @Override
      public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
            // Matches THIS_ENTITY only; tick itself returns on the client.
            return method_31618(type, THIS_ENTITY, (world1, blockPos, blockState, be) -> ThisBlockEntity.ticker(world1, blockPos, blockState, be));
      }

      @Nullable
      @Override
      public <T extends class_2586> class_5714 method_32896(class_1937 world, T blockEntity) {
            return super.method_32896(world, blockEntity);
      }



}
