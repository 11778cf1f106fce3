package com.galtavik.happy.module.live;

import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.chat.model.PropPage;
import com.galtavik.happy.module.chat.send.media.util.ListChunker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.functions.Function;

/**
 * Builds one prop page per active prop category, with props sorted by priority and split into
 * pages of 8; the input is ignored.
 */
public final class EmojiMaterials$6 implements Function {
    @Override
    public final Object apply(Object obj) throws Exception {
        List arrayList = new ArrayList();
        List<VCProto.PropCategory> filterActiveProps = LiveHelper.filterActiveProps(AppInfoManager.getInstance().getMainInfo());
        // No active categories gives an empty list, never null.
        if (filterActiveProps.isEmpty()) {
            return arrayList;
        }
        for (VCProto.PropCategory propCategory : filterActiveProps) {
            PropPage.Builder builder = new PropPage.Builder();
            // count holds the category id so ChatModelCategoryComparator orders pages by it.
            builder.count = propCategory.categoryId;
            builder.category = propCategory;
            List arrayList2 = new ArrayList();
            ArrayList propGroups;
            // A category with no props still gets a page, but with no groups.
            if (propCategory != null && propCategory.vpbProps != null) {
                arrayList2.addAll(Arrays.asList(propCategory.vpbProps));
                Collections.sort(arrayList2, new EmojiMaterials.PropPriorityComparator());
                propGroups = ListChunker.chunk(arrayList2, 8);
            } else {
                propGroups = new ArrayList();
            }
            builder.propGroups = propGroups;
            arrayList.add(new PropPage(builder));
        }
        // Pages are sorted by category id only after all of them are built.
        Collections.sort(arrayList, new EmojiMaterials.ChatModelCategoryComparator());
        return arrayList;
    }
}
