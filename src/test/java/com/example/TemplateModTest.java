/*
 * Exercises the mod that the stub MinecraftServer loads, asserting on Alex's effects and chat
 * messages. JUnit makes a new instance per test, so every test gets a new server whose constructor
 * clears all event listeners and initializes the mod again before Alex joins.
 */
package com.example;

import static org.junit.Assert.*;

import java.util.List;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.Test;

public class TemplateModTest {
    private final MinecraftServer server = new MinecraftServer();
    private final class_3222 alex = server.join("Alex");
    private final class_1297 zombie = new class_1297();

    public TemplateModTest() throws Exception {}

    /** Lets hurt time run out, then hits Alex. */
    private void hit(String type, class_1297 attacker) {
        // damage sets field_6235 to 10 and each tick lowers it by one, so ten ticks bring it back
        // to 0.
        ticks(10);
        server.damage(alex, type, attacker);
    }

    private void ticks(int n) { for (int i = 0; i < n; i++) server.tick(); }

    /**
     * Sums amplifier plus one, so amplifiers 0 and 2 give 1 + 3 = 4.
     */
    private int levels() { return alex.method_6026().stream().mapToInt(e -> e.method_5578() + 1).sum(); }

    private List<Boolean> particles() { return alex.method_6026().stream().map(class_1293::particles).distinct().toList(); }

    private class_6880<class_1291> first() { return alex.method_6026().iterator().next().method_5579(); }

    /** Gives the effect finite: -1 after 20 ticks if they restored it. */
    private int restored(class_6880<class_1291> type) {
        // Stub ticks never shorten durations and method_6092 overwrites this type's entry, so 100
        // stays unless a listener replaces it.
        alex.method_6092(new class_1293(type, 100, 0, false, true, true));
        ticks(20);
        return alex.method_6112(type).method_5584();
    }

    @Test public void hitsGiveInfiniteEffectsWithRisingLevels() {
        for (int i = 0; i < 34; i++) hit("mob", zombie);
        assertEquals(34, levels());
        assertTrue(alex.method_6026().stream().allMatch(e -> e.method_5584() == -1));
    }

    @Test public void noEffectWhileHurtShieldedMagicWitherOrFromExemptAttackers() {
        alex.shieldRaised = true;
        hit("mob", zombie);
        alex.shieldRaised = false;
        hit(class_8111.field_42349, null);
        hit(class_8111.field_42350, null);
        for (class_1297 attacker : new class_1297[] {new class_1614(), new class_1621(), alex}) hit("mob", attacker);
        assertEquals(0, levels());
        // This second damage follows with no ticks, while field_6235 is still 10, so it must add
        // nothing.
        hit("mob", zombie);
        server.damage(alex, "mob", zombie);
        assertEquals(1, levels());
    }

    @Test public void milkFailsOtherItemsPass() {
        assertEquals("pass", server.use(alex).result());
        alex.mainHand = new class_1799(class_1802.field_8103);
        assertEquals("fail", server.use(alex).result());
        assertEquals(List.of("§9§lDamage = Random effect", "§c§lLactose intolerant?"), alex.messages);
    }

    @Test public void deathResetsLevelsUnlessTotemInEitherHand() {
        hit("mob", zombie);
        class_6880<class_1291> drawn = first();
        class_1799 empty = alex.offHand;
        alex.offHand = new class_1799(class_1802.field_8288);
        server.die(alex);
        alex.mainHand = alex.offHand;
        alex.offHand = empty;
        server.die(alex);
        // -1: after both totem deaths the drawn effect is still made infinite again.
        assertEquals(-1, restored(drawn));
        alex.mainHand = empty;
        server.die(alex);
        // After a death without a totem the effect is no longer made infinite again.
        assertEquals(100, restored(drawn));
    }

    @Test public void ticksRestoreMissingEffectsAndResetWhenNoneLeft() {
        hit("mob", zombie);
        class_1293 drawn = alex.method_6026().iterator().next();
        alex.effects.clear();
        // Adds a fresh type matching no class_1294 field, so Alex still has an effect while the 20
        // ticks run.
        restored(new class_6880<>());
        assertEquals(drawn, alex.method_6112(drawn.method_5579()));
        alex.effects.clear();
        ticks(20);
        assertEquals(0, levels());
    }

    @Test public void effectParticlesOffAndOn() {
        hit("mob", zombie);
        // With no player, method_9207 throws and run returns its message.
        assertEquals("A player is required to run this command here", server.run(null, "effectparticles off"));
        assertEquals(List.of(true), particles());
        server.run(alex, "effectparticles off");
        assertEquals(List.of(false), particles());
        restored(first());
        hit("mob", zombie);
        assertEquals(List.of(false), particles());
        server.run(alex, "effectparticles on");
        hit("mob", zombie);
        assertEquals(List.of(true), particles());
        // Indices 1 and 2 are the replies to the two particle commands.
        assertEquals(List.of("§aparticles off", "§aparticles on"), alex.messages.subList(1, 3));
    }
}
