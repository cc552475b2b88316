package com.dratetro.writeSign;

/**
 * One touch sample: position, contact size, pressure, time and tool type.
 */
public class Spot {
    public float x;
    public float y;
    public float size;
    public float pressure;
    public long time;
    public int tool;

    public Spot() {
    }

    public Spot(Spot other) {
        update(other.x, other.y, other.size, other.pressure, other.time, other.tool);
    }

    public void update(float x, float y, float size, float pressure, long time, int tool) {
        this.x = x;
        this.y = y;
        this.size = size;
        this.pressure = pressure;
        this.time = time;
        this.tool = tool;
    }
}
