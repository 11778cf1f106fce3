package com.galtavik.happy.module.download;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Set;

public final class DownloadManager$4 implements Consumer {
	final DownloadManager manager;

	public DownloadManager$4(DownloadManager manager) {
		this.manager = manager;
	}

	@Override
	public final void accept(Object value) throws Exception {
		// Expects a Set of URLs; a null or empty set starts nothing.
		Set urls = (Set) value;
		if (urls != null && !urls.isEmpty()) {
			ArrayList urlList = new ArrayList(urls);
			// The set becomes a list and downloads start in parallel mode.
			DownloadManager.startDownloads(urlList, true);
		}
	}
}
