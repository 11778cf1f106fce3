/*
 * Gives typed, final access to ten views of a video layout: three ConstraintLayouts, four
 * ImageViews, a LinearLayout, a VideoView and a TextView. Only the protected constructor fills
 * these fields, and a subclass calls it with the views in parameter order. The class adds no
 * binding logic, so executeBindings and the rebind work stay with that subclass.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavik.happy.ui.widgets.VideoView;

public abstract class ConstraintVideoBinding extends ViewDataBinding {
  public final ConstraintLayout topLayout;

  public final ConstraintLayout bottomLayout;

  public final ImageView coverImage;

  public final ImageView playIcon;

  public final ImageView pauseIcon;

  public final ImageView closeIcon;

  public final LinearLayout controlsBar;

  public final VideoView videoView;

  public final TextView timeText;

  public final ConstraintLayout overlayLayout;

  /**
   * Three parameters share the ConstraintLayout type and four share ImageView, so swapping two of
   * them still compiles but wires the wrong view to a field.
   */
  protected ConstraintVideoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout topLayout, ConstraintLayout bottomLayout, ImageView coverImage,
      ImageView playIcon, ImageView pauseIcon, ImageView closeIcon, LinearLayout controlsBar,
      VideoView videoView, TextView timeText, ConstraintLayout overlayLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.coverImage = coverImage;
    this.playIcon = playIcon;
    this.pauseIcon = pauseIcon;
    this.closeIcon = closeIcon;
    this.controlsBar = controlsBar;
    this.videoView = videoView;
    this.timeText = timeText;
    this.overlayLayout = overlayLayout;
  }
}
