/*
 * AvatarItemModel variant holding a drawable animation, a duration that is -1 until set, and a
 * playing flag.
 */
package com.galtavik.happy.module.chat.content.adapter.model.item;

import android.graphics.drawable.AnimationDrawable;

import com.galtavik.happy.module.chat.content.adapter.model.AvatarItemModel;

public class AnimatedMessage extends AvatarItemModel {
    private AnimationDrawable animation = null;

    public long duration = -1L;
    public boolean isPlaying = false;
}
