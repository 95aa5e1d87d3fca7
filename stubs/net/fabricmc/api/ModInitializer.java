// Stand-in for the Fabric loader's ModInitializer
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
