/*
 * Holds the bottom bar and the home pager views of a home-screen layout. A concrete subclass looks
 * both up and passes them to the constructor, which keeps them in final fields.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.galtavik.happy.random.QcBottomView;
import com.galtavik.happy.random.QcHomeViewPager;

public abstract class AbstractRandomHomeBinding extends ViewDataBinding {
  public final QcBottomView bottomView;

  public final QcHomeViewPager viewPager;

  protected AbstractRandomHomeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, QcBottomView bottomView, QcHomeViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.viewPager = viewPager;
  }
}
