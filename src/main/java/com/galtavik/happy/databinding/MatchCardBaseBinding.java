/*
 * Abstract binding for a match card. It exposes age, name, price and status text views, an avatar
 * image, a rounded photo, a badge and an online icon, plus the AnchorMatchItem that subclasses
 * bind through setMatch.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtavik.happy.module.match.AnchorMatchItem;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public abstract class MatchCardBaseBinding extends ViewDataBinding {
  public final TextView ageView;
  public final ImageView avatarView;
  public final RoundedImageView photoView;
  public final TextView nameView;
  public final AppCompatImageView badgeView;
  public final ImageView onlineIcon;
  public final TextView priceView;
  public final TextView statusView;
  protected AnchorMatchItem match;

  /**
   * Subclasses must pass the eight views in this parameter order; each is stored unchanged in the
   * field of the same name.
   */
  protected MatchCardBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      TextView ageView, ImageView avatarView, RoundedImageView photoView, TextView nameView,
      AppCompatImageView badgeView, ImageView onlineIcon, TextView priceView, TextView statusView) {
    super(bindingComponent, root, localFieldCount);
    this.ageView = ageView;
    this.avatarView = avatarView;
    this.photoView = photoView;
    this.nameView = nameView;
    this.badgeView = badgeView;
    this.onlineIcon = onlineIcon;
    this.priceView = priceView;
    this.statusView = statusView;
  }

  public abstract void setMatch(AnchorMatchItem match);
}
