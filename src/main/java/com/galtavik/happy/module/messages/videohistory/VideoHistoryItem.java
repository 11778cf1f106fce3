/*
 * Holds one call-history entry: its stored record and user, plus account fields that default to
 * false or -1 until a lookup fills them.
 */
package com.galtavik.happy.module.messages.videohistory;

import co.weldania.core.dao.User;
import co.weldania.core.dao.VideoHistoryInfo;

/**
 * 视频通话聊天item
 */

public final class VideoHistoryItem{
    public VideoHistoryInfo videoInfo;
    public User user;
    //VC账户信息
    public boolean isVip = false;
    public long timestamp = -1;
    int grade = -1;
    public boolean isSuperstar = false;
}
