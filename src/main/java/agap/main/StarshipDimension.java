/*
 * Sets up and drives the starship dimension, the world whose dimension type reports 101 from
 * method_31110. build lays the control block and a small floor there once, EnableStarship places a
 * fuelled portal beam block at portal_pos, and CheckStarshipEnabled looks for that block. The
 * control block entity at control_pos holds the ship's LOCATION_X/Z and HEADING:
 * PlaceStarshipInOrbit writes the location, GetClosestPlanet reads it to find the nearest planet
 * and record its current_distance, and render reads it with the heading to draw each planet as a
 * textured quad. The client-side methods look only at control_pos and return early or null when
 * the control block is absent there.
 */
package agap.main;

import agap.main.mixin.RenderAccessor;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Iterator;

import net.minecraft.class_1159;
import net.minecraft.class_1160;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2401;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_3218;
import net.minecraft.class_4587;
import net.minecraft.class_5321;
import net.minecraft.class_638;
import net.minecraft.server.MinecraftServer;

import org.apache.logging.log4j.Level;

public class StarshipDimension {

    /**
     * Fixed spot of the control block; build places it here and each client-side lookup reads only
     * this spot.
     */
    public static class_2338 control_pos = new class_2338(0,70,0);
    /**
     * Lies inside the floor build lays, so EnableStarship replaces the dark panel at (0, 69, -3),
     * and CheckStarshipEnabled looks only here.
     */
    public static class_2338 portal_pos = new class_2338(0,69,-3);

    static final double two_pi = 6.28;

    public static void init()
    {
    }

    static final class_2338 spawnpoint = new class_2338(0,70,-2);

    public static void build(class_1937 world)
    {
        // Only the dimension whose type reports 101 gets the base; other worlds are left
        // untouched.
        if (world.method_8597().method_31110() == 101)
        {
            // FIND THE CONTROL BLOCK
            class_2680 bs = world.method_8320(control_pos);
            // Builds only while control_pos is air, so once the control block stands there, later
            // calls do nothing.
            if (bs.method_26204() == class_2246.field_10124)
            {
                AgapeMod.log(Level.INFO, "Building starship base...");

                // BUILD BLOCK
                world.method_8501(control_pos, StarshipControl.THIS_BLOCK.method_9564());
                world.method_8501(new class_2338(0, 69, 0), AgapeMod.STARSHIP_CONDUIT.method_9564());
                // The floor at y 69 spans x -1..1 and z -1..-4: the z = -1 row is conduit and
                // touches the conduit under the control block, and the three rows behind it are
                // dark panels.
                for (int x = -1; x < 2; x++) {
                    for (int z = -1; z > -5; z--) {
                        if (z == -1)
                            world.method_8501(new class_2338(x, 69, z), AgapeMod.STARSHIP_CONDUIT.method_9564());
                        else
                        world.method_8501(new class_2338(x, 69, z), AgapeMod.PANEL_DARK.method_9564());
                    }
                }
            }
        }
    }

    public static void PlaceStarshipInOrbit(PlanetConfigs.PlanetDef p)
    {
        // FIND THE CONTROL BLOCK
        class_2680 controlState = AgapeModClient.client.field_1687.method_8320(control_pos);
        // Leaves the location unchanged when the control block is missing; the cast below expects
        // that block's entity at control_pos.
        if (controlState.method_26204() != StarshipControl.THIS_BLOCK) return;

        StarshipControl.ThisBlockEntity controller = (StarshipControl.ThisBlockEntity)
                AgapeModClient.client.field_1687.method_8321(control_pos);


        // The location is the planet's negated, as GetClosestPlanet and render read it; Z stays
        // 1.5 short of the planet's own Z.
        controller.LOCATION_X = -p.location().field_1352;
        controller.LOCATION_Z = -(p.location().field_1350-1.5);
    }

    /**
     * Same search as the world-based overload below, but it takes the stored location as arguments
     * instead of reading the control block.
     */
    public static PlanetConfigs.PlanetDef GetClosestPlanet(int system, int loc_x, int loc_z)
    {
        class_243 location = new class_243(loc_x,0, loc_z);

        PlanetConfigs.PlanetDef closest = null;
        // Planets 200 or farther are never returned, so null comes back when all planets are that
        // far or the list is empty.
        double closest_dis = 200;
        for (int i = 0; i < PlanetConfigs.planet_id_list.size(); i++)
        {
            class_5321<class_1937> id = PlanetConfigs.planet_id_list.get(i);
            PlanetConfigs.PlanetDef p = PlanetConfigs.planet_id_map.get(id);
            // The stored location is negated back before measuring; method_1022 measures in three
            // axes, with the ship's y fixed at 0.
            double dis = p.location().method_1022(location.method_1021(-1));

            if (dis < closest_dis)
            {
                closest = p;
                closest_dis = dis;
                // Only a planet that becomes the new best gets current_distance written, so only
                // the returned planet's value is sure to match this call; the strict < keeps the
                // earlier planet on a tie.
                p.current_distance = dis;
            }
        }

        return closest;
    }

