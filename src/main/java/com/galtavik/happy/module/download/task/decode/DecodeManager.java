/*
 * Provides one shared decoder, a zip extractor, through getInstance().getDecoder(). ZipDecoder
 * writes each entry of the source archive under the destination folder, creating folders as needed
 * and overwriting existing files, and stops with an IOException on the first entry that would land
 * outside it.
 */
package com.galtavik.happy.module.download.task.decode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Decodes downloaded archives (written from its caller, SensitiveWordLoader): the decoder unpacks a
 * zip file into a directory.
 */
public final class DecodeManager {

    public interface Decoder {
        void decode(String srcPath, String destPath) throws IOException;
    }

    private static final DecodeManager INSTANCE = new DecodeManager();

    private final Decoder decoder = new ZipDecoder();

    public static DecodeManager getInstance() {
        return INSTANCE;
    }

    public Decoder getDecoder() {
        return decoder;
    }

    static final class ZipDecoder implements Decoder {
        @Override
        public void decode(String srcPath, String destPath) throws IOException {
            File dest = new File(destPath);
            // An existing destination is reused; one that cannot be created fails before the
            // archive is opened.
            if (!dest.exists() && !dest.mkdirs()) {
                throw new IOException("cannot create " + destPath);
            }
            // The trailing separator keeps a sibling such as /out2 from passing the prefix check
            // for /out.
            String root = dest.getCanonicalPath() + File.separator;
            try (ZipInputStream in = new ZipInputStream(new FileInputStream(srcPath))) {
                ZipEntry entry;
                byte[] buffer = new byte[8192];
                while ((entry = in.getNextEntry()) != null) {
                    File out = new File(dest, entry.getName());
                    // entries that point outside the destination are refused
                    if (!out.getCanonicalPath().startsWith(root)) {
                        // Entries extracted before a refused one stay on disk.
                        throw new IOException("bad entry " + entry.getName());
                    }
                    // Directory entries only create the folder; they carry no bytes.
                    if (entry.isDirectory()) {
                        out.mkdirs();
                        continue;
                    }
                    // An archive may list a file without entries for its folders, so the parents
                    // are made here.
                    out.getParentFile().mkdirs();
                    try (OutputStream os = new FileOutputStream(out)) {
                        int n;
                        // read returns -1 at the end of the current entry, so this copies one
                        // entry; the buffer is reused for the next.
                        while ((n = in.read(buffer)) > 0) {
                            os.write(buffer, 0, n);
                        }
                    }
                }
            }
        }
    }
}
