// Stand-in for Minecraft's ServerLevel (stubs/, see README): ticks its entities after Fabric's
// START_LEVEL_TICK and records the particles it sends.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public record SentParticles(SimpleParticleType type, double x, double y, double z, int count) {
    }

    private final MinecraftServer server;
    public final List<SentParticles> sentParticles = new ArrayList<>();

    public ServerLevel(MinecraftServer server, String dimension) {
        super(dimension, server.damageSources());
        this.server = server;
    }

    @Override
    public boolean isClientSide() {
        return false;
    }

    public MinecraftServer getServer() {
        return server;
    }

    /**
     * Spread and speed are dropped and count is returned, where Minecraft returns how many players
     * received the particles.
     */
    public int sendParticles(SimpleParticleType type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        sentParticles.add(new SentParticles(type, x, y, z, count));
        return count;
    }

    public void tick() {
        ServerTickEvents.START_LEVEL_TICK.invoker().onStartTick(this);
        gameTime++;
        dayTime++;
        tickEntities();
    }
}
