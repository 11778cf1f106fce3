/*
 * Wraps the form FAQ stores, FaqFormDao and SectionFormDao, for single-FAQ lookup and saving
 * sections. getFaq returns null unless ChatState.faqFormReady is set and the stores were built; a
 * failed build is tried again on each isReady call.
 */
package com.miraro.chatbot.data;

import com.miraro.chatbot.db.FaqFormDao;
import com.miraro.chatbot.db.FaqStore;
import com.miraro.chatbot.db.SectionFormDao;
import com.miraro.chatbot.db.SectionStore;
import com.miraro.chatbot.db.model.Faq;
import com.miraro.chatbot.session.ChatState;

import org.json.JSONArray;

public final class SingleFaqRepository {
    public SingleFaqRepository() {
        ready = init();
    }

    private boolean init() {
        try {
            faqStore = new FaqFormDao();
            sectionStore = new SectionFormDao();
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }


    private boolean ready;

    public FaqStore faqStore;
    /**
     * Private, unlike faqStore, so sections can be reached only through saveSections.
     */
    private SectionStore sectionStore;

    public final boolean isReady() {
        ChatState state = ChatState.getInstance();
        if (state.faqFormReady) {
            if (!ready) {
                // The return value updates ready, so a later retry can succeed.
                ready = init();
            }
            if (ready) {
                return true;
            }
        }
        return false;
    }

    public final Faq getFaq(String id) {
        if (!isReady()) {
            return null;
        }
        return faqStore.getFaqById(id);
    }

    /**
     * Not gated by isReady, so sectionStore must already exist.
     */
    public final boolean saveSections(JSONArray ja) {
        return sectionStore.saveSections(ja);
    }


}
