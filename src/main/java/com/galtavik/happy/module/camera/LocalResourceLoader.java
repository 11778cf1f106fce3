/*
 * Copies bundled sticker and filter assets into a cache folder keyed by the app's version code,
 * then turns each asset subfolder into a material record. Stickers also pick up test entries from
 * an external-storage folder and are wrapped in one category whose icon is cached from a raw
 * resource. Filters need a JSON descriptor in their folder, which is parsed into a BeautyInfo.
 * Both lists are reordered by the name arrays in the beauty_config.json asset. Loading errors end
 * in a null result, and the class keeps no state apart from its singleton.
 */
package com.galtavik.happy.module.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hoogo.hoogo.R;
import com.zenralix.util.AppContext;
import com.zenralix.util.file.AssetFileUtils;
import com.galtavik.happy.constants.AppConstants;
import com.galtavik.happy.model.BeautyInfo;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class LocalResourceLoader {
    private static final LocalResourceLoader instance = new LocalResourceLoader();

    public static LocalResourceLoader getInstance() {
        return instance;
    }

    private LocalResourceLoader() {
    }

    public static VCProto.MaterialCategory createLocalCategory() {
        VCProto.Material[] stickers = getSortedStickers();
        if (stickers == null || stickers.length < 0) {
            return null;
        }
        // The icon is decoded from the raw resource and saved as PNG only when the cached file is
        // absent, so later calls reuse it.
        File file = new File((AppContext.context.getCacheDir() + "/ic_heart"));
        if (!file.exists()) {
            AssetFileUtils.saveBitmap(file.getAbsolutePath(), BitmapFactory.decodeResource(AppContext.context.getResources(), R.raw.a), Bitmap.CompressFormat.PNG);
        }
        VCProto.MaterialCategory m = new VCProto.MaterialCategory();
        m.categoryName = "local resource";
        m.categoryIcon = file.getAbsolutePath();
        m.materials = stickers;
        m.categoryId = AppConstants.defaultIndex;
        m.categoryType = 0;

        return m;
    }

    private static VCProto.Material[] getSortedStickers() {
        try {
            // Both the folder scan and the config read run inside the try, so any exception from
            // either makes this method return null.
            List<VCProto.Material> materials = loadMaterials("sticker");
            List<String> sortedNames = readConfigOrder("sticker");
            if (materials != null && materials.size() > 0) {
                List<VCProto.Material> removed = new ArrayList<>();
                // Walking the config names from last to first and inserting each match at index 0
                // leaves matches in config order. For config [b, a] and materials [a, c, b]: "a"
                // gives removed [a], then "b" gives [b, a], and the final list is [b, a, c].
                // Unlisted items keep their relative order after the listed ones.
                for (int i = sortedNames.size() - 1; i >= 0; i--) {
                    Iterator<VCProto.Material> iterator = materials.iterator();
                    while (iterator.hasNext()) {
                        VCProto.Material m = iterator.next();
                        if (TextUtils.equals(sortedNames.get(i), m.name)) {
                            iterator.remove();
                            removed.add(0, m);
                        }
                    }
                }
                materials.addAll(0, removed);
            }
            VCProto.Material[] ms = new VCProto.Material[materials.size()];
            int idx = 0;
            for (VCProto.Material m : materials) {
                ms[idx] = m;
                idx++;
            }
            return ms;
        } catch (Exception e) {
            return null;
        }
    }

    public static List<BeautyInfo> loadFilters() {
        try {
            // Putting the version code in the path means each app version copies the assets into
            // its own fresh directory.
            int versionCode = AppContext.context.getPackageManager().getPackageInfo(AppContext.context.getPackageName(), 0).versionCode;
            String path = AppContext.context.getCacheDir() + "/LocalResource-" + versionCode + "/" + "filter";
            File dir = new File(path);
            AssetFileUtils.copyAssetsDir("filter", path);

            List<BeautyInfo> beautyInfoList = new ArrayList<>();
            // Each entry under the filter directory is treated as a folder for one filter. Inside
            // it, a .png sets the thumbnail, a name ending in "filter" or a subdirectory sets the
            // download path, and any other file is parsed as the JSON descriptor. If several files
            // match, the last one listed wins.
            for (File localFile : dir.listFiles()) {
                File[] inners = localFile.listFiles();
                VCProto.Material m = new VCProto.Material();
                m.name = localFile.getName();
                BeautyInfo beautyInfo = null;
                for (File inner : inners) {
                    if (inner.getName().endsWith(".png")) {
                        m.thumbUrl = inner.getAbsolutePath();
                    } else if (inner.getName().endsWith("filter") || inner.isDirectory()) {
                        m.downloadUrl = inner.getAbsolutePath();
                    } else {
                        if (inner != null) {
                            String info = AssetFileUtils.readFileText(inner.toString());
                            beautyInfo = JSON.parseObject(info, BeautyInfo.class);
                            new StringBuilder("beauty info = ").append(beautyInfo.toString());
                        } else {
                            beautyInfo = null;
                        }
                    }

                }
                // Folders without a descriptor file are skipped, so only parsed filters get their
                // material attached and returned.
                if (beautyInfo != null) {
                    beautyInfo.setFilterMaterial(m);
                    beautyInfoList.add(beautyInfo);
                }
            }
            List<String> sortedNames = readConfigOrder("filter");
            sortFilters(sortedNames, beautyInfoList);
            return beautyInfoList;
        } catch (Exception e) {
            new StringBuilder("e  = ").append(e.getMessage());
            return null;
        }
    }

    private static List<VCProto.Material> loadMaterials(String type) {
        try {
            int versionCode = AppContext.context.getPackageManager().getPackageInfo(AppContext.context.getPackageName(), 0).versionCode;
            String path = AppContext.context.getCacheDir() + "/LocalResource-" + versionCode + "/" + type;
            File dir = new File(path);
            AssetFileUtils.copyAssetsDir(type, path);

            List<VCProto.Material> materials = new ArrayList<>();
            // Unlike filters, every folder becomes a material here, even one with no thumbnail or
            // download file, and those fields then stay unset.
            for (File localFile : dir.listFiles()) {
                File[] inners = localFile.listFiles();
                VCProto.Material m = new VCProto.Material();
                m.name = localFile.getName();
                for (File inner : inners) {
                    if (inner.getName().endsWith(".png")) {
                        m.thumbUrl = inner.getAbsolutePath().toString();
                    } else if (inner.getName().endsWith(type) || inner.isDirectory()) {
                        m.downloadUrl = inner.getAbsolutePath().toString();
                    }
                }
                materials.add(m);
            }
            // External materials are appended after the bundled ones. Sorting later moves them up
            // only if their folder name appears in the config.
            List<VCProto.Material> externalMaterials = loadExternalMaterials(type);
            if (externalMaterials != null) {
                materials.addAll(externalMaterials);
            }
            return materials;
        } catch (Exception e) {
            return null;
        }
    }

    private static List<VCProto.Material> loadExternalMaterials(String type) {
        // Each subfolder under this external path is one material. Its thumbnail path is assumed
        // to be thumbnail.png, and the path is not checked to exist.
        String path = Environment.getExternalStorageDirectory() + "/LbeCameraTest/" + type;
        File dir = new File(path);
        if (!dir.exists()) {
            // A missing folder yields null rather than an empty list, and the caller checks for
            // null before merging.
            return null;
        }
        String[] inners = dir.list();
        List<VCProto.Material> materials = new ArrayList<>();
        for (String inner : inners) {
            String thumbPath = path + "/" + inner + "/thumbnail.png";
            String filePath;
            // A sticker's download path is its whole folder. Other types point to a file named
            // after the folder, so for type "filter" and folder "x" the path is ".../x/x.filter".
            if ("sticker".equals(type)) {
                filePath = path + "/" + inner;
            } else {
                filePath = path + "/" + inner + "/" + inner + "." + type;
            }
            VCProto.Material material = new VCProto.Material();
            material.downloadUrl = filePath;
            material.thumbUrl = thumbPath;
            material.name = inner;
            materials.add(material);
        }
        return materials;
    }


    private static List<String> readConfigOrder(String type) {
        // The config asset is read and parsed again on every call. The array stored under the type
        // key becomes a fixed-size list, which can be read but not grown or shrunk.
        String json = AssetFileUtils.readAssetText("beauty_config.json");
        JSONObject j = (JSONObject) JSONObject.parse(json);
        JSONArray array = j.getJSONArray(type);

        return Arrays.asList(array.toArray(new String[array.size()]));
    }

    /**
     * 固定排序
     */
    private static void sortFilters(List<String> sortedNames, List<BeautyInfo> materials) {
        // Uses the same reverse-walk and prepend ordering as the sticker path, matching on the
        // BeautyInfo name. An empty or null list returns early and is left unchanged.
        if (materials == null || materials.size() <= 0) {
            return;
        }
        List<BeautyInfo> removedModules = new ArrayList<BeautyInfo>();
        for (int i = sortedNames.size() - 1; i >= 0; i--) {
            Iterator<BeautyInfo> iterator = materials.iterator();
            while (iterator.hasNext()) {
                BeautyInfo m = iterator.next();
                if (TextUtils.equals(sortedNames.get(i), m.getName())) {
                    iterator.remove();
                    removedModules.add(0, m);
                }
            }
        }
        materials.addAll(0, removedModules);
    }
}
