/*
 * Keeps the chat filter's word trie and regex list current from lists the server describes. update
 * reads each list's version and URL from the main app info and starts one loader for each
 * non-empty URL. Each loader first feeds any cached copy to its callback. Unless the cached
 * version matches and gave lines, it then downloads, decodes and reads a new copy, feeds that to
 * the callback too, and records the new version and path in ConfigPreferences. The word callback
 * rebuilds the WordFilter trie, and the regex callback replaces its regex list.
 */
package com.galtavik.happy.utility;

import android.text.TextUtils;

import co.weldania.core.util.WordFilter;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.chat.converter.ChatManager;
import com.galtavik.happy.module.chat.converter.file.FileDownloader;
import com.galtavik.happy.module.download.task.decode.DecodeManager;
import com.galtavik.happy.prefs.ConfigPreferences;
import com.galtavik.happy.support.rx.ResultMapper;
import com.galtavik.happy.support.rx.RxHelper;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Loads a line-based list for the chat filter WordFilter: a cached file is read first, then a new copy is
 * downloaded, decoded and recorded in preferences when the version differs or nothing usable was
 * cached.
 */
public final class SensitiveWordLoader {
    /**
     * Cache subdirectory names for the two lists, one under the app cache directory for each list
     * type.
     */
    private static String wordFilterType = "wordfilter";
    private static String regexFilterType = "regexfilter";
    /**
     * File read inside the regex list's decoded output; the word list passes no inner name.
     */
    private static String sensitiveRegexType = "sensitive_regex";

    /**
     * Preference keys for the version string and decoded path of this loader's last successful
     * download; the two lists use different keys so they never overwrite each other.
     */
    private String versionPrefKey;
    private String pathPrefKey;

    /**
     * Subdirectory of the app cache that holds this loader's files, and an optional file name read
     * inside the decoded path; when null, readLines reads the path itself, or its first entry if
     * it is a directory.
     */
    private String cacheDirName;
    private String innerFileName;
    /**
     * Version announced by the server; it is compared as a decimal string with the stored one,
     * e.g. 7 becomes "7".
     */
    private int version;

    private String downloadUrl;

    /**
     * Starts the word and regex loaders from the main app info; each part is skipped when its info
     * is missing or its download URL is empty, and the two run independently.
     */
    public static void update() {

        if (AppInfoManager.getInstance().getMainInfo() != null && AppInfoManager.getInstance().getMainInfo().sensitiveWordsInfo != null) {
            VCProto.SensitiveWordsInfo info = AppInfoManager.getInstance().getMainInfo().sensitiveWordsInfo;
            int versionCode = info.versionCode;
            String downloadUrl = info.downloadUrl;
            if (!TextUtils.isEmpty(downloadUrl)) {
                // The word list uses no inner file name, so the decoded path is read directly.
                SensitiveWordLoader swl = new SensitiveWordLoader(
                        versionCode, downloadUrl, "key_word_version", "key_word_path",
                        wordFilterType, null,
                        new WordsCallback() {
                            @Override
                            public void onLoaded(List<String> words) {
                                WordFilter filter = WordFilter.getInstance();
                                String[] wordArray = words.toArray(new String[words.size()]);
                                // An empty list leaves the previous trie in place.
                                if (wordArray != null && wordArray.length != 0) {
                                    // build the character trie of the filter from the word list
                                    filter.root = new WordFilter.TrieNode(' ', false);
                                    // A fresh root is set before inserting, so each load replaces
                                    // the whole trie and words from an earlier load do not
                                    // survive.
                                    for (String word : wordArray) {
                                        WordFilter.TrieNode node = filter.root;
                                        // Walks or creates one node per character; only the last
                                        // character's node carries the end flag, e.g. "abc" marks
                                        // only the node for 'c'.
                                        for (int i = 0; i < word.length(); i++) {
                                            char ch = word.charAt(i);
                                            if (node.children == null) {
                                                node.children = new HashMap<>();
                                            }
                                            // Existing children are reused, so shared prefixes
                                            // share nodes. A word that ends on an existing node
                                            // replaces it with a node marked as an end that keeps
                                            // the same children; for example, "ab" inserted after
                                            // "abc" marks the node for 'b' true.
                                            if (node.children.get(ch) == null) {
                                                node.children.put(ch, new WordFilter.TrieNode(ch, i == word.length() - 1));
                                            } else if (i == word.length() - 1) {
                                                WordFilter.TrieNode marked = new WordFilter.TrieNode(ch, true);
                                                // Keeping the old children preserves longer words
                                                // already stored under this node.
                                                marked.children = node.children.get(ch).children;
                                                node.children.put(ch, marked);
                                            }
                                            node = node.children.get(ch);
                                        }
                                    }
                                }
                            }
                        });
                swl.download();
            }
        }

        if (AppInfoManager.getInstance().getMainInfo() != null && AppInfoManager.getInstance().getMainInfo().sensitiveRegexInfo != null) {
            VCProto.SensitiveRegexInfo info = AppInfoManager.getInstance().getMainInfo().sensitiveRegexInfo;
            int versionCode = info.versionCode;
            String downloadUrl = info.downloadUrl;

            if (!TextUtils.isEmpty(downloadUrl)) {

                // The regex list reads the file named sensitive_regex inside the decoded path, and
                // its lines become the filter's regex list as they are.
                SensitiveWordLoader swl = new SensitiveWordLoader(
                        versionCode, downloadUrl, "key_regex_version", "key_regex_path",
                        regexFilterType, sensitiveRegexType,
                        new WordsCallback() {
                            @Override
                            public void onLoaded(List<String> words) {
                                // Replaces the list wholesale, so each call, whether from the
                                // cache or a fresh download, overwrites the previous one.
                                WordFilter.getInstance().regexes = words;
                            }
                        });
                swl.download();
            }
        }
    }

