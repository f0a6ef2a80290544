// Stand-in for Fabric API's HUD render event.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_4587;

public interface HudRenderCallback {
    Event<HudRenderCallback> EVENT = EventFactory.createArrayBacked(HudRenderCallback.class, listeners -> (matrices, delta) -> {
        for (HudRenderCallback l : listeners) l.onHudRender(matrices, delta);
    });

    void onHudRender(class_4587 matrixStack, float tickDelta);
}
