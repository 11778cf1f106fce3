/*
 * Shows greeting-candidate anchors in a three-column grid and sends all greetings at once. start
 * and startWithBundle put the response, and optionally a bundle for the next screen, into an
 * intent that clears the task. initViews turns that response into AnchorGreetItems via
 * buildGreetItems. Picking a language re-requests the list through GreetRequest and replaces the
 * items when the response is usable. The negativeButton stores each greeting as a local message
 * and attaches a GreetSender.SendObserver, then opens NewHomeActivity and finishes without waiting
 * for those sends.
 */
package com.galtavik.happy.module.greet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import co.weldania.core.ApiServices;
import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.events.ThreadEvent;
import co.weldania.core.types.AnchorStatus;
import co.weldania.core.types.MessageSendProgress;

import com.hoogo.hoogo.R;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.databinding.ListActionBinding;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.chat.converter.ChatManager;
import com.galtavik.happy.module.chat.converter.MessageConverter;
import com.galtavik.happy.module.chat.converter.MessageSender;
import com.galtavik.happy.module.dialog.LanguageDialog;
import com.galtavik.happy.module.discovery.model.AnchorGreetItem;
import com.galtavik.happy.module.discovery.model.AnchorInfo;
import com.galtavik.happy.module.discovery.model.UserFactory;
import com.galtavik.happy.module.home.NewHomeActivity;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.ui.widgets.GridSpacingDecoration;
import com.galtavik.happy.ui.widgets.adapter.multitype.MultiTypeAdapter;
import com.galtavik.happy.utility.AppUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.joda.time.DateTime;

