/*
 * Gives read access to the FAQ database through a FaqDao and SectionDao pair. Each getter first
 * calls isReady, which needs ChatState.faqReady and stores that were built, and returns null when
 * either is missing; after a failed build, every check tries building again. setHelpful and
 * saveSections go to the stores directly.
 */
package com.miraro.chatbot.data;

import com.miraro.chatbot.db.FaqDao;
import com.miraro.chatbot.db.FaqStore;
import com.miraro.chatbot.db.SectionDao;
import com.miraro.chatbot.db.SectionStore;
import com.miraro.chatbot.db.model.Faq;
import com.miraro.chatbot.db.model.Section;
import com.miraro.chatbot.session.ChatState;

import java.util.List;

import org.json.JSONArray;

public final class FaqRepository {
    private boolean ready;

    public FaqStore faqStore;
    public SectionStore sectionStore;

    public FaqRepository() {
        ready = initStores();
    }

    /**
     * Returns false when a constructor throws an Exception, which can leave faqStore set while
     * sectionStore is still null.
     */
    private boolean initStores() {
        try {
            faqStore = new FaqDao();
            sectionStore = new SectionDao();
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    public final boolean isReady() {
        ChatState state = ChatState.getInstance();
        if (state.faqReady) {
            if (!ready) {
                // Retry building the stores and keep the result, so a failed construction can
                // become ready later.
                ready = initStores();
            }
            if (ready) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null result means the repository is not ready, not that there are no sections.
     */
    public final List<Section> getSections() {
        if (!isReady()) {
            return null;
        }

        return sectionStore.getSections();
    }

    public final Section getSection(String sectionId) {
        if (!isReady()) {
            return null;
        }
        return sectionStore.getSection(sectionId);
    }

    public final List<Faq> getFaqsInSection(String sectionId) {
        if (!isReady()) {
            return null;
        }
        return faqStore.getFaqsBySection(sectionId);
    }

    public final Faq getFaq(String id) {
        if (!isReady()) {
            return null;
        }
        return faqStore.getFaqById(id);
    }


    /**
     * Needs faqStore already built, since this call does not go through isReady.
     */
    public final void setHelpful(String id, boolean helpful) {
        faqStore.markHelpful(helpful, id);
    }

    public final boolean saveSections(JSONArray ja) {
        return sectionStore.saveSections(ja);
    }
}
