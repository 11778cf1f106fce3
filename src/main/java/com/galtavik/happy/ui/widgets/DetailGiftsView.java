/*
 * Vertical section with a title above a row of equal-width gift cells. setGifts rebuilds the row
 * on each call and hides the whole section when it gets nothing to show.
 */
package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

/**
 * A profile's section of received gifts: a title and one line per gift with its count.
 */
public class DetailGiftsView extends LinearLayout {
    private final TextView titleView;
    private final LinearLayout giftsLayout;

    public DetailGiftsView(Context context) {
        this(context, null);
    }

    public DetailGiftsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        addView(titleView);
        giftsLayout = new LinearLayout(context);
        giftsLayout.setOrientation(HORIZONTAL);
        addView(giftsLayout);
    }

    public void setTitleRes(int resId) {
        titleView.setText(resId);
    }

    /** Shows the gifts; none hides the section. */
    public void setGifts(Object[] gifts) {
        giftsLayout.removeAllViews();
        // Both null and an empty array hide the section, and any entries show it.
        setVisibility(gifts == null || gifts.length == 0 ? GONE : VISIBLE);
        // Only null needs the early return, because an empty array simply runs the loop zero
        // times.
        if (gifts == null) {
            return;
        }
        for (Object gift : gifts) {
            TextView item = new TextView(getContext());
            // Entries that are not ReceivedGift still get a blank cell that takes its share of the
            // width. A ReceivedGift with count 3 shows "x3".
            if (gift instanceof VCProto.ReceivedGift) {
                item.setText("x" + ((VCProto.ReceivedGift) gift).count);
            }
            giftsLayout.addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
