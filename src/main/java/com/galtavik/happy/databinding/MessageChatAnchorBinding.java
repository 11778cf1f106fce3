/*
 * Declares the views of the anchor-side chat screen: header, footer, the recycler for content,
 * gift and sticker panels, several frames and panels, and one included status layout with its own
 * binding. The constructor assigns every reference exactly once. It also registers the included
 * binding with this one through setContainedBinding, so the child belongs to this binding. No
 * variables or setters are declared here.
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
import com.galtavik.happy.module.chat.footer.MessageChatAnchorFooter;
import com.galtavik.happy.module.chat.footer.gift.MessageGiftsView;
import com.galtavik.happy.module.chat.footer.sticker.EmojisView;
import com.galtavik.happy.module.chat.header.MessageChatHeader;
import com.galtavik.happy.ui.widgets.FloatLayout;
import com.galtavik.happy.ui.widgets.HollowLayout;

public abstract class MessageChatAnchorBinding extends ViewDataBinding {
    // views
    public final FloatLayout floatPanel;
    public final MessageChatAnchorFooter footer;
    public final FrameLayout bottomFrame;
    public final FrameLayout contentFrame;
    public final TextView countText;
    public final HollowLayout hollowPanel;
    public final ImageView imageView;
    public final LinearLayout panel;
    public final LinearLayout leftPanel;
    /**
     * The included status layout's binding rather than a view. Its rebinding is driven through
     * this binding.
     */
    public final LayoutAnchorSmsStatusBinding includedStatus;
    public final MessageChatHeader header;
    public final LinearLayout bottomPanel;
    public final FrameLayout overlayFrame;
    public final MessageChatRecycleView recycleView;
    public final MessageGiftsView giftsView;
    public final EmojisView stickersView;
    public final FrameLayout headerFrame;
    public final TextView titleText;
    public final ImageView stateImage;

    /**
     * Parameter order differs from field order. Subclasses pass values positionally, so reordering
     * these parameters means reordering their casts too; for example, the included binding is the
     * thirteenth argument and the root layout the fifth.
     */
    protected MessageChatAnchorBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        MessageChatAnchorFooter footer, MessageGiftsView giftsView, MessageChatHeader header, EmojisView stickersView,
        RelativeLayout rootLayout, TextView titleText, LinearLayout leftPanel, FloatLayout floatPanel,
        LinearLayout bottomPanel, FrameLayout contentFrame, HollowLayout hollowPanel, LinearLayout panel, LayoutAnchorSmsStatusBinding includedStatus, ImageView imageView, TextView textView, FrameLayout overlayFrame,
        MessageChatRecycleView recycleView, FrameLayout headerFrame, FrameLayout bottomFrame, TextView countText, ImageView stateImage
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
        this.hollowPanel = hollowPanel;
        this.panel = panel;
        this.includedStatus = includedStatus;
        // Reads the field assigned just above; placed before that assignment, it would read an
        // unassigned final field and fail to compile.
        setContainedBinding(this.includedStatus);
        this.imageView = imageView;
        this.textView = textView;
        this.overlayFrame = overlayFrame;
        this.recycleView = recycleView;
        this.headerFrame = headerFrame;
        this.bottomFrame = bottomFrame;
        this.countText = countText;
        this.stateImage = stateImage;
    }
    /**
     * Declared below the constructor but, being final, still assigned exactly once inside it.
     */
    public final RelativeLayout rootLayout;
    public final TextView textView;

}
