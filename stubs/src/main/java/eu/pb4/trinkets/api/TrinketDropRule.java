// Stand-in for the Trinkets library's TrinketDropRule (stubs/, see README).
package eu.pb4.trinkets.api;

public enum TrinketDropRule {
    DEFAULT, KEEP, DROP, DESTROY
}
