/*
 * Builds a centred column with an image, a prompt and a retry button. It is shown with one of
 * three messages: no data with no retry, and no network or load failure with retry. showStatus
 * chooses between these, or hides the view when the list already has data. The custom empty text
 * and a sticky hide-retry flag last across calls.
 */
package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hoogo.hoogo.R;

/**
 * Placeholder of a list or page that has nothing to show: no data, no network or a failed load,
 * with a retry button for the last two.
 */
public class EmptyView extends FrameLayout {
    /** Status codes of showStatus. */
    public static final int STATUS_NO_NETWORK = 0;
    public static final int STATUS_NO_DATA = 1;
    public static final int STATUS_LOAD_FAIL = 2;

    private final ImageView imageView;
    private final TextView promptView;
    private final TextView retryView;
    /**
     * The custom empty text is kept apart from the prompt so showEmptyData can restore it after a
     * network or failure message replaced it.
     */
    private String emptyText;
    /**
     * Once set, this is never cleared, so after hideRetry the button stays hidden for every later
     * status.
     */
    private boolean retryHidden;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.empty_view_image);
        column.addView(imageView);
        promptView = new TextView(context);
        promptView.setId(R.id.empty_prompt);
        promptView.setGravity(Gravity.CENTER);
        promptView.setTextColor(Color.DKGRAY);
        column.addView(promptView);
        retryView = new TextView(context);
        retryView.setId(R.id.empty_retry);
        retryView.setText(R.string.empty_retry);
        retryView.setTextColor(Color.WHITE);
        retryView.setBackgroundResource(R.drawable.empty_retry_bg);
        // These padding values are raw pixels, not dp.
        retryView.setPadding(40, 16, 40, 16);
        column.addView(retryView);
        addView(column, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        emptyText = context.getString(R.string.empty_no_data);
        promptView.setText(emptyText);
        // The view starts on the no-data text with retry hidden.
        retryView.setVisibility(GONE);
    }

    /** Called when retry is tapped. */
    public void setListener(OnClickListener listener) {
        retryView.setOnClickListener(listener);
    }

    public void setEmptyText(String text) {
        emptyText = text;
        promptView.setText(text);
    }

    /**
     * This is an alias of setEmptyText, so the text also becomes the saved empty text.
     */
    public void setPromptText(String text) {
        setEmptyText(text);
    }

    public void setText(int resId) {
        setEmptyText(getContext().getString(resId));
    }

    public void hideRetry() {
        retryHidden = true;
        retryView.setVisibility(GONE);
    }

    private void show(String text, boolean retry) {
        setVisibility(VISIBLE);
        promptView.setText(text);
        // Retry shows only when the status offers it and hideRetry has not been called.
        retryView.setVisibility(retry && !retryHidden ? VISIBLE : GONE);
    }

    public void showEmptyData() {
        show(emptyText, false);
    }

    public void showNoNetWork() {
        show(getContext().getString(R.string.empty_no_network), true);
    }

    public void showLoadFail() {
        show(getContext().getString(R.string.empty_load_fail), true);
    }

    /**
     * Shows the status (0 no network, 1 no data, 2 load failed) when the list has no data. When it
     * has data the view hides, and a failure is only told by a toast if toast is set.
     */
    public void showStatus(int status, boolean hasData, boolean toast, boolean hideRetry) {
        // This is applied before the branch, so it sticks even when the view then hides.
        if (hideRetry) {
            hideRetry();
        }
        if (hasData) {
            setVisibility(GONE);
            // With data on screen, only a failure status gives feedback, a short toast.
            // STATUS_NO_DATA gives none.
            if (toast && status != STATUS_NO_DATA) {
                Toast.makeText(getContext(), status == STATUS_NO_NETWORK ? R.string.empty_no_network
                        : R.string.empty_load_fail, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // Any code other than 0 or 1, for example 5, is treated as a load failure.
        if (status == STATUS_NO_NETWORK) {
            showNoNetWork();
        } else if (status == STATUS_NO_DATA) {
            showEmptyData();
        } else {
            showLoadFail();
        }
    }
}
