/*
 * Downloads one URL over HttpURLConnection into a temp file beside the target and renames it to
 * the target when done. If the file starts with a zip header, it is unpacked into a sibling
 * folder, and that folder is renamed instead. start and runNow register the task's RunningTask in
 * the shared TaskList. When a task with the same id (from URL and path) is already listed, the new
 * task joins that task's followers and downloads nothing. Every event goes through post, which
 * passes it to the followers and then to this task's listener on the main handler.
 */
package com.galtavik.happy.module.download;

import com.galtavik.happy.module.download.task.decode.DecodeManager;
import com.galtavik.happy.module.download.util.DownloadUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One URL saved to a file: a temp file while it runs, renamed to the target when done; a zip package
 * is unpacked into a folder at the target instead. A task started for the URL (and path) of a listed one
 * follows that one instead of downloading again.
 */
public class DownloadTask {
    /**
     * Supplies the executor, the main-thread handler, the file-name format and the map of finished
     * paths by id.
     */
    private final DownloadEngine engine;
    private final String url;
    private final SpeedMeter speedMeter = new SpeedMeter();
    /**
     * Created once per task, so the add and remove calls on TaskList find the same object each
     * time.
     */
    private final RunningTask running = new RunningTask(this);
    private Object tag;
    private DownloadListener listener;
    /**
     * How many progress events to aim for over a download of known length; for example, 100 over
     * 1,000,000 bytes gives a step of 10,000 bytes.
     */
    private int callbackProgressTimes = 100;
    private String path;
    private boolean pathAsDirectory;
    /**
     * Extra attempts after a failed one: 0 gives one attempt, 2 gives up to three.
     */
    int retryTimes;
    /**
     * Written by the download thread, and by the listed task's post when this task is a follower;
     * read from any thread through getStatus.
     */
    private volatile byte status = DownloadEngine.INVALID;
    /**
     * Set by pause() from any thread; checked before each buffer is written and when an attempt
     * fails.
     */
    private volatile boolean paused;
    /** The tasks started for this one's URL (and path) while it was listed. */
    final List<DownloadTask> followers = new CopyOnWriteArrayList<>();

    DownloadTask(DownloadEngine engine, String url) {
        this.engine = engine;
        this.url = url;
    }

    public DownloadTask setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public Object getTag() {
        return tag;
    }

    public DownloadTask setListener(DownloadListener listener) {
        this.listener = listener;
        return this;
    }

    public DownloadTask setCallbackProgressTimes(int times) {
        callbackProgressTimes = times;
        return this;
    }

    public DownloadTask setMinIntervalUpdateSpeed(int intervalMillis) {
        speedMeter.setInterval(intervalMillis);
        return this;
    }

