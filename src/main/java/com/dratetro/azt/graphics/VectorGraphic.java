package com.dratetro.azt.graphics;

import java.util.ArrayList;
import java.util.List;

/**
 * The strokes of a piece of handwriting as point lists (x0, y0, x1, y1, ...).
 */
public class VectorGraphic {

    private final List<float[]> paths = new ArrayList<float[]>();

    /** Keeps a copy of the points, so the caller may go on using its list. */
    public void addPath(ArrayList<Float> points) {
        float[] path = new float[points.size()];
        for (int i = 0; i < path.length; i++) {
            path[i] = points.get(i);
        }
        paths.add(path);
    }
}
