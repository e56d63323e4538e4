// Stand-in for YACL's ConfigSerializer (stubs/, see README).
package dev.isxander.yacl3.config.v2.api;

public interface ConfigSerializer<T> {
    void save();

    /** Reads the file into the handler's instance; a missing file is written with the defaults. */
    void load();
}
