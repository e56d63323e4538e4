// Stand-in for Minecraft's ClientLevel (stubs/, see README): the client's copy of the level the
// player is in, its time kept in step with the server's.
package net.minecraft.client.multiplayer;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel(ServerLevel serverLevel) {
        super(serverLevel.dimensionTypeRegistration().id().getPath(), serverLevel.damageSources());
        syncFrom(serverLevel);
    }

    @Override
    public boolean isClientSide() {
        return true;
    }

    public void syncFrom(Level serverLevel) {
        gameTime = serverLevel.getGameTime();
        dayTime = serverLevel.getOverworldClockTime();
        raining = serverLevel.isRaining();
    }

    public void tick() {
        tickEntities();
    }
}
