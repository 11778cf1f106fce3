/*
 * Holds SendObserver, which watches the sending of one greeting and then asks for a reward for it.
 * target must be set before subscribing, because onComplete reads its anchor jid and msgId.
 */
package com.galtavik.happy.module.greet;

import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.discovery.model.AnchorGreetItem;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.support.rx.RxHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class GreetSender
{
	static final class SendObserver implements Observer<Object>
	{
		AnchorGreetItem target;

		@Override
		public void onSubscribe(Disposable d)
		{
		}

		@Override
		public void onNext(Object messageReward)
		{

		}

		/**
		 * A failed send only logs the failed say-hi event; no reward request is made.
		 */
		@Override
		public void onError(Throwable e)
		{
			if (e != null)
			{
				e.getLocalizedMessage();
			}

			AnalyticsEvents.logEventWithParams("event_user_say_hi_send",
					new String[][]{{"result", "failed"}});

		}

		/**
		 * Only a completed send is logged as a success and followed by requestRewardSMSUser for
		 * this anchor jid and message id, with 1 as the second argument.
		 */
		@Override
		public void onComplete()
		{
			AnalyticsEvents.logEventWithParams("event_user_say_hi_send",
					new String[][]{{"result", "success"}});

			RxHelper.subscribe(ApiProvider.requestRewardSMSUser(target.anchor.jid, 1, target.msgId), response -> {
				new StringBuilder("user return status=").append(response.status);
			}, throwable -> {
				new StringBuilder("user error=").append(throwable.getLocalizedMessage());
			});
		}
	}
}
