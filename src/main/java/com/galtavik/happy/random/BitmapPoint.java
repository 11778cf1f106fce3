package com.galtavik.happy.random;

import android.animation.Animator;
import android.view.View;

/**
 * One avatar of the match loading view: its view, where it pops up and its pop-up animation.
 * Points sort by how often they have been shown, least first, so every avatar gets its turn.
 */
final class BitmapPoint implements Comparable<BitmapPoint> {
    View view;
    int left;
    int top;
    Animator animator;
    boolean isAnimator;
    int animatorCount;

    @Override
    public int compareTo(BitmapPoint other) {
        // Integer.compare avoids the overflow that subtracting counts could hit. Ascending order
        // puts the least-shown avatar first.
        return Integer.compare(animatorCount, other.animatorCount);
    }
}
