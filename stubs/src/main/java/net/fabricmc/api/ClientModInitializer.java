// Stand-in for Fabric Loader's ClientModInitializer (stubs/, see README).
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
