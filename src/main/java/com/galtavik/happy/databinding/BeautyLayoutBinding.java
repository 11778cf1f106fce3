/*
 * Holds the beauty panel's views for a data binding subclass: six effect seek bars with their six
 * labels, a reset button, a guideline, the root ConstraintLayout and the panel container. The
 * subclass looks the views up and passes them to the constructor, which stores each one in a final
 * field, so later code can only change the views' contents and never which views are bound. The
 * fragment field is the only non-final state.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.AppCompatSeekBar;
import android.view.View;

import com.galtavik.happy.module.live.fragment.VideoChatFragment;
import android.widget.TextView;

/**
 * The beauty panel: a slider for each beauty effect, and the button that resets them.
 */
public abstract class BeautyLayoutBinding extends ViewDataBinding {
    public final AppCompatSeekBar cheek;
    public final AppCompatSeekBar chin;
    public final AppCompatSeekBar dermabrasion;
    public final TextView defaultButton;
    public final AppCompatSeekBar eye;
    public final AppCompatSeekBar rosy;
    public final AppCompatSeekBar white;
    public final Guideline guideline;
    public final ConstraintLayout rootLayout;
    public final TextView cheekLabel;
    public final TextView chinLabel;
    public final TextView dermabrasionLabel;
    public final TextView eyeLabel;
    public final TextView rosyLabel;
    public final TextView whiteLabel;
    public final View panelLayout;
    /**
     * Protected so a binding subclass can store the hosting VideoChatFragment; nothing in this
     * class assigns it, so it stays null until a subclass does.
     */
    protected VideoChatFragment fragment;

    /**
     * Arguments are matched by position, not by name: the fourth parameter becomes whiteLabel and
     * the fifteenth becomes defaultButton, in a different order from the field declarations, so a
     * subclass must pass its views in exactly this parameter sequence.
     */
    protected BeautyLayoutBinding(DataBindingComponent bindingComponent, View _root, int localFieldCount,
            AppCompatSeekBar cheek,
            AppCompatSeekBar chin,
            AppCompatSeekBar dermabrasion,
            TextView whiteLabel,
            AppCompatSeekBar eye,
            AppCompatSeekBar rosy,
            AppCompatSeekBar white,
            Guideline guideline,
            ConstraintLayout rootLayout,
            TextView cheekLabel,
            TextView chinLabel,
            TextView dermabrasionLabel,
            TextView eyeLabel,
            TextView rosyLabel,
            TextView defaultButton,
            View panelLayout) {
        super(bindingComponent, _root, localFieldCount);
        this.cheek = cheek;
        this.chin = chin;
        this.dermabrasion = dermabrasion;
        this.defaultButton = defaultButton;
        this.eye = eye;
        this.rosy = rosy;
        this.white = white;
        this.guideline = guideline;
        this.rootLayout = rootLayout;
        this.cheekLabel = cheekLabel;
        this.chinLabel = chinLabel;
        this.dermabrasionLabel = dermabrasionLabel;
        this.eyeLabel = eyeLabel;
        this.rosyLabel = rosyLabel;
        this.whiteLabel = whiteLabel;
        this.panelLayout = panelLayout;
    }
}
