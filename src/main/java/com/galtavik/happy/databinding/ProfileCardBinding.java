/*
 * Exposes ten views of one layout as public final fields: two frames, an image, a linear layout
 * and six text views. The constructor only stores the references handed in by its caller; nothing
 * here reads or writes their contents.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ProfileCardBinding extends ViewDataBinding {
  public final FrameLayout avatarFrame;

  public final ImageView avatarImage;

  public final LinearLayout infoLayout;

  public final FrameLayout badgeFrame;

  public final TextView nameView;

  public final TextView ageView;

  public final TextView cityView;

  public final TextView distanceView;

  public final TextView statusView;

  public final TextView bioView;

  protected ProfileCardBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout avatarFrame, ImageView avatarImage,
      LinearLayout infoLayout, FrameLayout badgeFrame, TextView nameView, TextView ageView,
      TextView cityView, TextView distanceView, TextView statusView, TextView bioView) {
    // Passes the observed field count to ViewDataBinding before the views are stored;
    // ProfileCardBindingImpl gives 0, as it observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarFrame = avatarFrame;
    this.avatarImage = avatarImage;
    this.infoLayout = infoLayout;
    this.badgeFrame = badgeFrame;
    this.nameView = nameView;
    this.ageView = ageView;
    this.cityView = cityView;
    this.distanceView = distanceView;
    this.statusView = statusView;
    this.bioView = bioView;
  }
}
