package com.galtavik.happy.module.download;

import android.os.Looper;

import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.api.standin.ApiStandInServer;
import com.galtavik.happy.module.download.util.DownloadUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    @Test
    public void aDownloadRunsToAFile() throws Exception {
        byte[] body = new byte[20000];
        // A position-dependent pattern: i = 37 gives 259, stored as byte 3. A truncated or shifted
        // file then fails the array comparison.
        for (int i = 0; i < body.length; i++) body[i] = (byte) (i * 7);
        // Port 0 asks the system for a free port, read back below to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/props/heart.webp", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/props/heart.webp";
            // A one-element array lets the anonymous listener write the flag. The |= keeps it true
            // if a completion for another URL arrives later.
            final boolean[] completed = {false};
            DownloadListener2 listener = new DownloadListener2() {
                @Override
                public void onCompleted(DownloadTask task) {
                    completed[0] |= url.equals(task.getUrl());
                }
            };
            DownloadManager.addListener(listener);
            DownloadManager.startDownload(url);
            for (int i = 0; i < 200 && !completed[0]; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Removed before the asserts, so the listener does not outlive the test on the shared
            // manager.
            DownloadManager.removeListener(listener);
            assertTrue(completed[0]);
            assertTrue(DownloadManager.isCompleted(url));
            assertArrayEquals(body, Files.readAllBytes(Paths.get(DownloadManager.getLocalPath(url))));

            // the next material list no longer offers it: its file goes, and the manager forgets it
            File file = new File(DownloadManager.getLocalPath(url));
            // The list naming only the star URL goes first and the heart's own list second. Only
            // the heart file is then expected to disappear.
            DownloadManager.getInstance().exec(materials(url.replace("heart", "star")), materials(url));
            // This wait does not idle the looper; it only watches the file on disk.
            for (int i = 0; i < 200 && file.exists(); i++) {
                Thread.sleep(50);
            }
            assertFalse(file.exists());
            assertNull(DownloadManager.getLocalPath(url));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aSecondTaskForAFileBeingDownloadedHearsItsEnd() throws Exception {
        ApiStandInServer server = ApiStandInServer.shared();
        String file = "wave" + System.nanoTime() + ".webp";
        java.util.concurrent.CountDownLatch served = new java.util.concurrent.CountDownLatch(1);
        server.holdFile(file, served);
        String url = server.putFile(file, new byte[20000]);
        final DownloadTask[] tasks = new DownloadTask[2];
        final boolean[] completed = {false, false};
        for (int t = 0; t < 2; t++) {
            final int n = t;
            tasks[t] = DownloadEngine.create(url).setTag(url).setPath(DownloadUtils.getDefaultSaveRootPath(), true)
                    .setListener(new DownloadListener() {
                        @Override
                        protected void completed(DownloadTask task) {
                            // The identity check makes each listener confirm its own task, not
                            // merely that some task completed.
                            completed[n] = task == tasks[n];
                        }
                    });
        }
        // two screens start the same file while it downloads: each hears its end, and it is downloaded once
        tasks[0].start();
        tasks[1].start();
        // Released only after both starts, so the second task starts while the first is still
        // held.
        served.countDown();
        for (int i = 0; i < 200 && !(completed[0] && completed[1]); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(completed[0] && completed[1]);
        assertEquals(DownloadEngine.COMPLETED, tasks[1].getStatus());
        // Both tasks completed yet the server served the file once.
        assertEquals(1, server.downloads(file));
    }

    /**
     * Wraps the URL in one material inside one category, the least input that exec accepts here.
     */
    private static VCProto.MaterialCategory[] materials(String url) {
        VCProto.Material material = new VCProto.Material();
        material.downloadUrl = url;
        VCProto.MaterialCategory category = new VCProto.MaterialCategory();
        category.materials = new VCProto.Material[]{material};
        return new VCProto.MaterialCategory[]{category};
    }
}
