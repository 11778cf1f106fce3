/*
 * Shows a dialog with a horizontal card list of anchors whose ids come from the
 * "extra_cloud_anchors" argument, which showCloudAnchors puts there. onCreateView turns each id
 * into a placeholder AnchorInfo and dismisses when there are none. It defers adapter setup into a
 * pre-draw callback so the item width can be derived from the card's width. After the list is
 * bound, an Rx chain replaces each placeholder with one carrying a user loaded for its jid. When
 * that chain completes, one account request for all ids copies charms, grade and superstar onto
 * the matching items. Tapping an item logs the click, opens the live activity for that anchor and
 * dismisses the dialog.
 */
package com.galtavik.happy.module.live.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.weldania.core.types.AnchorStatus;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.constants.AppConstants;
import com.galtavik.happy.databinding.RecyclerCardBinding;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.discovery.model.AnchorInfo;
import com.galtavik.happy.module.live.AnchorMatchManager;
import com.galtavik.happy.module.live.LiveHelper;
import com.galtavik.happy.module.live.MiLiveActivity;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.support.rx.ErrorConsumer;
import com.galtavik.happy.support.rx.RxHelper;
import com.galtavik.happy.ui.widgets.ItemClickListener;
import com.galtavik.happy.ui.widgets.ListSpacingDecoration;
import com.galtavik.happy.ui.widgets.adapter.multitype.MultiTypeAdapter;
import com.galtavik.happy.utility.AppUtils;
import com.galtavik.happy.utility.UIHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CloudAnchorDialog extends VideoChatDialogFragment implements View.OnClickListener {
    /**
     * Fragment tag that showCloudAnchors passes to show().
     */
    private static final String TAG = "c";
    private RecyclerCardBinding binding;
    /**
     * Handed to every CloudAnchorViewBinder, and null items are ignored. grade and superstar are
     * filled in only by the account-service step, so a tap before that step finishes sends
     * whatever the AnchorInfo constructor left in them.
     */
    private ItemClickListener<AnchorInfo> itemClickListener = new ItemClickListener<AnchorInfo>() {
        @Override
        public final void onItemClick(AnchorInfo anchorInfo) {
            if (anchorInfo != null) {
                AnalyticsEvents.logCloudAnchorClick(anchorInfo, LiveHelper.getBundleSource(CloudAnchorDialog.this.getArguments()));
                MiLiveActivity.start(CloudAnchorDialog.this.getActivity(), anchorInfo.jid, "cloud_anchor", CloudAnchorDialog.this.getFragmentManager(), "cloud_pie", anchorInfo.grade, anchorInfo.superstar);
                // Allowing state loss lets the dismiss go through even if the activity has already
                // saved its state.
                CloudAnchorDialog.this.dismissAllowingStateLoss();
            }
        }
    };
    /**
     * Created only when there is at least one anchor; its items list is the one the Rx callbacks
     * search and change in place.
     */
    MultiTypeAdapter adapter;
    private String sourceId;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        final List anchors;
        this.binding = android.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.recycler_card, viewGroup, false);
        applyDialogWindow();
        this.sourceId = LiveHelper.getBundleSource(getArguments());
        // Null for missing or empty ids, and getCloudAnchors also dismisses when the arguments
        // themselves are missing.
        final ArrayList cloudAnchors = getCloudAnchors();
        // Both branches start from a fresh list, but only the else fills it: ids ["a","b"] give
        // two idle placeholders with a null user and jids "a" and "b".
        if (cloudAnchors == null || cloudAnchors.isEmpty()) {
            anchors = new ArrayList();
        } else {
            anchors = new ArrayList();
            Iterator it = cloudAnchors.iterator();
            while (it.hasNext()) {
                anchors.add(new AnchorInfo(AnchorStatus.idle, null, (String) it.next()));
            }
        }
        // Nothing to show, so the dialog dismisses and the root is returned with no views wired.
        if (anchors.isEmpty()) {
            dismissAllowingStateLoss();
        } else {
            this.adapter = new MultiTypeAdapter();
            // Orientation 0 is LinearLayoutManager.HORIZONTAL, not reversed.
            this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), 0, false));
            this.binding.recyclerView.addItemDecoration(new ListSpacingDecoration(AppUtils.dpToPx(MiApp.getInstance(), 10), 0));
            // The item width below is computed from cardContent's width, which is why the adapter
            // is registered and bound inside this callback rather than directly.
            UIHelper.onViewPreDrawCallback(this.binding.cardContent, new Runnable() {
                @Override
                public final void run() {
                    // Half the card width minus 16dp. At density 2 a 720px card gives 360 - 32 =
                    // 328px.
                    int width = (CloudAnchorDialog.this.binding.cardContent.getWidth() / 2) - (AppUtils.dpToPx(MiApp.getInstance(), 8) * 2);
                    // The width is floored at 136dp. At density 2 that is 272px, so 328px is kept,
                    // while a 480px card (240 - 32 = 208) is raised to 272px.
                    CloudAnchorDialog.this.adapter.register(AnchorInfo.class, new CloudAnchorViewBinder((int) Math.max(width, AppUtils.dpToPxFloat(MiApp.getInstance(), 136.0F)), CloudAnchorDialog.this.itemClickListener));
                    CloudAnchorDialog.this.binding.recyclerView.setAdapter(CloudAnchorDialog.this.adapter);
                    // The adapter gets its own copy, so list.set in the consumer changes only the
                    // adapter's list and never the anchors list the stream below iterates.
                    CloudAnchorDialog.this.adapter.items = new ArrayList(anchors);
                    if (!anchors.isEmpty()) {
                        // Each placeholder is mapped to a new idle AnchorInfo whose user comes
                        // from loadUserFromJid for its jid, and each result goes to the consumer
                        // one by one.
                        RxHelper.subscribe(io.reactivex.Observable.fromIterable(anchors).map(new io.reactivex.functions.Function() {
                            @Override
                            public final Object apply(Object obj) throws Exception {
                                AnchorInfo anchorInfo = (AnchorInfo) obj;
                                return new AnchorInfo(AnchorStatus.idle, co.weldania.core.ApiServices.getAuthService().loadUserFromJid(anchorInfo.jid), anchorInfo.jid);
                            }
                        }), new io.reactivex.functions.Consumer() {
                            @Override
                            public final void accept(Object obj) throws Exception {
                                AnchorInfo anchorInfo = (AnchorInfo) obj;
                                if (anchorInfo != null) {
                                    // Linear search by jid. Only the first matching row is
                                    // replaced and notified, so a duplicate jid further down keeps
                                    // its placeholder, and a result with no match is dropped.
                                    List list = CloudAnchorDialog.this.adapter.items;
                                    if (!list.isEmpty()) {
                                        int i = 0;
                                        while (true) {
                                            if (i <= list.size() - 1) {
                                                if (TextUtils.equals(((AnchorInfo) list.get(i)).jid, anchorInfo.jid)) {
                                                    list.set(i, anchorInfo);
                                                    CloudAnchorDialog.this.adapter.notifyItemChanged(i);
                                                    break;
                                                }
                                                i++;
                                            } else {
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }, new ErrorConsumer(), new io.reactivex.functions.Action() {
                            // Runs once after every mapped item has been handled. It re-reads the
                            // ids from the arguments rather than from the adapter.
                            @Override
                            public final void run() throws Exception {
                                List<String> cloudAnchors = CloudAnchorDialog.this.getCloudAnchors();
                                if (cloudAnchors != null && !cloudAnchors.isEmpty()) {
                                    RequestParams params = new RequestParams();
                                    // All ids go in a single request as a String array, with the
                                    // action set to AppConstants.levelTwo.
                                    params.put("targetJid", cloudAnchors.toArray(new String[cloudAnchors.size()]));
                                    params.put("action", AppConstants.levelTwo);
                                    RxHelper.subscribe(ApiProvider.requestAccountService(params), new io.reactivex.functions.Consumer() {
                                        @Override
                                        public final void accept(Object obj) throws Exception {
                                            VCProto.AccountServiceResponse accountServiceResponse = (VCProto.AccountServiceResponse) obj;
                                            // Changes happen only for status 1 with a non-empty
                                            // accountInfo array; any other response leaves the
                                            // items as they are.
                                            if (accountServiceResponse != null && accountServiceResponse.status == 1 && accountServiceResponse.accountInfo != null && accountServiceResponse.accountInfo.length > 0) {
                                                List list = CloudAnchorDialog.this.adapter.items;
                                                if (!list.isEmpty()) {
                                                    // Items are updated in place. Each item is checked
                                                    // against every account entry that has an
                                                    // anchorAccount, so if two entries share a jid the
                                                    // later one wins. A single notifyDataSetChanged then
                                                    // redraws the whole list.
                                                    for (Object next : list) {
                                                        if (next instanceof AnchorInfo) {
                                                            AnchorInfo anchorInfo = (AnchorInfo) next;
                                                            for (VCProto.AccountInfo accountInfo : accountServiceResponse.accountInfo) {
                                                                if (accountInfo.anchorAccount != null && TextUtils.equals(anchorInfo.jid, accountInfo.jid)) {
                                                                    anchorInfo.charms = accountInfo.anchorAccount.charms;
                                                                    anchorInfo.grade = accountInfo.anchorAccount.grade;
                                                                    anchorInfo.superstar = accountInfo.anchorAccount.superstar;
                                                                }
                                                            }
                                                        }
                                                    }
                                                    CloudAnchorDialog.this.adapter.notifyDataSetChanged();
                                                }
                                            }
                                        }
                                    }, new ErrorConsumer() {
                                        @Override
                                        public final void accept(Object obj) throws Exception {
                                            super.onError((Throwable) obj);
                                        }

                                        @Override
                                        public final void onError(Throwable th) throws Exception {
                                            super.onError(th);
                                        }
                                    });
                                }
                            }
                        });
                    }
                }
            });
            // Back presses and outside taps no longer close the dialog; the close view and item
            // taps do.
            setCancelable(false);
            this.binding.titleText.setText(AnchorMatchManager.getEmptyHintRes(this.sourceId));
            this.binding.avatarView.setOnClickListener(this);
            // Logged only when the list is actually shown, not on the early dismiss path.
            AnalyticsEvents.logSourceEvent("event_show_cloud_anchors", LiveHelper.getBundleSource(getArguments()));
        }
        return this.binding.getRoot();
    }

    /**
     * Called both while creating the view and again from the completion action. It returns the
     * argument list itself, or null when the list is missing or empty, and it dismisses the dialog
     * when there are no arguments.
     */
    final ArrayList<String> getCloudAnchors() {
        ArrayList<String> arrayList = null;
        Bundle arguments = getArguments();
        if (arguments == null) {
            dismissAllowingStateLoss();
        } else {
            ArrayList stringArrayList = arguments.getStringArrayList("extra_cloud_anchors");
            if (!(stringArrayList == null || stringArrayList.isEmpty())) {
                arrayList = stringArrayList;
            }
        }
        return arrayList;
    }

    /**
     * Returns false without creating anything when the manager is null or the list is null or
     * empty. Otherwise the ids are copied into a new ArrayList for the bundle, the source is
     * stored under "source", and the method returns true.
     */
    public static boolean showCloudAnchors(android.support.v4.app.FragmentManager fragmentManager, List<String> list, String source) {
        if (fragmentManager == null || list == null || list.isEmpty()) {
            return false;
        }
        CloudAnchorDialog dialog = new CloudAnchorDialog();
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        bundle.putStringArrayList("extra_cloud_anchors", new ArrayList(list));
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, TAG);
        return true;
    }

    @Override
    public void onClick(View view) {
        // Only a view with id R.id.mh reacts: it logs the close and dismisses.
        if (view.getId() == R.id.mh) {
            AnalyticsEvents.logSourceEvent("event_click_close_cloud_anchors", LiveHelper.getBundleSource(getArguments()));
            dismissAllowingStateLoss();
        }
    }
}
