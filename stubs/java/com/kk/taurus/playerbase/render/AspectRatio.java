// Stand-in for playerbase (com.kk.taurus, not served): how the picture fits the view.
package com.kk.taurus.playerbase.render;

public enum AspectRatio {
    AspectRatio_MATCH_PARENT
}
