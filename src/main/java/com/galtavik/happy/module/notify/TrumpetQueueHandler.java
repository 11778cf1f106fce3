/*
 * Runs a gift queue for one view: the queue head is the gift on show. advance drops that head and
 * posts message 0, and handleMessage passes the new head to the view.
 */
package com.galtavik.happy.module.notify;

import android.os.Handler;
import android.os.Message;

import co.weldania.core.types.TrumpetGift;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.Queue;

public final class TrumpetQueueHandler extends Handler {
    private WeakReference<TrumpetQueueView> viewRef;
    Queue<TrumpetGift> queue;

    public TrumpetQueueHandler(TrumpetQueueView view) {
        viewRef = new WeakReference<>(view);
        queue = new LinkedList<>();
    }

    public final void advance() {
        queue.poll();
        sendEmptyMessage(0);
    }

    @Override
    public final void handleMessage(Message msg) {
        TrumpetQueueView view = viewRef.get();
        // The view is held only weakly, so a collected view turns messages into no-ops; an empty
        // queue likewise shows nothing.
        if (view == null) return;
        TrumpetGift gift = queue.peek();
        if (gift != null) {
            view.setGift(gift);
        }
    }
}
