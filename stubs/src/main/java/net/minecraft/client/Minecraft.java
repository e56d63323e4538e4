// Stand-in for Minecraft's client (stubs/, see README): its player, level, options, window, sound
// manager and connection; a client tick (packets, START_CLIENT_TICK, START_LEVEL_TICK, then the
// entities) and a HUD frame that calls every HudElementRegistry element.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.Connection;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class Minecraft {
    private static Minecraft instance;

    public LocalPlayer player;
    public ClientLevel level;
    public final Options options = new Options();
    public final Font font = new Font();
    private final Window window = new Window();
    private final SoundManager soundManager = new SoundManager();
    private ClientPacketListener connection;
    private MinecraftServer singleplayerServer;
    private ServerPlayer shownPlayer;
    private boolean shiftDown;

    public static synchronized Minecraft getInstance() {
        if (instance == null) instance = new Minecraft();
        return instance;
    }

    public Window getWindow() {
        return window;
    }

    public SoundManager getSoundManager() {
        return soundManager;
    }

    public ClientPacketListener getConnection() {
        return connection;
    }

    public MinecraftServer getSingleplayerServer() {
        return singleplayerServer;
    }

    public boolean isLocalServer() {
        return singleplayerServer != null;
    }

    public boolean hasShiftDown() {
        return shiftDown;
    }

    /** Work for the client thread: the stand-in's caller already is on it. */
    public void execute(Runnable task) {
        task.run();
    }

    public void setShiftDown(boolean shiftDown) {
        this.shiftDown = shiftDown;
    }

    /** Opens a single-player world on the given integrated server and joins it as the named player. */
    public ServerPlayer joinSingleplayer(MinecraftServer server, String name) {
        singleplayerServer = server;
        Connection link = new Connection();
        ServerPlayer serverPlayer = server.getPlayerList().placeNewPlayer(link, name);
        connection = new ClientPacketListener(this, link);
        showPlayer(serverPlayer);
        ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(connection, connection, this);
        return serverPlayer;
    }

    private void showPlayer(ServerPlayer serverPlayer) {
        shownPlayer = serverPlayer;
        level = new ClientLevel(serverPlayer.level());
        player = new LocalPlayer(level);
        player.syncFrom(serverPlayer);
        level.addFreshEntity(player);
    }

    public void disconnect() {
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(connection, this);
        singleplayerServer.getPlayerList().remove(connection.getConnection().serverPlayer);
        connection = null;
        player = null;
        level = null;
        singleplayerServer = null;
    }

    public void tick() {
        if (connection != null) {
            ServerPlayer serverPlayer = connection.getConnection().serverPlayer;
            if (serverPlayer != shownPlayer) showPlayer(serverPlayer);
            connection.handlePackets();
        }
        // Only the start events fire here; the END_CLIENT_TICK and end-of-level-tick events that
        // Fabric fires after the game's tick never fire in this stub.
        ClientTickEvents.START_CLIENT_TICK.invoker().onStartTick(this);
        if (level != null) {
            level.syncFrom(shownPlayer.level());
            player.syncFrom(shownPlayer);
            ClientTickEvents.START_LEVEL_TICK.invoker().onStartTick(level);
            level.tick();
            player.syncTo(shownPlayer);
        }
    }

    /** One HUD frame: every registered element extracts what it would draw into the graphics. */
    public GuiGraphicsExtractor renderHud() {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        // Every element gets a partial tick of zero, where the game passes the real delta tracker
        // of the frame.
        HudElementRegistry.elements().values().forEach(e -> e.extractRenderState(graphics, DeltaTracker.ZERO));
        return graphics;
    }
}
