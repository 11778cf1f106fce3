package com.galtavik.happy.ui.widgets.statelistanimator;

import android.animation.Animator;
import android.animation.StateListAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Animators keyed by view states, such as a press scale, built once and given to several views
 * by copy.
 */
public class StateAnimatorList {
    /**
     * Parallel lists: index i of states and index i of animators form one entry, so add to both
     * together.
     */
    private final List<int[]> states = new ArrayList<>();
    private final List<Animator> animators = new ArrayList<>();

    public void addState(int[] state, Animator animator) {
        states.add(state);
        animators.add(animator);
    }

    /**
     * Clones each animator so the copy can target another view. The state arrays are shared, not
     * copied, so do not change them after adding.
     */
    public StateAnimatorList copy() {
        StateAnimatorList copy = new StateAnimatorList();
        for (int i = 0; i < states.size(); i++) {
            copy.addState(states.get(i), animators.get(i).clone());
        }
        return copy;
    }

    /** Sets the animators on the view; each view needs its own copy. */
    void applyTo(View view) {
        // StateListAnimator exists from API 21; below that the view gets no state animations.
        if (android.os.Build.VERSION.SDK_INT < 21) {
            return;
        }
        StateListAnimator animator = new StateListAnimator();
        for (int i = 0; i < states.size(); i++) {
            // Points this list's own animators at the view, which is why one list must not serve
            // two views.
            animators.get(i).setTarget(view);
            animator.addState(states.get(i), animators.get(i));
        }
        view.setStateListAnimator(animator);
    }
}
