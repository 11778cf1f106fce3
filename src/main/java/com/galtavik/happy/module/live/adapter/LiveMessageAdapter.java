/*
 * Builds the list adapter for live-room messages. It registers three message classes, each with
 * two binders, and for each item a class selector picks one binder from its type field. Exactly
 * one type value per class picks the first binder, and any other value, including an unknown one,
 * falls through to the second.
 */
package com.galtavik.happy.module.live.adapter;

import com.galtavik.happy.module.chat.content.adapter.model.MessageType;
import com.galtavik.happy.module.chat.content.adapter.model.item.ShareMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.TranslateMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.TranslatableMessage;
import com.galtavik.happy.module.live.view.ChatItemAdapter;
import com.galtavik.happy.module.live.view.TranslateAdapter;
import com.galtavik.happy.ui.widgets.adapter.multitype.ClassSelector;
import com.galtavik.happy.ui.widgets.adapter.multitype.MultiTypeAdapter;

import java.util.ArrayList;

public final class LiveMessageAdapter extends MultiTypeAdapter {

  /**
   * Same as calling the constructor.
   */
  public static LiveMessageAdapter create() {
    return new LiveMessageAdapter();
  }

  public LiveMessageAdapter() {
    // Starts from an empty backing list; items are supplied later through MultiTypeAdapter.
    super(new ArrayList<>());
    // Only SentText goes to ChatItemAdapter; every other TranslateMessage type goes to
    // TranslateAdapter.
    register(TranslateMessage.class)
        .to(new ChatItemAdapter(), new TranslateAdapter())
        .withClassLinker(new ClassSelector() {
          @Override public Class select(Object o) {
            TranslateMessage translateMessage = (TranslateMessage) o;
            if (translateMessage.type == MessageType.SentText)
              return ChatItemAdapter.class;
            else
              return TranslateAdapter.class;
          }
        });

    // Only SentGift goes to EffectItemBinder; every other TranslatableMessage type goes to
    // GiftItemBinder.
    register(TranslatableMessage.class)
        .to(new EffectItemBinder(), new GiftItemBinder())
        .withClassLinker(new ClassSelector() {
          @Override public Class select(Object o) {
            TranslatableMessage translateMessage = (TranslatableMessage) o;
            if (translateMessage.type == MessageType.SentGift)
              return EffectItemBinder.class;
            else
              return GiftItemBinder.class;
          }
        });

    // Only SentSticker goes to StickerItemBinder; every other ShareMessage type goes to
    // ImageItemBinder.
    register(ShareMessage.class)
        .to(new StickerItemBinder(), new ImageItemBinder())
        .withClassLinker(new ClassSelector() {
          @Override public Class select(Object o) {
            ShareMessage shareMessage = (ShareMessage) o;
            if (shareMessage.type == MessageType.SentSticker)
              return StickerItemBinder.class;
            else
              return ImageItemBinder.class;
          }
        });
  }
}
