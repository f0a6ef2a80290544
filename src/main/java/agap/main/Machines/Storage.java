/*
 * Defines an inventory block in two registered varieties, a plain storage block and a starship
 * power source. Both use the same ThisBlockEntity class, each with its own entity type. The
 * variety given to the constructor decides in method_10123 which type a new entity gets. Using the
 * block on the server opens the screen handler factory that the block state provides, and the
 * entity builds a class_1733 menu over itself. Helper methods scan the entity's itemset to detect
 * or use up power source items and to count distinct foods.
 */
package agap.main.Machines;

import agap.main.AgapeMod;
import agap.main.SpaceCrystal;

import java.util.HashSet;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1733;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2585;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2960;
import net.minecraft.class_3614;
import net.minecraft.class_3908;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_5714;

import org.jetbrains.annotations.Nullable;

/** Item storage block. */

public class Storage extends MachineBlock {

    /**
     * Values for the variety field: V_STORAGE selects THIS_ENTITY, and any other value selects
     * POWERSOURCE_ENTITY.
     */
    static final int V_STORAGE = 0;
    static final int V_POWERSOURCE = 1;



      public static class ThisBlockEntity extends MachineBlockEntity {
            public ThisBlockEntity(class_2338 pos, class_2680 state) {
                  super(THIS_ENTITY, pos, state, 27);
            }
            public ThisBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
                  super(type, pos, state, 27);
            }

            @Nullable
            public class_1703 createMenu(int syncId, class_1661 inv, class_1657 player) {
                  // The entity itself is handed to class_1733 as the third argument, so it must
                  // serve as that menu's inventory.
                  return new class_1733(syncId, inv, this);
            }

            /**
             * A slot counts when its item is AgapeMod.SHARD_POWER or
             * SpaceCrystal.SPACE_CRYSTAL_ITEM, and the first match returns true.
             */
            public boolean hasPowerSourceItem() {
                  for (int i = 0; i < itemset.size(); ++i) {
                        class_1792 item = itemset.get(i).method_7909();
                        if (item == AgapeMod.SHARD_POWER || item == SpaceCrystal.SPACE_CRYSTAL_ITEM)
                              return true;  // power source
                  }
                  return false;
            }
            public void consumePowerSource() { // removes one power source item
                  // Scans in slot order and takes one item from the first matching stack only.
                  // With a crystal in slot 2 and shards in slot 5, the crystal is used; with no
                  // match nothing changes and nothing signals it, so callers check
                  // hasPowerSourceItem first.
                  for (int i = 0; i < itemset.size(); ++i) {
                        class_1792 item = itemset.get(i).method_7909();
                        if (item == AgapeMod.SHARD_POWER || item == SpaceCrystal.SPACE_CRYSTAL_ITEM) {
                              itemset.get(i).method_7934(1);
                              return;
                        }
                  }
            }
            public int getFoodVariety() {
                  int unique_food = 0;
                  // The set stops repeated stacks of one food from counting twice: bread, bread,
                  // apple and stone give 2, and an empty inventory gives 0.
                  HashSet<class_1792> used = new HashSet<>();
                  for (int i = 0; i < itemset.size(); ++i) {
                        class_1792 item = itemset.get(i).method_7909();
                        if (item.method_19263() && !used.contains(item)) {
                              ++unique_food;
                              used.add(item);
                        }
                  }
                  return unique_food;
            }



            public static <T extends class_2586> void ticker(class_1937 world, class_2338 blockPos, class_2680 blockState, ThisBlockEntity be) {
              be.tick();
         }
         public void  tick() {

               // Returns on the client or without a world; the server path has no further steps
               // either.
               if (field_11863 == null || field_11863.field_9236) return;
         }
      }

      /**
       * Must be created before THIS_ENTITY, whose builder takes it.
       */
      public final static Storage THIS_BLOCK = new Storage(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(1f, 1.0f).method_22488(),V_STORAGE);
      public static  class_2591<ThisBlockEntity> THIS_ENTITY = FabricBlockEntityTypeBuilder.create(ThisBlockEntity::new, THIS_BLOCK).build(null);


      /**
       * A separate block instance with its own strength and sound settings; V_POWERSOURCE makes
       * method_10123 give its entities POWERSOURCE_ENTITY.
       */
      public final static Storage STARSHIP_POWERSOURCE = new Storage(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(0.5f,0.9f).method_9626(class_2498.field_11533),V_POWERSOURCE);
      /**
       * The lambda reads Storage.POWERSOURCE_ENTITY only when an entity is created, after this
       * field is assigned, so those entities carry this type rather than THIS_ENTITY.
       */
      public static  class_2591<ThisBlockEntity> POWERSOURCE_ENTITY = FabricBlockEntityTypeBuilder.create((pos, state) -> new ThisBlockEntity(Storage.POWERSOURCE_ENTITY, pos, state), STARSHIP_POWERSOURCE).build(null);


      /**
       * Registers both varieties, each as block, block item and entity type, under
       * agape_space:storage and agape_space:starship_powersource.
       */
      public static void init() {
            class_2378.method_10230(class_2378.field_11146, new class_2960("agape_space", id), THIS_BLOCK);
            class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", id), new class_1747(THIS_BLOCK, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
            class_2378.method_10230(class_2378.field_11137, new class_2960("agape_space", id), THIS_ENTITY);

          class_2378.method_10230(class_2378.field_11146, new class_2960("agape_space", "starship_powersource"), STARSHIP_POWERSOURCE);
          class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", "starship_powersource"), new class_1747(STARSHIP_POWERSOURCE, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
          class_2378.method_10230(class_2378.field_11137, new class_2960("agape_space", "starship_powersource"), POWERSOURCE_ENTITY);

      }

      /**
       * This instance field is assigned from the constructor argument after super(settings)
       * returns, so it still holds 0 (V_STORAGE) while the superclass constructor runs.
       */
      int variety = 0;



      public static String id = "storage";


      public Storage(class_4970.class_2251 settings, int variety_) {
            super(settings);
            variety = variety_;
      }
      @Override
      protected void method_9515(class_2689.class_2690<class_2248, class_2680> stateManager) {
            super.method_9515(stateManager);
      }

      @Override
      public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
            if (!world.field_9236) {
                  // The factory comes from the block state at pos; when there is none, the player
                  // gets a chat warning instead of a screen.
                  class_3908 screenHandlerFactory = state.method_26196(world, pos);

                  if (screenHandlerFactory != null) {
                        player.method_17355(screenHandlerFactory);
                  } else {
                        player.method_7353(new class_2585("Warning, screen handler null"),false);
                  }
            }
            // Reports success on both sides, including the client, where nothing is opened here.
            return class_1269.field_5812;
      }

      @Override
      public class_2586 method_10123(class_2338 pos, class_2680 state) {
            if (variety == V_STORAGE)
                  return new ThisBlockEntity(THIS_ENTITY, pos, state);
            else return new ThisBlockEntity(POWERSOURCE_ENTITY,pos,state);
      }

      @Nullable
      @Override
      public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
            // Matches THIS_ENTITY only, so entities of POWERSOURCE_ENTITY get no ticker; as tick
            // has no server work, this changes nothing.
            return method_31618(type, THIS_ENTITY, (world1, blockPos, blockState, be) -> ThisBlockEntity.ticker(world1, blockPos, blockState, be));
      }

      @Nullable
      @Override
      public <T extends class_2586> class_5714 method_32896(class_1937 world, T blockEntity) {
            return super.method_32896(world, blockEntity);
      }


}
