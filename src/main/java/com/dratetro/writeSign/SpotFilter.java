package com.dratetro.writeSign;

import java.util.LinkedList;

/**
 * Smooths a stroke: every added sample is plotted as the weighted mean of the last few samples,
 * the newest weighing 1 and each older one the previous weight times the decay (one decay for
 * position and size, one for pressure).
 */
public class SpotFilter {

    public interface Plotter {
        void plot(Spot s);
    }

    private final int windowLength;
    private final float positionDecay;
    private final float pressureDecay;
    private final Plotter plotter;
    /** Newest first. */
    private final LinkedList<Spot> spots = new LinkedList<Spot>();
    private final Spot filtered = new Spot();

    public SpotFilter(int windowLength, float positionDecay, float pressureDecay, Plotter plotter) {
        this.windowLength = windowLength;
        this.positionDecay = positionDecay;
        this.pressureDecay = pressureDecay;
        this.plotter = plotter;
    }

    /** The sample is copied, so the caller may reuse its Spot. */
    public void add(Spot s) {
        spots.addFirst(new Spot(s));
        if (spots.size() > windowLength) {
            spots.removeLast();
        }
        plotter.plot(filter());
    }

    /**
     * Ends the stroke: the oldest samples are dropped one by one and each remaining mean is
     * plotted, so the line runs on to the last real sample. Then the window is emptied.
     */
    public void finish() {
        while (spots.size() > 1) {
            spots.removeLast();
            plotter.plot(filter());
        }
        spots.clear();
    }

    private Spot filter() {
        float x = 0, y = 0, size = 0, pressure = 0;
        float positionWeights = 0, pressureWeights = 0;
        float positionWeight = 1, pressureWeight = 1;
        for (Spot s : spots) {
            x += s.x * positionWeight;
            y += s.y * positionWeight;
            size += s.size * positionWeight;
            positionWeights += positionWeight;
            pressure += s.pressure * pressureWeight;
            pressureWeights += pressureWeight;
            positionWeight *= positionDecay;
            pressureWeight *= pressureDecay;
        }
        Spot newest = spots.getFirst();
        filtered.update(x / positionWeights, y / positionWeights, size / positionWeights,
                pressure / pressureWeights, newest.time, newest.tool);
        return filtered;
    }
}
