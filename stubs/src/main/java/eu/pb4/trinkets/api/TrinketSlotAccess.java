// Stand-in for the Trinkets library's TrinketSlotAccess (stubs/, see README): one slot of one wearer.
package eu.pb4.trinkets.api;

public record TrinketSlotAccess(TrinketAttachment attachment, String slot, int index) {
}
