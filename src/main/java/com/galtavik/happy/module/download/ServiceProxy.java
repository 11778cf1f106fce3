package com.galtavik.happy.module.download;

/**
 * Clears what the engine keeps of a task.
 */
public final class ServiceProxy {
    /** Forgets the task's recorded file; true when there was one. */
    public boolean clearTaskData(int id) {
        // Only the engine's record of the task goes. This call deletes nothing on disk.
        return DownloadEngine.getInstance().paths.remove(id) != null;
    }

    /** True when no task with this id runs, so its file may go. */
    public boolean clearTaskFile(int id) {
        // This only checks the running tasks; it deletes no file itself.
        return TaskList.Holder.INSTANCE.getRunningTasks(id).isEmpty();
    }

    public static final class Holder {
        public static final ServiceProxy INSTANCE = new ServiceProxy();
    }
}