    public DownloadTask setPath(String path, boolean pathAsDirectory) {
        this.path = path;
        this.pathAsDirectory = pathAsDirectory;
        return this;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Computed from URL and path on every call, so a later setPath changes the id under which
     * TaskList matches duplicates and engine.paths stores the result.
     */
    public int getId() {
        return DownloadUtils.generateId(url, path);
    }

    public byte getStatus() {
        return status;
    }

    public String getTargetFilePath() {
        // With pathAsDirectory set, path is a folder and the file name comes from the engine's
        // format applied to the URL; otherwise path is the file itself.
        return pathAsDirectory ? DownloadUtils.generateFilePath(path, engine.filenameFormat.format(url)) : path;
    }

    /**
     * Listed as running from here on; a second task for a URL (and path) that is pending or running runs
     * nothing but follows the listed one: it takes its status and, unless it has the same listener, hears
     * its events.
     */
    public void start() {
        if (engine.executor == null) {
            DownloadEngine.bindService();
        }
        // PENDING is set before listing, so a task that becomes a follower reports PENDING until
        // the listed task's next event overwrites its status.
        paused = false;
        status = DownloadEngine.PENDING;
        // False means a task of the same id is already listed, and addIfAbsent has already put
        // this one in its followers.
        if (!TaskList.Holder.INSTANCE.addIfAbsent(running)) {
            return;
        }
        engine.executor.execute(new Runnable() {
            @Override
            public void run() {
                runListed();
            }
        });
    }

    public void pause() {
        paused = true;
    }

    /** Downloads on the calling thread; the listener hears of it on the main thread. */
    void runNow() {
        paused = false;
        // Same listing as start, but the download runs on the caller's thread.
        if (TaskList.Holder.INSTANCE.addIfAbsent(running)) {
            runListed();
        }
    }

    private void runListed() {
        try {
            // Runs download up to retryTimes + 1 times, and only an IOException leads to another
            // try. With retryTimes 2, a failure on attempt 2 meets 2 >= 2 and ends in ERROR; a
            // pause ends it on the first failure.
            for (int attempt = 0; ; attempt++) {
                try {
                    download();
                    return;
                } catch (IOException e) {
                    if (paused || attempt >= retryTimes) {
                        finish(DownloadEngine.ERROR, e, 0, 0);
                        return;
                    }
                }
            }
        } finally {
            // finish has usually unlisted the task already, and a second remove just finds
            // nothing; this one covers unchecked exceptions, which still propagate.
            TaskList.Holder.INSTANCE.remove(running);
        }
    }

    private void download() throws IOException {
        final String target = getTargetFilePath();
        File targetFile = new File(target);
        // An existing target counts as done: no request is made, and COMPLETED is posted with 0
        // and 0.
        if (targetFile.exists()) {
            engine.paths.put(getId(), target);
            finish(DownloadEngine.COMPLETED, null, 0, 0);
            return;
        }
        // Set again on each attempt, because a failed attempt may have left PROGRESS.
        status = DownloadEngine.PENDING;
        post(DownloadEngine.PENDING, null, 0, 0);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Any status outside 200–299 (404 / 100 is 4) becomes an IOException and so can be
            // retried.
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            int total = connection.getContentLength();
            File temp = new File(DownloadUtils.getTempPath(target));
            temp.getParentFile().mkdirs();
            int soFar = 0;
            // When the length is unknown, getContentLength gives -1, and -1 / 100 truncates to 0,
            // so step is 1 and every read posts progress.
            int step = Math.max(1, total / Math.max(1, callbackProgressTimes));
            int nextCallback = step;
            status = DownloadEngine.PROGRESS;
            speedMeter.onStart(0);
            // On a pause the partial temp file stays, and the next run's FileOutputStream
            // truncates it and writes from the start.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (paused) {
                        finish(DownloadEngine.PAUSED, null, soFar, total);
                        return;
                    }
                    out.write(buffer, 0, read);
                    soFar += read;
                    speedMeter.onProgress(soFar / 1024);
                    // A single large read moves nextCallback by one step only, so the reads after
                    // it keep posting until it catches up with soFar.
                    if (soFar >= nextCallback) {
                        nextCallback += step;
                        post(DownloadEngine.PROGRESS, null, soFar, total);
                    }
                }
            }
            speedMeter.onStop(soFar / 1024);
            // Checked only after the streams are closed, so the whole file is on disk.
            if (isZip(temp)) {
                // a package (a prop's animation, a sticker, an emoji pack): its readers list the folder
                File unpacked = new File(target + ".unpack");
                DecodeManager.getInstance().getDecoder().decode(temp.getPath(), unpacked.getPath());
                temp.delete();
                temp = unpacked;
            }
            // A failed rename throws, so it is retried like a network failure.
            if (!temp.renameTo(targetFile)) {
                throw new IOException("can't move " + temp + " to " + target);
            }
            engine.paths.put(getId(), target);
            finish(DownloadEngine.COMPLETED, null, soFar, total);
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Compares the first four bytes with the zip local-file-header signature; a file shorter than
     * four bytes is not a zip.
     */
    private static boolean isZip(File file) throws IOException {
        byte[] header = new byte[4];
        try (InputStream in = new FileInputStream(file)) {
            return in.read(header) == 4 && header[0] == 'P' && header[1] == 'K' && header[2] == 3 && header[3] == 4;
        }
    }

    private void finish(byte result, Throwable error, int soFar, int total) {
        // unlisted first, so no follower joins after its last event
        TaskList.Holder.INSTANCE.remove(running);
        // Stored before posting, so getStatus shows the result before the listener runs on the
        // main thread.
        status = result;
        post(result, error, soFar, total);
    }

    /**
     * Followers first take the event as their status. Followers sharing this task's listener
     * object are skipped, so that listener hears each event once. The listener is read once into
     * target, so a setListener during delivery does not change who receives this event.
     */
    private void post(final byte event, final Throwable error, final int soFar, final int total) {
        for (DownloadTask follower : followers) {
            follower.status = event;
            if (follower.listener != listener) {
                follower.post(event, error, soFar, total);
            }
        }
        final DownloadListener target = listener;
        if (target == null) {
            return;
        }
        engine.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                switch (event) {
                    case DownloadEngine.PENDING:
                        target.pending(DownloadTask.this, soFar, total);
                        break;
                    case DownloadEngine.PROGRESS:
                        target.progress(DownloadTask.this, soFar, total);
                        break;
                    case DownloadEngine.COMPLETED:
                        target.completed(DownloadTask.this);
                        break;
                    case DownloadEngine.PAUSED:
                        target.paused(DownloadTask.this, soFar, total);
                        break;
                    // ERROR and any other event value arrive here with the error passed in.
                    default:
                        target.error(DownloadTask.this, error);
                        break;
                }
            }
        });
    }

    /** A task while it runs, as the running-task list holds it. */
    public static final class RunningTask {
        private final DownloadTask origin;

        RunningTask(DownloadTask origin) {
            this.origin = origin;
        }

        public DownloadTask getOrigin() {
            return origin;
        }
    }
}
