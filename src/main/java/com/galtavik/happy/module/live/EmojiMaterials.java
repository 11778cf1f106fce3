/*
 * Turns material and prop categories into sorted, paged lists, and supplies RxJava Function and
 * Consumer pieces that load that data and deliver it to a ResponseCallback. loadEmojiCategories
 * builds one MaterialPage per emoji category, using buildEmojiItems and buildEmojiItem to turn
 * each material into a ChatItem. PropPagesLoader does the same for active prop categories,
 * producing PropPage objects. Every sort here is ascending by an int field through one of the
 * nested comparators. Each consumer pair forwards the loaded list on success and replaces it with
 * a fallback value on error.
 */
package com.galtavik.happy.module.live;

import com.galtavik.happy.model.MaterialType;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.chat.model.ChatItem;
import com.galtavik.happy.module.chat.model.MaterialPage;
import com.galtavik.happy.module.chat.model.PropPage;
import com.galtavik.happy.module.chat.send.media.util.ListChunker;
import com.galtavik.happy.module.download.DownloadManager;
import com.galtavik.happy.module.download.FileUtils;
import com.galtavik.happy.utility.ResponseCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class EmojiMaterials {

    /**
     * Orders props by ascending priority, so a lower priority value comes first within a prop
     * category before the props are chunked into groups.
     */
    static final class PropPriorityComparator implements Comparator {
        @Override
        public final int compare(Object obj, Object obj2) {
            return ((VCProto.VPBProp) obj).priority - ((VCProto.VPBProp) obj2).priority;
        }
    }

    /**
     * Orders MaterialPage objects by ascending count; loadEmojiCategories stores the category id
     * in count, so pages end up in category-id order.
     */
    static final class CategoryIdComparator implements Comparator {
        private CategoryIdComparator() {
        }

        @Override
        public final int compare(Object obj, Object obj2) {
            return ((MaterialPage) obj).count - ((MaterialPage) obj2).count;
        }
    }

    /**
     * Orders ChatItem objects by ascending progress, which buildEmojiItem fills with the material
     * priority.
     */
    static final class ChatItemOrderComparator implements Comparator {
        private ChatItemOrderComparator() {
        }

        @Override
        public final int compare(Object obj, Object obj2) {
            return ((ChatItem) obj).progress - ((ChatItem) obj2).progress;
        }
    }

    /**
     * Orders PropPage objects by ascending count, which PropPagesLoader sets to the prop category
     * id.
     */
    static final class ChatModelCategoryComparator implements Comparator {
        @Override
        public final int compare(Object obj, Object obj2) {
            return ((PropPage) obj).count - ((PropPage) obj2).count;
        }
    }

    /**
     * Orders materials by ascending priority; MaterialsLoader applies it to the list fetched for
     * one material type.
     */
    static final class MaterialPriorityComparator implements Comparator {
        @Override
        public final int compare(Object obj, Object obj2) {
            return ((VCProto.Material) obj).priority - ((VCProto.Material) obj2).priority;
        }
    }

    /**
     * Reads the emoji categories from LiveHelper and builds one page per category holding its item
     * groups. If there are no categories, the empty list is returned without sorting. For example,
     * categories with ids 5 and 2 give two pages, and after the sort the page for id 2 comes
     * first.
     */
    public static List<MaterialPage> loadEmojiCategories() {
        ArrayList pages = new ArrayList();
        List<VCProto.MaterialCategory> materialCategories = LiveHelper.getMaterialCategories(MaterialType.EMOJI);
        if (!materialCategories.isEmpty()) {
            for (VCProto.MaterialCategory materialCategory : materialCategories) {
                MaterialPage.Builder builder = MaterialPage.builder();
                builder.category = materialCategory;
                builder.groups = buildEmojiItems(materialCategory);
                // count carries the category id rather than an item count, and the sort below
                // depends on that.
                builder.count = materialCategory.categoryId;
                pages.add(builder.build());
            }
            Collections.sort(pages, new CategoryIdComparator());
        }
        return pages;
    }

    /**
     * Builds one ChatItem per material, sorts the items by material priority and splits them into
     * groups. A null category or a null materials array gives no items, and that empty list is
     * still passed to the chunker.
     */
    private static List<List<ChatItem>> buildEmojiItems(VCProto.MaterialCategory materialCategory) {
        ArrayList items = new ArrayList();
        if (!(materialCategory == null || materialCategory.materials == null)) {
            DownloadManager.getInstance();
            // All items of the category share this local directory, derived from the package URL,
            // and each item's title is a path inside it.
            String packageDir = DownloadManager.getLocalPath(materialCategory.packageUrl);
            for (VCProto.Material material : materialCategory.materials) {
                items.add(buildEmojiItem(materialCategory, packageDir, material));
            }
            Collections.sort(items, new ChatItemOrderComparator());
        }
        // Split into pages of eight items
        return ListChunker.chunk(items, 8);
    }

    /**
     * Builds the grid item for one emoji material of the given category, using the local package
     * directory computed by the caller.
     */
    public static ChatItem buildEmojiItem(VCProto.MaterialCategory materialCategory, String packageDir, VCProto.Material material) {
        ChatItem.Builder builder = ChatItem.builder();
        // Items of a category priced at zero or below are marked selected; a positive price leaves
        // them unselected.
        builder.selected = materialCategory.price <= 0;
        // The title is the material's file path inside the package directory, while the subtitle
        // keeps the remote package URL.
        builder.title = FileUtils.joinPath(packageDir, material.name);
        builder.subtitle = materialCategory.packageUrl;
        builder.viewType = 2;
        // progress holds the material priority, which ChatItemOrderComparator sorts on.
        builder.progress = material.priority;
        builder.material = material;
        return builder.build();
    }

    /**
     * Success handler for the emoji page load: it hands the loaded list to the callback and
     * delivers nothing when no callback was given.
     */
    public static final class EmojiPagesConsumer implements Consumer {
        final ResponseCallback callback;

        public EmojiPagesConsumer(ResponseCallback responseCallback) {
            this.callback = responseCallback;
        }

        @Override
        public final void accept(Object obj) throws Exception {
            List list = (List) obj;
            if (this.callback != null) {
                this.callback.onResponse(list);
            }
        }
    }

    /**
     * Error handler for the emoji load. It ignores the thrown value and gives the callback a fresh
     * empty list, so callers see no pages rather than null.
     */
    public static final class EmojiPagesErrorConsumer implements Consumer {
        final ResponseCallback callback;

        public EmojiPagesErrorConsumer(ResponseCallback responseCallback) {
            this.callback = responseCallback;
        }

        @Override
        public final void accept(Object obj) throws Exception {
            if (this.callback != null) {
                this.callback.onResponse(new ArrayList());
            }
        }
    }

    /**
     * Ignores its input and loads the emoji pages synchronously, on whichever thread the stream
     * runs this function.
     */
    public static final class EmojiPagesLoader implements Function {
        @Override
        public final Object apply(Object obj) throws Exception {
            return EmojiMaterials.loadEmojiCategories();
        }
    }

    /**
     * Success handler for prop pages; it follows the same null-callback rule as the emoji
     * consumer.
     */
    public static final class PropPagesConsumer implements Consumer {
        final ResponseCallback callback;

        public PropPagesConsumer(ResponseCallback responseCallback) {
            this.callback = responseCallback;
        }

        @Override
        public final void accept(Object obj) throws Exception {
            List list = (List) obj;
            if (this.callback != null) {
                this.callback.onResponse(list);
            }
        }
    }

    /**
     * Error handler for prop pages; like the emoji error path, it delivers an empty list.
     */
    public static final class PropPagesErrorConsumer implements Consumer {
        final ResponseCallback callback;

        public PropPagesErrorConsumer(ResponseCallback responseCallback) {
            this.callback = responseCallback;
        }

        @Override
        public final void accept(Object obj) throws Exception {
            if (this.callback != null) {
                this.callback.onResponse(new ArrayList());
            }
        }
    }

    /**
     * Ignores its input and builds one PropPage per active prop category taken from the app's main
     * info. Within a page, the props are copied, sorted by priority and chunked into groups, and
     * the pages are then sorted by category id. When there are no active categories, it returns an
     * empty list before building any page.
     */
    public static final class PropPagesLoader implements Function {
        @Override
        public final Object apply(Object obj) throws Exception {
            List pages = new ArrayList();
            List<VCProto.PropCategory> filterActiveProps = LiveHelper.filterActiveProps(AppInfoManager.getInstance().getMainInfo());
            if (filterActiveProps.isEmpty()) {
                return pages;
            }
            for (VCProto.PropCategory propCategory : filterActiveProps) {
                PropPage.Builder builder = new PropPage.Builder();
                builder.count = propCategory.categoryId;
                builder.category = propCategory;
                // Copying the array into a new list lets it be sorted without reordering
                // propCategory.vpbProps itself.
                List sortedProps = new ArrayList();
                ArrayList propGroups;
                if (propCategory != null && propCategory.vpbProps != null) {
                    sortedProps.addAll(Arrays.asList(propCategory.vpbProps));
                    Collections.sort(sortedProps, new EmojiMaterials.PropPriorityComparator());
                    propGroups = ListChunker.chunk(sortedProps, 8);
                } else {
                    propGroups = new ArrayList();
                }
                builder.propGroups = propGroups;
                pages.add(new PropPage(builder));
            }
            Collections.sort(pages, new EmojiMaterials.ChatModelCategoryComparator());
            return pages;
        }
    }

    /**
     * Success handler for sticker loads; it passes the list to the callback when one was given.
     */
    public static final class StickersConsumer implements Consumer {
        final ResponseCallback callback;

        public StickersConsumer(ResponseCallback responseCallback) {
            this.callback = responseCallback;
        }

        @Override
        public final void accept(Object obj) throws Exception {
            List list = (List) obj;
            if (this.callback != null) {
                this.callback.onResponse(list);
            }
        }
    }

    /**
     * Error path for sticker loading: unlike the emoji paths, the callback gets null, not an empty list.
     */
    public static final class StickersErrorConsumer implements Consumer {
        final ResponseCallback callback;

        public StickersErrorConsumer(ResponseCallback responseCallback) {
            this.callback = responseCallback;
        }

        @Override
        public final void accept(Object obj) throws Exception {
            if (this.callback != null) {
                this.callback.onResponse(null);
            }
        }
    }

    /**
     * Takes a MaterialType as input, fetches the materials for it, and sorts that list by
     * ascending priority before returning it.
     */
    public static final class MaterialsLoader implements Function {
        @Override
        public final Object apply(Object obj) throws Exception {
            List materials = LiveHelper.getMaterials((MaterialType) obj);
            Collections.sort(materials, new EmojiMaterials.MaterialPriorityComparator());
            return materials;
        }
    }
}
