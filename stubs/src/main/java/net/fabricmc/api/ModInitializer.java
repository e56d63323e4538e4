// Stand-in for Fabric Loader's ModInitializer (stubs/, see README).
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
