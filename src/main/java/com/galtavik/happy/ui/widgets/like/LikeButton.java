/*
 * Shows a centred heart image that turns liked or unliked on each tap and then tells the
 * LikeListener. The state lives in liked, and setLiked keeps the image in step with it. Only a tap
 * calls the listener.
 */
package com.galtavik.happy.ui.widgets.like;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.hoogo.hoogo.R;

/**
 * Heart that a tap turns liked or unliked, telling the LikeListener.
 */
public class LikeButton extends FrameLayout implements View.OnClickListener {
    private final ImageView heart;
    private boolean liked;
    private LikeListener likeListener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        heart = new ImageView(context);
        addView(heart, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Runs after heart exists, so a new button starts unliked with the off image and no
        // listener call.
        setLiked(false);
        setOnClickListener(this);
    }

    public boolean isLiked() {
        return liked;
    }

    /**
     * Changes the state and the image only. The listener is never called from here, so setting the
     * state in code gives no callback.
     */
    public void setLiked(boolean liked) {
        this.liked = liked;
        heart.setImageResource(liked ? R.drawable.like_on : R.drawable.like_off);
    }

    public void setOnLikeListener(LikeListener listener) {
        this.likeListener = listener;
    }

    @Override
    public void onClick(View v) {
        // A tap on a disabled button changes nothing and tells no one.
        if (!isEnabled()) {
            return;
        }
        // Flips the state before the callback, so isLiked() inside onLike returns true and inside
        // onUnlike returns false.
        setLiked(!liked);
        if (likeListener != null) {
            if (liked) {
                likeListener.onLike(this);
            } else {
                likeListener.onUnlike(this);
            }
        }
    }
}
