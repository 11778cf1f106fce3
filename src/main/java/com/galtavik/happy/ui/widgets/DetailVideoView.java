/*
 * Horizontal row of square, center-cropped video thumbnails, rebuilt by each setData call. A tap
 * on a thumbnail passes its index to a standard AdapterView item listener.
 */
package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galtavik.happy.utility.AppUtils;
import com.galtavik.happy.utility.ImageLoader;

import java.util.List;

import co.weldania.core.types.AnchorVideoInfo;

/**
 * A profile's row of video thumbnails; tapping one reports its position in the list.
 */
public class DetailVideoView extends LinearLayout {
    private AdapterView.OnItemClickListener listener;

    public DetailVideoView(Context context) {
        this(context, null);
    }

    public DetailVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setData(List<AnchorVideoInfo> videos) {
        // The old thumbnails are cleared first, so null leaves an empty row.
        removeAllViews();
        if (videos == null) {
            return;
        }
        // Each thumbnail is a 96 dp square.
        int size = AppUtils.dpToPx(getContext(), 96);
        for (int i = 0; i < videos.size(); i++) {
            final int position = i;
            final ImageView thumb = new ImageView(getContext());
            thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.loadImageIfNotEmpty(thumb, videos.get(i).getThumbnailUrl());
            thumb.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // There is no AdapterView here, so the parent is null, and the index is
                        // passed as both the position and the id.
                        listener.onItemClick(null, thumb, position, position);
                    }
                }
            });
            addView(thumb, new LayoutParams(size, size));
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.listener = listener;
    }
}
