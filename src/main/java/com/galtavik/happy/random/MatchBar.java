/*
 * A gender filter panel for matching, built from a data-bound layout. The constructor climbs from
 * the given view to the nearest FrameLayout and stores it as the container. It fills the footer
 * with a price from app info, preselects a position from the gender string and shows the current
 * gem balance in the header. Choosing an option clamps the index to 0..2, updates the binding,
 * detaches the panel and reports the index and its gender name to the listener. Tapping the panel
 * root also detaches it.
 */
package com.galtavik.happy.random;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.FilterPanelBindingBase;
import com.galtavik.happy.module.account.AccountManager;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.utility.AppUtils;

public final class MatchBar {
    /**
     * Indexed by position 0 (female), 1 (male) and 2 (both), the same order used by the
     * constructor and genderName.
     */
    private static final int[] ICONS = {R.drawable.sq, R.drawable.sr, R.drawable.sp};
    public String source;
    public FragmentManager fragment;
    /**
     * Package-private and set from outside this class; while it is null, a selection only closes
     * the panel.
     */
    MatchListener listener;
    Context context;
    FrameLayout container;
    View root;
    private final FilterPanelBindingBase binding;

    public MatchBar(Context context, FragmentManager fragment, View container, String gender,
                    String source) {
        this.context = context;
        this.fragment = fragment;
        this.container = findFrameLayout(container);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.e5,
                null, false);
        root = binding.getRoot();
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detach();
            }
        });
        // Defaults to 5 when no main info has loaded yet; in that case the priced branch below is
        // always taken.
        int price = 5;
        if (AppInfoManager.getInstance().getMainInfo() != null) {
            price = AppInfoManager.getInstance().getMainInfo().matchFilterPrice;
        }
        // A positive price, or missing main info, shows an icon, a padded formatted price and one
        // color. A price of 0 or less with main info present clears the icon and shows fixed text
        // in another color.
        if (AppInfoManager.getInstance().getMainInfo() == null || price > 0) {
            Drawable drawable = context.getDrawable(R.drawable.tp);
            binding.footerView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable,
                    null, null, null);
            binding.footerView.setCompoundDrawablePadding(AppUtils.dpToPx(4));
            String priceString = String.format(context.getResources().getString(R.string.j5), price);
            binding.footerView.setText(priceString);
            binding.footerView.setTextColor(context.getResources().getColor(R.color.f8));
        } else {
            binding.footerView.setCompoundDrawablesRelative(null,
                    null, null, null);
            binding.footerView.setText(context.getResources().getString(R.string.jf));
            binding.footerView.setTextColor(context.getResources().getColor(R.color.d_));
        }
        binding.setFilter(this);
        // Maps "male" to 1, "female" to 0 and any other value to 2. gender must be non-null,
        // because a switch on a null String throws NullPointerException.
        int checkedPosition = 2;
        switch (gender) {
            case "male":
                checkedPosition = 1;
                break;
            case "female":
                checkedPosition = 0;
                break;
        }
        binding.setPosition(checkedPosition);
        refreshCoinPrice();
        this.source = source;
    }

    /**
     * Starts with v itself and walks up through the parents. If no ancestor is a FrameLayout, the
     * walk ends in an exception rather than returning null.
     */
    private static FrameLayout findFrameLayout(View v) {
        while (!(v instanceof FrameLayout)) {
            v = (View) v.getParent();
        }
        return (FrameLayout) v;
    }

    /**
     * Out-of-range positions fall back to 2; for example, -1 or 3 both give the third icon.
     */
    public static int iconFor(int position) {
        if (position < 0 || position > 2) {
            position = 2;
        }
        return ICONS[position];
    }

    /**
     * The reverse of the constructor's mapping; any index other than 0 or 1 gives "both".
     */
    private static String genderName(int index) {
        switch (index) {
            case 0:
                return "female";
            case 1:
                return "male";
        }
        return "both";
    }

    /**
     * Reads the balance for the current user account each time it is called, so calling it again
     * after a purchase updates the header.
     */
    public void refreshCoinPrice() {
        binding.headerView.setText(String.valueOf(AccountManager.getInstance().getGemsBalance
                (AccountManager.getUserAccount())));
    }

    /**
     * Removes the panel from its parent and clears its children, then nulls root so repeated calls
     * do nothing. root is cast to ViewGroup, so the inflated layout root must be one.
     */
    public final void detach() {
        if (root != null) {
            ViewParent parent = root.getParent();
            if (parent != null) {
                ViewGroup viewGroup = (ViewGroup) parent;
                viewGroup.removeView(root);
                ((ViewGroup) root).removeAllViews();
            }
            root = null;
        }
    }

    /**
     * Clamps the index before it is stored or reported; for example, selectedIndex 5 becomes 2 and
     * is reported as (2, "both").
     */
    public final void onOptionSelected(View card, int selectedIndex) {
        int selected = selectedIndex;
        if (selectedIndex < 0 || selectedIndex > 2) {
            selected = 2;
        }
        binding.setPosition(selected);
        detach();
        if (listener != null) {
            listener.onMatch(selected, genderName(selected));
        }
    }

    public interface MatchListener {
        void onMatch(int index, String gender);
    }
}
