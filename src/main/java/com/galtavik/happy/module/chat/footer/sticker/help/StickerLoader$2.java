package com.galtavik.happy.module.chat.footer.sticker.help;

import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.chat.model.ChatItem;
import com.galtavik.happy.module.chat.model.MaterialPage;
import com.galtavik.happy.module.chat.send.media.util.ListChunker;
import com.galtavik.happy.module.live.EmojiMaterials;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

/**
 * Turns asset file names into a single page of sticker items, chunked for the grid.
 */
public final class StickerLoader$2 implements Function {
    final StickerLoader loader;

    public StickerLoader$2(StickerLoader loader) {
        this.loader = loader;
    }

    @Override
    public final Object apply(Object x0) throws Exception {
        String[] names = (String[]) x0;
        List<MaterialPage> pageList = new ArrayList<>();
        MaterialPage.Builder page = MaterialPage.builder();
        // One empty category is shared by every item and by the page, so they all refer to the
        // same object.
        VCProto.MaterialCategory category = new VCProto.MaterialCategory();
        List<ChatItem> list = new ArrayList<>();
        VCProto.Material material;
        for (int j = 0; j < names.length; j++) {
            material = new VCProto.Material();
            material.name = names[j];
            // Items point straight into the APK assets folder that StickerLoader$3 lists, so both
            // names must stay in step.
            material.thumbUrl = "file:///android_asset/message_sticker.classic.en.videochat"+File.separator+material.name;

            list.add(EmojiMaterials.buildEmojiItem(category,null, material));
        }

        // The page count is never set, so it stays 0.
        page.category = category;
        // split the stickers into groups of 8
        page.groups = ListChunker.chunk(list,8);
        pageList.add(page.build());
        return pageList;
    }
}
