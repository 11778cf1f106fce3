package com.galtavik.happy.module.download;

import android.text.TextUtils;

import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.download.util.DownloadLog;
import com.galtavik.happy.module.download.util.DownloadUtils;

import io.reactivex.functions.Function;

import java.util.List;
import java.util.Set;

public final class DownloadManager$3 implements Function {
	final DownloadManager manager;
	final VCProto.MaterialCategory[] newCategories;
	final VCProto.MaterialCategory[] oldCategories;

	public DownloadManager$3(DownloadManager manager, VCProto.MaterialCategory[] newCategories,
			VCProto.MaterialCategory[] oldCategories) {
		this.manager = manager;
		this.newCategories = newCategories;
		this.oldCategories = oldCategories;
	}

	@Override
	public final Object apply(Object value) throws Exception {
		return deleteRemovedMaterials((String) value);
	}

	/**
	 * Returns TRUE only when some previously offered URLs disappeared and cleanup ran; a failure
	 * on one URL does not stop the others.
	 */
	private Boolean deleteRemovedMaterials(String value) {
		try {
			Set<String> newUrls = DownloadManager.collectDownloadUrls(newCategories);
			Set<String> oldUrls = DownloadManager.collectDownloadUrls(oldCategories);
			// With no new list, nothing can be judged removed, so nothing is deleted.
			if (manager.isEmpty(newUrls)) {
				return Boolean.FALSE;
			}
			if (manager.isEmpty(oldUrls)) {
				return Boolean.FALSE;
			}
			// Only the URLs that are no longer offered remain
			oldUrls.removeAll(newUrls);
			if (manager.isEmpty(oldUrls)) {
				return Boolean.FALSE;
			}
			for (String url : oldUrls) {
				try {
					DownloadEngine engine = DownloadEngine.getInstance();
					// Id uses an empty root path, unlike ids elsewhere in DownloadManager, which
					// use the default save root.
					int id = DownloadUtils.generateId(url, "");
					String path = DownloadManager.getLocalPath(url);
					List<DownloadTask.RunningTask> tasks = TaskList.Holder.INSTANCE.getRunningTasks(id);
					if (tasks.isEmpty()) {
						DownloadLog.warn(engine, "request pause but not exist %d", id);
					} else {
						for (DownloadTask.RunningTask task : tasks) {
							// Running tasks are paused before their data and files are cleared.
							task.getOrigin().pause();
						}
						tasks.size();
					}
					// The temp file is removed only when task data was cleared and a local path is
					// known.
					if (ServiceProxy.Holder.INSTANCE.clearTaskData(id) && !TextUtils.isEmpty(path)) {
						DownloadUtils.deleteFile(DownloadUtils.getTempPath(path));
					}
					if (ServiceProxy.Holder.INSTANCE.clearTaskFile(id)) {
						DownloadUtils.deleteFile(path);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return Boolean.TRUE;
		} catch (Throwable e) {
			e.printStackTrace();
			return Boolean.FALSE;
		}
	}
}
