/*
 * Wraps a download engine behind static helpers that start single or grouped downloads, query
 * status and local paths by URL, and fan engine callbacks out to registered listeners. Every task
 * is keyed by an id generated from its URL and the default save root, which the constructor sets
 * from getDownloadDir, so the singleton has to exist before other calls resolve ids against that
 * root. The dispatcher is the engine-facing listener, and listeners are added or removed under the
 * same class lock it holds while iterating. Two RxJava pipelines run on the io scheduler: one
 * deletes files for materials no longer offered, the other starts downloads of effects not yet
 * completed.
 */
package com.galtavik.happy.module.download;

import android.app.Application;
import android.os.Environment;
import android.text.TextUtils;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.model.MaterialType;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.download.model.DownloadInfo;
import com.galtavik.happy.module.download.util.DownloadLog;
import com.galtavik.happy.module.download.util.DownloadUtils;
import com.galtavik.happy.module.live.LiveHelper;
import com.galtavik.happy.utility.gift.GiftManager;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class DownloadManager {

  private static final String TAG = "com.galtavik.happy.module.download.c";

  private static DownloadManager instance;

  /**
   * A LinkedHashSet, so callbacks reach listeners in registration order and a listener added twice
   * is called once.
   */
  private static HashSet<DownloadListener> listeners = new LinkedHashSet<>();
  /**
   * Passed to every task and group this class starts; each callback is forwarded to all current
   * listeners while holding the class lock, so addListener and removeListener block until a
   * dispatch finishes.
   */
  private static final DownloadListener dispatcher = new DownloadListener() {
    @Override
    protected final void pending(DownloadTask task, int soFarBytes, int totalBytes) {
      synchronized (DownloadManager.class) {
        if (isNotEmpty(listeners)) {
          for (DownloadListener listener : listeners) {
            listener.pending(task, soFarBytes, totalBytes);
          }
        }
      }
    }
    @Override
    protected final void progress(DownloadTask task, int soFarBytes, int totalBytes) {
      synchronized (DownloadManager.class) {
        if (isNotEmpty(listeners)) {
          for (DownloadListener listener : listeners) {
            listener.progress(task, soFarBytes, totalBytes);
          }
        }
      }
    }
    @Override
    protected final void completed(DownloadTask task) {
      synchronized (DownloadManager.class) {
        if (isNotEmpty(listeners)) {
          for (DownloadListener listener : listeners) {
            listener.completed(task);
          }
        }
      }
    }
    @Override
    protected final void paused(DownloadTask task, int soFarBytes, int totalBytes) {
      synchronized (DownloadManager.class) {
        if (isNotEmpty(listeners)) {
          for (DownloadListener listener : listeners) {
            listener.paused(task, soFarBytes, totalBytes);
          }
        }
      }
    }

    @Override
    protected final void error(DownloadTask task, Throwable e) {
      synchronized (DownloadManager.class) {
        if (isNotEmpty(listeners)) {
          for (DownloadListener listener : listeners) {
            listener.error(task, e);
          }
        }
      }
    }
    @Override
    protected final void warn(DownloadTask task) {
      synchronized (DownloadManager.class) {
        if (isNotEmpty(listeners)) {
          for (DownloadListener listener : listeners) {
            listener.warn(task);
          }
        }
      }
    }
  };

  /**
   * Order matters here: the save root must be set before the engine is set up and bound, since ids
   * and paths are derived from it.
   */
  private DownloadManager() {
    DownloadUtils.setDefaultSaveRootPath(getDownloadDir());
    DownloadEngine.setup(MiApp.getInstance());
    DownloadEngine.getInstance();
    DownloadEngine.bindService();
  }

  /**
   * Lazily creates the singleton with double-checked locking on the class object, the same lock
   * the dispatcher uses.
   */
  public static DownloadManager getInstance() {
    if (instance == null) {
      synchronized (DownloadManager.class) {
        if (instance == null) {
          instance = new DownloadManager();
        }
      }
    }
    return instance;
  }

  /**
   * Sets up the engine with the given application and a FilenameFormat before creating the
   * singleton, whose constructor calls setup again with the app instance.
   */
  public static void init(Application context) {
    DownloadEngine
                .setup(context)
                .filenameFormat = new FilenameFormat();
    getInstance();
  }

  /**
   * Returns null for an empty URL or when the engine throws IllegalStateException; otherwise the
   * returned info carries status 0 and the same URL-derived id the engine uses.
   */
  public static DownloadInfo startDownload(String url) {
    if (TextUtils.isEmpty(url)) return null;
    try {
      DownloadEngine.getInstance();
      DownloadEngine.create(url)
                  .setTag(url)
                  .setListener(dispatcher)
                  .setCallbackProgressTimes(300)
                  .setMinIntervalUpdateSpeed(400)
                  .setPath(DownloadUtils.getDefaultSaveRootPath(), true)
                  .start();
      return createTask(url);
    } catch (IllegalStateException e) {
      e.printStackTrace();
    }
    return null;
  }

  private static DownloadInfo createTask(String url) {
    DownloadInfo.Builder builder = new DownloadInfo.Builder();
    builder.url = url;
    builder.status = 0;
    // The id depends on both URL and root path, so the same URL under another root gives another
    // id.
    builder.id = DownloadUtils.generateId(url, DownloadUtils.getDefaultSaveRootPath());
    return builder.build();
  }

  /**
   * Returns null for a null or empty list or on IllegalStateException; otherwise one info per URL
   * in input order.
   */
  public static List<DownloadInfo> startDownloads(List<String> urls, final boolean bulk) {
    if (!isNotEmpty(urls)) return null;
    try {
      List<DownloadInfo> infos = new ArrayList<>();

      // Individual tasks get no listener of their own; the group is built with the dispatcher
      // instead.
      TaskGroup group = new TaskGroup(dispatcher);
      List<DownloadTask> tasks = new ArrayList<>();
      for (String url : urls) {
        DownloadEngine.getInstance();
        tasks.add(DownloadEngine.create(url)
                    .setPath(DownloadUtils.getDefaultSaveRootPath(), true)
                    .setTag(url));
        infos.add(createTask(url));
      }

      group.retryTimes = 0;
      // bulk true runs the tasks in parallel, false runs them one after another; both branches
      // copy the same task list into the group.
      if (bulk) {
        group.serial = false;
        group.tasks = new DownloadTask[tasks.size()];
        tasks.toArray(group.tasks);
      } else {
        group.serial = true;
        group.tasks = new DownloadTask[tasks.size()];
        tasks.toArray(group.tasks);
      }

      group.start();
      return infos;
    } catch (IllegalStateException e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Returns false when the engine throws IllegalStateException or reports status -3, -1, -2 or 0,
   * and true for any other status.
   */
  public static boolean isDownloadable(String url) {
    byte status;
    try {
      DownloadEngine.getInstance();
      status = DownloadEngine.getStatus(DownloadUtils.generateId(url, DownloadUtils.getDefaultSaveRootPath()), null);
    } catch (IllegalStateException e) {
      e.printStackTrace();
      return false;
    }

    return !(status == -3 || status == -1 || status == -2 || status == 0);
  }

  /**
   * Unlike isDownloadable, this passes the resolved local path to the status lookup and is true
   * only for status -3.
   */
  public static boolean isCompleted(String url) {
    DownloadEngine.getInstance();
    byte status = DownloadEngine.getStatus(DownloadUtils.generateId(url, DownloadUtils.getDefaultSaveRootPath()), getLocalPath(url));
    return -3 == status;
  }

  public static String getFilePath(String url, FileType type) {
    return FileUtils.resolvePath(getLocalPath(url), type);
  }

  /**
   * Prefers the path the engine has recorded for the id; if that is empty, falls back to a file in
   * the save root whose name is generated from the URL, or null if no such file exists.
   */
  public static String getLocalPath(String url) {
    DownloadEngine.getInstance();
    String path = DownloadEngine.getPath(DownloadUtils.generateId(url, DownloadUtils.getDefaultSaveRootPath()));
    if (TextUtils.isEmpty(path)) {
      path = findExistingFile(url);
    }
    return path;
  }

  /**
   * Runtime errors while building the path are printed and yield null.
   */
  private static String findExistingFile(String url) {
    try {
      String searchPath = DownloadUtils.generateFilePath(
  			        DownloadUtils.getDefaultSaveRootPath(), DownloadUtils.generateFileName(url));
      if (!TextUtils.isEmpty(searchPath) && fileExists(searchPath)) {
        return searchPath;
      }
    } catch (RuntimeException e) {
      e.printStackTrace();
    }
    return null;
  }

  private static boolean fileExists(String name) {
    try {
      if (!TextUtils.isEmpty(name)) {
        File file = new File(name);
        return file.exists();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  public static void addListener(DownloadListener listener) {
    if (listener == null) return;
    synchronized (DownloadManager.class) {
      listeners.add(listener);
    }
  }

  public static void removeListener(DownloadListener listener) {
    if (listener == null) return;
    synchronized (DownloadManager.class) {
      listeners.remove(listener);
    }
  }

  private static boolean isNotEmpty(Collection list) {
    return list != null && list.size() > 0;
  }

  /**
   * Uses the app's external "download" directory when storage is mounted or not removable; if that
   * yields no path, uses a "download" subfolder of the internal cache directory.
   */
  public static String getDownloadDir() {
    String appDir;
    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
      || !Environment.isExternalStorageRemovable()) {
      File file = MiApp.getInstance().getExternalFilesDir("download");
      appDir = (file != null) ? file.getPath() : null;
    } else {
      appDir = null;
    }
    if (TextUtils.isEmpty(appDir)) {
      File file = MiApp.getInstance().getCacheDir();
      appDir = String.format("%s/download", file.getPath());
    }
    return appDir;
  }

  public static boolean isResponseFailed(VCProto.MainInfoResponse response) {
    // 1 : success
    return (response == null || response.status != 1);
  }

  /**
   * Returns null for null or empty input, otherwise a deduplicated set of non-empty material
   * download URLs, which may itself be empty.
   */
  public static Set<String> collectDownloadUrls(VCProto.MaterialCategory[] categories) {
    if (categories == null || categories.length <= 0) return null;
    Set<String> urls = new HashSet<>();
    for (VCProto.MaterialCategory category : categories) {
      VCProto.Material[] materials = category.materials;
      if (materials == null || materials.length <= 0) continue;
      for (VCProto.Material material : materials) {
        if (!TextUtils.isEmpty(material.downloadUrl)) {
          urls.add(material.downloadUrl);
        }
      }
    }
    return urls;
  }

  /**
   * Off the main thread, deletes the downloaded materials that the new categories no longer offer.
   */
  public final void exec(VCProto.MaterialCategory[] newCategories, VCProto.MaterialCategory[] oldCategories) {
    // The subscriber ignores the Boolean result; errors are only printed.
    io.reactivex.Observable.just("").map(new DeleteRemovedMaterialsFunction(this, newCategories, oldCategories))
      .subscribeOn(io.reactivex.schedulers.Schedulers.io())
      .subscribe(new IgnoreResultConsumer(this), error -> ((Throwable) error).printStackTrace());
  }

  /**
   * Off the main thread, starts the downloads of the effects (props, stickers, emoji) not downloaded yet.
   */
  public final void initEffectDownloadLists() {
    // There is no observeOn, so StartDownloadsConsumer also runs on the io thread.
    io.reactivex.Observable.just("").map(new CollectPendingUrlsFunction(this))
      .subscribeOn(io.reactivex.schedulers.Schedulers.io())
      .subscribe(new StartDownloadsConsumer(this), error -> ((Throwable) error).printStackTrace());
  }

  boolean isEmpty(Set set) {
    return set == null || set.size() <= 0;
  }

  // Prop animations, stickers and emoji packages with an http URL that are not downloaded yet
  Set<String> collectPendingUrls() {
    Set<String> urls = new HashSet<>();
    // removeGifts runs on the props list before it is read; only active props contribute their
    // animation URL.
    List<VCProto.VPBProp> props = LiveHelper.getAllProps();
    GiftManager.removeGifts(props);
    for (VCProto.VPBProp prop : props) {
      if (prop.isActive) {
        urls.add(prop.animateUrl);
      }
    }
    for (VCProto.Material material : LiveHelper.getMaterials(MaterialType.STICKER)) {
      urls.add(material.downloadUrl);
    }
    for (VCProto.MaterialCategory category : LiveHelper.getMaterialCategories(MaterialType.EMOJI)) {
      urls.add(category.packageUrl);
    }
    // Null or empty URLs can enter this set and are dropped by the filter below.
    if (urls.isEmpty()) {
      return urls;
    }
    Set<String> pending = new HashSet<>();
    for (String url : urls) {
      // The "http" prefix also admits https URLs; URLs already completed are skipped, so repeated
      // calls only start what is missing.
      if (!TextUtils.isEmpty(url) && url.startsWith("http") && !isCompleted(url)) {
        pending.add(url);
      }
    }
    return pending;
  }

  /**
   * Discards the pipeline result.
   */
  public static final class IgnoreResultConsumer implements Consumer {
    final DownloadManager manager;

    public IgnoreResultConsumer(DownloadManager manager) {
      this.manager = manager;
    }

    @Override
    public final void accept(Object value) throws Exception {
    }
  }

  /**
   * Maps the pipeline's dummy input to whether deletion ran; the two category arrays are captured
   * at construction.
   */
  public static final class DeleteRemovedMaterialsFunction implements Function {
    final DownloadManager manager;
    final VCProto.MaterialCategory[] newCategories;
    final VCProto.MaterialCategory[] oldCategories;

    public DeleteRemovedMaterialsFunction(DownloadManager manager, VCProto.MaterialCategory[] newCategories,
        VCProto.MaterialCategory[] oldCategories) {
      this.manager = manager;
      this.newCategories = newCategories;
      this.oldCategories = oldCategories;
    }

    @Override
    public final Object apply(Object value) throws Exception {
      return deleteRemovedMaterials((String) value);
    }

    private Boolean deleteRemovedMaterials(String value) {
      try {
        Set<String> newUrls = DownloadManager.collectDownloadUrls(newCategories);
        Set<String> oldUrls = DownloadManager.collectDownloadUrls(oldCategories);
        // An empty or missing new list returns early, so nothing is deleted when the new
        // categories offer no URLs.
        if (manager.isEmpty(newUrls)) {
          return Boolean.FALSE;
        }
        if (manager.isEmpty(oldUrls)) {
          return Boolean.FALSE;
        }
        // Only the URLs that are no longer offered remain
        oldUrls.removeAll(newUrls);
        // Example: old {a, b, c} and new {b, d} leave {a, c}, and only those two are deleted.
        if (manager.isEmpty(oldUrls)) {
          return Boolean.FALSE;
        }
        // Each URL has its own try, so a failure on one still lets the rest be deleted.
        for (String url : oldUrls) {
          try {
            DownloadEngine engine = DownloadEngine.getInstance();
            int id = DownloadUtils.generateId(url, DownloadUtils.getDefaultSaveRootPath());
            String path = DownloadManager.getLocalPath(url);
            // Running tasks for the id are paused first so they stop writing before their files
            // are removed.
            List<DownloadTask.RunningTask> tasks = TaskList.Holder.INSTANCE.getRunningTasks(id);
            if (tasks.isEmpty()) {
              DownloadLog.warn(engine, "request pause but not exist %d", id);
            } else {
              for (DownloadTask.RunningTask task : tasks) {
                task.getOrigin().pause();
              }
              tasks.size();
            }
            // The temp file is deleted only when clearing task data reports true and a local path
            // is known.
            if (ServiceProxy.Holder.INSTANCE.clearTaskData(id) && !TextUtils.isEmpty(path)) {
              DownloadUtils.deleteFile(DownloadUtils.getTempPath(path));
            }
            // The finished file is deleted only when clearing the task file reports true.
            if (ServiceProxy.Holder.INSTANCE.clearTaskFile(id)) {
              DownloadUtils.deleteFile(path);
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
        // True once the loop has run, even if single URLs failed.
        return Boolean.TRUE;
      } catch (Throwable e) {
        e.printStackTrace();
        return Boolean.FALSE;
      }
    }
  }

  /**
   * Starts all collected URLs as one parallel group; an empty or null set starts nothing.
   */
  public static final class StartDownloadsConsumer implements Consumer {
    final DownloadManager manager;

    public StartDownloadsConsumer(DownloadManager manager) {
      this.manager = manager;
    }

    @Override
    public final void accept(Object value) throws Exception {
      Set urls = (Set) value;
      if (urls != null && !urls.isEmpty()) {
        ArrayList urlList = new ArrayList(urls);
        DownloadManager.startDownloads(urlList, true);
      }
    }
  }

  /**
   * Bridges the pipeline to collectPendingUrls, ignoring its input value.
   */
  public static final class CollectPendingUrlsFunction implements Function {
    final DownloadManager manager;

    public CollectPendingUrlsFunction(DownloadManager manager) {
      this.manager = manager;
    }

    @Override
    public final Object apply(Object value) throws Exception {
      return manager.collectPendingUrls();
    }
  }
}
