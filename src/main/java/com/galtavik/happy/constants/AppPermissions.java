package com.galtavik.happy.constants;

import android.Manifest;

/**
 * Runtime permissions that features ask for before they start.
 */
public final class AppPermissions {
    /** Camera and microphone for a video call. */
    public static final String[] VIDEO_CHAT_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    /**
     * permissions and REQUIRED_PERMISSIONS are the same array object as VIDEO_CHAT_PERMISSIONS.
     * Writing into one element changes all three.
     */
    public static final String[] permissions = VIDEO_CHAT_PERMISSIONS;
    public static final String[] REQUIRED_PERMISSIONS = VIDEO_CHAT_PERMISSIONS;
    /** What a chat needs for calls, voice and pictures. */
    public static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] AUDIO_PERMISSIONS = {Manifest.permission.RECORD_AUDIO};
    /**
     * Read access only. PICTURE_PERMISSIONS is this same array object.
     */
    public static final String[] IMAGE_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE};
    public static final String[] PICTURE_PERMISSIONS = IMAGE_PERMISSIONS;
    /** Camera and storage for taking or picking a photo. */
    public static final String[] PHOTO_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private AppPermissions() {
    }
}
