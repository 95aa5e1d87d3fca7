// Stand-in for Minecraft's ServerCommandSource
package net.minecraft;

import java.util.function.Supplier;

public record class_2168(class_3222 player) {
    public class_3222 method_9207() {
        // Throws IllegalStateException; Minecraft throws CommandSyntaxException.
        if (player == null) throw new IllegalStateException("A player is required to run this command here");
        return player;
    }

    public void method_9226(Supplier<class_2561> feedback, boolean broadcast) { player.method_43496(feedback.get()); }
}
