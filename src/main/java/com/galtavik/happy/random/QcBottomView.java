/*
 * Lays out three equal-width text tabs. A tap marks that tab selected, then reports its index 0, 1
 * or 2 to the listener. The middle tab starts selected, and setBadgeVisible toggles a dot on a
 * tab's right side.
 */
package com.galtavik.happy.random;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;

/**
 * Bottom bar of the quick-chat home with one tab per page (messages, match, me); a tab shows a
 * dot while its page has unread items.
 */
public class QcBottomView extends LinearLayout {

    public interface OnCheckListener {
        void onChecked(int id);
    }

    private final TextView[] tabs = new TextView[3];
    private OnCheckListener listener;

    public QcBottomView(Context context) {
        this(context, null);
    }

    public QcBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int[] titles = {R.string.qc_tab_messages, R.string.qc_tab_match, R.string.qc_tab_me};
        for (int i = 0; i < tabs.length; i++) {
            // The loop index is copied to a final local so each click listener keeps its own tab's
            // index.
            final int id = i;
            tabs[i] = new TextView(context);
            tabs[i].setText(titles[i]);
            tabs[i].setGravity(Gravity.CENTER);
            tabs[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection is updated before the listener runs, so the bar already shows
                    // the new tab when it is called.
                    updateCheckUI(id);
                    if (listener != null) listener.onChecked(id);
                }
            });
            addView(tabs[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        updateCheckUI(1);
    }

    public void setListener(OnCheckListener listener) {
        this.listener = listener;
    }

    public void updateCheckUI(int id) {
        // Exactly one tab is selected when id is 0 to 2; any other id clears them all.
        for (int i = 0; i < tabs.length; i++) tabs[i].setSelected(i == id);
    }

    public void setBadgeVisible(int type, boolean visible) {
        // Out-of-range types are ignored. A drawable id of 0 removes the drawable, so hiding the
        // badge clears the dot.
        if (type < 0 || type >= tabs.length) return;
        tabs[type].setCompoundDrawablesWithIntrinsicBounds(0, 0, visible ? R.drawable.qc_badge_dot : 0, 0);
    }
}
