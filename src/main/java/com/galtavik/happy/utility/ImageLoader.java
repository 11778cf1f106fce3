/*
 * Wraps Glide to load a URL into an ImageView or into a bitmap target. Each load uses one of three
 * stored RequestOptions: a2j as placeholder and error image, pn for both, or centerCrop alone.
 * Each getter builds its options on first use and returns the same object afterwards.
 */
package com.galtavik.happy.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.hoogo.hoogo.R;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public final class ImageLoader {

	private static RequestOptions defaultOptions;
	private static RequestOptions placeholderOptions;
	private static RequestOptions baseOptions;

	public static RequestOptions getDefaultOptions() {
		// Created on the first call and kept in a static field, so later loads reuse this object.
		if (null == defaultOptions) {
			defaultOptions = new RequestOptions().placeholder(R.drawable.a2j).error(R.drawable.a2j);
		}
		return defaultOptions;
	}

	private static RequestOptions getPlaceholderOptions() {
		if (null == placeholderOptions) {
			placeholderOptions = new RequestOptions().placeholder(R.drawable.pn).error(R.drawable.pn);
		}
		return placeholderOptions;
	}

	public static RequestOptions getBaseOptions() {
		if (null == baseOptions) {
			baseOptions = new RequestOptions().centerCrop();
		}
		return baseOptions;
	}

	public static void loadImage(ImageView imageView, String url) {
		// Only a null view is rejected; a null or empty url is still handed to Glide.
		if (null == imageView) {
			return;
		}
		Glide.with(imageView.getContext()).load(url).apply(getDefaultOptions()).into(imageView);
	}

	public static void loadImageWithPlaceholder(ImageView imageView, String url) {
		if (null == imageView) {
			return;
		}
		Glide.with(imageView.getContext()).load(url).apply(getPlaceholderOptions()).into(imageView);
	}

	public static void loadImageIfNotEmpty(ImageView imageView, String url) {
		// Unlike the two methods above, an empty url returns early so the view keeps what it shows
		// now, and centerCrop is applied without any placeholder or error image.
		if (null == imageView || TextUtils.isEmpty(url)) {
			return;
		}
		Glide.with(imageView.getContext()).load(url).apply(getBaseOptions()).into(imageView);
	}

	public static void loadBitmap(Context context, String url, SimpleTarget<Bitmap> target) {
		// Requests a decoded Bitmap rather than a Drawable and delivers it to the caller's target;
		// the given context decides which lifecycle Glide ties the request to.
		Glide.with(context).asBitmap().load(url).apply(getBaseOptions()).into(target);
	}

	public static void loadRoundedBitmap(Context context, String url, int radius, SimpleTarget<Bitmap> target) {
		// The radius is passed to RoundedCorners, which rounds the bitmap's corners by that many
		// pixels.
		Glide.with(context)
				.asBitmap().load(url)
				.apply(getBaseOptions())
				.transform(new RoundedCorners(radius))
				.into(target);
	}
}
