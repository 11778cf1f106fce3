/*
 * Mirrors the page order in a right-to-left layout, so callers keep logical positions while the
 * pages run right to left. In RTL, setAdapter wraps the adapter in ReversingAdapter, which maps
 * internal position p to count-1-p. getAdapter unwraps it, and getCurrentItem and setCurrentItem
 * pass through mirror. Page-change listeners are wrapped by mirrored, so they also hear logical
 * positions. The RTL check is made at each call, not stored. mWrappers remembers each wrapper so
 * that removal finds the object that was really registered.
 */
package com.galtavik.happy.ui.widgets.rtlviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.galtavik.happy.utility.AppUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewPager whose pages run from right to left in a right-to-left locale. Callers keep using
 * logical positions; the pager shows them mirrored.
 */
public class RtlViewPager extends ViewPager {

    public RtlViewPager(Context context) {
        this(context, null);
    }

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean isRtl() {
        return AppUtils.isRtl();
    }

    /**
     * Uses the installed adapter's count. With 4 pages, logical 0 is internal 3 and internal 3 is
     * logical 0. The mapping is its own inverse, so it serves both directions. Without an adapter,
     * or outside RTL, a position passes through unchanged.
     */
    private int mirror(int position) {
        PagerAdapter adapter = super.getAdapter();
        return adapter == null || !isRtl() ? position : adapter.getCount() - 1 - position;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // After wrapping, the pager's internal item 0 is the logical last page. Asking for logical
        // 0 without animation moves to internal count-1, so the first page shows.
        super.setAdapter(adapter != null && isRtl() ? new ReversingAdapter(adapter) : adapter);
        if (adapter != null && isRtl()) {
            setCurrentItem(0, false);
        }
    }

    @Override
    public PagerAdapter getAdapter() {
        PagerAdapter adapter = super.getAdapter();
        // Callers get back the adapter they passed, never the reversing wrapper.
        return adapter instanceof ReversingAdapter ? ((ReversingAdapter) adapter).delegate : adapter;
    }

    @Override
    public int getCurrentItem() {
        return mirror(super.getCurrentItem());
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(mirror(item));
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(mirror(item), smoothScroll);
    }

    private final Map<OnPageChangeListener, OnPageChangeListener> mWrappers = new HashMap<>();

    @Override
    public void addOnPageChangeListener(OnPageChangeListener listener) {
        // Outside RTL, mirrored returns the listener itself. It is then registered as it is and
        // not stored in the map.
        OnPageChangeListener wrapper = mirrored(listener);
        if (wrapper != listener) {
            mWrappers.put(listener, wrapper);
        }
        super.addOnPageChangeListener(wrapper);
    }

    @Override
    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        // When no wrapper was stored, the listener itself is what was registered, so that is what
        // gets removed.
        OnPageChangeListener wrapper = mWrappers.remove(listener);
        super.removeOnPageChangeListener(wrapper != null ? wrapper : listener);
    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        super.setOnPageChangeListener(mirrored(listener));
    }

    /** Tells the listener logical positions. */
    private OnPageChangeListener mirrored(final OnPageChangeListener listener) {
        // A null listener, or any listener outside RTL, is returned unwrapped.
        return listener == null || !isRtl() ? listener : new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                // At rest the position names the settled page itself, so only the index needs
                // mirroring.
                if (offset == 0f && offsetPixels == 0) {
                    listener.onPageScrolled(mirror(position), offset, offsetPixels);
                } else {
                    // While scrolling, the pager reports the left page p and the fraction moved
                    // toward p+1. In reversed order the logical page is mirror(p+1), and the
                    // fraction and pixels are measured from the other side. Example: with 5 pages,
                    // internal 2 at offset 0.25 becomes logical 1 at 0.75.
                    int widthWithMargin = getWidth() - getPaddingLeft() - getPaddingRight() + getPageMargin();
                    listener.onPageScrolled(mirror(position + 1), 1f - offset, widthWithMargin - offsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                listener.onPageSelected(mirror(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The scroll state carries no position, so it passes through as it is.
                listener.onPageScrollStateChanged(state);
            }
        };
    }

    /** Shows the delegate's pages in reverse order. */
    private static final class ReversingAdapter extends PagerAdapter {
        final PagerAdapter delegate;

        ReversingAdapter(PagerAdapter delegate) {
            this.delegate = delegate;
            // Forwards the delegate's notifyDataSetChanged, so the pager hears changes made to the
            // adapter the caller holds.
            delegate.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        /**
         * Reads the delegate's current count each time, so the mapping follows inserts and
         * removals.
         */
        private int reverse(int position) {
            return delegate.getCount() - 1 - position;
        }

        @Override
        public int getCount() {
            return delegate.getCount();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return delegate.instantiateItem(container, reverse(position));
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            delegate.destroyItem(container, reverse(position), object);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            delegate.setPrimaryItem(container, reverse(position), object);
        }

        @Override
        public void startUpdate(ViewGroup container) {
            delegate.startUpdate(container);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            delegate.finishUpdate(container);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return delegate.isViewFromObject(view, object);
        }

        @Override
        public int getItemPosition(Object object) {
            int position = delegate.getItemPosition(object);
            // Negative values are ViewPager's POSITION_UNCHANGED and POSITION_NONE markers and
            // must stay as they are. Real positions are reversed.
            return position < 0 ? position : reverse(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return delegate.getPageTitle(reverse(position));
        }

        @Override
        public float getPageWidth(int position) {
            return delegate.getPageWidth(reverse(position));
        }

        @Override
        public Parcelable saveState() {
            return delegate.saveState();
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            delegate.restoreState(state, loader);
        }
    }
}
