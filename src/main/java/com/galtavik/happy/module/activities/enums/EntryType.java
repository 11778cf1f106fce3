/*
 * Names the two places an activity entry can appear.
 */
package com.galtavik.happy.module.activities.enums;

public enum  EntryType {
    ENTRY_TYPE_MAIN,// 主页面
    ENTRY_TYPE_CHAT;// 聊天界面
}
