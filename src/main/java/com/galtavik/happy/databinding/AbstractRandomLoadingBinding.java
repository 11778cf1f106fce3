/*
 * Holds the eight views of a loading screen: an inner constraint layout, two buttons, two texts,
 * two images and a progress bar. A concrete subclass finds them in the inflated layout and passes
 * them to the constructor, which stores each one in a final field.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public abstract class AbstractRandomLoadingBinding extends ViewDataBinding {
  public final ConstraintLayout constraintLayout;

  public final Button actionButton;

  public final TextView titleText;

  public final ImageView avatarImage;

  public final ProgressBar progressBar;

  public final Button secondaryButton;

  public final TextView subtitleText;

  public final ImageView badgeImage;

  /**
   * Views are matched by their position in this signature, not by the layout. The two buttons, the
   * two texts and the two images share a type, so swapping either pair would still compile but
   * would bind the wrong view.
   */
  protected AbstractRandomLoadingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout, Button actionButton,
      TextView titleText, ImageView avatarImage, ProgressBar progressBar, Button secondaryButton,
      TextView subtitleText, ImageView badgeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.avatarImage = avatarImage;
    this.progressBar = progressBar;
    this.secondaryButton = secondaryButton;
    this.subtitleText = subtitleText;
    this.badgeImage = badgeImage;
  }
}
