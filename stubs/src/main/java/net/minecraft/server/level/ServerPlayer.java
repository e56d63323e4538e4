// Stand-in for Minecraft's ServerPlayer (stubs/, see README).
package net.minecraft.server.level;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public ServerGamePacketListenerImpl connection;
    private final MinecraftServer server;
    private final String name;

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level);
        this.server = server;
        this.name = name;
        setUUID(UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)));
    }

    @Override
    public ServerLevel level() {
        return (ServerLevel) level;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public String getName() {
        return name;
    }

    /** Moves the player to a place, in another dimension if need be. */
    public void teleportTo(ServerLevel destination, double x, double y, double z) {
        if (destination != level) {
            level.removeEntity(this);
            destination.addFreshEntity(this);
        }
        setPos(x, y, z);
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        boolean hurt = super.hurtServer(level, source, amount);
        if (hurt && connection != null) connection.getConnection().hurtAnimation = true;
        return hurt;
    }

    @Override
    protected void die(DamageSource source) {
        // Death goes straight to the player list, which respawns at once, where Minecraft's die
        // broadcasts the death message, drops loot and waits for the client's respawn request.
        server.getPlayerList().onDeath(this);
    }
}
