// Stand-in for Minecraft's LocalPlayer (stubs/, see README): the client's player, kept in step
// with the server player as the game's packets would keep it.
package net.minecraft.client.player;

import eu.pb4.trinkets.api.TrinketsApi;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public LocalPlayer(ClientLevel level) {
        super(level);
    }

    /** What the server sends about its player: place, look, experience, game mode, health, worn items and attributes. */
    public void syncFrom(ServerPlayer server) {
        setUUID(server.getUUID());
        setPos(server.getX(), server.getY(), server.getZ());
        setYRot(server.getYRot());
        setXRot(server.getXRot());
        experienceLevel = server.experienceLevel;
        experienceProgress = server.experienceProgress;
        totalExperience = server.totalExperience;
        setGameMode(server.gameMode());
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (getItemBySlot(slot) != server.getItemBySlot(slot)) setItemSlot(slot, server.getItemBySlot(slot));
        }
        TrinketsApi.getAttachment(this).mirror(TrinketsApi.getAttachment(server));
        for (AttributeInstance instance : server.getAttributeInstances()) {
            AttributeInstance mine = getAttribute(instance.getAttribute());
            if (mine != null) mine.replaceFrom(instance);
        }
        setHealth(server.getHealth());
    }

    /** What the client sends back about its own movement. */
    public void syncTo(ServerPlayer server) {
        server.setPos(getX(), getY(), getZ());
    }
}
