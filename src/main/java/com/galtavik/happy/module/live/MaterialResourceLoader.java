/*
 * Builds the sticker and beauty data for the live screen and publishes it as a single
 * MaterialResourceInfo through this shared LiveData. loadData maps the task id inside an
 * Observable run by RxHelper, merging locally bundled stickers with server categories whose type
 * equals AppConstants.statusIdle, sorted by priority. The result is one sticker category plus the
 * local beauty filter list. Success and failure are both posted with setValueIfCurrent, tagged
 * with the task id they were loaded for.
 */
package com.galtavik.happy.module.live;

import com.galtavik.happy.constants.AppConstants;
import com.galtavik.happy.model.BeautyInfo;
import com.galtavik.happy.model.MaterialResourceInfo;
import com.galtavik.happy.module.api.protocol.nano.VCProto.Material;
import com.galtavik.happy.module.api.protocol.nano.VCProto.MaterialCategory;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.camera.LocalResourceLoader;
import com.galtavik.happy.support.resource.Resource;
import com.galtavik.happy.support.resource.ResourceLiveData;
import com.galtavik.happy.support.rx.ErrorConsumer;
import com.galtavik.happy.support.rx.ResultMapper;
import com.galtavik.happy.support.rx.RxHelper;
import com.galtavik.happy.support.rx.SafeConsumer;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MaterialResourceLoader extends ResourceLiveData<MaterialResourceInfo> {

    private static MaterialResourceLoader instance;

    /**
     * Lazily creates the shared instance, checking again inside the class lock so two racing
     * callers create only one.
     */
    public static MaterialResourceLoader getInstance() {
        if (instance == null) {
            synchronized (MaterialResourceLoader.class) {
                if (instance == null) {
                    instance = new MaterialResourceLoader();
                }
            }
        }
        return instance;
    }

    private MaterialResourceLoader() {
    }

    @Override
    public final void loadData(int taskId) {
        RxHelper.subscribe(Observable.just(taskId).map(
                new ResultMapper<Integer, MaterialResourceInfo>() {
                    @Override
                    public MaterialResourceInfo apply(Integer t) throws Exception {
                        // Beauty filters come only from the local loader; server data adds
                        // stickers only.
                        List<BeautyInfo> beautys = LocalResourceLoader.getInstance().loadFilters();
                        MaterialCategory localMaterialCategory = LocalResourceLoader.getInstance().createLocalCategory();

                        List<Material> stickerMaterialList = new ArrayList<>();
                        // A missing local category just means the list starts empty.
                        if (localMaterialCategory != null) {
                            stickerMaterialList.addAll(Arrays.asList(localMaterialCategory.materials));
                        }
                        MaterialCategory[] materialCategories = null;
                        // Server categories are read only when main app info is present; otherwise
                        // only local stickers are used.
                        if (AppInfoManager.getInstance().getMainInfo() != null) {
                            materialCategories = AppInfoManager.getInstance().getMainInfo().materialCategories;
                        }
                        if (materialCategories != null) {
                            List<Material> customStickerList = new ArrayList<>();
                            for (MaterialCategory category : materialCategories) {
                                // Only categories of this type contribute stickers; all others are
                                // skipped.
                                if (category.categoryType == AppConstants.statusIdle) {
                                    List<Material> materials = Arrays.asList(category.materials);
                                    customStickerList.addAll(materials);
                                }
                            }
                            // Ascending priority: priorities 5 and 2 compare as 5 minus 2, which
                            // is 3 and positive, so the material with 2 comes first.
                            // Collections.sort is stable, so equal priorities keep server order.
                            Collections.sort(customStickerList, new Comparator<Material>() {
                                private int comparePriority(Material paramMaterial1, Material paramMaterial2) {
                                    try {
                                        int i = paramMaterial1.priority;
                                        int j = paramMaterial2.priority;
                                        return i - j;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    return 0;
                                }

                                @Override
                                public int compare(Material o1, Material o2) {
                                    return comparePriority(o1, o2);
                                }
                            });
                            // Server stickers are appended after all local ones, so local
                            // materials always lead the list.
                            if (customStickerList.size() > 0) {
                                stickerMaterialList.addAll(customStickerList);
                            }
                        }
                        Material[] arrMaterial = new Material[stickerMaterialList.size()];
                        for (int i = 0; i < stickerMaterialList.size(); i++) {
                            arrMaterial[i] = stickerMaterialList.get(i);
                        }
                        // When no local category exists, an empty one is created so the merged
                        // stickers still have a container.
                        if (localMaterialCategory == null) {
                            localMaterialCategory = new MaterialCategory();
                        }
                        // Replaces the local category's materials with the merged
                        // local-plus-server array.
                        localMaterialCategory.materials = arrMaterial;
                        List<MaterialCategory> stickers = new ArrayList<>();
                        stickers.add(localMaterialCategory);
                        MaterialResourceInfo info = new MaterialResourceInfo();
                        info.setStickerData(stickers);
                        info.setBeautyInfoData(beautys);
                        return info;
                    }
                }), new SafeConsumer<MaterialResourceInfo>() {
            @Override
            public void accept(MaterialResourceInfo mlNativeData) throws Exception {
                // Success wraps the built info in a success Resource for the same task id.
                setValueIfCurrent(Resource.success(mlNativeData), taskId);
            }
        }, new ErrorConsumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Errors carry only the throwable's message, with no data.
                setValueIfCurrent(new Resource<>(Resource.Status.ERROR, null, throwable.getMessage()), taskId);
            }
        });
    }
}
