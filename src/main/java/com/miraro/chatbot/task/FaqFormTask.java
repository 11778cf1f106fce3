/*
 * Fetches the form FAQ list from the server and saves it locally, tracked by a stored version key.
 * run reads the key kept under "faqDbKeyForm" (default "0") and the current language, then posts
 * them with the app id and SDK version through sendFaqRequest. If that does not succeed, run tries
 * once more in English. sendFaqRequest either accepts the server's "no refresh" answer or saves
 * the returned list and stores the new key. ChatState.faqFormReady is set false only around a
 * save, and the finally block sets it true when run ends, whatever the outcome.
 */
package com.miraro.chatbot.task;

import android.text.TextUtils;

import com.miraro.chatbot.data.ChatSettings;
import com.miraro.chatbot.data.SingleFaqRepository;
import com.miraro.chatbot.model.AppConfig;
import com.miraro.chatbot.net.NetMQTT;
import com.miraro.chatbot.utils.HttpRequest;
import com.miraro.chatbot.utils.Logger;
import com.miraro.chatbot.utils.SdkInfo;
import com.miraro.chatbot.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FaqFormTask implements Runnable {
	
	@Override
	public final void run() {
		try {
			ChatSettings calStger = ChatSettings.getInstance();
			String oldKey = calStger.getPref("faqDbKeyForm", "0");
			String language = calStger.getLanguage();
			AppConfig appConfig = com.miraro.chatbot.session.ChatState.getInstance().appConfig;
			Map<String, String> params = new HashMap<String, String>();
			params.put("appid", appConfig.getAppId());
			params.put("l", language);
			params.put("faqkey", oldKey);
			params.put("sdkVersion", SdkInfo.sdkVersion);
			boolean isStop = sendFaqRequest(params);
			// A false result covers several cases: an empty address, an empty response, a missing
			// faqlist and a failed save. For language "fr" the same params are then sent again
			// with l=en. A language that normalizes to "en" gets no second try.
			if (!isStop) {
				// 请求自定义语言保存失败。再次请求英文版faq
				String defLang = StringUtils.normalizeLanguage(language)
						.toLowerCase();
				if (!defLang.equals("en")) {
					params.put("l", "en");
					isStop = sendFaqRequest(params);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			com.miraro.chatbot.session.ChatState.getInstance().faqFormReady = true;
		}
	}

	private static boolean sendFaqRequest(Map<String, String> params)
			throws Exception {
		// Returns true when nothing more needs fetching: either isrefresh is "0", or saveSections
		// reported success.
		boolean isStop = false;
		String url = NetMQTT.getPlayerName();
		if (!url.isEmpty()) {
			HttpRequest r = new HttpRequest(url);
			r.sendParams(params);
			String repS = r.readResponse();
			if (TextUtils.isEmpty(repS)) {
				isStop = false;
			} else {
				JSONObject repJob = new JSONObject(repS);
				// getString throws if either field is absent, which ends run through its catch
				// block.
				String result = repJob.getString("isrefresh");
				String faqKey = repJob.getString("faqkey");
				Logger.mark();
				Logger.log("1 SendFaqTaskForm result:" + result + ",faqKey,,currFaqKey,"+faqKey);
				if (StringUtils.equalsText("0", result)) {
					// 不刷新数据库faq
					isStop = true;
				} else {
					JSONArray jobArrays = repJob.optJSONArray("faqlist");
					if (jobArrays != null) {
						com.miraro.chatbot.session.ChatState.getInstance().faqFormReady = false;
						isStop = new SingleFaqRepository().saveSections(jobArrays);
						ChatSettings calStger = ChatSettings.getInstance();
						// The new key is stored only when saveSections succeeds, so the next
						// request sends it.
						if (isStop) {
							calStger.putPref("faqDbKeyForm", faqKey);
						}
						Logger.mark();
					    Logger.log("2 SendFaqTaskForm result:" + result + ",faqKey,,currFaqKey,"+faqKey);
					}
				}
			}
		}
		return isStop;
	}
}
