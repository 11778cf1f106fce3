/*
 * Exposes the home navigation layout's views as final fields for a subclass to fill: bottom
 * navigation, bottom bar, countdown view, frame container, hollow layout, overlay image and
 * selectable button. The constructor takes them in its own parameter order, which differs from the
 * field order, and assigns each one unchanged after passing the local field count to
 * ViewDataBinding. HomeNavBinding supplies these views from the array produced by mapBindings.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galtavik.happy.ui.widgets.CountDownView;
import com.galtavik.happy.ui.widgets.EnhanceBottomNavigationViewEx;
import com.galtavik.happy.ui.widgets.HollowLayout;
import com.galtavik.happy.ui.widgets.animtebtn.SelectableButtonLayout;

public abstract class BaseHomeNavBinding extends ViewDataBinding {

    public final EnhanceBottomNavigationViewEx bottomNavigation;

    public final LinearLayout bottomBar;

    public final CountDownView countDownView;

    public final FrameLayout frameContainer;

    public final HollowLayout hollowLayout;

    public final ImageView overlayImage;

    public final SelectableButtonLayout selectableButton;


    /**
     * Each argument is assigned as given with no check, so a slot that mapBindings left empty
     * becomes a null field.
     */
    protected BaseHomeNavBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
                                 EnhanceBottomNavigationViewEx bottomNavigation, CountDownView countDownView, FrameLayout frameContainer, HollowLayout hollowLayout, SelectableButtonLayout selectableButton, ImageView overlayImage, LinearLayout bottomBar) {
        super(bindingComponent, root, localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.countDownView = countDownView;
        this.frameContainer = frameContainer;
        this.hollowLayout = hollowLayout;
        this.selectableButton = selectableButton;
        this.overlayImage = overlayImage;
        this.bottomBar = bottomBar;
    }

}
