/*
 * Checks what mod start-up and client start-up register. The first test walks the listed classes
 * and their nested classes by reflection. For each static field whose value is one of seven
 * registrable types, it looks the value up in that type's registry and requires the agape_space
 * namespace. It then checks the default config files and a few values parsed from them. The second
 * test builds every screen, block render layer and entity renderer through the client registries.
 */
package agap.main;

import static org.junit.jupiter.api.Assertions.*;

import agap.main.Items.SalvagedItems;
import agap.main.Machines.*;
import agap.main.Weapons.LaserBeam;
import agap.main.Weapons.LaserPistol;
import agap.main.damage.BreatheableStatusEffect;
import agap.main.damage.HappyStatusEffect;
import agap.main.equipment.EnvironmentalArmor;
import agap.main.mobs.Robocat;
import agap.main.mobs.SpaceMite;
import agap.main.mobs.SpacePirate;
import io.netty.buffer.Unpooled;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.rendereregistry.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.screenhandler.v1.ScreenRegistry;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class ModStartTest extends Game {
    @Test
    void modStartRegistersAndLoadsConfigs() throws Exception {
        List<Class<?>> all = new ArrayList<>();
        for (Class<?> c : List.of(AgapeMod.class, PortalBeamBlock.class, StarshipControl.class, ColonyCommand.class, OxyGen.class,
                FieldBlock.class, FieldGenerator.class, SpaceCrystal.class, Press.class, Packer.class, Motor.class, RedstoneMotor.class,
                RedstoneGenerator.class, Storage.class, RocketShip.class, LaserPistol.class, LaserBeam.class, SalvagedItems.class,
                Robocat.class, SpaceMite.class, SpacePirate.class, EnvironmentalArmor.class, BreatheableStatusEffect.class, HappyStatusEffect.class)) {
            all.add(c);
            // getDeclaredClasses adds nested types such as Motor.ThisBlockEntity, one level deep.
            all.addAll(List.of(c.getDeclaredClasses()));
        }
        // Map.of takes at most ten pairs and throws on duplicate keys. Each value type is matched
        // by isInstance, so a subclass value is checked against its parent's registry.
        Map<Class<?>, class_2378<?>> regs = Map.of(class_1792.class, class_2378.field_11142, class_2248.class, class_2378.field_11146,
                class_1299.class, class_2378.field_11145, class_2591.class, class_2378.field_11137, class_3917.class, class_2378.field_17429,
                class_3414.class, class_2378.field_11156, class_1291.class, class_2378.field_11159);
        int checked = 0;
        for (Class<?> k : all)
            for (Field f : k.getDeclaredFields())
                if (Modifier.isStatic(f.getModifiers()) && f.trySetAccessible())
                    for (var e : regs.entrySet())
                        if (e.getKey().isInstance(f.get(null))) {
                            // The raw cast lets a value of unknown type reach method_10221. A null
                            // id is compared as null, so the failure message names the
                            // unregistered field as Class.field.
                            @SuppressWarnings({"unchecked", "rawtypes"}) class_2960 id = ((class_2378) e.getValue()).method_10221(f.get(null));
                            assertEquals("agape_space", id == null ? null : id.method_12836(), k.getSimpleName() + "." + f.getName());
                            checked++;
                        }
        // The floor of more than 60 makes the test fail if the loop checks too few fields, for
        // example when none match.
        assertTrue(checked > 60, "" + checked);
        assertNotNull(class_2378.field_11142.method_10223(new class_2960("agape_space", "launch_solution_moon_surface")));
        // Each default file must exist under config/agape and be larger than 50 bytes. Files.size
        // throws if a file is missing.
        for (String f : List.of("planets_v03.cfg", "skybox_z.cfg", "swapper_02.cfg", "dimension_travel.cfg"))
            assertTrue(Files.size(config.resolve("agape/" + f)) > 50, f);
        // These values from the defaults show the loaders ran: titan gravity 0.2, a moon_surface
        // skybox, a red_planet sun texture, and command 18 mapped to red_planet.
        assertEquals(0.2, PlanetConfigs.planet_id_map.get(PlanetConfigs.DimKey("agape:titan")).gravity);
        assertNotNull(SimpleSkyboxConfig.skybox_by_dim.get(PlanetConfigs.DimKey("agape:moon_surface")));
        assertNotNull(TextureSwapperConfig.sun_by_dim.get(PlanetConfigs.DimKey("agape:red_planet")));
        assertEquals("agape:red_planet", DimensionTravelConfig.COMMAND_MAP.get(18));
    }

    @Test
    void clientStartRegistersScreensLayersAndRenderers() {
        class_1661 inv = host.clientPlayer().method_31548();
        Map<class_3917<?>, Class<?>> screens = Map.of(AgapeMod.LIFE_SUPPORT_SCREEN_HANDLER, LifeSupportScreen.class,
                AgapeMod.POWERGEN_SCREEN_HANDLER, PowerGenScreen.class, AgapeMod.PACKER_SCREEN_HANDLER, PackerScreen.class,
                AgapeMod.MACHINE1_SCREEN_HANDLER, Machine1InputScreen.class, AgapeMod.STARSHIPCONTROL_SCREEN_HANDLER, StarshipControlScreen.class,
                AgapeMod.PORTALBEAMBLOCK_SCREEN_HANDLER, PortalBeamBlockScreen.class, AgapeMod.COLONY_COMMAND_SCREEN_HANDLER, ColonyCommandScreen.class);
        screens.forEach((type, screen) -> {
            // A new buffer holding position (1, 2, 3) is built for each type, so no factory reads
            // a buffer another factory has already consumed.
            class_2540 buf = new class_2540(Unpooled.buffer()).method_10807(new class_2338(1, 2, 3));
            assertInstanceOf(screen, ScreenRegistry.createScreen(type, type.createClient(1, inv, buf), inv, new class_2585("t")));
        });
        for (class_2248 b : List.of(AgapeMod.SEALED_GLASS, OxyGen.THIS_BLOCK, FieldBlock.THIS_BLOCK))
            assertSame(class_1921.method_23583(), BlockRenderLayerMap.INSTANCE.layerOf(b));
        class_5617.class_5618 ctx = new class_5617.class_5618();
        EntityRendererRegistry r = EntityRendererRegistry.INSTANCE;
        // Each rocket type must get its own renderer class, because ROCKET_SHIP_V2 and ROCKET_SHIP
        // map to different renderers.
        assertInstanceOf(RocketShipV2.RocketShipRenderer2.class, r.createRenderer(RocketShip.ROCKET_SHIP_V2, ctx));
        assertInstanceOf(RocketShip.RocketShipRenderer.class, r.createRenderer(RocketShip.ROCKET_SHIP, ctx));
        for (class_1299<?> t : List.of(LaserBeam.LaserBeamEntityType, Robocat.SPACE_CAT, SpaceMite.THIS_ENTITY_TYPE, SpacePirate.THIS_ENTITY_TYPE))
            assertNotNull(r.createRenderer(t, ctx));
    }
}
