/*
 * AvatarItemModel for a voice clip with the same play, duration, pay and resource fields as
 * VideoMessage, but no startTime.
 */
package com.galtavik.happy.module.chat.content.adapter.model.item;

import com.galtavik.happy.module.chat.content.adapter.model.AvatarItemModel;

public class VoiceMessage extends AvatarItemModel {
    public boolean isPlayed;
    public int duration;
    public boolean needPay;
    public int payPrice;
    public String resourceId;
    public String resourceType;
}
