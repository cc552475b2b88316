package com.dratetro.azt.doc;

/**
 * The vector document of a handwritten text. HandTextView makes one but does not write it yet
 * (its saveAsVG answers false), so it holds nothing.
 */
public class VGDocument {
}
