// Stand-in for Minecraft's Entity (stubs/, see README): position, look, motion, bounding box,
// fire and frozen ticks, riding and tick count.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    protected Level level;
    private UUID uuid = UUID.randomUUID();
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot;
    private float xRot;
    private final float width;
    private final float height;
    private int remainingFireTicks;
    private int ticksFrozen;
    private boolean removed;
    private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();
    protected final Random random = new Random();
    public boolean hurtMarked;
    public boolean isInPowderSnow;
    public int tickCount;

    protected Entity(Level level, float width, float height) {
        this.level = level;
        this.width = width;
        this.height = height;
    }

    public Level level() {
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public UUID getUUID() {
        return uuid;
    }

    public void setUUID(UUID uuid) {
        this.uuid = uuid;
    }

    public double getX() {
        return position.x;
    }

    public double getY() {
        return position.y;
    }

    public double getZ() {
        return position.z;
    }

    public Vec3 position() {
        return position;
    }

    public void setPos(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(position.x, position.y, position.z);
    }

    public AABB getBoundingBox() {
        double w = width / 2.0;
        return new AABB(position.x - w, position.y, position.z - w, position.x + w, position.y + height, position.z + w);
    }

    public float getBbHeight() {
        return height;
    }

    public float getEyeHeight() {
        return height * 0.85f;
    }

    public float getYRot() {
        return yRot;
    }

    public float getXRot() {
        return xRot;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public void setXRot(float xRot) {
        this.xRot = xRot;
    }

    /** The game's view vector from yaw and pitch (yaw 0 looks along +z). */
    public Vec3 getLookAngle() {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    public int getRemainingFireTicks() {
        return remainingFireTicks;
    }

    public void setRemainingFireTicks(int ticks) {
        remainingFireTicks = ticks;
    }

    public void clearFire() {
        setRemainingFireTicks(0);
    }

    public void extinguishFire() {
        clearFire();
    }

    public int getTicksFrozen() {
        return ticksFrozen;
    }

    public void setTicksFrozen(int ticks) {
        ticksFrozen = ticks;
    }

    public int getTicksRequiredToFreeze() {
        return 140;
    }

    public boolean isFullyFrozen() {
        return ticksFrozen >= getTicksRequiredToFreeze();
    }

    /**
     * Always succeeds and skips the checks the game makes, such as whether the vehicle can take
     * this rider, so this never returns false.
     */
    public boolean startRiding(Entity vehicle) {
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    public boolean isPassenger() {
        return vehicle != null;
    }

    public Entity getFirstPassenger() {
        return passengers.isEmpty() ? null : passengers.getFirst();
    }

    public float distanceTo(Entity other) {
        return (float) position.distanceTo(other.position);
    }

    public Random getRandom() {
        return random;
    }

    public DamageSources damageSources() {
        return level.damageSources();
    }

    public LivingEntity asLivingEntity() {
        return null;
    }

    public boolean isAlive() {
        return !removed;
    }

    /**
     * Only flags the entity as removed; nothing takes it out of its level, unlike the game.
     */
    public void discard() {
        removed = true;
    }

    public boolean hurtOrSimulate(DamageSource source, float amount) {
        return level instanceof ServerLevel serverLevel ? hurtServer(serverLevel, source, amount) : true;
    }

    public abstract boolean hurtServer(ServerLevel level, DamageSource source, float amount);

    public void tick() {
        tickCount++;
        // Moves by the motion and halves it each tick, with no gravity, collision or the game's
        // drag factors, so a push fades out after a few ticks.
        if (deltaMovement.lengthSqr() > 0) {
            position = position.add(deltaMovement);
            deltaMovement = deltaMovement.scale(0.5);
            if (deltaMovement.lengthSqr() < 1.0E-6) deltaMovement = Vec3.ZERO;
        }
    }
}
