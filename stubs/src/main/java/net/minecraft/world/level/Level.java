// Stand-in for Minecraft's Level (stubs/, see README): entities, game and day time, rain, sky,
// and the sounds played (recorded, never heard).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.phys.AABB;

public abstract class Level {
    public record PlayedSound(SoundEvent sound, double x, double y, double z, float volume, float pitch) {
    }

    private final Holder<DimensionType> dimensionType;
    private final DamageSources damageSources;
    private final List<Entity> entities = new ArrayList<>();
    private final Random random = new Random();
    public final List<PlayedSound> playedSounds = new ArrayList<>();
    protected long gameTime;
    protected long dayTime;
    protected boolean raining;
    protected boolean openSky = true;

    protected Level(String dimension, DamageSources damageSources) {
        // Only the_end gets no sky light here, whereas in the game the nether has none either.
        this.dimensionType = new Holder<>(Identifier.withDefaultNamespace(dimension), new DimensionType(!dimension.equals("the_end")));
        this.damageSources = damageSources;
    }

    public abstract boolean isClientSide();

    public Holder<DimensionType> dimensionTypeRegistration() {
        return dimensionType;
    }

    public long getGameTime() {
        return gameTime;
    }

    public long getOverworldClockTime() {
        return dayTime % 24000L;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    public boolean isRaining() {
        return raining;
    }

    public void setRaining(boolean raining) {
        this.raining = raining;
    }

    /** The stand-in has no blocks: the sky is open unless a run roofs the level. */
    public boolean canSeeSky(BlockPos pos) {
        return openSky;
    }

    public void setOpenSky(boolean openSky) {
        this.openSky = openSky;
    }

    public Random getRandom() {
        return random;
    }

    public DamageSources damageSources() {
        return damageSources;
    }

    public boolean addFreshEntity(Entity entity) {
        entity.setLevel(this);
        return entities.add(entity);
    }

    public void removeEntity(Entity entity) {
        entities.remove(entity);
    }

    public List<Entity> getEntities() {
        return entities;
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities) {
            if (type.isInstance(e) && e.getBoundingBox().intersects(box) && filter.test(type.cast(e))) found.add(type.cast(e));
        }
        return found;
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return getEntitiesOfClass(type, box, e -> true);
    }

    public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Only records the sound, ignoring the excluded player and the source, whereas the game
        // sends it to nearby players.
        playedSounds.add(new PlayedSound(sound, x, y, z, volume, pitch));
    }

    protected void tickEntities() {
        for (Entity entity : new ArrayList<>(entities)) {
            if (entity.isAlive()) entity.tick();
        }
    }
}
