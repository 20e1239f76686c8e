// Stand-in for Minecraft's Entity (1.20.1): a thing in a level with a position and rotation.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class Entity {
    private final Level level;
    private double x;
    private double y;
    private double z;
    private float yRot;
    public boolean f_19794_;

    public Entity(Level level) {
        this.level = level;
    }

    public Level m_9236_() {
        return level;
    }

    public double m_20275_(double x, double y, double z) {
        double dx = this.x - x;
        double dy = this.y - y;
        double dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    public float getYRot() {
        return yRot;
    }

    /** The stand-in keeps no pitch. */
    public void m_146926_(float xRot) {
    }

    /** The stand-in has no gravity to turn off. */
    public void m_20242_(boolean noGravity) {
    }

    public boolean m_5833_() {
        return false;
    }
}
