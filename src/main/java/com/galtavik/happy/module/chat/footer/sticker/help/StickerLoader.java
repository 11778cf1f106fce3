/*
 * Lists the sticker file names in an asset folder and turns them into one page of chat items,
 * split into groups, through RxJava stages. StickerAssetsOnSubscribe emits the folder listing
 * once. StickerPageFunction maps that array to a list holding one MaterialPage.
 * EmojiCategoriesFunction ignores its input and returns the emoji categories loaded by
 * EmojiMaterials. Each stage holds the shared loader passed to its constructor.
 */
package com.galtavik.happy.module.chat.footer.sticker.help;

import android.content.Context;
import android.content.res.AssetManager;

import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.chat.model.ChatItem;
import com.galtavik.happy.module.chat.model.MaterialPage;
import com.galtavik.happy.module.chat.send.media.util.ListChunker;
import com.galtavik.happy.module.live.EmojiMaterials;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StickerLoader {
    private static StickerLoader instance;

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static synchronized StickerLoader getInstance() {
        if (instance == null) {
            synchronized (StickerLoader.class) {
                if (instance == null) {
                    instance = new StickerLoader();
                }
            }
        }
        return instance;
    }

    public static final class EmojiCategoriesFunction implements Function {
        final StickerLoader loader;

        public EmojiCategoriesFunction(StickerLoader loader) {
            this.loader = loader;
        }

        @Override
        public final Object apply(Object x0) throws Exception {
            // The input is discarded, so the result depends only on EmojiMaterials.
            return  EmojiMaterials.loadEmojiCategories();
        }
    }

    public static final class StickerPageFunction implements Function {
        final StickerLoader loader;

        public StickerPageFunction(StickerLoader loader) {
            this.loader = loader;
        }

        @Override
        public final Object apply(Object x0) throws Exception {
            // Expects the String[] emitted by StickerAssetsOnSubscribe, and any other input type
            // throws ClassCastException.
            String[] names = (String[]) x0;
            List<MaterialPage> pageList = new ArrayList<>();
            MaterialPage.Builder page = MaterialPage.builder();
            // One category object is shared by every item on the page and is also set as the
            // page's category.
            VCProto.MaterialCategory category = new VCProto.MaterialCategory();
            List<ChatItem> list = new ArrayList<>();
            VCProto.Material material;
            // Each asset name becomes one material and one chat item, in the same order as the
            // listing.
            for (int j = 0; j < names.length; j++) {
                material = new VCProto.Material();
                material.name = names[j];
                // Items point straight into the APK assets folder that StickerAssetsOnSubscribe lists,
                // so both names must stay in step.
                material.thumbUrl = "file:///android_asset/message_sticker.classic.en.videochat"+File.separator+material.name;

                list.add(EmojiMaterials.buildEmojiItem(category,null, material));
            }

            page.category = category;
            // split the stickers into groups of 8
            page.groups = ListChunker.chunk(list,8);
            pageList.add(page.build());
            // The result always holds exactly one page, however many stickers were found.
            return pageList;
        }
    }

    public static final class StickerAssetsOnSubscribe implements ObservableOnSubscribe<String[]> {
        final StickerLoader loader;
        final Context context;

        public StickerAssetsOnSubscribe(StickerLoader loader,Context context) {
            this.loader = loader;
            this.context = context;
        }

        @Override
        public final void subscribe(ObservableEmitter<String[]> emitter) throws Exception {
            AssetManager manager = context.getAssets();
            String [] filePath;
            try {
                // The folder name must match the thumb URL prefix built in StickerPageFunction.
                filePath = manager.list("message_sticker.classic.en.videochat");
                emitter.onNext(filePath);
                emitter.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
