/*
 * Sets up client-side rendering for the mod. onInitializeClient stores the client, binds each
 * screen handler type from AgapeMod to its screen constructor, puts three blocks on one render
 * layer and registers an entity renderer factory per entity type. setupFluidRendering is a static
 * helper called per still/flowing fluid pair. It links a sprite-atlas callback, a resource reload
 * listener and a fluid render handler through one shared sprite array. The hud field builds an
 * AgapeHUD, which registers itself for HUD rendering as soon as this class is instantiated.
 */
package agap.main;

import agap.main.Machines.Machine1InputScreen;
import agap.main.Machines.PackerScreen;
import agap.main.Weapons.LaserBeam;
import agap.main.mobs.Robocat;
import agap.main.mobs.SpaceMite;
import agap.main.mobs.SpaceMiteRenderer;
import agap.main.mobs.SpacePirate;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.render.fluid.v1.FluidRenderHandler;
import net.fabricmc.fabric.api.client.render.fluid.v1.FluidRenderHandlerRegistry;
import net.fabricmc.fabric.api.client.rendereregistry.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.screenhandler.v1.ScreenRegistry;
import net.fabricmc.fabric.api.event.client.ClientSpriteRegistryCallback;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.SimpleSynchronousResourceReloadListener;
import net.minecraft.class_1058;
import net.minecraft.class_1059;
import net.minecraft.class_1920;
import net.minecraft.class_1921;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3264;
import net.minecraft.class_3300;
import net.minecraft.class_3302;
import net.minecraft.class_3610;
import net.minecraft.class_3611;
import net.minecraft.class_3695;
import net.minecraft.class_5602;
import net.minecraft.class_572;
import net.minecraft.class_909;
import net.minecraft.class_929;
import net.minecraft.class_953;

@Environment(EnvType.CLIENT)
public class AgapeModClient implements ClientModInitializer {

	public static class_310 client;

	/** {@inheritDoc} */
	@Override
	public void onInitializeClient()
	{
		client = class_310.method_1551();

		ScreenRegistry.register(AgapeMod.LIFE_SUPPORT_SCREEN_HANDLER,LifeSupportScreen::new);
		ScreenRegistry.register(AgapeMod.POWERGEN_SCREEN_HANDLER,PowerGenScreen::new);
		ScreenRegistry.register(AgapeMod.PACKER_SCREEN_HANDLER,PackerScreen::new);
		ScreenRegistry.register(AgapeMod.MACHINE1_SCREEN_HANDLER,Machine1InputScreen::new);
		ScreenRegistry.register(AgapeMod.STARSHIPCONTROL_SCREEN_HANDLER,StarshipControlScreen::new);
		ScreenRegistry.register(AgapeMod.PORTALBEAMBLOCK_SCREEN_HANDLER,PortalBeamBlockScreen::new);
		ScreenRegistry.register(AgapeMod.COLONY_COMMAND_SCREEN_HANDLER,ColonyCommandScreen::new);

		// All three blocks get the same layer from method_23583, so they render in the same pass
		// as each other.
		BlockRenderLayerMap.INSTANCE.putBlock(AgapeMod.SEALED_GLASS, class_1921.method_23583());
		BlockRenderLayerMap.INSTANCE.putBlock(OxyGen.THIS_BLOCK, class_1921.method_23583());
		BlockRenderLayerMap.INSTANCE.putBlock(FieldBlock.THIS_BLOCK, class_1921.method_23583());

		// Each factory is called with a renderer context and returns a new renderer. The laser
		// beam reuses class_953, passing 1.0f and true.
		EntityRendererRegistry.INSTANCE.register(LaserBeam.LaserBeamEntityType, (context) -> {
			return new class_953(context, 1.0f, true);
		});
		
		EntityRendererRegistry.INSTANCE.register(RocketShip.ROCKET_SHIP, (context) -> {
			return new RocketShip.RocketShipRenderer(context);
		});

		EntityRendererRegistry.INSTANCE.register(RocketShip.ROCKET_SHIP_V2, (context) -> {
			return new RocketShipV2.RocketShipRenderer2(context);
		});

		EntityRendererRegistry.INSTANCE.register(Robocat.SPACE_CAT, (context) -> {
			return new class_929(context);
		});

		EntityRendererRegistry.INSTANCE.register(SpaceMite.THIS_ENTITY_TYPE, (context) -> {
			return new SpaceMiteRenderer(context);
		});

		EntityRendererRegistry.INSTANCE.register(SpacePirate.THIS_ENTITY_TYPE, (context) -> {
			// Pirates reuse class_909 with a class_572 model built from the class_5602.field_27577
			// layer, passing 0.5f.
			return new class_909<>(context, new class_572<>(context.method_32167(class_5602.field_27577)), 0.5f);
		});
	}
	