    public static PlanetConfigs.PlanetDef GetClosestPlanet(class_1937 world)
    {
        class_2680 controlState = world.method_8320(control_pos);
        // Null here when the control block is missing, which the screen shows as open space.
        if (controlState.method_26204() != StarshipControl.THIS_BLOCK) return null;

        StarshipControl.ThisBlockEntity controller = (StarshipControl.ThisBlockEntity)
                world.method_8321(control_pos);

        // The entity holds the ship's position negated, as PlaceStarshipInOrbit writes it.
        class_243 location = new class_243(controller.LOCATION_X,0, controller.LOCATION_Z);
        PlanetConfigs.PlanetDef closest = null;
        double closest_dis = 200;
        for (int i = 0; i < PlanetConfigs.planet_id_list.size(); i++)
        {
            class_5321<class_1937> id = PlanetConfigs.planet_id_list.get(i);
            PlanetConfigs.PlanetDef p = PlanetConfigs.planet_id_map.get(id);

            double dis = p.location().method_1022(location.method_1021(-1));

            if (dis < closest_dis)
            {
                closest = p;
                closest_dis = dis;
                p.current_distance = dis;
            }
        }

        return closest;
    }


    public static boolean CheckStarshipEnabled(MinecraftServer server)
    {
        Iterable<class_3218> worlds = server.method_3738();
        Iterator<class_3218> it = worlds.iterator();
        while (it.hasNext())
        {
            class_3218 sw = it.next();
            // The dimension's method_31110 value, cut to an int, picks out the starship world.
            int scale = (int) sw.method_8597().method_31110();
            if (scale != 101) continue;

            // FIND THE PORTAL BEAM BLOCK
            class_2680 bs = sw.method_8320(portal_pos);
            if (bs.method_26204() == PortalBeamBlock.THIS_BLOCK)
            {
                return true;
            }
            // Stops at the first world reporting 101, so only that world is checked.
            break;
        }

        return false;
    }

    public static boolean EnableStarship(MinecraftServer server)
    {
        Iterable<class_3218> worlds = server.method_3738();
        Iterator<class_3218> it = worlds.iterator();
        while (it.hasNext())
        {
            class_3218 sw = it.next();
            int scale = (int) sw.method_8597().method_31110();
            if (scale != 101) continue;

            // PLACE THE PORTAL BEAM BLOCK
            sw.method_8501(portal_pos, PortalBeamBlock.THIS_BLOCK.method_9564());
            // The cast expects that placing the block has created its PortalBeamBlock entity.
            PortalBeamBlock.ThisBlockEntity bb = (PortalBeamBlock.ThisBlockEntity)sw.method_8321(portal_pos);
            // Stocks slot 1 with a single PORTAL_BEAM_FUEL item.
            bb .method_5447(1, new class_1799(AgapeMod.PORTAL_BEAM_FUEL, 1));

            sw.method_8501(portal_pos.method_10069(0,1,0), class_2401.method_9531(0));

            // Returns after the first matching world; the false below means no world reported 101.
            return true;
        }

        return false;
    }


    static double _test = 0;

    public static void tick(PortalBeamBlock.ThisBlockEntity controller)
    {

    }

    /**
     * The JSON book text is escaped for a Java string inside the command, so edits must keep both
     * levels of quoting.
     */
    public static String GetRecipeCommand()
    {
        return "/give @p written_book{pages:['[\"\",{\"text\":\"Starship Package Recipe\",\"underlined\":true,\"color\":\"blue\"},{\"text\":\"\\n\\n64x Iron Plates\\n64x Gold Wires\\n1x Beamer Base\\n\\nPack these items into a package, and then place in a Beamer Base. \\u0020If you do everything right, it will activate. \\u0020Use a redstone pulse to send the package.\",\"color\":\"reset\"}]'],title:\"Starship Instructions\",author:Agape}";
    }

