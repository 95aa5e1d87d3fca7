/*
 * Hooks a set of server events so that qualifying damage to a player applies a random entry from
 * effekte with duration -1, at a level that rises each time that same entry is drawn again. The
 * shared map effektStufen links the hooks: the damage hook writes the next level, the tick hook
 * reapplies the last level once every 20 ticks, and both the death hook and the tick hook's
 * empty-effects check clear it. A player tag "hide_particles", toggled by the effectparticles
 * command, decides whether rebuilt effects show particles. A join message and an item-use check
 * for class_1802.field_8103 are registered alongside.
 */
package com.example;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1271;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1614;
import net.minecraft.class_1621;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_6880;
import net.minecraft.class_8111;

public class TemplateMod implements ModInitializer {

    /**
     * One generator shared by every damage event; it only picks an index into effekte.
     */
    private static final Random random = new Random();

    /**
     * Counts END_SERVER_TICK calls and is reset to 0 on reaching 20, so the reapply loop runs once
     * per 20 ticks.
     */
    private int tickCounter = 0;
    /**
     * Holds, per effect entry, the level the next hit will apply, which is one above the level
     * last applied; it is keyed by effect only, so all players share the same counts.
     */
    private final Map<class_6880<class_1291>, Integer> effektStufen = new HashMap<>();

    /**
     * Pool the damage hook draws from uniformly; List.of makes it immutable, and with its 33
     * entries nextInt returns an index from 0 to 32.
     */
    public static final List<class_6880<class_1291>> effekte = List.of(

                    class_1294.field_5924,
                    class_1294.field_5904,
                    class_1294.field_5910,
                    class_1294.field_5925,
                    class_1294.field_5913,
                    class_1294.field_5917,
                    class_1294.field_5907,
                    class_1294.field_5918,
                    class_1294.field_5923,
                    class_1294.field_5905,
                    class_1294.field_5898,
                    class_1294.field_5922,
                    class_1294.field_5926,
                    class_1294.field_5906,
                    class_1294.field_5927,
                    class_1294.field_18980,
                    class_1294.field_5899,
                    class_1294.field_5920,
                    class_1294.field_5909,
                    class_1294.field_5901,
                    class_1294.field_5916,
                    class_1294.field_5919,
                    class_1294.field_5903,
                    class_1294.field_5911,
                    class_1294.field_5902,
                    class_1294.field_5908,
                    class_1294.field_16595,
                    class_1294.field_38092,
                    class_1294.field_50116,
                    class_1294.field_50119,
                    class_1294.field_50121,
                    class_1294.field_50120,
                    class_1294.field_50118

            );