    /**
     * Receives each non-empty list read by loadFile; it may be called twice in one run, first with
     * the cached copy and then with the new one.
     */
    private WordsCallback callback;

    private SensitiveWordLoader(int version, String downloadUrl, String versionPrefKey, String pathPrefKey, String cacheDirName, String innerFileName, WordsCallback callback) {
        this.version = version;
        this.downloadUrl = downloadUrl;

        this.pathPrefKey = pathPrefKey;
        this.versionPrefKey = versionPrefKey;

        this.cacheDirName = cacheDirName;
        this.innerFileName = innerFileName;

        this.callback = callback;
    }

    /**
     * The stored version is "" when none was saved, so a first run never matches. The subscriber's
     * handlers do nothing, so results reach the app only through the callback and the preferences
     * written inside loadFile.
     */
    private void download() {
        String localVersion = ConfigPreferences.getInstance().getString(versionPrefKey, "");
        RxHelper.subscribe(loadFile(localVersion, "" + version, downloadUrl),
                new Consumer() {
                    @Override
                    public void accept(Object ret) throws Exception {

                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object throwable) throws Exception {

                    }
                });
    }

    /**
     * Reads a text file into a list with one entry per line. Without innerFileName the path must
     * exist, else null is returned, and a directory is replaced by its first listed entry. With
     * innerFileName the child path is opened without a check. Any read failure, including a
     * missing child or an empty directory, is caught and returns the lines read so far, often an
     * empty list.
     */
    private static List<String> readLines(String localPath, String innerFileName) {
        File file ;
        if (TextUtils.isEmpty(innerFileName)) {
            file = new File(localPath);
            if (!file.exists()) {
                return null;
            }
            if (file.isDirectory()) {
                File[] fs = file.listFiles();
                if (fs != null && fs.length > 0) {
                    file = fs[0];
                } else {
                    file = null;
                }
            }
        } else {
            file = new File(localPath + File.separator + innerFileName);
        }

        List<String> result = new ArrayList<>();
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader(file));
            String st;
            while ((st = br.readLine()) != null) {
                result.add(st);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing runs even after a read error so the file handle is released; close failures
            // are ignored.
            try {
                if (br != null) {
                    br.close();
                }
            } catch (Exception e) {
            }
        }

