/*
 * Decides whether to fetch the auto-greet list and forwards the outcome. request reports onSkipped
 * when the current account is an anchor or when the need_show_greet_anchor_function preference is
 * off. Otherwise it calls ApiHelper.requestAutoGreetList with the given lifecycle transformer and
 * language. It relays that call's success or failure to the caller, and a null callback is allowed
 * on every path.
 */
package com.galtavik.happy.module.greet;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.ApiHelper;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.prefs.ConfigPreferences;

public final class GreetRequest
{
	/**
	 * Keeps a skip (caller not eligible) apart from an API failure, so callers can react to each,
	 * for example by only dismissing a loading view.
	 */
	public interface ResultCallback<T>
	{
		void onSuccess(T response);

		void onFail(String message);

		void onSkipped();
	}

	public static void request(LifecycleTransformer transformer, String language, ResultCallback<VCProto.UserAutoGreetResponse> callback)
	{
		if (AppInfoManager.isAnchor())
		{
			if (callback != null)
			{
				callback.onSkipped();
			}
			return;
		}
		if (!ConfigPreferences.getInstance().getBooleanDefault("need_show_greet_anchor_function"))
		{
			if (callback != null)
			{
				callback.onSkipped();
			}
			return;
		}

		ApiHelper.requestAutoGreetList(transformer, language, new ApiCallback<VCProto.UserAutoGreetResponse>()
		{
			@Override
			public void onSuccess(VCProto.UserAutoGreetResponse response)
			{
				if (callback != null)
				{
					callback.onSuccess(response);
				}
			}

			@Override
			public void onFail(String msg)
			{
				if (callback != null)
				{
					callback.onFail(msg);
				}
			}
		});
	}
}
