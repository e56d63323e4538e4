// Stand-in for Fabric Loader's EnvType (stubs/, see README).
package net.fabricmc.api;

public enum EnvType {
    CLIENT, SERVER
}
