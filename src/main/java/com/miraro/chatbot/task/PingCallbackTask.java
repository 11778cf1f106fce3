/*
 * Stores one ping measurement on the device and, when a target is available, posts it as JSON. The
 * constructor calls init() on the given PingResult, so it needs a non-null argument. run copies
 * host, max, min, avg, mdev and packet loss into a JSON object with the current time and saves it
 * under "ping_" plus the host. It also adds the host to the "ping_hosts" set. If
 * NetMQTT.getToken() is empty, run stops after the local save. Otherwise it POSTs the JSON through
 * a connection held by an HttpRequest and reads the reply from that same object.
 */
package com.miraro.chatbot.task;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.miraro.chatbot.data.ChatSettings;
import com.miraro.chatbot.model.PingResult;
import com.miraro.chatbot.net.NetMQTT;
import com.miraro.chatbot.utils.HttpRequest;
import com.miraro.chatbot.utils.Logger;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

public final class PingCallbackTask implements Runnable {
	PingResult pingResult = null;

	public PingCallbackTask(PingResult pingResult) {
		this.pingResult = pingResult;
		this.pingResult.init();// pingresult初始化
	}

	@Override
	public final void run() {
		try {
			Logger.mark();
			Logger.log("SendPingTask begin  6. SendPingCallbackTask run begin.");
			if (pingResult != null) {
				JSONObject pingResultJson = new JSONObject();
				pingResultJson.put("servername", this.pingResult.host);// 将ping的服务器IP地址值存入JSONObject
				pingResultJson.put("pingmax", this.pingResult.max);
				pingResultJson.put("pingmin", this.pingResult.min);
				pingResultJson.put("pingavg", this.pingResult.avg);
				pingResultJson.put("pingmdev", this.pingResult.mdev);
				pingResultJson.put("loss", this.pingResult.packetLoss);
				Logger.mark();
				Logger.log("SendPingTask begin  7. SendPingCallbackTask run begin process.");
				String currentservername = this.pingResult.host;
				// 更新ping数据到SP中
				long cpingTime = System.currentTimeMillis();
				// The saved JSON carries the moment of saving in epoch milliseconds.
				pingResultJson.put("timetick", cpingTime);
				ChatSettings chatSettings = ChatSettings.getInstance();
				chatSettings.putPref("ping_" + currentservername,
						pingResultJson.toString());
				Logger.mark();
				Logger.log("SendPingTask begin  7.1. setPingValue.ping_"
						+ currentservername);
				Set<String> pingSet = null;
				if (chatSettings.prefs != null) {
					pingSet = chatSettings.prefs.getStringSet("ping_hosts",
							new HashSet<String>());
					// Android forbids modifying the set returned by getStringSet, so the host is
					// added to a copy that is written back. Adding a host already present leaves
					// the set as it was.
					Set<String> currentservernameSelect = new HashSet<String>(
							pingSet);
					Logger.mark();
					Logger.log("SendPingTask begin  7.2. getStringSet.hosts size:"
							+ currentservernameSelect.size());
					currentservernameSelect.add(currentservername);
					SharedPreferences.Editor editor = chatSettings.prefs.edit();
					editor.putStringSet("ping_hosts", currentservernameSelect);
					// commit writes synchronously, so the host list is saved before the network
					// step starts.
					editor.commit();
				}
				String currentPlayerName = NetMQTT.getToken();
				if (currentPlayerName == "" || currentPlayerName.length() == 0)
					return;
				// 会话发送ping数据byHttp
				HttpRequest pingRequest = new HttpRequest(currentPlayerName);
				// 发送请求
				OutputStream outputStream = null;
				try {
					// The connection is stored in pingRequest's own field, and readResponse is
					// later called on that same object.
					pingRequest.connection = (HttpURLConnection) new URL(
							pingRequest.url).openConnection();
					pingRequest.connection.setRequestMethod("POST");
					pingRequest.connection.setReadTimeout(5000);
					pingRequest.connection.setConnectTimeout(5000);
					StringBuffer stringBuffer = new StringBuffer();
					stringBuffer.append(pingResultJson.toString());
					byte[] buffer = stringBuffer.toString().getBytes();
					pingRequest.connection.setRequestProperty("accept", "*/*");
					pingRequest.connection
							.setRequestProperty("Connection", "keep-alive");
					pingRequest.connection.setRequestProperty("Content-Type",
							"application/json");
					// The length is the byte count of the encoded body, which can differ from its
					// character count.
					pingRequest.connection.setRequestProperty("Content-Length",
							Integer.toString(buffer.length));
					pingRequest.connection
							.setRequestProperty("User-Agent",
									"Mozilla/5.0 (Windows NT 6.3; WOW64; rv:27.0) Gecko/20100101 Firefox/27.0");
					pingRequest.connection.setDoOutput(true);
					pingRequest.connection.setDoInput(true);
					// 获取URLConnection对象所对应的输出流
					outputStream = pingRequest.connection.getOutputStream();
					// 发送字符串
					outputStream.write(buffer);
					// 刷新缓冲区，发送数据
					outputStream.flush();
				} catch (Exception exception) {
					exception.printStackTrace();
					System.out.println("elva: get response exception:"
							+ exception.toString());
				} finally {
					// The close is attempted even after a failed write; any exception from close
					// is dropped.
					try {
						if (outputStream != null)
							outputStream.close();
					} catch (Exception exception1) {
					}
				}
				// This runs even when the write failed, because the inner block catches that
				// exception and execution continues here.
				String responseStr = pingRequest.readResponse();
				Logger.mark();
				Logger.log("SendPingTask begin  8. SendPingCallbackTask process. responseStr:"+responseStr);
				if (TextUtils.isEmpty(responseStr)) {
				} else {
				}
			}
		} catch (Exception exception) {
			// Any other failure, such as a JSON or preferences error, is only printed, and the
			// task ends without retrying.
			exception.printStackTrace();
		}
	}
}
