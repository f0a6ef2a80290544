/*
 * Registers a still and a flowing SpaceFluid and passes both to AgapeModClient.setupFluidRendering
 * with a texture id and a colour. It checks that one handler serves both fluids. Sprites stay null
 * until the client call below reloads resources, and after that they resolve to the still and flow
 * textures. The colour is returned exactly as given.
 */
package agap.main;

import static org.junit.jupiter.api.Assertions.*;

import net.fabricmc.fabric.api.client.render.fluid.v1.FluidRenderHandler;
import net.fabricmc.fabric.api.client.render.fluid.v1.FluidRenderHandlerRegistry;
import net.minecraft.class_1058;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import org.junit.jupiter.api.Test;

class FluidRenderTest extends Game {
    @Test
    void fluidGetsSpritesAfterReloadAndColor() {
        SpaceFluid still = class_2378.method_10230(class_2378.field_11154, new class_2960("agape_space", "oil"), new SpaceFluid());
        SpaceFluid flowing = class_2378.method_10230(class_2378.field_11154, new class_2960("agape_space", "flowing_oil"), new SpaceFluid());
        AgapeModClient.setupFluidRendering(still, flowing, new class_2960("agape_space", "oil"), 0x302010);
        FluidRenderHandler h = FluidRenderHandlerRegistry.INSTANCE.get(still);
        assertSame(h, FluidRenderHandlerRegistry.INSTANCE.get(flowing));
        // Before the reload, the handler has no sprites to return.
        assertNull(h.getFluidSprites(null, null, null)[0]);
        host.client().method_1521();
        class_1058[] s = h.getFluidSprites(null, null, null);
        // The id path becomes block/ + oil + _still, and _flow for index 1.
        assertEquals(new class_2960("agape_space", "block/oil_still"), s[0].method_4598());
        assertEquals(new class_2960("agape_space", "block/oil_flow"), s[1].method_4598());
        assertEquals(0x302010, h.getFluidColor(null, null, null));
    }
}
