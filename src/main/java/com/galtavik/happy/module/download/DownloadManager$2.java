package com.galtavik.happy.module.download;

import io.reactivex.functions.Consumer;

public final class DownloadManager$2 implements Consumer {
	final DownloadManager manager;

	/**
	 * Holds the manager only; accept ignores its value.
	 */
	public DownloadManager$2(DownloadManager manager) {
		this.manager = manager;
	}

	/**
	 * Deliberately does nothing with the emitted value.
	 */
	@Override
	public final void accept(Object value) throws Exception {
	}
}
