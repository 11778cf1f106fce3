/*
 * Holds app-wide constants and a few mutable static fields shared by all code. The names and
 * directories are computed once, when the class is first loaded, and appName is read through
 * MiApp.getInstance().
 */
package com.galtavik.happy.constants;

import android.os.Environment;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;

public final class AppConstants {
    public static final String appName = MiApp.getInstance().getString(R.string.bh);
    public static final String cameraDir = (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/VideoChat/Camera");
    /**
     * codeOne, codeThree and codeFive all hold 1, and codeTwo and codeFour hold 2, so compare by
     * value rather than by name.
     */
    public static final Integer codeFive = Integer.valueOf(1);
    public static final Integer codeFour = Integer.valueOf(2);
    public static final Integer codeOne = Integer.valueOf(1);
    public static final Integer codeThree = Integer.valueOf(1);
    public static final Integer codeTwo = Integer.valueOf(2);
    public static final String conversationDir = (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/VideoChat/Conversation");
    public static final Integer defaultIndex = Integer.valueOf(0);
    /**
     * These statics are mutable and shared by every caller, with no synchronization.
     */
    public static boolean isRecording = false;
    public static int levelOne = 1;
    public static int levelThree = 3;
    public static int levelTwo = 2;
    public static int selectedIndex = 0;
    public static int statusBusy = 1;
    public static int statusIdle = 0;
    public static int typeOne = 1;
    public static int typeThree = 3;
    public static int typeTwo = 2;
    /** Owner of a verified purchase: 1 this user, 2 another user, 3 no owner yet. */
    public static final int OWNER_TYPE_GOOGLE = 1;
    /**
     * Aliases OWNER_TYPE_GOOGLE, so it equals 1.
     */
    public static final int PURCHASE_OWNER_TYPE = OWNER_TYPE_GOOGLE;
    public static final int OWNER_TYPE_INVALID = 2;
    public static final String videoChatDir = (Environment.getExternalStorageDirectory().getAbsolutePath() + "/videochat");
}
