/*
 * Holds an ImageView, a VideoView and a FrameLayout from one layout as final fields, assigned once
 * by the protected constructor that a subclass calls with the views it looked up.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.galtavik.happy.ui.widgets.VideoView;

public abstract class VideoBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final VideoView videoView;

  public final FrameLayout frameLayout;

  protected VideoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, VideoView videoView, FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.videoView = videoView;
    this.frameLayout = frameLayout;
  }
}
