package com.dratetro.azt.handnote;

import android.graphics.Bitmap;
import android.graphics.Path;

import com.dratetro.azt.graphics.VectorGraphic;

/**
 * One handwritten character: its outline path and colour, the cropped ink bitmap that
 * HandTextView lays out, and its strokes.
 */
public class HandText {
    public Path path;
    public int color;
    public Bitmap bitamp;
    public VectorGraphic vectorGraphic;

    public HandText(Path path, int color) {
        this.path = path;
        this.color = color;
    }
}
