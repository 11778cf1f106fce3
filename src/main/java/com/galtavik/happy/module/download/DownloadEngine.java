/*
 * Holds the download engine's shared state: the application context, a lazily created three-thread
 * executor, a main-thread handler and the file path recorded for each task id. setup must run
 * before getInstance, create or bindService, which throw IllegalStateException otherwise, and the
 * executor stays null until bindService runs. getStatus answers from a running task when one
 * exists, otherwise from whether a file is on disk.
 */
package com.galtavik.happy.module.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the download tasks on a small thread pool and calls their listeners on the main thread.
 */
public final class DownloadEngine {
    /**
     * Status codes: the stopped states are negative, the active ones positive and INVALID zero.
     */
    public static final byte INVALID = 0;
    public static final byte PENDING = 1;
    public static final byte PROGRESS = 3;
    public static final byte COMPLETED = -3;
    public static final byte PAUSED = -2;
    public static final byte ERROR = -1;

    private static DownloadEngine instance;

    public FilenameFormat filenameFormat = new FilenameFormat();
    Context context;
    ExecutorService executor;
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The file each finished task wrote, by task id. */
    final Map<Integer, String> paths = new ConcurrentHashMap<>();

    public static synchronized DownloadEngine setup(Context context) {
        if (instance == null) {
            instance = new DownloadEngine();
        }
        // Keeping the application context avoids holding an activity; calling setup again keeps
        // the instance but replaces the context.
        instance.context = context.getApplicationContext();
        return instance;
    }

    public static synchronized DownloadEngine getInstance() {
        if (instance == null) {
            throw new IllegalStateException("DownloadEngine.setup(context) must run first");
        }
        return instance;
    }

    public static synchronized void bindService() {
        DownloadEngine engine = getInstance();
        if (engine.executor == null) {
            // A fixed pool of three threads: at most three submitted jobs run at once and the rest
            // queue.
            engine.executor = Executors.newFixedThreadPool(3);
        }
    }

    public static DownloadTask create(String url) {
        return new DownloadTask(getInstance(), url);
    }

    public static byte getStatus(int id, String path) {
        // Returns the first listed running task's status; the loop exits on its first element.
        for (DownloadTask.RunningTask running : TaskList.Holder.INSTANCE.getRunningTasks(id)) {
            return running.getOrigin().getStatus();
        }
        String recorded = getPath(id);
        // With no running task, a file at either the recorded path or the caller's path counts as
        // done; e.g. no record but an existing path gives COMPLETED, neither gives INVALID.
        if ((recorded != null && new File(recorded).exists()) || (path != null && new File(path).exists())) {
            return COMPLETED;
        }
        return INVALID;
    }

    public static String getPath(int id) {
        // Null when the id has no recorded file.
        return getInstance().paths.get(id);
    }
}