	/** @param textureFluidId the fluid texture id e.g. {@code agap:foo}; the sprites
	 * {@code agap:block/foo_still} and {@code agap:block/foo_flow} are registered from its namespace
	 */
	public static void setupFluidRendering(final class_3611 still, final class_3611 flowing, final class_2960 textureFluidId, final int color) {
	    final class_2960 stillSpriteId = new class_2960(textureFluidId.method_12836(), "block/" + textureFluidId.method_12832() + "_still");
	    final class_2960 flowingSpriteId = new class_2960(textureFluidId.method_12836(), "block/" + textureFluidId.method_12832() + "_flow");

	    // If they're not already present, add the sprites to the block atlas
	    ClientSpriteRegistryCallback.event(class_1059.field_5275).register((atlasTexture, registry) -> {
	        // Only the ids are registered here. The sprite objects are looked up later, by the
	        // reload listener.
	        registry.register(stillSpriteId);
	        registry.register(flowingSpriteId);
	    });

	    // The listener id comes from the still fluid's registry id: agap:foo becomes
	    // agap:foo_reload_listener, so each still fluid yields its own listener id.
	    final class_2960 fluidId = class_2378.field_11154.method_10221(still);
	    final class_2960 listenerId = new class_2960(fluidId.method_12836(), fluidId.method_12832() + "_reload_listener");

	    // This is a shared mutable holder. The reload listener writes slot 0 (still) and slot 1
	    // (flowing), and the render handler returns this same array. Each reload is therefore seen
	    // by the renderer without registering again. Both entries stay null until the first reload
	    // has run.
	    final class_1058[] fluidSprites = { null, null };

	    ResourceManagerHelper.get(class_3264.field_14188).registerReloadListener(new SimpleSynchronousResourceReloadListener() {
	        @Override
	        public class_2960 getFabricId() {
	            return listenerId;
	        }

	        @Override
			public CompletableFuture<Void> method_25931(class_3302.class_4045 synchronizer, class_3300 manager,
	        		class_3695 prepareProfiler, class_3695 applyProfiler, Executor prepareExecutor,
	        		Executor applyExecutor) {
	            return SimpleSynchronousResourceReloadListener.super.method_25931(synchronizer, manager, prepareProfiler, applyProfiler, prepareExecutor, applyExecutor);
	        }

	        @Override
	        public void method_14491(class_3300 manager) {
	            // This runs on every reload, so the array always holds the result of the most
	            // recent atlas lookup for both ids.
	            fluidSprites[0] = class_310.method_1551().method_1549(class_1059.field_5275).apply(stillSpriteId);
	            fluidSprites[1] = class_310.method_1551().method_1549(class_1059.field_5275).apply(flowingSpriteId);
	        }

	    });

	    // The FluidRenderer gets the sprites and color from a FluidRenderHandler during rendering
	    final FluidRenderHandler renderHandler = new FluidRenderHandler() {

	        // View, position and state are ignored: every block of either fluid gets the same two
	        // sprites and the fixed color argument.
	        @Override
	        public class_1058[] getFluidSprites(class_1920 view, class_2338 pos, class_3610 state) {
	            return fluidSprites;
	        }

	        @Override
	        public int getFluidColor(class_1920 view, class_2338 pos, class_3610 state) {
	            return color;
	        }

	    };

	    // One handler serves both variants, so still and flowing always render with identical
	    // sprites and color.
	    FluidRenderHandlerRegistry.INSTANCE.register(still, renderHandler);
	    FluidRenderHandlerRegistry.INSTANCE.register(flowing, renderHandler);
	}
	
	public static final class_2960 PacketID = new class_2960("agape_space", "spawn_packet");
	public static final class_2960 shuttle_up_packet = new class_2960("agape_space", "shuttle_up_packet");
	/**
	 * This field initializer runs when this class is constructed, before onInitializeClient, and
	 * the AgapeHUD constructor registers the HUD callback.
	 */
	AgapeHUD hud = new AgapeHUD();
}
