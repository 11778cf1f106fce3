/*
 * A header bar that inflates a data-bound layout and reads an optional background color, icon,
 * title text and title color from styled attributes. Callers can later set the title, a country
 * name and flag, a coin count and the back icon. Tapping the back icon finishes the hosting
 * activity, which must be a MiVideoChatActivity. Subclasses can override onClick to change that.
 */
package com.galtavik.happy.module.chat.header;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.hoogo.hoogo.R;
import com.galtavik.happy.StyleAttrs;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.databinding.ProfileHeaderBinding;
import com.galtavik.happy.module.mine.edit.CountryFlags;
import com.galtavik.happy.module.mine.edit.RegionCodes;

public class MessageChatHeader extends FrameLayout implements View.OnClickListener {

    public ProfileHeaderBinding mChatHeaderBinding;
    /**
     * This is never assigned, so it keeps Java's default of 0 and acts as the marker for a color
     * attribute that was not set.
     */
    private static int DEFAULT_COLOR;


    public MessageChatHeader(Context context) {
        super(context);
        init(null, 0);
    }


    public MessageChatHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }


    public MessageChatHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        mChatHeaderBinding =
                DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                        R.layout.gb, this, true);
        mChatHeaderBinding.icon.setOnClickListener(this);
        // The constructor that takes only a Context passes null attrs, and then only theme and
        // defStyle values apply.
        final TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs, StyleAttrs.MessageChatHeaderStyle.MessageChatHeader, defStyle, 0);

        try {
            // Attribute positions, as used below, are 0 for background color, 1 for icon, 2 for
            // title text and 3 for title color.
            final String titleText = a
                    .getString(2);
            final int titleColor = a.getColor(3, DEFAULT_COLOR);
            if (!TextUtils.isEmpty(titleText)) {
                mChatHeaderBinding.title.setText(titleText);
            }
            // A title color equal to 0 cannot be told apart from an unset one, so a fully
            // transparent color such as 0x00000000 is ignored.
            if (titleColor != DEFAULT_COLOR) {
                mChatHeaderBinding.title.setTextColor(titleColor);
            }


            final Drawable icon = a.getDrawable(1);

            if (icon != null) {
                mChatHeaderBinding.icon.setImageDrawable(icon);
            }

            final int backgroundColor = a.getColor(0, DEFAULT_COLOR);
            if (backgroundColor != DEFAULT_COLOR) {
                setBackgroundColor(backgroundColor);
            } else {
                // With no explicit background color, or with one equal to 0, the header uses a
                // color resource instead.
                setBackgroundColor(getResources().getColor(R.color.f8));
            }

        } finally {
            // Recycling in finally releases the TypedArray even if a lookup throws, and it must
            // not be read after this.
            a.recycle();
        }

    }

    public void setTargetName(String text) {
        this.mChatHeaderBinding.title.setText(text);
    }

    public void setCountry(String username){
        // Shows the country container, and the same username value supplies both the country name
        // and the flag resource.
        mChatHeaderBinding.container.setVisibility(VISIBLE);
        mChatHeaderBinding.detail.setText(RegionCodes.getCountryName(username));
        mChatHeaderBinding.avatar.setImageResource(CountryFlags.getFlagResource(username));
    }

    public void setBackImage(int resId){
        mChatHeaderBinding.icon.setImageResource(resId);
    }

    public void setTitleColor(int colorId){
        // The value goes straight to setTextColor, so it must be a color int and not a resource
        // id.
        mChatHeaderBinding.title.setTextColor(colorId);
    }

    public void setCoins(long coins) {
        // Shows the count as plain decimal text, so 1500 becomes "1500".
        mChatHeaderBinding.subtitle.setVisibility(VISIBLE);
        mChatHeaderBinding.subtitle.setText(String.valueOf(coins));
    }

    public void setBackImg(int resId){
        mChatHeaderBinding.icon.setImageResource(resId);
    }

    @Override
    public void onClick(View v) {
        // Casts the context, so a host that is not a MiVideoChatActivity throws ClassCastException
        // here.
        if (v.getId() == mChatHeaderBinding.icon.getId()) {
            ((MiVideoChatActivity) getContext()).finish();
        }
    }
}
