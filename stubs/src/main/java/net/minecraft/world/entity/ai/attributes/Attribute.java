// Stand-in for Minecraft's Attribute: a name and a default value.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final String descriptionId;
    private final double defaultValue;
    private boolean syncable;

    protected Attribute(String descriptionId, double defaultValue) { this.descriptionId = descriptionId; this.defaultValue = defaultValue; }

    public Attribute setSyncable(boolean syncable) { this.syncable = syncable; return this; }
    public boolean isClientSyncable() { return syncable; }
    public double getDefaultValue() { return defaultValue; }
    public double sanitizeValue(double value) { return value; }
}
