// Stand-in for Minecraft's DamageTypes
package net.minecraft;

public interface class_8111 {
    String field_42349 = "magic", field_42350 = "wither";
}