    /**
     * Registers every hook once at mod load; each lambda runs later when its event fires, and all
     * of them share the fields above.
     */
    @Override
    public void onInitialize() {

        // der welcome text
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            class_3222 player = handler.method_32311();
            player.method_7353(class_2561.method_43470("§9§lDamage = Random effect"), false);
        });



        // Schaden -> zufälliger Effekt, Stufe steigt bei jeder Wiederholung
        ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) -> {

            // True when the source matches either class_8111 key; such damage never triggers an
            // effect.
            boolean maggiSchaden = source.method_49708(class_8111.field_42349) || source.method_49708(class_8111.field_42350);

            if (entity instanceof class_1657 player) {
                boolean geblockt = player.method_6061(source);
                class_1297 antihero = source.method_5529();
                // All checks must pass: field_6235 must be zero, method_6061 must report false,
                // the source must match neither key above, and the method_5529 entity must be none
                // of the three listed classes; a null attacker passes those instanceof tests.
                if (player.field_6235 == 0 && !geblockt && !maggiSchaden &&
                        !(antihero instanceof class_1614) &&
                        !(antihero instanceof class_1621) &&
                        !(antihero instanceof class_1657)) {

                    class_6880<class_1291> sir_random = effekte.get(random.nextInt(effekte.size()));
                    // The first draw of an entry gives level 0, and because the put below stores
                    // the level plus one, a second draw of the same entry gives 1 and a third
                    // gives 2.
                    int aktuelleStufe = effektStufen.getOrDefault(sir_random, 0);

                    // Particles are shown unless the player carries the hide_particles tag that
                    // the off subcommand adds.
                    boolean partikelSichtbar = !player.method_5752().contains("hide_particles");

                    // ambient = false, showParticles = partikelSichtbar, showIcon = true
                    class_1293 neuerEffekt = new class_1293(
                            sir_random,
                            -1,
                            aktuelleStufe,
                            false,
                            partikelSichtbar,
                            true
                    );

                    player.method_6092(neuerEffekt);
                    // Stored after applying, so the map always holds the next level; the tick hook
                    // subtracts one to get back the level actually applied.
                    effektStufen.put(sir_random, aktuelleStufe + 1);
                }
            }
            // Returning true lets the damage go through in every case; this hook only adds
            // effects.
            return true;
        });

        UseItemCallback.EVENT.register((player, world, hand) -> {    // milchkonsum
            class_1799 itemStack = player.method_5998(hand);  // get item

            // Only stacks matching class_1802.field_8103 get the message and the method_22431
            // result; every other stack returns method_22430 with the same stack.
            if (itemStack.method_31574(class_1802.field_8103)) {            // ups milch
                player.method_43496(class_2561.method_43470("§c§lLactose intolerant?"));

                class_1271<class_1799> erolg = class_1271.method_22431(itemStack);
                return erolg;

            } else {
                return class_1271.method_22430(itemStack);

            }

        });




        ServerLivingEntityEvents.ALLOW_DEATH.register((entity, damageSource, damageAmount) -> {

            if (entity instanceof class_1657 player) {

                    // Checks both the method_6047 and the method_6079 stacks for
                    // class_1802.field_8288.
                    boolean withTotem = player.method_6047().method_31574(class_1802.field_8288)
                    || player.method_6079().method_31574(class_1802.field_8288);

                if (!withTotem) {
                    // Clears levels for every effect and, since the map is shared, for every
                    // player; the death still proceeds because the hook returns true.
                    effektStufen.clear();
                }
            }
            return true;
        });





        ServerTickEvents.END_SERVER_TICK.register(server -> {
            tickCounter++;
            // Example: after the 19th call the counter is 19 and the hook returns; the 20th call
            // makes it 20, passes, and resets it to 0.
            if (tickCounter < 20) return; // nur alle 20 Ticks prüfen
            tickCounter = 0;

            for (class_3222 player : server.method_3760().method_14571()) {

                // Any one player with an empty effect collection clears the whole shared map, so
                // later players in the same loop see no entries.
                if (player.method_6026().isEmpty()) {
                    if (!effektStufen.isEmpty()) {
                        effektStufen.clear();
                    }
                }

                boolean partikelSichtbar = !player.method_5752().contains("hide_particles");

                for (Map.Entry<class_6880<class_1291>, Integer> entry : effektStufen.entrySet()) {
                    class_6880<class_1291> effektTyp = entry.getKey();
                    // The stored value minus one is the last level applied, e.g. a stored 3 means
                    // level 2 was given; a stored 0 gives -1 and is skipped.
                    int sollStufe = entry.getValue() - 1;

                    if (sollStufe >= 0) {
                        class_1293 aktiverEffekt = player.method_6112(effektTyp);

                        // Reapplies when the effect is missing, or when the active one's
                        // method_5584 value is not the -1 this code uses and its method_5578 level
                        // is at most the target; a copy at a higher level is left alone.
                        if (aktiverEffekt == null || (aktiverEffekt.method_5584() != -1 && aktiverEffekt.method_5578() <= sollStufe)) {

                            // ambient = false, showParticles = partikelSichtbar, showIcon = true
                            class_1293 wiedergutmachung = new class_1293(
                                    effektTyp,
                                    -1,
                                    sollStufe,
                                    false,
                                    partikelSichtbar,
                                    true
                            );

                            player.method_6092(wiedergutmachung);
                        }
                    }
                }
            }

        });

        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            // Builds effectparticles with off and on subcommands; both re-add every active effect
            // with only the particles flag changed.
            dispatcher.register(class_2170.method_9247("effectparticles")

                    .then(class_2170.method_9247("off")
                            .executes(context -> {
                                // The command acts on the player returned by method_9207 on its
                                // source.
                                class_3222 player = context.getSource().method_9207();

                                // Adding the tag makes later rebuilds by the damage and tick hooks
                                // hide particles too.
                                player.method_5780("hide_particles");

                                // Iterates a copy so that re-adding effects inside the loop does
                                // not walk the live collection that method_6092 may change.
                                List<class_1293> aktuelleEffekte = new ArrayList<>(player.method_6026());
                                for (class_1293 alterEffekt : aktuelleEffekte) {
                                    // Copies duration, level and the other flags from the old
                                    // effect through its getters, replacing only showParticles.
                                    class_1293 leiserEffekt = new class_1293(
                                            alterEffekt.method_5579(),
                                            alterEffekt.method_5584(),
                                            alterEffekt.method_5578(),
                                            alterEffekt.method_5591(),
                                            false, // this guy ---->  showParticles = false
                                            alterEffekt.method_5592()
                                    );

                                    player.method_6092(leiserEffekt);
                                }
                                context.getSource().method_9226(() -> class_2561.method_43470("§aparticles off"), false);

                                // Brigadier treats the returned int as the command result; 1 is
                                // returned after every run.
                                return 1;
                            })
                    )

                    .then(class_2170.method_9247("on")
                            .executes(context -> {
                                class_3222 player = context.getSource().method_9207();

                                // Removing the tag restores particles for effects that the damage
                                // and tick hooks build later.
                                player.method_5738("hide_particles");

                                List<class_1293> aktuelleEffekte = new ArrayList<>(player.method_6026());
                                for (class_1293 alterEffekt : aktuelleEffekte) {
                                    class_1293 leiserEffekt = new class_1293(
                                            alterEffekt.method_5579(),
                                            alterEffekt.method_5584(),
                                            alterEffekt.method_5578(),
                                            alterEffekt.method_5591(),
                                            true, // this guy ---->  showParticles = true
                                            alterEffekt.method_5592()
                                    );

                                    player.method_6092(leiserEffekt);
                                }
                                context.getSource().method_9226(() -> class_2561.method_43470("§aparticles on"), false);

                                return 1;
                            })
                    )
            );
        });
    }
}
