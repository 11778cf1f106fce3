/*
 * Glide target that, once loading finishes, sets the loaded drawable as the background of the
 * given view instead of as image content.
 */
package com.galtavik.happy.utility;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public final class AvatarTarget extends SimpleTarget {

	final View view;

	public AvatarTarget(View view) {
		this.view = view;
	}

	@Override
	public final void onResourceReady(Object oresource, Transition oglideAnimation) {
		// The raw target type passes an Object, so this cast expects a request that loaded a
		// Drawable; any other resource type throws ClassCastException.
		Drawable resource = (Drawable) oresource;
		view.setBackground(resource);
	}
}
