/*
 * Holds a global review flag that starts as true, is copied from the sight field of each non-null
 * MainInfoResponse, and is reset to true when the response is null.
 */
package com.galtavik.happy.module.account;

import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.utility.VideoLog;

public final class ReviewState {
    public static boolean forReview = true;

    public static void updateForReview(VCProto.MainInfoResponse mainInfoResponse){
        if(mainInfoResponse!=null) {
            forReview =  mainInfoResponse.sight;
            VideoLog.w("更新 forReview = " + forReview);
        } else {
            forReview = true;
            VideoLog.w("重置 forReview = "+ forReview);
        }
    }
}
