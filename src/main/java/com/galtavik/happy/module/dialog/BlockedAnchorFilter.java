/*
 * Static helpers that keep blocked accounts out of view. filterBlocked returns a new list without
 * the anchors whose jid ApiHelper reports as blocked, and showIfBlocked shows a toast when a given
 * jid is blocked.
 */
package com.galtavik.happy.module.dialog;

import android.text.TextUtils;
import android.widget.Toast;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.module.api.ApiHelper;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

import java.util.ArrayList;
import java.util.List;

public final class BlockedAnchorFilter {
    public static List<VCProto.AnchorInfo> filterBlocked(List<VCProto.AnchorInfo> list) {
        if (list != null) {
            List<VCProto.AnchorInfo> arrayList = new ArrayList<>();
            for (VCProto.AnchorInfo anchorInfo : list) {
                String jid = anchorInfo.jid;
                // Entries with a null or empty jid are dropped as well, not kept.
                if (!TextUtils.isEmpty(jid)) {
                    if (!ApiHelper.isBlocked(jid)) {
                        arrayList.add(anchorInfo);
                    }
                }
            }
            return arrayList;
        }
        // A null list gives null, and an empty list gives a new empty list.
        return null;
    }

    /**
     * Returns true only after the toast is shown, so callers can stop their action. An empty jid
     * counts as not blocked.
     */
    public static boolean showIfBlocked(String jid) {
        if (TextUtils.isEmpty(jid) || !ApiHelper.isBlocked(jid)) {
            return false;
        }
        Toast.makeText(MiApp.getInstance(), R.string.b6, Toast.LENGTH_SHORT).show();
        return true;
    }
}
