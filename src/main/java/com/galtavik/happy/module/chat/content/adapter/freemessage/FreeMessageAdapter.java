/*
 * Binds a chat row that shows the remaining free-message count and a button that logs an analytics
 * event and opens the VIP dialog. RecyclerView's onBindViewHolder and the binding framework's
 * bindItem both cast their arguments and pass them to one private method. That method first lets
 * the base class bind the row.
 */
package com.galtavik.happy.module.chat.content.adapter.freemessage;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.databinding.AbstractCardButtonBinding;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.billing.vip.VipDialogFragment;
import com.galtavik.happy.module.chat.content.adapter.model.item.EmptyMessage;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.module.chat.content.adapter.BaseMessageViewHolder;
import com.galtavik.happy.ui.widgets.adapter.binding.BindingViewHolder;

public final class FreeMessageAdapter extends BaseMessageViewHolder {

    /**
     * Passed unchanged to VipDialogFragment.newInstance on every button tap. No item listener
     * exists here, since the constructor hands null to the base class.
     */
    String source;

    public FreeMessageAdapter(String source) {
        super(null);
        this.source = source;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.cx;
    }

    @Override
    public final int getVariableId() {
        return 0;
    }

    /**
     * Calls super.bindItem, not bindItem, because this class overrides bindItem to call back here,
     * so the unqualified call would recurse without end. The click listener is replaced on each
     * bind, so a recycled row acts only for its latest binding.
     */
    private void bindFreeMessage(final BindingViewHolder<AbstractCardButtonBinding> holder, EmptyMessage item) {
        super.bindItem(holder, item);

        // The count from AppInfoManager is formatted into the gx string at bind time, so the text
        // changes only when the row is rebound.
        holder.binding.subtitleText.setText(MiApp.getInstance().getString(R.string.gx,
                AppInfoManager.getInstance().getFreeMsgs()));
        holder.binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.logEvent("event_chatroom_free_message_dialog_click");
                // The cast requires the row's Context to be an AppCompatActivity; any other
                // Context throws ClassCastException on tap.
                VipDialogFragment.newInstance("free_message_dialog", source).show(((AppCompatActivity) holder.itemView.getContext())
                        .getSupportFragmentManager(), VipDialogFragment.class.getName());
            }
        });
    }

    @Override
    public final void bindItem(BindingViewHolder holder, Object item) {
        bindFreeMessage(holder, (EmptyMessage) item);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        bindFreeMessage((BindingViewHolder<AbstractCardButtonBinding>) holder, (EmptyMessage) item);
    }

}
