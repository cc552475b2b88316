package com.dratetro.azt.handnote;

/**
 * Text caret of HandTextView: pos is the index in the character list before which new text goes;
 * row and col are where the last layout put it.
 */
public class Caret {
    public int pos;
    public int row;
    public int col;
}
