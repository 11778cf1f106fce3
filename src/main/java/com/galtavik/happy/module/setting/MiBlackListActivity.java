/*
 * Shows the user's block list and lets any entry be unblocked. Pull-to-refresh requests the list
 * from the server and passes the result, or null on failure, to the recycler. Tapping a row's name
 * opens an unblock dialog, and its button sends the unblock request. On success the dialog is
 * dismissed, the list is reloaded and a local discovery-refresh broadcast is sent. Every request
 * is bound to the activity's destroy event.
 */
package com.galtavik.happy.module.setting;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import co.weldania.core.dao.User;

import com.hoogo.hoogo.R;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.databinding.UserCardBinding;
import com.galtavik.happy.databinding.OneRecyclerBinding;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.ApiHelper;
import com.galtavik.happy.module.dialog.DialogItemView;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.ui.widgets.onerecycler.OneRecyclerAdapter;
import com.galtavik.happy.ui.widgets.onerecycler.OneRecyclerItemHolder;
import com.galtavik.happy.ui.widgets.onerecycler.OneRecyclerViewHolder;

import java.util.List;

public class MiBlackListActivity extends MiVideoChatActivity<OneRecyclerBinding> {

    /**
     * Holds the dialog created by the latest name tap; each tap replaces it, and a successful
     * unblock dismisses whichever dialog it holds at that moment.
     */
    DialogItemView unblockDialog;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MiBlackListActivity.class));
    }

    @Override
    public void initViews() {
        binding.toolbar.setTbTitle(R.string.cy);

        // init takes the refresh listener and the adapter that builds rows; the same listener is
        // run directly after an unblock to reload the list.
        binding.recyclerView.init(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // bindUntilEvent ties the request to the activity's lifecycle, so its result is
                // not delivered after DESTROY.
                ApiHelper.requestBlockList(bindUntilEvent(ActivityEvent.DESTROY),
                        trackCallback(new ApiCallback<List<User>>() {
                            @Override
                            public void onSuccess(List<User> data) {
                                binding.recyclerView.setData(data);
                            }

                            @Override
                            public void onFail(String msg) {
                                // On failure, null data is set rather than the previous list.
                                binding.recyclerView.setData(null);
                            }
                        }));
            }
        }, new OneRecyclerAdapter() {
            @Override
            public boolean isItemVisible(int adapterPosition, Object item) {
                return true;
            }

            @Override
            public OneRecyclerViewHolder createViewHolder(ViewGroup parent) {
                // Inside this holder, binding names the holder's own card binding, not the
                // activity's; the activity's binding is reached through
                // MiBlackListActivity.this.binding below.
                OneRecyclerItemHolder holder = new OneRecyclerItemHolder(parent, R.layout.g5) {
                    @Override
                    public void bindItem(int adapterPosition, Object _item) {
                        // Items come from the block-list response, so each is cast to User; any
                        // other item type would throw ClassCastException.
                        final User user = (User) _item;
                        ((UserCardBinding) binding).setUser(user);
                        ((UserCardBinding) binding).executePendingBindings();
                    ((UserCardBinding) binding).nameText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A new dialog is built on every tap, and its listener captures
                                // this row's user.
                                unblockDialog = new DialogItemView(MiBlackListActivity.this);
                                unblockDialog.setUnblockListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The id is read once, so the request and both result logs
                                        // use the same value.
                                        final String userId = user.getEntityID();
                                        ApiHelper.unblockUser(bindUntilEvent(ActivityEvent.DESTROY), userId,
                                                trackCallback(new ApiCallback<Void>() {
                                                    @Override
                                                    public void onFail(String msg) {
                                                        AnalyticsEvents.logUnblockDialogResult(userId, false);
                                                        Toast.makeText(MiApp.getInstance(),
                                                                R.string.ws,
                                                                Toast.LENGTH_SHORT).show();
                                                    }

                                                    @Override
                                                    public void onSuccess(Void data) {
                                                        AnalyticsEvents.logUnblockDialogResult(userId, true);
                                                        // The null check guards the shared field rather than
                                                        // a local dialog.
                                                        if (unblockDialog != null) {
                                                            unblockDialog.dismiss();
                                                        }
                                                        Toast.makeText(MiApp.getInstance(),
                                                                R.string.wt,
                                                                Toast.LENGTH_SHORT).show();
                                                        // Reloads through the same refresh listener, so the
                                                        // list shows the server's state after the unblock.
                                                        MiBlackListActivity.this.binding.recyclerView.onRefresh();
                                                        // The action is sent in-process, so it reaches only
                                                        // receivers registered with LocalBroadcastManager.
                                                        LocalBroadcastManager.getInstance(MiBlackListActivity.this)
                                                                .sendBroadcast(new Intent("com.hoogo.hoogo.ACTION_REFRESH_DISCOVERY"));
                                                    }
                                                }));
                                    }
                                }).show();
                                // Logged after show() is called, once for each dialog shown.
                                AnalyticsEvents.logUnblockDialogShow(user.getEntityID());
                            }
                        });
                    }
                };
                return holder.viewHolder;
            }
        });
        // Sets the text the recycler uses for its empty state.
        binding.recyclerView.setEmptyText(R.string.hd);
        // Logs the list-show event each time the views are set up.
        AnalyticsEvents.logEvent("event_block_list_show");
    }

    @Override
    public int getLayoutId() {
        return R.layout.aq;
    }
}
