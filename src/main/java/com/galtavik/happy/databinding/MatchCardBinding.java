/*
 * Binds an AnchorMatchItem to a match card: photo, nickname, country text, price text and
 * bottom-bar visibility. setMatch flags bit 1 and schedules a rebind. executeBindings then walks
 * match, anchor info and vcard, treating any null link as empty values. It loads the avatar URL
 * into the photo view and picks a free-price string resource or the numeric price; a price of zero
 * also hides the bottom bar. The badge, avatar, online icon and status views are mapped but not
 * written here.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.match.AnchorMatchItem;
import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter2;
import com.galtavik.happy.support.mvvm.utility.ImageSize;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public final class MatchCardBinding extends MatchCardBaseBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray viewsWithIds;
  /**
   * Bit 1 marks a new match and bit 2 a full invalidation. The price-branch bits that
   * executeBindings adds go only into its local copy.
   */
  private long dirtyFlags = -1;
  private final ConstraintLayout root;
  private final LinearLayout bottomBar;

  static {
    viewsWithIds = new SparseIntArray();
    // Slots 6 to 9 are found by id: online icon, avatar view, status text and badge. Slots 0 to 5
    // hold the root, photo, name, age, price and bottom bar.
    viewsWithIds.put(R.id.nw, 6);
    viewsWithIds.put(R.id.bd, 7);
    viewsWithIds.put(R.id.ra, 8);
    viewsWithIds.put(R.id.bg, 9);
  }

  public MatchCardBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes,
                    viewsWithIds));
  }

  private MatchCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[3], (ImageView) bindings[7],
                    (RoundedImageView) bindings[1], (TextView) bindings[2], (AppCompatImageView) bindings[9],
                    (ImageView) bindings[6], (TextView) bindings[4], (TextView) bindings[8]);
    this.ageView.setTag(null);
    this.photoView.setTag(null);
    this.nameView.setTag(null);
    this.priceView.setTag(null);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.bottomBar = (LinearLayout) bindings[5];
    this.bottomBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 43 is accepted, and it goes through setMatch so the rebind is flagged.
    if (43 == variableId) {
      setMatch((AnchorMatchItem) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setMatch(AnchorMatchItem match) {
    this.match = match;
    synchronized (this) {
      this.dirtyFlags |= 1;
    }
    notifyPropertyChanged(43);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    AnchorMatchItem match = this.match;
    int videoCallVisibility = 0;
    String priceString = null;
    // Bits 1 and 2 both mean the match data must be recomputed. With neither set, all values keep
    // their defaults and no view is written.
    long matchDirty = dirtyFlags & 3;
    String countryName;
    int videoChatPrice;
    String nickName;
    boolean isFree;
    String avatarUrl;
    if (matchDirty != 0) {
      VCProto.AnchorInfo anchorInfo;
      // A null match leaves country name and anchor info null. That carries through to a null
      // name, a null avatar URL and price 0.
      if (match != null) {
        anchorInfo = match.anchorInfo;
        countryName = match.countryName;
      } else {
        countryName = null;
        anchorInfo = null;
      }
      VCProto.VCard vcard;
      if (anchorInfo != null) {
        vcard = anchorInfo.vcard;
        videoChatPrice = anchorInfo.videoChatPrice;
      } else {
        vcard = null;
        videoChatPrice = 0;
      }
      if (vcard != null) {
        nickName = vcard.nickName;
        avatarUrl = vcard.avatarUrl;
      } else {
        avatarUrl = null;
        nickName = null;
      }
      // A missing anchor info also yields price 0, so that card is shown as free.
      isFree = videoChatPrice == 0;
      // record which price branch applies: free sets bits 8 and 32, paid sets bits 4 and 16
      if (matchDirty != 0) {
        if (isFree) {
          dirtyFlags = dirtyFlags | 8 | 32;
        } else {
          dirtyFlags = dirtyFlags | 4 | 16;
        }
      }
      // Only a free price hides the bar; otherwise visibility stays 0, which is View.VISIBLE.
      if (isFree) {
        videoCallVisibility = View.GONE;
      }
    } else {
      countryName = null;
      nickName = null;
      avatarUrl = null;
      videoChatPrice = 0;
      isFree = false;
    }
    // Example: price 30 sets bit 16 in the local flags, so paidPrice becomes "30"; price 0 leaves
    // it null.
    String paidPrice = (dirtyFlags & 16) != 0 ? String.valueOf(videoChatPrice) : null;
    if ((dirtyFlags & 3) != 0) {
      // A free price shows the string resource instead of a number.
      priceString = isFree ? this.priceView.getResources().getString(R.string.jf) : paidPrice;
    }
    if ((dirtyFlags & 3) != 0) {
      // The age view receives the country name.
      TextViewBindingAdapter.setText(this.ageView, countryName);
      // Passes a drawable resource and a minimum size taken from a dimension resource along with
      // the URL.
      ImageBindingAdapter2.loadImage(this.photoView, avatarUrl, getDrawableFromResource(this.photoView, R.drawable.j_), null,
              ImageSize.createAtLeastSize((int) this.photoView.getResources().getDimension(R.dimen.ea)), null, null, null, null);
      TextViewBindingAdapter.setText(this.nameView, nickName);
      TextViewBindingAdapter.setText(this.priceView, priceString);
      this.bottomBar.setVisibility(videoCallVisibility);
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
