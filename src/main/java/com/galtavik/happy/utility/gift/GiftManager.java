/*
 * Serves local file paths for a fixed set of built-in gifts whose icon and animation files ship as
 * app assets under prefabs_gift. A static map, filled once in the static initializer, links each
 * gift id to its icon and animation file names. The path getters map those names into a download
 * directory and, when a file is missing, start syncGifts and return null. syncGifts runs an Rx
 * chain: collectReleasable lists gifts with a missing file, prepareCopy lists the assets,
 * copyGiftFiles copies what is both packaged and absent, and onCopyDone or onCopyError clears the
 * loading flag.
 */
package com.galtavik.happy.utility.gift;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.zenralix.util.file.AssetFileUtils;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.chat.converter.file.util.FileUtil;
import com.galtavik.happy.module.download.util.DownloadUtils;
import com.galtavik.happy.support.rx.RxHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GiftManager {

    /**
     * Built-in gifts keyed by id; only iconUrl and animateUrl are set, and they hold bare file
     * names matching asset names. Twenty ids are registered, and after the static block the map is
     * only read.
     */
    private static final ArrayMap<String, VCProto.VPBProp> props;
    /**
     * Set while a sync runs so that repeated lookups which find missing files do not each start
     * another sync; both completion handlers clear it.
     */
    private static boolean loading = false;

    static {
        props = new ArrayMap<>();

        // The same local variable is given a new VPBProp in each block, so map entries never share
        // an object.
        VCProto.VPBProp prop = new VCProto.VPBProp();
        prop.id = "g_1001000001";
        prop.iconUrl = "Rose.png";
        prop.animateUrl = "Rose.webp";
        props.put(prop.id, prop);

        prop = new VCProto.VPBProp();
        prop.id = "g_1001000002";
        prop.iconUrl = "Star.png";
        prop.animateUrl = "Star.webp";
        props.put(prop.id, prop);

        prop = new VCProto.VPBProp();
        prop.id = "g_1001000003";
        prop.iconUrl = "Love.png";
        prop.animateUrl = "Love.webp";
        props.put(prop.id, prop);

        prop = new VCProto.VPBProp();
        prop.id = "g_1001000004";
        prop.iconUrl = "Fireworks.png";
        prop.animateUrl = "Fireworks.webp";
        props.put(prop.id, prop);

        prop = new VCProto.VPBProp();
        prop.id = "g_1001000005";
        prop.iconUrl = "Meteor.png";
        prop.animateUrl = "Meteor.webp";
        props.put(prop.id, prop);

        prop = new VCProto.VPBProp();
        prop.id = "g_1001000006";
        prop.iconUrl = "Yacht.png";
        prop.animateUrl = "Yacht.webp";
        props.put(prop.id, prop);

        prop = new VCProto.VPBProp();
        prop.id = "g_1001000007";
        prop.iconUrl = "Castle.png";
        prop.animateUrl = "Castle.webp";
        props.put(prop.id, prop);

        prop = new VCProto.VPBProp();
        prop.id = "g_1001000008";
        prop.iconUrl = "TeddyBear.png";
        prop.animateUrl = "TeddyBear.webp";
        props.put(prop.id, prop);

        prop = new VCProto.VPBProp();
        prop.id = "g_1001000010";
        prop.iconUrl = "Kiss.png";
        prop.animateUrl = "Kiss.webp";
        props.put(prop.id, prop);

        prop = new VCProto.VPBProp();
        prop.id = "g_1001000011";
        prop.iconUrl = "Perfume.png";
        prop.animateUrl = "Perfume.webp";
        props.put(prop.id, prop);

        prop = new VCProto.VPBProp();
        prop.id = "g_1001000012";
        prop.iconUrl = "CrystalShoes.png";
        prop.animateUrl = "CrystalShoes.webp";
        props.put(prop.id, prop);

        prop = new VCProto.VPBProp();
        prop.id = "g_1001000013";
        prop.iconUrl = "Ring.png";
        prop.animateUrl = "Ring.webp";
        props.put(prop.id, prop);

        prop = new VCProto.VPBProp();
        prop.id = "g_1001000014";
        prop.iconUrl = "LaserBall.png";
        prop.animateUrl = "LaserBall.webp";
        props.put(prop.id, prop);

        prop = new VCProto.VPBProp();
        prop.id = "g_1001000015";
        prop.iconUrl = "Motorcycle.png";
        prop.animateUrl = "Motorcycle.webp";
        props.put(prop.id, prop);

        prop = new VCProto.VPBProp();
        prop.id = "g_1001000016";
        prop.iconUrl = "SportsCar.png";
        prop.animateUrl = "SportsCar.webp";
        props.put(prop.id, prop);

        prop = new VCProto.VPBProp();
        prop.id = "g_1001000017";
        prop.iconUrl = "Penghua.png";
        prop.animateUrl = "Penghua.webp";
        props.put(prop.id, prop);

        prop = new VCProto.VPBProp();
        prop.id = "g_1001000018";
        prop.iconUrl = "Bieshu.png";
        prop.animateUrl = "Bieshu.webp";
        props.put(prop.id, prop);

        prop = new VCProto.VPBProp();
        prop.id = "g_1001000019";
        prop.iconUrl = "Ferrari.png";
        prop.animateUrl = "Ferrari.webp";
        props.put(prop.id, prop);

        prop = new VCProto.VPBProp();
        prop.id = "g_1001000020";
        prop.iconUrl = "Turkeyblacktea.png";
        prop.animateUrl = "Turkeyblacktea.webp";
        props.put(prop.id, prop);

        prop = new VCProto.VPBProp();
        prop.id = "g_1001000024";
        prop.iconUrl = "Phone.png";
        prop.animateUrl = "Phone.webp";
        props.put(prop.id, prop);

    }

    /**
     * True only for ids in the built-in map; fields other than id are not compared.
     */
    public static boolean isGiftProp(VCProto.VPBProp prop) {
        if (prop != null && !TextUtils.isEmpty(prop.id)) {
            return props.containsKey(prop.id);
        } else {
            return false;
        }
    }


    /**
     * For built-in ids the stored icon name is used, not the argument's iconUrl, and the result is
     * a local path that must exist. A missing file triggers a sync and returns null, so callers
     * need a fallback and a later retry. For other gifts the argument's iconUrl is returned as it
     * is.
     */
    public static String getIconPath(VCProto.VPBProp prop) {
        if (prop != null && !TextUtils.isEmpty(prop.id)) {
            if (props.containsKey(prop.id)) {
                VCProto.VPBProp saveProp = props.get(prop.id);
                String path = resolveLocalPath(saveProp.iconUrl);
                if (TextUtils.isEmpty(path) || !FileUtil.exists(path)) {
                    new StringBuilder().append("locate icon path empty id:").append(prop.id).append(", path:").append(path);
                    syncGifts();
                    return null;
                } else {
                    return path;
                }
            } else {
                return prop.iconUrl;
            }
        } else {
            return null;
        }
    }

    /**
     * Same lookup as getIconPath, but using the stored animation file name.
     */
    public static String getAnimatePath(VCProto.VPBProp prop) {
        if (prop != null && !TextUtils.isEmpty(prop.id)) {
            if (props.containsKey(prop.id)) {
                VCProto.VPBProp saveProp = props.get(prop.id);
                String path = resolveLocalPath(saveProp.animateUrl);
                if (TextUtils.isEmpty(path) || !FileUtil.exists(path)) {
                    new StringBuilder().append("locate animator path empty id:").append(prop.id).append(", path:").append(path);
                    syncGifts();
                    return null;
                } else {
                    return path;
                }
            } else {
                return prop.animateUrl;
            }
        } else {
            return null;
        }
    }

    /**
     * Removes built-in gifts from the given list in place; the iterator's remove keeps the
     * traversal valid while deleting. Null entries and entries without an id stay.
     */
    public static void removeGifts(List<VCProto.VPBProp> list) {
        if (list != null && !list.isEmpty()) {
            Iterator<VCProto.VPBProp> iter = list.iterator();
            while (iter.hasNext()) {
                VCProto.VPBProp prop = iter.next();
                if (prop != null && !TextUtils.isEmpty(prop.id)) {
                    if (props.containsKey(prop.id)) {
                        iter.remove();
                    }
                }
            }
        }
    }

    /**
     * Returns at once while a sync is running; otherwise it marks one as running and starts the
     * chain, whose handlers reset the flag on success or error.
     */
    public static void syncGifts() {
        if (loading) return;
        loading = true;
        /**
         * result will always success, throw error on exception
         */

        RxHelper.subscribe(Observable.create(new ObservableOnSubscribe<List<VCProto.VPBProp>>() {

                    @Override
                    public void subscribe(ObservableEmitter<List<VCProto.VPBProp>> emitter) throws Exception {
                        collectReleasable(emitter);
                    }
                }).flatMap(new Function<List<VCProto.VPBProp>, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(List<VCProto.VPBProp> releaseList) throws Exception {
                        return prepareCopy(releaseList);
                    }
                }, false),
                new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean result) throws Exception {
                        onCopyDone(result);
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onCopyError(throwable);
                    }
                }
        );
    }

    /**
     * A gift is listed when either of its two files has no resolved path or is absent, e.g. an
     * existing icon with a missing animation still lists the gift. Exactly one list is emitted,
     * which may be empty.
     */
    private static void collectReleasable(ObservableEmitter<List<VCProto.VPBProp>> emitter) throws Exception {
        List<VCProto.VPBProp> releaseList = new ArrayList<>();
        for (String id : props.keySet()) {
            VCProto.VPBProp prop = props.get(id);
            String iconPath = resolveLocalPath(prop.iconUrl);
            String aniPath = resolveLocalPath(prop.animateUrl);
            if (!TextUtils.isEmpty(iconPath) && FileUtil.exists(iconPath)
                    && !TextUtils.isEmpty(aniPath) && FileUtil.exists(aniPath)) {
                continue;
            }

            releaseList.add(prop);
        }

        new StringBuilder().append("releaseList:").append(releaseList.size());

        emitter.onNext(releaseList);
        emitter.onComplete();
    }

    private static ObservableSource<Boolean> prepareCopy(final List<VCProto.VPBProp> releaseList) throws Exception {
        // With nothing to copy, the assets are not listed at all and the chain completes with
        // TRUE.
        if (releaseList.isEmpty()) {
            return Observable.just(Boolean.TRUE);
        }
        final Context context = MiApp.getInstance();
        return Observable.create(new ObservableOnSubscribe<String[]>() {

            @Override
            public void subscribe(ObservableEmitter<String[]> emitter) throws Exception {
                listAssets(context, emitter);
            }
        }).map(new Function<String[], Boolean>() {
            @Override
            public Boolean apply(String[] assetNames) throws Exception {
                return copyGiftFiles(releaseList, assetNames);
            }
        });
    }

    /**
     * Clears the flag whatever the result; the steps above only ever emit TRUE.
     */
    private static void onCopyDone(Boolean result) throws Exception {
        loading = false;
    }

    private static void onCopyError(Throwable throwable) throws Exception {
        loading = false;
        new StringBuilder().append("copy error:").append(throwable.toString());
    }

    /**
     * Emits the names found directly inside prefabs_gift, which copyGiftFiles compares with the
     * stored file names.
     */
    private static void listAssets(Context context, ObservableEmitter<String[]> emitter) throws Exception {
        AssetManager assetManager = context.getAssets();
        String assets[] = assetManager.list("prefabs_gift");
        emitter.onNext(assets);
        emitter.onComplete();
    }

    /**
     * Indexes the asset names, then copies each listed gift's icon and animation separately. Each
     * file is copied only when an asset of that exact name exists and its local target resolves
     * and is absent, so files already present are left untouched. Copy failures propagate as
     * exceptions and reach onCopyError; otherwise TRUE is returned.
     */
    private static Boolean copyGiftFiles(List<VCProto.VPBProp> releaseList, String[] assets) throws Exception {

        ArrayMap<String, GiftFileEntry> fileEntries = new ArrayMap<>();
        String assetDir = "file:///android_asset/prefabs_gift" + File.separator;
        // Keys are bare asset names, so a stored name such as Rose.png matches the asset of the
        // same name.
        for (String assetName : assets) {
            GiftFileEntry entry = new GiftFileEntry(assetName);
            entry.path = assetDir + assetName;
            fileEntries.put(assetName, entry);
        }

        for (VCProto.VPBProp prop : releaseList) {
            if (fileEntries.containsKey(prop.iconUrl)) {
                String localPath = resolveLocalPath(prop.iconUrl);
                if (!TextUtils.isEmpty(localPath) && !FileUtil.exists(localPath)) {
                    // The asset path is relative to the assets root, e.g. prefabs_gift/Rose.png.
                    AssetFileUtils.copyAssetToFile("prefabs_gift" + File.separator + prop.iconUrl, localPath);
                    new StringBuilder().append("copy:").append("prefabs_gift").append(File.separator).append(prop.iconUrl).append(", to :").append(localPath);
                }
            }

            if (fileEntries.containsKey(prop.animateUrl)) {
                String localPath = resolveLocalPath(prop.animateUrl);
                if (!TextUtils.isEmpty(localPath) && !FileUtil.exists(localPath)) {
                    AssetFileUtils.copyAssetToFile("prefabs_gift" + File.separator + prop.animateUrl, localPath);
                    new StringBuilder().append("copy:").append("prefabs_gift").append(File.separator).append(prop.animateUrl).append(", to :").append(localPath);
                }
            }
        }

        return Boolean.TRUE;
    }

    /**
     * Maps a file name to a full path. The folder is the download folder in external app storage
     * when storage is mounted or built in and that folder is available, otherwise the cache's
     * download folder. DownloadUtils then derives the file name and joins it to that folder. A
     * RuntimeException yields null, which the callers treat as a missing file.
     */
    public static String resolveLocalPath(String url) {
        try {
            String storageDir = null;
            // getExternalFilesDir can return null when storage is unavailable, hence the null
            // check and the cache fallback below.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
                File dir = MiApp.getInstance().getExternalFilesDir("download");
                if (dir != null) {
                    storageDir = dir.getPath();
                }
            }
            if (TextUtils.isEmpty(storageDir)) {
                storageDir = String.format("%s/download", MiApp.getInstance().getCacheDir().getPath());
            }
            storageDir = TextUtils.isEmpty(storageDir) ? null : storageDir;
            String filename = DownloadUtils.generateFileName(url);
            String filePath = DownloadUtils.generateFilePath(storageDir, filename);
            return filePath;
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        }
        return null;
    }
}
