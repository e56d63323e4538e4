// Stand-in for Fabric API's ServerTickEvents (stubs/, see README).
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.level.ServerLevel;

public final class ServerTickEvents {
    public static final Event<StartLevelTick> START_LEVEL_TICK = new Event<>(ls -> level -> ls.forEach(l -> l.onStartTick(level)));

    public interface StartLevelTick {
        void onStartTick(ServerLevel level);
    }
}
