/*
 * Holds the FAQ and section stores of one DAO pair, which are built in the constructor and rebuilt
 * on demand. isReady is true only when ChatState.faqYYReady is set and the stores were built
 * without an exception; while the last build failed, each check tries the build again.
 */
package com.miraro.chatbot.data;

import com.miraro.chatbot.db.FaqStore;
import com.miraro.chatbot.db.FaqYyDao;
import com.miraro.chatbot.db.SectionStore;
import com.miraro.chatbot.db.SectionYyDao;
import com.miraro.chatbot.session.ChatState;

import org.json.JSONArray;

public final class FaqFormRepository {
    private boolean ready;

    public FaqStore faqStore;
    public SectionStore sectionStore;

    public FaqFormRepository() {
        ready = init();
    }


    private boolean init() {
        try {

            faqStore = new FaqYyDao();
            sectionStore = new SectionYyDao();
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    public final boolean isReady() {
        ChatState state = ChatState.getInstance();
        if (state.faqYYReady) {
            if (!ready) {
                // Retry initialisation and record its result.
                ready = init();
            }
            if (ready) {
                return true;
            }
        }
        return false;
    }


    /**
     * Goes straight to sectionStore without calling isReady, so the stores must already be built.
     */
    public final boolean saveSections(JSONArray ja) {
        return sectionStore.saveSections(ja);
    }
}
