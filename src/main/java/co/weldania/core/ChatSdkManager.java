package co.weldania.core;

import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * The chat library's settings: the application context, the manifest meta-data it was
 * configured with, its root folder name and database version.
 */
public class ChatSdkManager {

    private static final ChatSdkManager instance = new ChatSdkManager();

    public static ChatSdkManager shared() {
        return instance;
    }

    /**
     * A weak reference, so that this singleton does not keep the context alive. get() can return
     * null.
     */
    public WeakReference<Context> context;
    public Bundle meta;
    public String rootPath;
    public int version;

    /**
     * Meta-data handed in before start; null makes the caller read the manifest's.
     */
    public static Bundle metaData() {
        // Always null here, so callers always read the manifest's meta-data.
        return null;
    }

    public void setMeta(Bundle bundle) {
        meta = bundle;
    }

    public String currentUserEntityID() {
        // Null when no one is signed in. It may load the user's card on first use.
        co.weldania.core.dao.User user = ApiServices.currentUser();
        return user == null ? null : user.getEntityID();
    }

}
