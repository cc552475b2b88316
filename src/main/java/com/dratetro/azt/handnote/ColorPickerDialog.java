package com.dratetro.azt.handnote;

/**
 * Pen colour choice. Only its listener is used: HandNoteActivity receives the chosen colour
 * through it.
 */
public class ColorPickerDialog {

    public interface OnColorChangedListener {
        void colorChanged(int color);
    }
}
