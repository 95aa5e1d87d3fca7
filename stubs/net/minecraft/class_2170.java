// Stand-in for Minecraft's CommandManager
package net.minecraft;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

public interface class_2170 {
    static LiteralArgumentBuilder<class_2168> method_9247(String literal) { return new LiteralArgumentBuilder<>(literal); }
}
