/*
 * Resolves seven views of a payment prompt by resource id in the constructor and keeps them in
 * final fields; the first of them is cast to MediaObserver.ScreenShotListener.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtavik.happy.utility.MediaObserver;
import com.hoogo.hoogo.R;

/** Binding of layout pment_invoke_layout: the payment prompt. */
public class PaymentInvokeLayoutBinding extends PlainViewBinding {
    public final MediaObserver.ScreenShotListener mediaView;
    public final View statusBar;
    public final TextView title;
    public final ImageView icon;
    public final TextView price;
    public final View closeButton;
    public final TextView rewardText;

    public PaymentInvokeLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The cast requires the view under R.id.media_view to implement
        // MediaObserver.ScreenShotListener, and any other view type throws ClassCastException
        // here. A missing id yields null, which the cast lets through.
        mediaView = (MediaObserver.ScreenShotListener) root.findViewById(R.id.media_view);
        statusBar = root.findViewById(R.id.status_bar);
        title = root.findViewById(R.id.title);
        icon = root.findViewById(R.id.icon);
        price = root.findViewById(R.id.price);
        closeButton = root.findViewById(R.id.close_button);
        rewardText = root.findViewById(R.id.reward_text);
    }
}
