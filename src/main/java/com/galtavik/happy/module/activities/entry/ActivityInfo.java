/*
 * Copies the id, status, gift id and dialog title url from a server response into an
 * ActivityState. The getters are final, while the fields stay protected for subclasses.
 */
package com.galtavik.happy.module.activities.entry;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

/**
 * @Description: 活动的总信息类
 */
public class ActivityInfo implements ActivityState {
    protected String activityId;
    protected int status;
    protected String giftId;
    protected String dialogTitleUrl;

    /**
     * response must be non-null, since each field is read from it directly.
     */
    public ActivityInfo(VCProto.ActivityResponse response) {
        activityId = response.id;
        status = response.status;
        giftId = response.giftId;
        dialogTitleUrl = response.dialogTitleUrl;
    }

    @Override
    public final int getStatus() {
        return status;
    }

    @Override
    public final String getGiftId() {
        return giftId;
    }

    @Override
    public final String getDialogTitleUrl() {
        return dialogTitleUrl;
    }
}
