// Stand-in for the animation type enum of the PageIndicatorView library (com.romandanylyk:pageindicatorview),
// which no registry reachable from this build serves. Only the constant the app uses.
package com.rd.animation.type;

public enum AnimationType {
    /** The selected dot is drawn larger than the others. */
    SCALE
}
