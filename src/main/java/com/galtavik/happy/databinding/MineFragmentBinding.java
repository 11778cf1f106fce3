/*
 * Declares the views of a profile screen: two cards, an items column with item views, a
 * phone-binding item, texts, dividers and an included header binding. It also declares two
 * variables, a user profile and a click presenter. The constructor stores each view once and
 * registers the header binding as contained through setContainedBinding. Subclasses implement
 * setUserProfile and setPresenter, and the protected fields below are declared to hold those two
 * values.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.module.mine.listener.ProfileClickListener;
import com.galtavik.happy.ui.widgets.MineItemView;
import com.galtavik.happy.ui.widgets.PhoneBindingItemView;

public abstract class MineFragmentBinding extends ViewDataBinding {
    protected UserProfile userProfile;
    protected ProfileClickListener presenter;
    // views
    public final CardView cardView1;
    public final CardView cardView2;
    public final View divider1;
    public final View divider2;
    public final MineItemView item1;
    public final MineItemView item2;
    public final LinearLayout itemsLayout;
    public final TextView textView1;
    public final TextView textView2;
    public final PhoneBindingItemView phoneBindingItem;

    /**
     * Positional order: the two cards, the header binding, the items layout, item1, the phone
     * item, item2, divider1, the two texts and divider2. A subclass must pass its casts in this
     * order.
     */
    protected MineFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        CardView cardView1, CardView cardView2, BaseUserProfileBinding headerBinding, LinearLayout itemsLayout,
        MineItemView item1, PhoneBindingItemView phoneBindingItem, MineItemView item2, View divider1, TextView textView1, TextView textView2, View divider2
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cardView1 = cardView1;
        this.cardView2 = cardView2;
        this.headerBinding = headerBinding;
        // Reads the final field assigned on the line above, so it must stay after that assignment
        // to compile.
        setContainedBinding(this.headerBinding);
        this.itemsLayout = itemsLayout;
        this.item1 = item1;
        this.phoneBindingItem = phoneBindingItem;
        this.item2 = item2;
        this.divider1 = divider1;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.divider2 = divider2;
    }
    /**
     * The included header layout's binding, not a view; assigned in the constructor even though it
     * is declared here.
     */
    public final BaseUserProfileBinding headerBinding;
    public abstract void setUserProfile(UserProfile userProfile);
    public abstract void setPresenter(ProfileClickListener presenter);

}