    public static class_5321<class_1937> STARSHIP_DIM_ID = PlanetConfigs.DimKey("agape:starship_1");
    public static int CurrentCommand = 0;

    /**
     * Draws each planet except the starship dimension's own entry as a quad placed relative to the
     * ship and turned by its heading; it draws nothing once the control block is missing or the
     * player's method_5869 is true.
     */
    public static void render(RenderAccessor r, class_4587 mat)
    {

        if (AgapeModClient.client.field_1724.method_5869()) return;
        RenderSystem.clear(256, false);
        // FIND THE CONTROL BLOCK
        class_2680 controlState = AgapeModClient.client.field_1687.method_8320(control_pos);
        if (controlState.method_26204() != StarshipControl.THIS_BLOCK) return;

        StarshipControl.ThisBlockEntity controller = (StarshipControl.ThisBlockEntity)
                AgapeModClient.client.field_1687.method_8321(control_pos);

        // Location is the negated ship position, so translating by it and then by a planet's
        // location puts each sprite at planet minus ship: with the ship at x = 40, a planet at x =
        // 40 lands on 0.
        class_243 location = new class_243(controller.LOCATION_X,0, controller.LOCATION_Z);
        double heading = controller.HEADING;

        class_289 tessellator = class_289.method_1348();
        class_287 bufferBuilder = tessellator.method_1349();

        RenderSystem.depthMask(true);
        RenderSystem.enableDepthTest();
        RenderSystem.defaultBlendFunc();

        class_638 world = AgapeModClient.client.field_1687;
        assert world != null;
        // This outer push pairs with the pop before the final clear, so the caller's matrix comes
        // back unchanged.
        mat.method_22903();

        // Rotating before translating turns the whole planet field about the viewer by minus the
        // heading.
        mat.method_22907(class_1160.field_20705.method_23214((float)heading*-1));

        mat.method_22904(location.field_1352, location.field_1351, location.field_1350);
        for (int i = 0; i < PlanetConfigs.planet_id_list.size(); i++)
        {
            class_5321<class_1937> id = PlanetConfigs.planet_id_list.get(i);
            // != compares keys by reference, so the skip works only when the list holds the very
            // key object stored in STARSHIP_DIM_ID.
            if (id != STARSHIP_DIM_ID) {
                PlanetConfigs.PlanetDef p = PlanetConfigs.planet_id_map.get(id);
                class_243 loc = p.location();

                // Bearing of the planet from the ship in degrees, from atan2(x, z), wrapped into
                // 0..359: relative (1, 0, -1) gives 135, and (-1, 0, -1) gives -135, which wraps
                // to 225.
                double angle = Math.atan2(location.field_1352 + loc.field_1352, location.field_1350 + loc.field_1350);
                double degrees = 180 * angle / Math.PI;
                double t = (360 + Math.round(degrees)) % 360;


                RenderSystem.setShaderTexture(0, p.texture_name);

                // The per-planet push and pop keep one planet's translate and turn from carrying
                // into the next.
                mat.method_22903();

                mat.method_22904(loc.field_1352, loc.field_1351, loc.field_1350);
                mat.method_22907(class_1160.field_20705.method_23214((float) t));

                // sprite_size is the half-width: the quad runs from -s to s, so 2s across.
                float s = (float) p.sprite_size;

                class_1159 matrix4f = mat.method_23760().method_23761();
                // One quad batch per planet, since the shader texture changes for each; every
                // vertex gives a position, a UV corner and opaque white, which leaves the
                // texture's colours as they are.
                bufferBuilder.method_1328(class_293.class_5596.field_27382, class_290.field_1585);

                float alpha = 1;

                bufferBuilder.method_22918(matrix4f, -s, -s, 0.0f).method_22913(0, 0).method_22915(1, 1, 1, alpha).method_1344();
                bufferBuilder.method_22918(matrix4f, -s, s, 0.0f).method_22913(0, 1).method_22915(1, 1, 1, alpha).method_1344();
                bufferBuilder.method_22918(matrix4f, s, s, 0.0f).method_22913(1, 1).method_22915(1, 1, 1, alpha).method_1344();
                bufferBuilder.method_22918(matrix4f, s, -s, 0.0f).method_22913(1, 0).method_22915(1, 1, 1, alpha).method_1344();
                // Ends the batch and draws it at once, before the next planet's texture is bound.
                bufferBuilder.method_1326();
                class_286.method_1309(bufferBuilder);
                mat.method_22909();
            }
        }

        mat.method_22909();
        // Should go last
        RenderSystem.clear(256, false);
    }
}
