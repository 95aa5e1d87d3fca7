// Stand-in for Minecraft's MinecraftServer and the Fabric loader
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import java.lang.reflect.Field;
import java.util.ArrayList;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.*;

public class MinecraftServer {
    private final class_3324 playerManager = new class_3324(new ArrayList<>());
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public MinecraftServer() throws Exception {
        Event.ALL.forEach(event -> event.listeners.clear());
        String json = new String(getClass().getResourceAsStream("/fabric.mod.json").readAllBytes());
        // Only the first string in the main array is run; the Fabric loader runs every main
        // entrypoint, including object entries.
        String main = json.replaceAll("(?s).*\"main\"\\s*:\\s*\\[\\s*\"([^\"]+)\".*", "$1");
        ((ModInitializer) Class.forName(main).getDeclaredConstructor().newInstance()).onInitialize();
        CommandRegistrationCallback.EVENT.listeners.forEach(l -> l.register(dispatcher, null, null));
    }

    public class_3324 method_3760() { return playerManager; }

    public class_3222 join(String name) {
        class_3222 player = new class_3222(name);
        playerManager.method_14571().add(player);
        ServerPlayConnectionEvents.JOIN.listeners.forEach(l -> l.onJoin(new class_3244(player), null, this));
        return player;
    }

    public void damage(class_3222 player, String type, class_1297 attacker) {
        if (ServerLivingEntityEvents.ALLOW_DAMAGE.listeners.stream().allMatch(l -> l.allow(player, new class_1282(type, attacker), 1)))
            player.field_6235 = 10;
    }

    public class_1271<class_1799> use(class_3222 player) {
        // Only the main hand is tried; Minecraft goes on to the off hand when the main hand's use
        // passes.
        return UseItemCallback.EVENT.listeners.stream().map(l -> l.interact(player, null, class_1268.MAIN_HAND))
                .filter(result -> !result.result().equals("pass")).findFirst().orElse(class_1271.method_22430(player.mainHand));
    }

    public void die(class_3222 player) {
        boolean totem = player.mainHand.method_31574(class_1802.field_8288) || player.offHand.method_31574(class_1802.field_8288);
        // A totem in either hand keeps the effects without being used up, whereas Minecraft
        // consumes the totem.
        if (ServerLivingEntityEvents.ALLOW_DEATH.listeners.stream().allMatch(l -> l.allow(player, null, 20)) && !totem) player.effects.clear();
    }

    public void tick() {
        playerManager.method_14571().forEach(p -> p.field_6235 = Math.max(0, p.field_6235 - 1));
        ServerTickEvents.END_SERVER_TICK.listeners.forEach(l -> l.onEndTick(this));
    }

    /** Runs a command as the player, or the console if null; returns the error or null. */
    public String run(class_3222 player, String command) {
        try {
            dispatcher.execute(command, new class_2168(player));
            return null;
        } catch (RuntimeException e) {
            System.out.println("Error: " + e.getMessage());
            return e.getMessage();
        }
    }

    public static void main(String[] args) throws Exception {
        MinecraftServer server = new MinecraftServer();
        class_3222 alex = server.join("Alex");
        for (int hit = 1; hit <= 3; hit++) {
            server.damage(alex, "mob", new class_1297());
            server.show(alex, "zombie hit, 20 ticks", 20);
        }
        server.damage(alex, class_8111.field_42349, null);
        server.show(alex, "magic damage", 0);
        alex.mainHand = new class_1799(class_1802.field_8103);
        server.show(alex, "milk: " + server.use(alex).result(), 0);
        server.run(alex, "effectparticles off");
        server.run(null, "effectparticles off");
        server.show(alex, "effectparticles off", 0);
        server.die(alex);
        server.show(alex, "death, 20 ticks", 20);
    }

    private void show(class_3222 player, String step, int ticks) throws Exception {
        for (int i = 0; i < ticks; i++) tick();
        System.out.println("-- " + step + " (effect amplifier duration particles)");
        for (class_1293 e : player.method_6026())
            for (Field f : class_1294.class.getFields())
                if (f.get(null) == e.method_5579())
                    System.out.println(f.getName() + " " + e.method_5578() + " " + e.method_5584() + " " + e.particles());
    }
}
