package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galtavik.happy.module.home.HomeViewPager;
import com.galtavik.happy.ui.widgets.BottomBar;
import com.galtavik.happy.ui.widgets.CountDownView;
import com.galtavik.happy.ui.widgets.HollowLayout;

/**
 * Binding for the home screen: bottom bar, pager, countdown, overlay and container views.
 */
public abstract class HomeBinding extends ViewDataBinding {
  public final BottomBar bottomBar;

  public final CountDownView countDownView;

  public final HollowLayout hollowLayout;

  public final HomeViewPager viewPager;

  public final ImageView imageView;

  public final LinearLayout container;

  /**
   * Views are stored in parameter order with no null checks; casts happen in the implementation.
   */
  protected HomeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      BottomBar bottomBar, CountDownView countDownView, HollowLayout hollowLayout,
      HomeViewPager viewPager, ImageView imageView, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.countDownView = countDownView;
    this.hollowLayout = hollowLayout;
    this.viewPager = viewPager;
    this.imageView = imageView;
    this.container = container;
  }
}
