package com.galtavik.happy.module.download;

import io.reactivex.functions.Function;

public final class DownloadManager$5 implements Function {
	final DownloadManager manager;

	/**
	 * Supplies the URLs still to download for the next step.
	 */
	public DownloadManager$5(DownloadManager manager) {
		this.manager = manager;
	}

	@Override
	public final Object apply(Object value) throws Exception {
		return manager.collectPendingUrls();
	}
}
