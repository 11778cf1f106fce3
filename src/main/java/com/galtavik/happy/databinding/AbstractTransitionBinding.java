/*
 * Holds the frame container and the transition widget of a transition layout; a concrete subclass
 * passes both in and they are kept in final fields.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;

import com.galtavik.happy.random.QmTransition;

public abstract class AbstractTransitionBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final QmTransition transition;

  protected AbstractTransitionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, QmTransition transition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.transition = transition;
  }
}
