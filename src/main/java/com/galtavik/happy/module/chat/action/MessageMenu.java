/*
 * Shows a popup list of message actions next to a tapped view. showMenu inflates the popup, fills
 * its RecyclerView through MenuAdapter, then measures the content and places it with
 * computePopupPosition. Tapping a row runs that action with the chat manager's primary
 * conversation and the given message, then closes the popup.
 */
package com.galtavik.happy.module.chat.action;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.ChatItemBinding;
import com.galtavik.happy.databinding.PopupMenuBinding2;
import com.galtavik.happy.module.chat.content.adapter.model.ChatMessage;
import com.galtavik.happy.module.chat.converter.ChatManager;
import com.galtavik.happy.utility.AppUtils;

import java.util.List;

public final class MessageMenu {

    public static void showMenu(final ChatMessage model, Activity activity, View anchor, List<MessageAction> actionList) {
        PopupMenuBinding2 popupMenuBinding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.ja, null, false);
        final PopupWindow popupWindow = new PopupWindow(popupMenuBinding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupMenuBinding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        popupMenuBinding.recyclerView.setAdapter(new MenuAdapter(actionList, model, popupWindow));
        // A transparent background together with the focusable and outside-touchable settings lets
        // a touch outside the popup close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        int[] poistion = computePopupPosition(anchor, popupWindow.getContentView());
        // The offsets are absolute screen coordinates because gravity is top-start, and the popup
        // is attached to the anchor's window.
        popupWindow.showAtLocation(anchor, Gravity.TOP | Gravity.START, poistion[0], poistion[1]);
    }

    // Positions the popup relative to the anchor's centre, depending on which half of the screen it is in.
    private static int[] computePopupPosition(View view, View popView) {
        int[] position = new int[2];
        view.getLocationOnScreen(position);

        // Measures from the anchor's centre: an anchor at x 100 with width 200 gives x 200.
        position[0] += view.getWidth() / 2;
        position[1] += view.getHeight() / 2;

        int screenHeigh = AppUtils.getScreenHeight();
        int screenWidth = AppUtils.getScreenWidth();

        // Measure specs of zero are unspecified, so the popup reports its natural size before it
        // has ever been shown.
        popView.measure(0, 0);
        int popHeight = popView.getMeasuredHeight();
        int popWidth = popView.getMeasuredWidth();

        final int[] ret = new int[2];

        // Left half: the popup starts at the centre when it fits. Right half: with a 300 px popup
        // and centre 800, x becomes 800 - 300 - 150 = 350, since the measured width is subtracted
        // once whole and once halved.
        if (position[0] <= screenWidth / 2) {
            if (position[0] + popWidth <= screenWidth) {
                ret[0] = position[0];
            } else {
                ret[0] = position[0] + popWidth;
            }
        } else {
            ret[0] = position[0] - popWidth - popView.getMeasuredWidth() / 2;
        }

        // Upper half: the popup's top sits at the centre, moved up to screenHeight - popHeight if
        // it would overflow. Lower half: with centre 1500 and height 400 its top goes to 1100, so
        // it ends at the centre; it is clamped to 0 when taller than the space above.
        if (position[1] <= screenHeigh / 2) {
            if (position[1] + popHeight <= screenHeigh) {
                ret[1] = position[1];
            } else {
                ret[1] = screenHeigh - popHeight;
            }
        } else {
            if (position[1] >= popHeight) {
                ret[1] = position[1] - popHeight;
            } else {
                ret[1] = 0;
            }
        }
        return ret;
    }

    final static class MenuItemViewHolder extends RecyclerView.ViewHolder {
        private ChatItemBinding binding;

        public MenuItemViewHolder(ChatItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    final static class MenuAdapter extends RecyclerView.Adapter {

        List<MessageAction> items;
        PopupWindow popup;
        ChatMessage model;

        @Override
        public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
            MenuItemViewHolder holder = (MenuItemViewHolder) viewHolder;
            holder.binding.setItem(items.get(position));
            // The click handler uses the position captured at bind time and the primary
            // conversation, not one taken from the message itself.
            holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    items.get(position).perform(ChatManager.getInstance().primaryConversation, model);
                    popup.dismiss();
                }
            });
        }

        public MenuAdapter(List<MessageAction> items, ChatMessage model, PopupWindow popup) {
            this.items = items;
            this.popup = popup;
            this.model = model;
        }

        @Override
        public final int getItemCount() {
            // A null action list shows an empty menu instead of failing.
            if (items == null) {
                return 0;
            }
            return items.size();
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MenuItemViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.h2, parent, false));
        }
    }

}
