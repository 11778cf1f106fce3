/*
 * Shows the user's gift catalogue as tabbed pages, their gem balance, and a coin store panel that
 * slides in when needed. reload fills a GiftPagerAdapter, and taps on its pages come back through
 * onItemClick. That method either forwards the gift to the ItemCallback registered with
 * setICoinEnoughSendGiftListener, opens the store, or shows a toast, depending on the callback's
 * type and on access checks. While the view is attached, account changes animate the balance and a
 * LiveData count rewrites the hint. toggleRechargeFragment is where the store fragment is added or
 * removed; it needs setFragmentManager first, and without it only the buttons change.
 */
package com.galtavik.happy.module.chat.footer.gift;

import android.animation.Animator;
import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Toast;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.MessageGiftsBinding;
import com.galtavik.happy.module.account.AccountInfoListener;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.activities.ActivityConfigHolder;
import com.galtavik.happy.module.activities.entry.ActivityEntry;
import com.galtavik.happy.module.activities.enums.EntryType;
import com.galtavik.happy.module.activities.items.ActivityRefreshable;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.DismissManager;
import com.galtavik.happy.module.billing.LuckDrawManager;
import com.galtavik.happy.module.chat.ChatAccessHelper;
import com.galtavik.happy.module.chat.content.chatroom.CoinsStoreFragment;
import com.galtavik.happy.module.chat.footer.gift.pager.GiftPagerAdapter;
import com.galtavik.happy.module.chat.model.ItemCallback;
import com.galtavik.happy.module.chat.model.ItemListener;
import com.galtavik.happy.module.chat.model.PropItem;
import com.galtavik.happy.module.chat.model.RefreshableCallback;
import com.galtavik.happy.module.live.LiveHelper;
import com.galtavik.happy.module.live.view.AbsWidgetView;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.ui.widgets.ItemClickListener;
import com.galtavik.happy.utility.UIHelper;
import com.galtavik.happy.utility.ViewAnimationHelper;

import java.util.List;