public class MiGreetActivity
		extends MiVideoChatActivity<ListActionBinding>
		implements LanguageDialog.OnLanguageSelectedListener
{
	/**
	 * GREET_LIST_KEY carries the greet response; PRE_BUNDLE_KEY carries the bundle passed on to
	 * NewHomeActivity.
	 */
	private static String GREET_LIST_KEY = "greet_list";
	static String PRE_BUNDLE_KEY = "pre_bundle";
	/**
	 * Index of the last chosen language, handed back to the dialog when it is reopened.
	 */
	int languageIndex = 0;
	MultiTypeAdapter adapter;

	@Override
	public int getLayoutId()
	{
		return R.layout.ak;
	}

	@Override
	public void initViews()
	{
		// The adapter and grid are set up only once; later calls only reload the items from the
		// intent.
		if (adapter == null)
		{
			adapter = new MultiTypeAdapter();
			adapter.register(AnchorGreetItem.class, new GreetItemAdapter());
			binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
			// 4 dp converted to pixels, passed as both spacing arguments of the three-column
			// decoration.
			int space = AppUtils.dpToPx(MiApp.getInstance(), 4);
			binding.recyclerView
					.addItemDecoration(new GridSpacingDecoration(3, space, space, true));
			binding.recyclerView.setAdapter(adapter);
		}

		// A missing extra gives null, which buildGreetItems turns into an empty list.
		adapter.setItems(buildGreetItems(getIntent().getParcelableExtra(GREET_LIST_KEY)));

		binding.positiveButton.setOnClickListener(v -> {
			LanguageDialog dialog = LanguageDialog.newInstance(MiGreetActivity.this);
			dialog.listener = MiGreetActivity.this;
			dialog.selectedIndex = languageIndex;
			dialog.show(getSupportFragmentManager(), "GreetLanguageChoseDialog");
		});
		binding.negativeButton.setOnClickListener(v -> {
			AnalyticsEvents.logEvent("event_user_say_hi_click");
			if (adapter != null)
			{
				// Items are walked on an io thread. Each AnchorGreetItem has its thread looked up
				// by jid, and map only builds the Observable that stores the message; nothing is
				// written until it is subscribed below.
				Observable.fromIterable(adapter.items)
						.filter(item -> item instanceof AnchorGreetItem)
						.subscribeOn(Schedulers.io())
						.subscribe(item -> {
							AnchorGreetItem greetItem = ((AnchorGreetItem) item);
							ChatManager.getInstance().getContactManager();
							MessageSender.getThreadForJid(greetItem.anchor.jid)
									.map(thread -> {
										String msg = greetItem.msgContent;
										// Stores the greeting as a local text message in the thread
										return Observable.<MessageSendProgress>create(emitter -> {
											// The message is saved with status 1 and announced
											// with threadUpdated, emitted, then saved again with
											// status 2 and announced a second time;
											// MessageConverter.create turns the emitted progress
											// into what SendObserver receives.
											Message message = new Message();
											DaoCore.createEntity(message);
											message.setSender(ApiServices.currentUser());
											message.setEntityID(UUID.randomUUID().toString());
											message.setDate(new DateTime(System.currentTimeMillis()));
											message.setIsRead(Boolean.TRUE);
											message.setStatus(1);
											message.setDelivered(1);
											message.setTextString(msg);
											message.setType(0);
											thread.addMessage(message);
											MessageSendProgress progress = new MessageSendProgress("", "");
											progress.message = message;
											ApiServices.events().source().onNext(ThreadEvent.threadUpdated(thread));
											emitter.onNext(progress);
											message.setStatus(2);
											DaoCore.updateEntity(message);
											ApiServices.events().source().onNext(ThreadEvent.threadUpdated(message.getThread()));
											emitter.onComplete();
										}).map(progress -> MessageConverter.create(progress.message));
									})
									.subscribeOn(Schedulers.single())
									.observeOn(AndroidSchedulers.mainThread())
									.subscribe(observable -> {
										// Subscribing here is what runs the store step, and the
										// observer keeps the item so its onComplete can request
										// the reward for that jid and msgId.
										GreetSender.SendObserver observer = new GreetSender.SendObserver();
										observer.target = greetItem;
										((Observable) observable).subscribe(observer);
									}, throwable -> {
										if (throwable != null)
										{
											throwable.getLocalizedMessage();
										}
									});
						});
			}
			// Runs right after the sends are scheduled, not after they finish; a null intent
			// passes a null bundle.
			NewHomeActivity.startWithExtras(this, getIntent() == null ? null : getIntent().getBundleExtra(PRE_BUNDLE_KEY));
			finish();
		});

		AnalyticsEvents.logEvent("event_user_say_hi_show");
	}

	public static void start(Context context, VCProto.UserAutoGreetResponse greetResponse)
	{
		startWithBundle(context, greetResponse, null);
	}

	public static void startWithBundle(Context context, VCProto.UserAutoGreetResponse greetResponse, Bundle nextActivityBundle)
	{
		// The application context is enough because NEW_TASK is added, and CLEAR_TASK wipes the
		// existing task so this becomes its root.
		Intent intent = new Intent(context.getApplicationContext(), MiGreetActivity.class);
		intent.putExtra(GREET_LIST_KEY, greetResponse);
		// Omitted when null, so getBundleExtra later returns null.
		if (nextActivityBundle != null)
		{
			intent.putExtra(PRE_BUNDLE_KEY, nextActivityBundle);
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	@Override
	public void onLanguageSelected(String lang, String name, int index)
	{
		new StringBuilder("lang:").append(lang).append("  name:").append(name);
		languageIndex = index;
		AnalyticsEvents.logEventWithParams("event_choose_language_page",
				new String[][]{{"language", lang}});
		// Each of the three callbacks dismisses the loading view, so it never stays up after the
		// request ends.
		showLoading(true);
		GreetRequest.request(bindUntilEvent(ActivityEvent.DESTROY), lang, new GreetRequest.ResultCallback<VCProto.UserAutoGreetResponse>()
		{
			@Override
			public void onSuccess(VCProto.UserAutoGreetResponse response)
			{
				// Items are replaced only for a non-null response with status 1 and at least one
				// entry; otherwise the current list stays on screen.
				if (response != null && response.status == 1 && response.msgToAnchor.length > 0)
				{
					if (adapter != null)
					{
						adapter.setItems(buildGreetItems(response));
					}
				}
				dismissLoading();
			}

			@Override
			public void onFail(String msg)
			{
				dismissLoading();
			}

			@Override
			public void onSkipped()
			{
				dismissLoading();
			}
		});
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();

	}

	private static List<Object> buildGreetItems(VCProto.UserAutoGreetResponse greetResponse)
	{
		List<Object> list = new ArrayList<>();
		// size is 0 for a null response or a null array, giving an empty list. Otherwise each
		// entry, in order, becomes an online AnchorInfo built from its vcard and jid, with charms
		// copied. It is wrapped with its msgId and msgContent, so two entries give two items.
		int size = greetResponse != null && greetResponse.msgToAnchor != null ? greetResponse.msgToAnchor.length : 0;
		AnchorInfo anchor;
		for (int i = 0; i < size; i++)
		{
			anchor = new AnchorInfo(AnchorStatus.online,
					UserFactory.create(greetResponse.msgToAnchor[i].vcard,
							greetResponse.msgToAnchor[i].jid),
					greetResponse.msgToAnchor[i].jid);
			anchor.charms = greetResponse.msgToAnchor[i].charms;
			list.add(new AnchorGreetItem(anchor,
					greetResponse.msgToAnchor[i].msgId,
					greetResponse.msgToAnchor[i].msgContent));
		}
		return list;
	}
}
