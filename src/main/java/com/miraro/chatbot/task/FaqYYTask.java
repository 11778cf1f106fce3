/*
 * Fetches the FAQ list stored under the "faqYYDbKey" version key and saves it through
 * FaqFormRepository. run posts the app id, language, stored key (default "0") and SDK version via
 * sendFaqYYRequest. If the first attempt fails and the normalized language is not "en", run
 * repeats the request with l=en. A server answer of isrefresh "0" counts as success without
 * saving. Otherwise the faqlist array is saved, and the new key is kept only if the save works.
 * ChatState.faqYYReady is cleared during a save and forced true in the finally block, even when an
 * exception ends run.
 */
package com.miraro.chatbot.task;

import android.text.TextUtils;

import com.miraro.chatbot.data.ChatSettings;
import com.miraro.chatbot.data.FaqFormRepository;
import com.miraro.chatbot.model.AppConfig;
import com.miraro.chatbot.net.NetMQTT;
import com.miraro.chatbot.session.ChatState;
import com.miraro.chatbot.utils.HttpRequest;
import com.miraro.chatbot.utils.Logger;
import com.miraro.chatbot.utils.SdkInfo;
import com.miraro.chatbot.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FaqYYTask implements Runnable {

	@Override
	public final void run() {
		try {
			ChatSettings chatStger = ChatSettings.getInstance();
			String oldkey = chatStger.getPref("faqYYDbKey", "0");
			String language = chatStger.getLanguage();
			AppConfig appconfig = ChatState.getInstance()
					.appConfig;
			Map<String, String> params = new HashMap<String, String>();
			params.put("appid", appconfig.getAppId());
			params.put("l", language);
			params.put("faqkey", oldkey);
			params.put("sdkVersion", SdkInfo.sdkVersion);
			boolean isStop = sendFaqYYRequest(params);
			// For example, with language "de", an empty response or a failed save leads to a
			// second call with the same key but l=en.
			if (!isStop) {
				// 请求自定义语言保存失败。再次请求英文版faq
				String defLang = StringUtils.normalizeLanguage(language)
						.toLowerCase();
				if (!defLang.equals("en")) {
					params.put("l", "en");
					isStop = sendFaqYYRequest(params);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			com.miraro.chatbot.session.ChatState.getInstance().faqYYReady = true;
		}
	}

	private static boolean sendFaqYYRequest(Map<String, String> params)
			throws Exception {
		// Stays false when the address from NetMQTT.getServerKey() is empty, so run then retries
		// in English as well.
		boolean isStop = false;
		String url = NetMQTT.getServerKey();
		if (!url.isEmpty()) {
			HttpRequest r = new HttpRequest(url);
			r.sendParams(params);
			String repS = r.readResponse();
			if (TextUtils.isEmpty(repS)) {
				isStop = false;
			} else {
				JSONObject repJob = new JSONObject(repS);
				// A missing isrefresh or faqkey makes getString throw. The exception propagates
				// out of run's try, and the finally block still marks the data ready.
				String result = repJob.getString("isrefresh");
				String faqKey = repJob.getString("faqkey");
				Logger.mark();
				Logger.log("1 SendFaqYYTask result:" + result
						+ ",faqKey,,currFaqKey," + faqKey);
				if (StringUtils.equalsText("0", result)) {
					// 不刷新数据库faq
					isStop = true;
				} else {
					// An answer that asks for a refresh but has no faqlist leaves isStop false and
					// changes nothing stored.
					JSONArray jobArrays = repJob.optJSONArray("faqlist");
					if (jobArrays != null) {
						com.miraro.chatbot.session.ChatState.getInstance().faqYYReady = false;
						isStop = new FaqFormRepository().saveSections(jobArrays);
						ChatSettings chatStger = ChatSettings.getInstance();
						// Stored only when the save succeeds, so a failed save is requested again
						// under the old key.
						if (isStop) {
							chatStger.putPref("faqYYDbKey", faqKey);
						}
						Logger.mark();
						Logger.log("2 SendFaqYYTask result:" + result
								+ ",faqKey,,currFaqKey," + faqKey);
					}
				}
			}
		}
		return isStop;
	}
}
