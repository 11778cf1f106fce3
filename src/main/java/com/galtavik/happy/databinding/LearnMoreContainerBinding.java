/*
 * Holds the binding of a layout included inside this one and links it to this binding as its
 * container.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class LearnMoreContainerBinding extends ViewDataBinding {
  public final BaseButtonBinding learnMoreInclude;

  protected LearnMoreContainerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, BaseButtonBinding learnMoreInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.learnMoreInclude = learnMoreInclude;
    // Registers the include as contained, so its rebind requests go through this binding.
    setContainedBinding(this.learnMoreInclude);
  }
}
