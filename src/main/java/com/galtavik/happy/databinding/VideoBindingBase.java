/*
 * Exposes the five child views of a video layout as public final fields: a TableLayout, an
 * ImageView, a FrameLayout, a ProgressBar and a VideoView. The constructor takes them in a
 * different order from the field declarations. It assigns each once, after passing the binding
 * component, the root and the local field count to ViewDataBinding.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TableLayout;

import com.galtavik.happy.ui.widgets.VideoView;

public abstract class VideoBindingBase extends ViewDataBinding {
  public final FrameLayout frameLayout;

  public final ImageView imageView;

  public final TableLayout tableLayout;

  public final ProgressBar progressBar;

  public final VideoView videoView;

  protected VideoBindingBase(DataBindingComponent bindingComponent, View root_, int localFieldCount,
      TableLayout tableLayout, ImageView imageView, FrameLayout frameLayout,
      ProgressBar progressBar, VideoView videoView) {
    super(bindingComponent, root_, localFieldCount);
    this.tableLayout = tableLayout;
    this.imageView = imageView;
    this.frameLayout = frameLayout;
    this.progressBar = progressBar;
    this.videoView = videoView;
  }
}
