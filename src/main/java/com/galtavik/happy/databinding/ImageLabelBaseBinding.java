/*
 * Abstract binding that keeps an image URL and a label. Through the two abstract setters, each
 * subclass decides whether a change triggers a rebind.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ImageLabelBaseBinding extends ViewDataBinding {
  protected String imageUrl;
  protected String label;

  protected ImageLabelBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
      ) {
    super(bindingComponent, root, localFieldCount);
  }

  public abstract void setImageUrl(String imageUrl);

  public abstract void setLabel(String label);
}