        return result;
    }


    /**
     * Receives a non-empty list of lines from loadFile.
     */
    interface WordsCallback {
        void onLoaded(List<String> words);
    }



    /**
     * Builds a one-item Observable whose map step does the whole load, so nothing runs until
     * download subscribes. The mapped value is the decoded path after a download, or "" when the
     * cache was current or decoding produced no file.
     */
    private Observable<String> loadFile(final String localVersion, final String newVersion, final String url) {
        return Observable.just(url)
                .map(new ResultMapper() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return resolve((String) o);
                    }

                    private String resolve(String url) throws Exception {
                        List<String> words = null;
                        // The cached copy is read first so the filter can be used before any
                        // download; the stored path is used only when it still exists on disk.
                        if (!TextUtils.isEmpty(ConfigPreferences.getInstance().getString(pathPrefKey, ""))) {
                            String p = ConfigPreferences.getInstance().getString(pathPrefKey, "");
                            File localFile = new File(p);
                            if (localFile.exists()) {
                                words = readLines(ConfigPreferences.getInstance().getString(pathPrefKey, ""), innerFileName);
                            }
                            if (words != null && words.size() > 0) {
                                if (callback != null) {
                                    callback.onLoaded(words);
                                }
                            }
                        }
                        // The download is skipped only when the versions match and the cache gave
                        // at least one line, e.g. stored "3", server 3 and 120 cached lines. A
                        // version change or an empty or missing cache forces a fresh download.
                        if (TextUtils.equals(localVersion, newVersion) && words !=null && words.size() > 0) {
                            return "";
                        } else {
                            // mkdir creates only the last level, which is enough because
                            // getCacheDir returns an existing directory.
                            File sensitiveDir = new File(MiApp.getInstance().getCacheDir(), cacheDirName);
                            if (!sensitiveDir.exists()) {
                                sensitiveDir.mkdir();
                            }

                            // File names carry the version, e.g. version 5 under wordfilter gives
                            // cacheDir/wordfilter/word5.unzip, so old and new copies can sit side
                            // by side until cleanup.
                            String unzipPath = MiApp.getInstance().getCacheDir().getPath() + File.separator + cacheDirName + File.separator + "word" + "" + newVersion + ".unzip";
                            File unzipFile = new File(unzipPath);
                            // Any leftover from an earlier attempt at the same version is removed
                            // before downloading into this path.
                            deleteRecursively(unzipFile);
                            ChatManager.getInstance().getFileManager();
                            FileDownloader.download(url, unzipPath);

                            // decode
                            String decodeFilePath = MiApp.getInstance().getCacheDir().getPath() + File.separator + cacheDirName + File.separator + "word" + "" + newVersion + ".co";
                            File decodeFile = new File(decodeFilePath);
                            // readLines accepts a file or a directory at the decoded path, so it
                            // is removed recursively before decoding.
                            deleteRecursively(decodeFile);
                            // A decode failure is only printed; the existence check below then
                            // decides whether to go on.
                            try {
                                DecodeManager.getInstance().getDecoder().decode(unzipPath, decodeFilePath);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            File decodeFile1 = new File(decodeFilePath);
                            // Without a decoded result nothing is saved, so preferences keep the
                            // previous version and path and the next update tries again.
                            if (!decodeFile1.exists()) {
                                return "";
                            }
                            List<String> words1 = readLines(decodeFilePath, innerFileName);

                            // Preferences are written only after the new copy gave lines, so a
                            // download that yields nothing never replaces a working cache entry.
                            if (words1 != null && words1.size() > 0) {
                                if (callback != null) {
                                    callback.onLoaded(words1);
                                }
                                ConfigPreferences.getInstance().putString2(versionPrefKey, newVersion);
                                ConfigPreferences.getInstance().putString2(pathPrefKey, decodeFilePath);
                                // Old files are removed only when the version changed, because
                                // with an equal version the old names are the files just written;
                                // with no stored version the names become word.unzip and word.co.
                                if (!TextUtils.equals(localVersion, newVersion)) {
                                    File oldUnzipFile = new File(MiApp.getInstance().getCacheDir().getPath() + File.separator + cacheDirName + File.separator + "word" + "" + localVersion + ".unzip");
                                    deleteRecursively(oldUnzipFile);

                                    File oldDecodeFile = new File(MiApp.getInstance().getCacheDir().getPath() + File.separator + cacheDirName + File.separator + "word" + "" + localVersion + ".co");
                                    deleteRecursively(oldDecodeFile);
                                }
                            }
                            // The downloaded file is no longer needed once it has been decoded and
                            // read.
                            File unzipFile22 = new File(unzipPath);
                            if (unzipFile22.exists()) {
                                unzipFile22.delete();
                            }

                            return decodeFilePath;
                        }
                    }
                });
    }

    /**
     * Deletes children depth-first before the directory itself, since File.delete fails on a
     * non-empty directory; null or missing paths are ignored.
     */
    private void deleteRecursively(File file) {
        if (file != null && file.exists()) {
            if (file.isDirectory()) {
                File[] childFiles = file.listFiles();
                if (childFiles != null) {
                    for (File childFile : childFiles) {
                        if (childFile != null) {
                            deleteRecursively(childFile);
                        }
                    }
                }
                file.delete();
            } else {
                file.delete();
            }
        }
    }
}
