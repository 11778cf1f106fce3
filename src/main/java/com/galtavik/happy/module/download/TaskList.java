package com.galtavik.happy.module.download;

import java.util.ArrayList;
import java.util.List;

/**
 * The tasks that are pending or running now.
 */
public final class TaskList {
    private final List<DownloadTask.RunningTask> tasks = new ArrayList<>();

    public synchronized List<DownloadTask.RunningTask> getRunningTasks(int id) {
        List<DownloadTask.RunningTask> result = new ArrayList<>();
        for (DownloadTask.RunningTask task : tasks) {
            if (task.getOrigin().getId() == id) {
                result.add(task);
            }
        }
        return result;
    }

    /** Adds the task unless one of its id is listed, which then takes it as a follower; says if it was added. */
    synchronized boolean addIfAbsent(DownloadTask.RunningTask task) {
        List<DownloadTask.RunningTask> listed = getRunningTasks(task.getOrigin().getId());
        if (!listed.isEmpty()) {
            listed.get(0).getOrigin().followers.add(task.getOrigin());
            return false;
        }
        return tasks.add(task);
    }

    synchronized void remove(DownloadTask.RunningTask task) {
        tasks.remove(task);
    }

    public static final class Holder {
        public static final TaskList INSTANCE = new TaskList();
    }
}
