// Stand-in for Fabric API's ClientTickEvents (stubs/, see README).
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;

/**
 * Fabric API also has end-of-tick events for the client and the level, which this stub lacks.
 */
public final class ClientTickEvents {
    public static final Event<StartTick> START_CLIENT_TICK = new Event<>(ls -> client -> ls.forEach(l -> l.onStartTick(client)));
    public static final Event<StartLevelTick> START_LEVEL_TICK = new Event<>(ls -> level -> ls.forEach(l -> l.onStartTick(level)));

    public interface StartTick {
        void onStartTick(Minecraft client);
    }

    public interface StartLevelTick {
        void onStartTick(ClientLevel level);
    }
}
