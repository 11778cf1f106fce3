/*
 * Shows a caller-supplied list of views as swipeable pages in a ViewPager that fills this layout.
 * setViews replaces the page list, makes a click on each view report its index to the listener,
 * refreshes the adapter and returns to page 0. The adapter reads the shared views list directly,
 * so the list should change only through setViews, which ends with that refresh.
 */
package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of banner views that the user swipes through; a tap reports the page's position.
 */
public class BannerLayout extends FrameLayout {

    /** Loads a banner's image from its url. */
    public interface ImageLoader {
        void loadImage(Context context, String url, ImageView imageView);
    }

    /** Told which page was tapped; implementers override either name. */
    public interface OnBannerItemClickListener {
        /**
         * Calls go through onItemClick, which by default forwards to onBannerItemClick. An
         * implementer that overrides neither gets no effect from taps.
         */
        default void onItemClick(int position) {
            onBannerItemClick(position);
        }

        default void onBannerItemClick(int position) {
        }
    }

    private final ViewPager pager;
    /**
     * The list that backs the adapter. It is filled only by setViews, and the views are reused as
     * the pages themselves.
     */
    private final List<View> views = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerItemClickListener listener;

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = views.get(position);
                // A view can have only one parent, and addView throws if it still has one, so a
                // page left attached elsewhere is detached first.
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes the pager drop and rebuild every page on
                // notifyDataSetChanged, so a new list fully replaces the old pages.
                return POSITION_NONE;
            }
        });
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setViews(List<View> banners) {
        views.clear();
        for (int i = 0; i < banners.size(); i++) {
            final int position = i;
            View view = banners.get(i);
            // This replaces any click listener the caller had set on the view.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so one set after setViews still receives
                    // the taps.
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
            });
            views.add(view);
        }
        // The pager must be told after the list changes, or its page count disagrees with the
        // adapter.
        pager.getAdapter().notifyDataSetChanged();
        pager.setCurrentItem(0, false);
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        this.listener = listener;
    }
}
