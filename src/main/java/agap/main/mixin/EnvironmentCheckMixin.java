/*
 * Adds an environment check at the end of each class_1309 tick. It runs only when field_9236 is
 * false, a server is present and the server tick count is a multiple of 40. In a dimension listed
 * in PlanetConfigs.planet_id_map, the planet's suffocate flag and temperature set the starting
 * protection, and BreatheableStatusEffect grants both kinds at once. When protection is missing,
 * worn armor is scanned: enviro and cooling pieces raise the counters, and helmets spend stored
 * oxygen. Unprotected entities take AtmosphereDamage.SUFFOCATE damage, method_20803(20), or both.
 */
package agap.main.mixin;

import agap.main.PlanetConfigs;
import agap.main.StarshipDimension;
import agap.main.damage.AtmosphereDamage;
import agap.main.damage.BreatheableStatusEffect;

import java.util.Map;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_5321;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public abstract class EnvironmentCheckMixin extends class_1297 {

    /**
     * Matches the superclass constructor only; Mixin merges this class into its target, so it is
     * never built directly.
     */
    protected EnvironmentCheckMixin(class_1299<? extends class_1309> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Inject(at = @At("TAIL"), method = "tick")
    private void onTick(CallbackInfo info) {
        if (field_6002.field_9236) {
            return;
        }

        if (field_6002.method_8503() != null) {
            // The tick count comes from the server, so every entity checks on the same tick; at 20
            // ticks per second that is once every two seconds.
            int tick = field_6002.method_8503().method_3780();
            // environment checks run every 40 server ticks
            if (tick % 40 == 0) {
                // Exempt entity types skip everything below, including the starship return.
                if (PlanetConfigs.environmental_immune_mobs.contains(this.method_5653())) {
                    return;
                }

                class_5321<class_1937> id = field_6002.method_27983();
                if (PlanetConfigs.planet_id_map.containsKey(id)) {

                    PlanetConfigs.PlanetDef planetDef = PlanetConfigs.planet_id_map.get(id);

                    boolean protectedEnviro = !planetDef.suffocate;
                    // A temperature of 2 or less needs no cooling; anything higher needs four
                    // cooling pieces or the effect.
                    boolean protectedHeat = planetDef.temperature <= 2;

                    Iterable<class_1799> armorset = this.method_5661();
                    Map<class_1291, class_1293> effects = this.method_6088();

                    // With the effect active both flags are true, so the armor scan is skipped and
                    // no helmet oxygen is spent.
                    if (effects.containsKey(BreatheableStatusEffect.InstanceOf)) {
                        protectedHeat = true;
                        protectedEnviro = true;
                    }

                    boolean oxygen_supplied = false;
                    int armor_level = 0;
                    int coolarmor = 0;

                    // The scan runs only when some protection is missing; otherwise armor_level
                    // stays 0, which also turns off the starship return below.
                    if (protectedEnviro == false || protectedHeat == false) {

                        for (class_1799 armorStack : armorset) {
                            // A piece matching neither material string adds nothing to either
                            // counter.
                            if (armorStack.method_7909().method_7876().contains("agape_space.enviro")) {
                                armor_level++;
                            }

                            if (armorStack.method_7909().method_7876().contains("agape_space.cooling")) {
                                armor_level++;
                                coolarmor++;
                            }

                            // helmets hold the oxygen supply, one unit used per check
                            if (armorStack.method_7909().method_7876().contains("enviro_helmet")
                                    || armorStack.method_7909().method_7876().contains("cooling_helmet")) {
                                // A helmet with no level entry, or a level of 0, supplies nothing;
                                // each supplying check lowers the level by one, so a level of 150
                                // lasts 150 checks, about 300 seconds.
                                class_2487 oxygenTag = armorStack.method_7911("oxygen");
                                if (oxygenTag.method_10545("level")) {
                                    int lvl = oxygenTag.method_10550("level");
                                    if (lvl > 0) {
                                        lvl--;
                                        oxygenTag.method_10569("level", lvl);
                                        oxygen_supplied = true;
                                        this.method_5855(300);
                                    }
                                }
                            }

                        }

                    }

                    // At least one counted piece in the starship dimension with method_23318 below
                    // 0 sends the entity through method_20620 to portal_pos raised by one block.
                    if (armor_level > 0 && id == StarshipDimension.STARSHIP_DIM_ID && this.method_23318() < 0) {
                        class_2338 portalPos = StarshipDimension.portal_pos;
                        this.method_20620(portalPos.method_10263(), portalPos.method_10264() + 1, portalPos.method_10260());
                    }

                    // Full atmosphere protection needs at least four counted pieces plus oxygen
                    // from this same check, so four enviro pieces with an empty helmet still leave
                    // the entity exposed.
                    if (armor_level > 3 && oxygen_supplied) {
                        protectedEnviro = true;
                    }

                    // Heat protection needs four cooling pieces; enviro pieces do not count toward
                    // it.
                    if (coolarmor > 3) {
                        protectedHeat = true;
                    }

                    if (!protectedEnviro) {
                        // Damage is 1 per check, so an unprotected entity takes 1 every 40 ticks.
                        this.method_5643(AtmosphereDamage.SUFFOCATE, 1);
                    }

                    if (!protectedHeat) {
                        this.method_20803(20);
                    }

                }
            }
        }
    }

    /**
     * Shadow of the target class's private effect map, which gives the check direct access to
     * active effects; Mixin replaces the body, so the null return never runs.
     */
    @Shadow
    private Map<class_1291, class_1293> method_6088() {
        return null;
    }
}
