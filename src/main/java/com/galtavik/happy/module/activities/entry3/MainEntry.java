/*
 * Copies the main-page entry fields (icon, image, activity and result page urls, page title) out
 * of a response once, at construction. The response must carry mainEntryInfo, since every field is
 * read from it without a null check.
 */
package com.galtavik.happy.module.activities.entry3;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

/**
 * 主页面
 */

public final class MainEntry {
    public String entryIcon;
    public String entryImage;
    public String activityPageUrl;
    public String resultPageUrl;
    /**
     * Unlike the public fields, the title is protected and read through getActivityPageTitle.
     */
    protected String activityPageTitle;

    public MainEntry(VCProto.ActivityResponse response) {
        this.entryIcon = response.mainEntryInfo.entryIcon;
        this.entryImage = response.mainEntryInfo.entryImage;
        this.activityPageUrl = response.mainEntryInfo.activityPageUrl;
        this.resultPageUrl = response.mainEntryInfo.resultPageUrl;
        this.activityPageTitle = response.mainEntryInfo.activityPageTitle;
    }

    public final String getActivityPageTitle() {
        return activityPageTitle;
    }
}
