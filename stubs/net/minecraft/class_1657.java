// Stand-in for Minecraft's PlayerEntity
package net.minecraft;

import java.util.*;

public class class_1657 extends class_1297 {
    public final String name;
    public final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();
    public final List<String> messages = new ArrayList<>();
    private final Set<String> tags = new HashSet<>();
    public class_1799 mainHand = new class_1799(null), offHand = new class_1799(null);
    public int field_6235;
    public boolean shieldRaised;

    public class_1657(String name) { this.name = name; }

    /**
     * Replaces outright; Minecraft upgrades an existing instance instead.
     */
    public void method_6092(class_1293 effect) { effects.put(effect.method_5579(), effect); }
    public Collection<class_1293> method_6026() { return effects.values(); }
    public class_1293 method_6112(class_6880<class_1291> type) { return effects.get(type); }

    public Set<String> method_5752() { return tags; }
    public void method_5780(String tag) { tags.add(tag); }
    public void method_5738(String tag) { tags.remove(tag); }

    public class_1799 method_5998(class_1268 hand) { return hand == class_1268.MAIN_HAND ? mainHand : offHand; }
    public class_1799 method_6047() { return mainHand; }
    public class_1799 method_6079() { return offHand; }
    /**
     * Ignores the source, which Minecraft checks for damage type and angle.
     */
    public boolean method_6061(class_1282 source) { return shieldRaised; }

    public void method_43496(class_2561 text) { method_7353(text, false); }
    public void method_7353(class_2561 text, boolean overlay) {
        messages.add(text.string());
        System.out.println(name + ": " + text.string());
    }
}
