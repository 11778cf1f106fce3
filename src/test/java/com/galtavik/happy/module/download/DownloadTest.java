package com.galtavik.happy.module.download;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    @Test
    public void aDownloadRunsToAFile() throws Exception {
        // The bytes vary with i, repeating every 256 values, so a truncated or shifted file fails
        // the array compare.
        byte[] body = new byte[20000];
        for (int i = 0; i < body.length; i++) body[i] = (byte) (i * 7);
        // Port 0 binds a free loopback port. A backlog of 0 takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/props/heart.webp", exchange -> {
            // Giving the body's length makes this a fixed-length response rather than a chunked
            // one.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/props/heart.webp";
            // A one-element array lets the listener set a flag the test reads. Only a completion
            // for this url counts.
            final boolean[] completed = {false};
            DownloadListener2 listener = new DownloadListener2() {
                @Override
                public void onCompleted(DownloadTask task) {
                    completed[0] |= url.equals(task.getUrl());
                }
            };
            DownloadManager.addListener(listener);
            DownloadManager.startDownload(url);
            // Waits at most 200 × 50 ms = 10 s. Idling delivers listener calls that were posted to
            // the main thread.
            for (int i = 0; i < 200 && !completed[0]; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            DownloadManager.removeListener(listener);
            assertTrue(completed[0]);
            assertTrue(DownloadManager.isCompleted(url));
            assertArrayEquals(body, Files.readAllBytes(Paths.get(DownloadManager.getLocalPath(url))));
        } finally {
            // Runs in finally and stops at once, so the port is released even when an assertion
            // fails.
            server.stop(0);
        }
    }
}
