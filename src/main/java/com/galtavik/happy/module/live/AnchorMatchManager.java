package com.galtavik.happy.module.live;

import android.support.v4.app.FragmentManager;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.live.fragment.CloudAnchorDialog;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Keeps the idle anchors fetched when a call starts, and offers them in the cloud anchor list when
 * that call fails or is cancelled. The list is shown in the most recently registered fragment
 * manager.
 */
public final class AnchorMatchManager {
    private static final AnchorMatchManager INSTANCE = new AnchorMatchManager();

    /**
     * The last one registered is used. peekLast gives null when none is registered.
     */
    public final LinkedList<FragmentManager> fragmentManagers = new LinkedList<>();
    public final AtomicBoolean loadingAnchors = new AtomicBoolean(false);
    /**
     * This is guarded by its own monitor; copy it under that lock before reading.
     */
    public final List<String> anchors = new ArrayList<>();

    public static AnchorMatchManager getInstance() {
        return INSTANCE;
    }

    public static String concatKey(String prefix, String source) {
        // There is no separator: prefix "a_" and source "b" give "a_b".
        return prefix + source;
    }

    /** Title of the anchor list: the offline message for an offline anchor, else the busy one. */
    public static int getEmptyHintRes(String sourceId) {
        // A null sourceId gives the busy hint.
        return sourceId != null && sourceId.startsWith("source_anchor_offline_") ? R.string.vk : R.string.lf;
    }

    public void removeFragmentManager(FragmentManager fragmentManager) {
        fragmentManagers.remove(fragmentManager);
    }

    /**
     * Shows the loaded anchors other than excludeJid; false when there is none or no fragment
     * manager to show them in.
     */
    public boolean openAnchorList(String source, String excludeJid) {
        List<String> list;
        synchronized (anchors) {
            // The copy is made under the lock, so the dialog gets a list the loader cannot change.
            list = new ArrayList<>(anchors);
        }
        // remove drops only the first matching jid.
        list.remove(excludeJid);
        return CloudAnchorDialog.showCloudAnchors(fragmentManagers.peekLast(), list, source);
    }

    /** As openAnchorList, when the user cancels after waiting duration seconds. */
    public boolean openAnchorListAfter(String source, String excludeJid, long duration) {
        return openAnchorList(source, excludeJid);
    }
}
