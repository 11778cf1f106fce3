/*
 * Refreshes list rows while their downloads report progress, completion or failure. Binders report
 * each row's URL and position through onBindViewChangeListener into positionMap. While attached to
 * a RecyclerView, the download listener is registered with DownloadManager and posts a message for
 * each known URL to a main-looper handler. handleMessage then notifies the matching row, and on a
 * failure it also shows a short toast. Detaching from the RecyclerView, or the RecyclerView
 * leaving the window, unregisters the listener, drops pending messages and clears the map. The
 * handler only exists once onAttachedToRecyclerView has run.
 */
package com.galtavik.happy.module.live.adapter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.module.download.DownloadListener2;
import com.galtavik.happy.module.download.DownloadManager;
import com.galtavik.happy.module.download.DownloadTask;
import com.galtavik.happy.ui.widgets.LBEToast;
import com.galtavik.happy.ui.widgets.adapter.multitype.MultiTypeAdapter;
import com.galtavik.happy.utility.ViewBindListener;

import java.util.HashMap;
import java.util.Map;

public final class DownloadProgressAdapter extends MultiTypeAdapter implements Handler.Callback, ViewBindListener {

  // message codes: 1049 progress, 1050 complete, 1051 error
  private Handler handler;
  private RecyclerView recyclerView;
  /**
   * Maps a URL to the adapter position of its last bind; a later bind of the same URL overwrites
   * the entry.
   */
  private Map<String, Integer> positionMap = new HashMap<>();

  /**
   * Covers the RecyclerView leaving the window without the adapter being detached; the listener
   * removes itself before the reference is cleared.
   */
  private View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
    @Override public void onViewAttachedToWindow(View v) {

    }

    @Override public void onViewDetachedFromWindow(View v) {
      recyclerView.removeOnAttachStateChangeListener(this);
      recyclerView = null;
      release();
    }
  };

  private DownloadListener2 downloadListener = new DownloadListener2() {
    // Events for URLs that no row has bound are dropped; only the URL travels in msg.obj, and the
    // position is looked up later on the main thread.
    @Override public void onProgress(DownloadTask task, int total, int done) {
      super.onProgress(task, total, done);
      if (positionMap.containsKey(task.getUrl())) {
        handler.sendMessage(handler.obtainMessage(1049, task.getUrl()));
      }
    }

    @Override public void onCompleted(DownloadTask task) {
      super.onCompleted(task);
      if (positionMap.containsKey(task.getUrl())) {
        handler.sendMessage(handler.obtainMessage(1050, task.getUrl()));
      }
    }

    @Override public void onError(DownloadTask task, Throwable err) {
      super.onError(task, err);
      if (positionMap.containsKey(task.getUrl())) {
        handler.sendMessage(handler.obtainMessage(1051, task.getUrl()));
      }
    }
  };

  /**
   * Package-private; PropPagerAdapter creates one for each grid page.
   */
  DownloadProgressAdapter() {}

  @Override public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
    // The main looper makes handleMessage, and so notifyItemChanged, run on the UI thread.
    this.handler = new Handler(Looper.getMainLooper(), this);
    DownloadManager.getInstance().addListener(downloadListener);
    // Registered after the download listener, so leaving the window can undo that registration.
    recyclerView.addOnAttachStateChangeListener(attachListener);
  }

  @Override public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    recyclerView.removeOnAttachStateChangeListener(attachListener);
    this.recyclerView = null;
    release();
  }

  @Override public void onBindViewChangeListener(String url, int position) {
    positionMap.put(url, position);
  }

  /**
   * Progress and completion only refresh the row, while an error refreshes it and also shows a
   * toast. Other codes return false, so the handler treats them as unhandled.
   */
  @Override public boolean handleMessage(Message msg) {
    switch (msg.what) {
      case 1049:
      case 1050:
        notifyItemForMessage(msg);
        return true;
      case 1051:
        notifyItemForMessage(msg);
        LBEToast.makeText(MiApp.getInstance(), R.string.hw, Toast.LENGTH_SHORT).show();
        return true;
    }
    return false;
  }

  /**
   * Removing the queued codes keeps a refresh from arriving after detach for a position that is no
   * longer valid.
   */
  private void release() {
    DownloadManager.getInstance().removeListener(downloadListener);
    handler.removeMessages(1049);
    handler.removeMessages(1050);
    handler.removeMessages(1051);
    positionMap.clear();
  }

  /**
   * The stored position is checked against the current item count, so a missing or stale entry,
   * such as position 5 with only 4 items, is skipped.
   */
  private void notifyItemForMessage(Message msg) {
    final Integer pos = positionMap.get(msg.obj);
    if (pos != null && pos >= 0 && pos < getItemCount()) {
      notifyItemChanged(pos);
    }
  }
}
