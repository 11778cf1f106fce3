/*
 * AvatarItemModel for a video clip: play state, duration, optional pay price, resource id and
 * type, plus a private startTime that is -1 until set.
 */
package com.galtavik.happy.module.chat.content.adapter.model.item;

import com.galtavik.happy.module.chat.content.adapter.model.AvatarItemModel;

public class VideoMessage extends AvatarItemModel {
    private long startTime = -1L;
    public boolean isPlayed;
    public int duration;
    public boolean needPay;
    public int payPrice;
    public String resourceId;
    public String resourceType;
}
