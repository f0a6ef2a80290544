/*
 * Tests the colony command block. Villagers carrying the happy effect are counted as population
 * and luxury. A gift reaches slot 0 within 62 cycles of 40 ticks. The screen then shows the stats.
 * A second test draws the gift table many times per luxury level and checks that an occupied slot
 * is never overwritten.
 */
package agap.main;

import static agap.main.Items.SalvagedItems.*;
import static org.junit.jupiter.api.Assertions.*;

import agap.main.damage.HappyStatusEffect;
import java.util.*;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class ColonyCommandTest extends Game {
    @Test
    void countsVillagersGivesGiftShowsStats() {
        class_3218 w = host.world("minecraft:overworld");
        class_2338 pos = new class_2338(0, 64, 3);
        host.place(w, pos, ColonyCommand.THIS_BLOCK.method_9564());
        for (int i = 0; i < 6; i++) {
            class_1646 v = class_1299.field_6077.method_5883(w);
            // x runs from -25 to 25 in steps of 10. All six are expected to be counted from the
            // block at 0,64,3.
            v.method_5814(i * 10 - 25, 70, 10);
            v.method_5875(true);
            // The amplifier of 6 is what the screen later shows as Luxury: 6.
            v.method_6092(new class_1293(HappyStatusEffect.InstanceOf, 99999, 6));
            w.method_8649(v);
        }
        var be = (ColonyCommand.ThisBlockEntity) w.method_8321(pos);
        // Ticks until a gift appears, giving up after 62*40 = 2480 ticks.
        for (int t = 0; t < 62 * 40 && be.method_5438(0).method_7960(); t++) host.tick();
        class_1799 gift = be.method_5438(0);
        assertTrue(Set.of(TOKEN_GOLD, TOKEN_GREEN, TOKEN_PINK).contains(gift.method_7909()) && gift.method_7947() <= 3, gift.toString());
        host.useBlock(pos);
        host.tick();
        host.client().currentScreen.method_25394(new class_4587(), 0, 0, 0);
        List<String> drawn = host.client().field_1772.drawn();
        // Six villagers are expected to give Crowding 0.
        assertTrue(drawn.containsAll(List.of("Population: 6", "Crowding: 0", "Luxury: 6")), drawn.toString());
    }

    @Test
    void giftTableRowsAndEmptySlotRule() {
        var be = new ColonyCommand.ThisBlockEntity(class_2338.field_10980, ColonyCommand.THIS_BLOCK.method_9564());
        // Population stays at 40 for every table draw below.
        be.stat_population = 40;
        Map<Integer, Set<class_1792>> rows = new HashMap<>();
        int most = 0;
        // 500 draws per luxury level make it likely that every item a row can give shows up.
        for (int i = 0; i < 500; i++)
            for (int lux : new int[] {0, 2, 9}) {
                be.stat_luxury = lux;
                // The slot is emptied first, because DetermineGift leaves an occupied slot as it
                // is, which is checked below.
                be.method_5447(0, class_1799.field_8037);
                be.DetermineGift();
                rows.computeIfAbsent(lux, k -> new HashSet<>()).add(be.method_5438(0).method_7909());
                most = Math.max(most, be.method_5438(0).method_7947());
            }
        // An empty stack reports field_8162 as its item, so none here means no gift.
        class_1792 none = class_1802.field_8162;
        assertEquals(Set.of(none, class_1802.field_20412), rows.get(0));
        assertEquals(Set.of(none, TOKEN_GREEN, class_1802.field_8620, class_1802.field_8687, class_1802.field_20389), rows.get(2));
        assertEquals(Set.of(none, TOKEN_GOLD, TOKEN_GREEN, TOKEN_PINK), rows.get(9));
        // The largest count seen over all the draws is 16.
        assertEquals(16, most);
        class_1799 left = new class_1799(class_1802.field_8687, 2);
        be.method_5447(0, left);
        for (int i = 0; i < 50; i++) be.DetermineGift();
        // An occupied slot keeps the very same stack object through 50 draws.
        assertSame(left, be.method_5438(0));
        assertSame(left, be.method_5441(0));
        // The slot is empty after method_5441, and with a population of 1, fifty draws still give
        // nothing.
        be.stat_population = 1;
        for (int i = 0; i < 50; i++) be.DetermineGift();
        assertTrue(be.method_5438(0).method_7960());
    }
}
