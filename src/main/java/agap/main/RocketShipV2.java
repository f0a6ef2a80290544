/*
 * A RocketShip variant whose empty guidance turns on dimension-and-altitude routing in method_5773
 * and lets method_5992 accept guidance items, with room for four boosters. It has its own model
 * and texture renderer.
 */
package agap.main;

import agap.main.models.rocket_vehicle_v2;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_927;

public class RocketShipV2 extends RocketShip {
    protected RocketShipV2(class_1299<? extends class_1308> entityType, class_1937 world) {
        super(entityType, world);
        this.GUIDANCE_TARGET="";
        this.BOOSTER_MAX=4;
    }

    public static class RocketShipRenderer2 extends class_927<RocketShipV2, rocket_vehicle_v2> {

        public RocketShipRenderer2(class_5617.class_5618 entityRenderDispatcher) {
            super(entityRenderDispatcher, new rocket_vehicle_v2(), 1f);
        }

        @Override
        public class_2960 method_3931(RocketShipV2 entity) {
            return new class_2960("agape_space", "textures/entity/rocket_vehicle_v2.png");
        }
    }
}
