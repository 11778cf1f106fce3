/*
 * Redraws a sent voice row once its message has been saved, by asking the owning RecyclerView
 * adapter to refresh the holder's row.
 */
package com.galtavik.happy.module.chat.content.adapter.voice;

import com.galtavik.happy.support.rx.SafeConsumer;
import com.galtavik.happy.ui.widgets.adapter.binding.BindingViewHolder;

final class SentNotifyConsumer extends SafeConsumer {
    final SentVoiceAdapter adapter;
    final BindingViewHolder holder;

    SentNotifyConsumer(SentVoiceAdapter adapter, BindingViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void accept(Object o) throws Exception {
        // The position is read when the value arrives, not when the consumer was made, so it
        // follows the row if it moved.
        int position = holder.getAdapterPosition();
        adapter.getAdapter().notifyItemChanged(position);
    }
}
