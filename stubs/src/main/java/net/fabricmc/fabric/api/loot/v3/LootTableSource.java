// Stand-in for Fabric API's LootTableSource (stubs/, see README).
package net.fabricmc.fabric.api.loot.v3;

public enum LootTableSource {
    VANILLA, MOD, DATA_PACK
}
