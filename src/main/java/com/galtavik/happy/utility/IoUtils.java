/*
 * Stream helpers used by FileUtils: a copy loop through a caller-supplied buffer, and closing that
 * ignores IOException.
 */
package com.galtavik.happy.utility;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class IoUtils {

	public static long copyStream(InputStream is, OutputStream os, byte[] buffer)
			throws IOException {
		long count = 0;
		int n;

		// Only -1 ends the loop, and the result is the total bytes written; for example, 10000
		// bytes might arrive as reads of 4096, 4096 and 1808.
		while (-1 != (n = is.read(buffer))) {
			os.write(buffer, 0 , n);
			count += n;
		}
		return count;
	}

	public static void closeStream(InputStream is) {
		if (null != is) {
			closeQuietly(is);
		}
	}

	/**
	 * Null is ignored and close failures are dropped, so it can run in a finally block without
	 * replacing an earlier exception.
	 */
	public static void closeQuietly(Closeable closeable) {
		if (null != closeable) {
			try {
				closeable.close();
			} catch (IOException ioe) {
				// ignore
			}
		}
	}
}
