/*
 * Base binding for a video layout. It holds a frame container, a constraint guideline, avatar,
 * cover, thumbnail and play-icon images, a NoFocusScrollView and a VideoView as final fields set
 * once in the constructor. It declares no bound variables, so subclasses only map views into it.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.galtavik.happy.ui.widgets.NoFocusScrollView;
import com.galtavik.happy.ui.widgets.VideoView;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public abstract class VideoGuidelineBaseBinding extends ViewDataBinding {
	public final RoundedImageView avatarImage;
	public final FrameLayout container;
	public final ImageView coverImage;
	public final Guideline guideline;
	public final ImageView playIcon;
	public final NoFocusScrollView scrollView;
	public final ImageView thumbImage;
	public final VideoView videoView;

	/**
	 * Each parameter is assigned to the field of the same name; the concrete subclass decides
	 * which mapped slot feeds each one.
	 */
	protected VideoGuidelineBaseBinding(final DataBindingComponent dataBindingComponent, final View view, final int n, final FrameLayout container, final Guideline guideline, final RoundedImageView avatarImage, final ImageView coverImage, final ImageView thumbImage, final ImageView playIcon, final NoFocusScrollView scrollView, final VideoView videoView) {
		super(dataBindingComponent, view, n);
		this.container = container;
		this.guideline = guideline;
		this.avatarImage = avatarImage;
		this.coverImage = coverImage;
		this.thumbImage = thumbImage;
		this.playIcon = playIcon;
		this.scrollView = scrollView;
		this.videoView = videoView;
	}
}