public class MessageGiftsView extends AbsWidgetView<VCProto.VPBProp, MessageGiftsBinding> implements View.OnClickListener,
    AccountInfoListener, ItemClickListener<VCProto.VPBProp> {

  /**
   * Receives the gifts to send. Its runtime type, RefreshableCallback or ItemListener, chooses the
   * branch taken in onItemClick. When it is null, callSendGift drops the gift.
   */
  private ItemCallback ISendMessage;

  /**
   * The running balance animation. It is kept so that a new update or detaching can cancel it
   * before another one starts.
   */
  private Animator gemCountsAnimator;

  /**
   * The store fragment this view currently shows, or null. It is reset to null whenever the panel
   * is removed.
   */
  private CoinsStoreFragment mRechargeFragment;

  private GiftPagerAdapter adapter;

  public MessageGiftsView(Context context) {
    super(context);
  }

  public MessageGiftsView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MessageGiftsView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setICoinEnoughSendGiftListener(ItemCallback ISendMessage) {
    this.ISendMessage = ISendMessage;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Registered on attach and removed in onDetachedFromWindow, so account updates reach only a
    // view that is in a window.
    AppInfoManager.getInstance().addAccountInfoListener(this);
  }

  @Override
  public void onChange(VCProto.AccountInfo accountInfo) {
    // A null account or userAccount is ignored. Otherwise the balance animates to gemsBalance,
    // both here and in the first sync from initView.
    if (accountInfo != null && accountInfo.userAccount != null) {
      updateCoins(accountInfo.userAccount.gemsBalance, true);
      DismissManager.getInstance().setPendingCode(257);
    }
  }

  @Override
  public void initView() {
    // When isAnchor is true, the balance row is hidden, no click listeners are set, and the
    // initial balance sync is skipped.
    boolean isAnchor = AppInfoManager.isAnchor();
    binding.coinsLayout.setVisibility(isAnchor ? GONE : VISIBLE);
    binding.tvHint.setText(getContext().getString(isAnchor ? R.string.w9 : R.string.kk));
    if (!isAnchor) {
      binding.btnCloseRecharge.setOnClickListener(this);
      binding.btnRecharge.setOnClickListener(this);
      // 同步数据
      onChange(AppInfoManager.getInstance().getAccountInfo());
      // Starts with the store closed. Any store fragment already held under its tag is removed,
      // and the recharge button is shown instead of the close button.
      toggleRechargeFragment(null, false, null);
    }
    // Created for every role and registered with observeForever, so no lifecycle owner stops it;
    // onDetachedFromWindow removes it. A positive count is formatted into string u7 as a
    // percentage, so 15 becomes "15%". Zero or a negative count restores string kk, and null is
    // ignored.
    mObserver = new android.arch.lifecycle.Observer<Integer>() {
      @Override
      public final void onChanged(Integer integer) {
        if (integer != null) {
          if (integer > 0) {
            binding.tvHint.setText(getResources().getString(R.string.u7, integer + "%"));
          } else {
            binding.tvHint.setText(R.string.kk);
          }
        }
      }
    };
    LuckDrawManager.getInstance().gainCount.observeForever(mObserver);
  }

  private android.arch.lifecycle.Observer<Integer> mObserver;

  @Override
  public void setFragmentManager(android.support.v4.app.FragmentManager fragmentManager) {
    super.setFragmentManager(fragmentManager);
    // The pager is first filled here because GiftPagerAdapter needs the fragment manager. The
    // categories come from the main info after LiveHelper filtering.
    reload(LiveHelper.filterActiveProps(AppInfoManager.getInstance().getMainInfo()));
  }

  @Override
  public int getLayoutId() {
    return R.layout.hk;
  }

  @Override
  public void onClick(View v) {
    // d9 closes the store. df logs the event and opens the store with source
    // chatroom_recharge_button. a5n hides the whole widget.
    switch (v.getId()) {
      case R.id.d9:
        toggleRechargeFragment(null, false, null);
        break;
      case R.id.df:
        AnalyticsEvents.logChatroomShowRecharge(null, "chatroom_recharge_button");
        toggleRechargeFragment(null, true, "chatroom_recharge_button");
        break;
      case R.id.a5n:
        hideView();
        break;
      default:
        break;
    }
  }

  /**
   * The root value passed to every CoinsStoreFragment this view creates. It is set through
   * setRoot.
   */
  private String mRoot;

  public void reload(List<VCProto.PropCategory> list) {
    // One-time setup on the first call creates the adapter, links the tabs and attaches the pager
    // listeners. Later calls only replace the categories.
    if (adapter == null) {
      adapter = new GiftPagerAdapter(getContext(), fragmentManager);
      // getItem reads isVideo when it creates each page, so it has to be set before the adapter is
      // attached.
      adapter.isVideo = isVideoView();
      adapter.listener = this;
      binding.tabLayout.setupWithViewPager(binding.viewPager);
      binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
          binding.viewPager.setCurrentItem(tab.getPosition());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
      });
      binding.viewPager.setAdapter(adapter);
      binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
          binding.viewPager.setCurrentItem(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
      });
    }
    // A null list keeps the current categories, but tab visibility is still recomputed below.
    if (list != null) {
      adapter.categories.clear();
      adapter.categories.addAll(list);
      adapter.notifyDataSetChanged();
    }
    // The tab strip shows only when there are two or more categories. With zero or one category it
    // is gone.
    binding.tabLayout.setVisibility(adapter.getCount() > 1 ? VISIBLE : GONE);
  }

  @Override
  public void setVisibility(int visivility) {
    super.setVisibility(visivility);
    // Hiding the widget also removes any open store panel, so the panel cannot reappear still open
    // when the widget is shown again.
    if (visivility == GONE || visivility == INVISIBLE) {
      toggleRechargeFragment(null, false, null);
    }
  }

  @Override
  public void onItemClick(final VCProto.VPBProp vpbProp) {
    // count carries the gems price and name carries the prop id. The access check and the store
    // both receive this same PropItem.
    final PropItem chat = new PropItem();
    chat.prop = vpbProp;
    chat.count = vpbProp.gemsPrice;
    chat.name = vpbProp.id;
    // If checkLiveAccess allows the gift, it is sent. Otherwise the store opens: for the current
    // prop, the callback is refreshed first and the store opens on a posted Runnable; for any
    // other prop, it opens at once.
    if (ISendMessage instanceof RefreshableCallback) {
      if (ChatAccessHelper.checkLiveAccess(chat, getContext())) {
        callSendGift(chat);
      }else{
        AnalyticsEvents.logChatroomShowRecharge(vpbProp.id, "chatroom_recharge");
        if (LiveHelper.isCurrentProp(vpbProp)) {
          ((RefreshableCallback) ISendMessage).refresh();
          toggleRechargeFragmentDelay(chat);
        } else {
          toggleRechargeFragment(chat, true, "chatroom_recharge");
        }
      }
    } else if (ISendMessage instanceof ItemListener) {
      if (LiveHelper.isCurrentProp(vpbProp)) {
        if (isCanSendAskFor()) {
          callSendGift(chat);
          callCountDown();
        } else {
          Toast.makeText(getContext(), R.string.b9, Toast.LENGTH_SHORT).show();
        }
      }else{
        Toast.makeText(getContext(),R.string.w9,Toast.LENGTH_LONG).show();
      }
    }
  }

  /**
   * Refreshes the chat entry of the current activity config when that entry is
   * ActivityRefreshable. When there is no config or another entry type, nothing happens.
   */
  private void callCountDown() {
    if (ActivityConfigHolder.getCurrent() != null) {
      ActivityEntry entry = ActivityConfigHolder.getCurrent().getEntry(EntryType.ENTRY_TYPE_CHAT);
      if (entry instanceof ActivityRefreshable) {
        ((ActivityRefreshable) entry).refresh();
      }
    }
  }

  /**
   * Returns the chat entry's isRefreshing result. It returns true when there is no current config
   * or the entry is not ActivityRefreshable.
   */
  private boolean isCanSendAskFor() {
    if (ActivityConfigHolder.getCurrent() != null) {
      ActivityEntry entry = ActivityConfigHolder.getCurrent().getEntry(EntryType.ENTRY_TYPE_CHAT);
      if (entry instanceof ActivityRefreshable) {
        return ((ActivityRefreshable) entry).isRefreshing();
      }
    }
    return true;
  }

  private void toggleRechargeFragmentDelay(final PropItem prop) {
    // Posting defers the store opening until after refresh() returns and any work already queued
    // on the view's handler has run.
    post(new Runnable() {
      @Override
      public void run() {
        toggleRechargeFragment(prop, true, "chatroom_recharge");
      }
    });
  }

  /**
   * Works like the RefreshableCallback branch of onItemClick, but it marks the item selected and
   * returns true only when the gift was sent. On failure it calls refresh on the callback, treated
   * as a RefreshableCallback, then logs and opens the store from a posted Runnable.
   */
  public boolean sendGiftByClickAskForAnchor(final VCProto.VPBProp vpbProp) {
    final PropItem chat = new PropItem();
    chat.prop = vpbProp;
    chat.count = vpbProp.gemsPrice;
    chat.name = vpbProp.id;
    chat.selected = true;
    if (ChatAccessHelper.checkLiveAccess(chat, getContext())) {
      callSendGift(chat);
      return true;
    } else {
      ((RefreshableCallback) ISendMessage).refresh();
      post(new Runnable() {
        @Override
        public void run() {
          AnalyticsEvents.logChatroomShowRecharge(vpbProp.id, "star_ask_for_gifts");
          toggleRechargeFragment(chat, true, "star_ask_for_gifts");
        }
      });
      return false;
    }
  }

  /**
   * Tagging by class name keeps at most one store findable per fragment manager. With no fragment
   * present, visible=true shows the container and adds a new store with animations. An existing
   * fragment is adopted and given the new chat detail. When visible is false, any held store is
   * then removed. The two buttons flip even when there is no fragment manager.
   */
  public void toggleRechargeFragment(PropItem chat, boolean visible, String source) {
    if (fragmentManager != null) {
      String tag = CoinsStoreFragment.class.getName();
      Fragment fragment = fragmentManager.findFragmentByTag(tag);
      if (fragment == null) {
        if (visible) {
          binding.rechargeContainer.setVisibility(VISIBLE);
          mRechargeFragment = CoinsStoreFragment.newInstance(source, mRoot);
          mRechargeFragment.setChatDetail(chat);
          // commitAllowingStateLoss lets the add go through even after the host state is saved,
          // accepting that it may be lost on restore.
          fragmentManager.beginTransaction().setCustomAnimations(R.anim.a3, R.anim.a5)
              .add(R.id.jg, mRechargeFragment, tag).commitAllowingStateLoss();
        }
      } else {
        mRechargeFragment = (CoinsStoreFragment) fragment;
        mRechargeFragment.setChatDetail(chat);
      }
      if (mRechargeFragment != null && !visible) {
        fragmentManager.beginTransaction().remove(mRechargeFragment).commitAllowingStateLoss();
        binding.rechargeContainer.setVisibility(GONE);
        mRechargeFragment = null;
      }
    }
    binding.btnCloseRecharge.setVisibility(visible ? VISIBLE : GONE);
    binding.btnRecharge.setVisibility(visible ? GONE : VISIBLE);
  }

  private void callSendGift(PropItem chat) {
    if (ISendMessage != null) {
      ISendMessage.onItem(chat);
    }
  }

  /**
   * A prop that is not current is ignored. Other props skip the access check and the selected flag
   * and go straight to the callback.
   */
  public void sendAskForActivityGift(VCProto.VPBProp prop) {
    if (!LiveHelper.isCurrentProp(prop)) {
      return;
    }
    PropItem propItem = new PropItem();
    propItem.prop = prop;
    propItem.count = prop.gemsPrice;
    propItem.name = prop.id;
    callSendGift(propItem);
  }

  private void updateCoins(String str) {
    binding.tvGems.setText(str);
  }

  /**
   * Does nothing when the binding is missing or the number on screen already equals the new one.
   * With anim set, any running animation is cancelled and the text counts from the shown number to
   * the new one over 300 ms, for example 120 up to 150. Without anim, the text is set directly.
   */
  public void updateCoins(long number, boolean anim) {
    if (binding == null) {
      return;
    }
    if (UIHelper.getTextNumber(binding.tvGems) == number) {
      return;
    }
    if (anim) {
      if (gemCountsAnimator != null) {
        gemCountsAnimator.cancel();
        gemCountsAnimator = null;
      }
      gemCountsAnimator = ViewAnimationHelper
          .createNumberAnimator(binding.tvGems, 300, new AccelerateDecelerateInterpolator(), UIHelper.getTextNumber(binding.tvGems), number);
      gemCountsAnimator.start();
    } else {
      updateCoins(String.valueOf(number));
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Undoes both registrations made in initView and onAttachedToWindow, and stops any balance
    // animation so it no longer writes to the view.
    LuckDrawManager.getInstance().gainCount.removeObserver(mObserver);
    AppInfoManager.getInstance().removeAccountInfoListener(this);
    if (gemCountsAnimator != null) {
      gemCountsAnimator.cancel();
      gemCountsAnimator = null;
    }
  }

  public void setRoot(String root) {
    mRoot = root;
  }

}
