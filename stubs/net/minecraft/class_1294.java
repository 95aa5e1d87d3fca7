// Stand-in for Minecraft's StatusEffects
package net.minecraft;

public interface class_1294 {
    class_6880<class_1291> field_5924 = e(), field_5904 = e(), field_5910 = e(), field_5925 = e(), field_5913 = e(), field_5917 = e(),
        field_5907 = e(), field_5918 = e(), field_5923 = e(), field_5905 = e(), field_5898 = e(), field_5922 = e(),
        field_5926 = e(), field_5906 = e(), field_5927 = e(), field_18980 = e(), field_5899 = e(), field_5920 = e(),
        field_5909 = e(), field_5901 = e(), field_5916 = e(), field_5919 = e(), field_5903 = e(), field_5911 = e(),
        field_5902 = e(), field_5908 = e(), field_16595 = e(), field_38092 = e(), field_50116 = e(), field_50119 = e(),
        field_50121 = e(), field_50120 = e(), field_50118 = e();

    /**
     * Entries hold no effect here, unlike Minecraft's; only identity tells them apart.
     */
    private static class_6880<class_1291> e() { return new class_6880<>(); }
}
