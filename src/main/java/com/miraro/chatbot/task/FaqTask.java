/*
 * Fetches the FAQ list using the stored key. The answer either marks the local copy as current or
 * carries a new list, which FaqRepository saves. Runs synchronously on the caller's thread;
 * faqReady is cleared during a save and set again when run ends, whatever the outcome.
 */
package com.miraro.chatbot.task;

import android.text.TextUtils;

import com.miraro.chatbot.data.ChatSettings;
import com.miraro.chatbot.data.FaqRepository;
import com.miraro.chatbot.net.NetMQTT;
import com.miraro.chatbot.session.ChatState;
import com.miraro.chatbot.utils.HttpRequest;
import com.miraro.chatbot.utils.SdkInfo;
import com.miraro.chatbot.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the main FAQ list from the help desk into its database when the help desk's key for it
 * has changed; like the other FAQ tasks, it falls back to English.
 */
public final class FaqTask implements Runnable {

    @Override
    public final void run() {
        try {
            ChatSettings settings = ChatSettings.getInstance();
            String language = settings.getLanguage();
            Map<String, String> params = new HashMap<String, String>();
            params.put("appid", ChatState.getInstance().appConfig.getAppId());
            params.put("l", language);
            // The stored key, "0" when there is none, is sent so that the answer can carry
            // isrefresh 0 and skip the download.
            params.put("faqkey", settings.getPref("faqDbKey", "0"));
            params.put("sdkVersion", SdkInfo.sdkVersion);
            // Retries in English only when the first attempt returned false. For example, fr_FR
            // normalizes to fr and retries with l=en, while en_US gives en and does not retry. An
            // exception in the first attempt skips the retry.
            if (!sendFaqRequest(params) && !StringUtils.normalizeLanguage(language).toLowerCase().equals("en")) {
                params.put("l", "en");
                sendFaqRequest(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Set even after an exception or two failed attempts, so faqReady never stays false
            // once run returns.
            ChatState.getInstance().faqReady = true;
        }
    }

    private static boolean sendFaqRequest(Map<String, String> params) throws Exception {
        String url = NetMQTT.getAccountId();
        if (url.isEmpty()) {
            return false;
        }
        HttpRequest r = new HttpRequest(url);
        r.sendParams(params);
        String response = r.readResponse();
        if (TextUtils.isEmpty(response)) {
            return false;
        }
        JSONObject json = new JSONObject(response);
        // isrefresh 0 counts as success without touching the database; a missing isrefresh key
        // throws instead.
        if (StringUtils.equalsText("0", json.getString("isrefresh"))) {
            return true;
        }
        JSONArray sections = json.optJSONArray("faqlist");
        if (sections == null) {
            return false;
        }
        // Cleared while the sections are written, so anyone reading the flag sees the list as not
        // ready during the save.
        ChatState.getInstance().faqReady = false;
        boolean stored = new FaqRepository().saveSections(sections);
        if (stored) {
            // The key is stored only after a successful save, so after a failed save the list is
            // requested again with the old key next time.
            ChatSettings.getInstance().putPref("faqDbKey", json.getString("faqkey"));
        }
        return stored;
    }
}
