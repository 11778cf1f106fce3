/*
 * Binds one AnchorGreetItem into a user card cell in a grid. bind stores the binding and item,
 * then fills the card from the anchor's user, or hides the detail rows when there is no user. It
 * then sets the cell height from UserSizeProvider's three-column photo height. Both view-holder
 * creation methods defer to the base class.
 */
package com.galtavik.happy.module.greet;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.weldania.core.dao.User;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.UserCardBaseBinding;
import com.galtavik.happy.module.discovery.adapter.UserSizeProvider;
import com.galtavik.happy.module.discovery.model.AnchorGreetItem;
import com.galtavik.happy.module.mine.edit.CountryFlags;
import com.galtavik.happy.module.mine.edit.RegionCodes;
import com.galtavik.happy.ui.widgets.adapter.binding.BaseBindingItem;
import com.galtavik.happy.ui.widgets.adapter.binding.BindingViewHolder;
import com.galtavik.happy.utility.ImageLoader;

public final class GreetItemAdapter extends BaseBindingItem<AnchorGreetItem, UserCardBaseBinding> {
    /**
     * Hold the values from the latest bind call; each bind overwrites them.
     */
    private AnchorGreetItem item;
    private UserCardBaseBinding binding;

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
		return super.createViewHolder(inflater, parent);
	}

	@Override
	public BindingViewHolder<UserCardBaseBinding> createViewHolder(LayoutInflater inflater, ViewGroup parent) {
		return super.createViewHolder(inflater, parent);
	}

	@Override
	public int getLayoutId() {
		return R.layout.gj;
	}

	@Override
	public int getVariableId() {
		return 0;
	}

	@Override
	public void bind(BindingViewHolder viewHolder, AnchorGreetItem item) {
		super.bind(viewHolder, item);
		this.binding = (UserCardBaseBinding) viewHolder.binding;
		this.item = item;
		// A null item skips all filling, but the cell height below is still applied.
		if (item != null) {
			User user = item.anchor.user;
			// With no user, statusText and detailRow collapse (GONE) while infoRow keeps its space
			// (INVISIBLE), and the photo is loaded with a null URL.
			if (user == null) {
				binding.statusText.setVisibility(View.GONE);
				binding.detailRow.setVisibility(View.GONE);
				binding.infoRow.setVisibility(View.INVISIBLE);
				ImageLoader.loadImageWithPlaceholder(binding.photo, null);
			} else {
				// Visibility is set back to VISIBLE because a recycled holder may still carry GONE
				// or INVISIBLE from an earlier null-user bind.
				binding.statusText.setVisibility(View.VISIBLE);
				binding.detailRow.setVisibility(View.VISIBLE);
				binding.infoRow.setVisibility(View.VISIBLE);
				binding.setUser(user);
				binding.setItem(item.anchor);

				// The first album entry wins, so albums [a, b] plus an avatar give a; empty or
				// null albums fall back to the avatar URL, and with neither, null is passed to the
				// loader.
				String photo = null;
				if (user.getAlbums() != null && !user.getAlbums().isEmpty()) {
					photo = user.getAlbums().get(0);
				} else if (user.getAvatarURL() != null) {
					photo = user.getAvatarURL();
				}
				ImageLoader.loadImageWithPlaceholder(binding.photo, photo);
				binding.icon.setImageResource(R.drawable.i6);
				binding.genderText.setText(R.string.vr);
				// One country code feeds both the country name put in distanceText and the flag
				// resource in badgeIcon.
				String countryCode = user.getCountryCode();
				binding.distanceText.setText(RegionCodes.getCountryName(countryCode));
				binding.badgeIcon.setImageResource(CountryFlags.getFlagResource(user.getCountryCode()));
			}
		}

		// Every bound cell gets the same shared three-span photo height.
		View view = viewHolder.itemView;
		if (view != null) {
			ViewGroup.LayoutParams lp = view.getLayoutParams();
			if (lp != null) {
				lp.height = UserSizeProvider.getInstance().computerUserItemPhotoHeightWith3Span();
				view.setLayoutParams(lp);
			}
		}
    }
}
