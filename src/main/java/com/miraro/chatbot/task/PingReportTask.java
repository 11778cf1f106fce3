/*
 * Reports one ping measurement and its network context to the server as request parameters. The
 * constructor calls init() on the given PingResult, so the argument must not be null. run copies
 * the result's timing, loss, carrier, Wi-Fi, client and device fields into a map and adds the app
 * id from ChatState. It sends the map with HttpRequest to the address taken from
 * NetMQTT.getSessionId() and then reads the reply.
 */
package com.miraro.chatbot.task;

import android.text.TextUtils;

import com.miraro.chatbot.model.PingResult;
import com.miraro.chatbot.net.NetMQTT;
import com.miraro.chatbot.session.ChatState;
import com.miraro.chatbot.utils.HttpRequest;
import com.miraro.chatbot.utils.Logger;

import java.util.HashMap;
import java.util.Map;

public final class PingReportTask implements Runnable {
	PingResult pingResult = null;

	public PingReportTask(PingResult pingResult) {
		this.pingResult = pingResult;
		this.pingResult.init();//pingresult初始化
	}

	@Override
	public final void run() {
		Logger.mark();
		Logger.log("SendPingTask begin  6. SendPingTask run begin.");
		try {
			if (this.pingResult != null) {
				// Keys are the parameter names the server receives. Each value is the matching
				// PingResult string, passed on without conversion.
				Map<String, String> params = new HashMap<String, String>();
				params.put("clientip", this.pingResult.clientIp);//将pingresult中clientip值存入params中
				params.put("clientip1", this.pingResult.clientIp1);
				params.put("avgtime", this.pingResult.avg);
				params.put("maxtime", this.pingResult.max);
				params.put("mdevtime", this.pingResult.mdev);
				params.put("mintime", this.pingResult.min);
				params.put("pingresult", this.pingResult.pingResult);
				params.put("pingresult_errors",this.pingResult.pingResultErrors);
				params.put("packet_loss_rate", this.pingResult.packetLoss);
				params.put("mnc", this.pingResult.mnc);
				params.put("mnc_name", this.pingResult.mncName);
				params.put("networktype", this.pingResult.networkType);
				params.put("hostip", this.pingResult.host);
				params.put("wifi", this.pingResult.wifi);
				params.put("wifi_name", this.pingResult.wifiName);
				params.put("wifi_gateway_mac",this.pingResult.wifiGatewayMac);
				params.put("appid", ChatState.getInstance().appConfig.getAppId());
				params.put("uid", this.pingResult.uid);
				params.put("deviceid", this.pingResult.deviceId);
				Logger.mark();
				Logger.log("SendPingTask begin  7. SendPingTask run begin process.");
				
				String url = NetMQTT.getSessionId();
				HttpRequest r = new HttpRequest(url);
				r.sendParams(params);//发送请求
				String repS = r.readResponse();//获取请求到回复文本
				if (TextUtils.isEmpty(repS)) {
				} else {
				
				}
			}
		} catch (Exception mapError) {
			// Any exception, whether from building the params or from the request, is printed, and
			// the task ends without retrying.
			mapError.printStackTrace();
		}
	}
}
