// Stand-in for Minecraft's Attribute (stubs/, see README).
package net.minecraft.world.entity.ai.attributes;

public abstract class Attribute {
    private final String descriptionId;
    private final double defaultValue;
    private boolean syncable;
    private Sentiment sentiment = Sentiment.POSITIVE;

    protected Attribute(String descriptionId, double defaultValue) {
        this.descriptionId = descriptionId;
        this.defaultValue = defaultValue;
    }

    public Attribute setSyncable(boolean syncable) {
        this.syncable = syncable;
        return this;
    }

    public Attribute setSentiment(Sentiment sentiment) {
        this.sentiment = sentiment;
        return this;
    }

    public boolean isClientSyncable() {
        return syncable;
    }

    public Sentiment getSentiment() {
        return sentiment;
    }

    public double getDefaultValue() {
        return defaultValue;
    }

    public String getDescriptionId() {
        return descriptionId;
    }

    public double sanitizeValue(double value) {
        return value;
    }

    public enum Sentiment {
        POSITIVE, NEUTRAL, NEGATIVE
    }
}
