/*
 * Declares the views of the user-side chat screen. It parallels the anchor variant, but has a user
 * footer, two hollow panels, a second image view, and an included status layout typed as
 * TextBinding. The constructor stores each reference once and registers the included binding with
 * setContainedBinding so that it belongs to this binding. No variables or setters are declared.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtavik.happy.module.chat.content.MessageChatRecycleView;
import com.galtavik.happy.module.chat.footer.MessageChatUserFooter;
import com.galtavik.happy.module.chat.footer.gift.MessageGiftsView;
import com.galtavik.happy.module.chat.footer.sticker.EmojisView;
import com.galtavik.happy.module.chat.header.MessageChatHeader;
import com.galtavik.happy.ui.widgets.FloatLayout;
import com.galtavik.happy.ui.widgets.HollowLayout;

public abstract class MessageChatUserBinding extends ViewDataBinding {
    // views
    public final FloatLayout floatPanel;
    public final MessageChatUserFooter footer;
    public final FrameLayout contentFrame;
    public final HollowLayout hollowPanelA;
    public final HollowLayout hollowPanelB;
    public final ImageView imageView;
    public final LinearLayout leftPanel;
    /**
     * The included layout's binding, not a view; the subclass observes it and runs its bindings.
     */
    public final TextBinding includedStatus;
    public final MessageChatHeader header;
    public final LinearLayout bottomPanel;
    public final FrameLayout overlayFrame;
    public final MessageChatRecycleView recycleView;
    public final MessageGiftsView giftsView;
    public final EmojisView stickersView;
    public final FrameLayout headerFrame;
    public final TextView titleText;
    public final ImageView imageView2;

    /**
     * Values come in positionally, so a subclass must pass them in exactly this order. For
     * example, the hollow panels come eleventh and twelfth, followed by the included binding as
     * the thirteenth argument.
     */
    protected MessageChatUserBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        MessageChatUserFooter footer, MessageGiftsView giftsView, MessageChatHeader header, EmojisView stickersView,
        RelativeLayout rootLayout, TextView titleText, LinearLayout leftPanel, FloatLayout floatPanel,
        LinearLayout bottomPanel, FrameLayout contentFrame, HollowLayout hollowPanelA, HollowLayout hollowPanelB, TextBinding includedStatus, ImageView imageView, TextView textView, FrameLayout overlayFrame,
        MessageChatRecycleView recycleView, FrameLayout headerFrame, ImageView imageView2
    ) {
        super(bindingComponent, root, localFieldCount);
        this.footer = footer;
        this.giftsView = giftsView;
        this.header = header;
        this.stickersView = stickersView;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.leftPanel = leftPanel;
        this.floatPanel = floatPanel;
        this.bottomPanel = bottomPanel;
        this.contentFrame = contentFrame;
        this.hollowPanelA = hollowPanelA;
        this.hollowPanelB = hollowPanelB;
        this.includedStatus = includedStatus;
        // Uses the field assigned just above; moved earlier, it would read an unassigned final
        // field and fail to compile.
        setContainedBinding(this.includedStatus);
        this.imageView = imageView;
        this.textView = textView;
        this.overlayFrame = overlayFrame;
        this.recycleView = recycleView;
        this.headerFrame = headerFrame;
        this.imageView2 = imageView2;
    }
    /**
     * Final fields declared below the constructor are still assigned once inside it.
     */
    public final RelativeLayout rootLayout;
    public final TextView textView;

}
