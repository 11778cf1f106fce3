/*
 * Exposes a user card's frame, rounded avatar and two text views as public final fields set by the
 * protected constructor. It also keeps a protected User that a subclass renders. setUser is the
 * typed entry point; UserCardBindingImpl stores the user, marks it dirty and schedules a rebind.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import co.weldania.core.dao.User;

import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public abstract class UserCardBinding extends ViewDataBinding {
    protected UserCardBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout frame
            , RoundedImageView avatar, TextView nameText, TextView statusText) {
        super(bindingComponent, root, localFieldCount);
        this.frame = frame;
        this.avatar = avatar;
        this.nameText = nameText;
        this.statusText = statusText;
    }
    public final FrameLayout frame;
    public final RoundedImageView avatar;
    public final TextView nameText;
    public final TextView statusText;
    protected User mUser;

    public abstract void setUser(User user);

}
