/*
 * Applies one listener and retry count to every task, then starts them all at once or, when
 * serial, runs them in array order on one pool thread; tasks must be set before start.
 */
package com.galtavik.happy.module.download;

/**
 * Starts several tasks with one listener, one after another (serial) or side by side.
 */
public final class TaskGroup {
    private final DownloadListener listener;
    public int retryTimes;
    public boolean serial;
    public DownloadTask[] tasks;

    public TaskGroup(DownloadListener listener) {
        this.listener = listener;
    }

    public void start() {
        for (DownloadTask task : tasks) {
            task.setListener(listener);
            task.retryTimes = retryTimes;
        }
        if (!serial) {
            for (DownloadTask task : tasks) {
                task.start();
            }
            return;
        }
        // The executor exists only after bindService.
        DownloadEngine.bindService();
        DownloadEngine.getInstance().executor.execute(new Runnable() {
            @Override
            public void run() {
                // Each runNow call returns before the next task's begins, since all run on this
                // one thread.
                for (DownloadTask task : tasks) {
                    task.runNow();
                }
            }
        });
    }
}
