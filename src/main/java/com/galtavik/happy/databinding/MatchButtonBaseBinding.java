/*
 * Abstract binding for a match button layout. It exposes the animated action button, the match
 * image and a ConstraintLayout, and holds enabled, text and match values. Match and text have
 * abstract setters; enabled does not.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.galtavik.happy.module.match.RandomMatchFragment;
import com.galtavik.happy.ui.widgets.MatchImageView;
import com.galtavik.happy.ui.widgets.statelistanimator.StateAnimatorButton;

public abstract class MatchButtonBaseBinding extends ViewDataBinding {
  public final StateAnimatorButton actionButton;
  public final MatchImageView matchImage;
  public final ConstraintLayout root;
  protected boolean enabled;
  protected String text;
  protected RandomMatchFragment match;

  /**
   * The binding root goes to the parent, while the ConstraintLayout field comes from root2.
   */
  protected MatchButtonBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      StateAnimatorButton actionButton, MatchImageView matchImage, ConstraintLayout root2) {
    super(bindingComponent, root, localFieldCount);
    this.actionButton = actionButton;
    this.matchImage = matchImage;
    this.root = root2;
  }

  public abstract void setMatch(RandomMatchFragment match);

  public abstract void setText(String text);
}
