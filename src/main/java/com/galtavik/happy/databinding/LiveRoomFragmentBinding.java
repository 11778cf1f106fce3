/*
 * Binds the live video chat layout by inflating it into fifty slots, passing them to
 * LiveRoomBinding and keeping the ConstraintLayout root plus a reusable click handler. A four-bit
 * dirty mask links the parts. setLiveFragment and invalidateAll set bits under the object lock,
 * and the included bindings set bits through onFieldChange. executeBindings snapshots and clears
 * the mask, then does only the work those bits call for, and it also invalidates, queries and
 * executes both included bindings.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.Space;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.chat.content.MessageChatRecycleView;
import com.galtavik.happy.module.live.fragment.VideoChatFragment;
import com.galtavik.happy.module.live.view.CountDownView;
import com.galtavik.happy.module.live.view.EmojisView;
import com.galtavik.happy.module.live.view.GiftsView;
import com.galtavik.happy.module.live.view.RechargeView;
import com.galtavik.happy.module.live.view.SpecialBeautyView;
import com.galtavik.happy.module.live.view.StickerView;
import com.galtavik.happy.module.live.view.VideoChatInputView;
import com.galtavik.happy.support.mvvm.bindingadapter.ViewSizeBindingAdapter;
import com.galtavik.happy.ui.widgets.FloatLayout;
import com.galtavik.happy.ui.widgets.PrivateChatView;
import com.galtavik.happy.ui.widgets.RippleBackground;
import com.galtavik.happy.ui.widgets.SwitchBox;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;
import com.galtavik.happy.ui.widgets.statelistanimator.StateAnimatorImageView;
import com.galtavik.happy.utility.UIHelper;
import com.galtavik.happy.utility.ViewAnimationHelper;

public final class LiveRoomFragmentBinding extends LiveRoomBinding
{
  private static final ViewDataBinding.IncludedLayouts includes;
  private static final SparseIntArray viewsWithIds;
  private ClickHandler clickListener;
  private final ConstraintLayout rootLayout;
  // bit 0: waitingLayout, bit 1: connectingLayout, bit 2: liveFragment, bit 3: initial binding
  private long mDirtyFlags;
  
  static
  {
    // Fifty is the slot count, the same number passed to mapBindings. The includes occupy slots 13
    // and 14 inside the root at slot 0.
    ViewDataBinding.IncludedLayouts bVar = new ViewDataBinding.IncludedLayouts(50);
    includes = bVar;
    bVar.setIncludes(0, new String[] { "fragment_waiting", "fragment_connecting" }, new int[] { 13, 14 }, new int[] { R.layout.fw, R.layout.f5 });
    SparseIntArray localSparseIntArray = new SparseIntArray();
    viewsWithIds = localSparseIntArray;
    // Views found by id take slots 15 to 49. Slots 1 to 12 have no entry here, and they are
    // exactly the views whose tags the constructor clears and that executeBindings writes to.
    localSparseIntArray.put(R.id.left_frame, 15);
    viewsWithIds.put(R.id.private_chat_view, 16);
    viewsWithIds.put(R.id.bottom_mask, 17);
    viewsWithIds.put(R.id.side_frame, 18);
    viewsWithIds.put(R.id.avatar_frame, 19);
    viewsWithIds.put(R.id.age_text, 20);
    viewsWithIds.put(R.id.nickname_text, 21);
    viewsWithIds.put(R.id.background_image, 22);
    viewsWithIds.put(R.id.message_list, 23);
    viewsWithIds.put(R.id.a60, 24);
    viewsWithIds.put(R.id.bottom_frame, 25);
    viewsWithIds.put(R.id.price_text, 26);
    viewsWithIds.put(R.id.bottom_layout, 27);
    viewsWithIds.put(R.id.a19, 28);
    viewsWithIds.put(R.id.switch_box, 29);
    viewsWithIds.put(R.id.time_text, 30);
    viewsWithIds.put(R.id.spacer, 31);
    viewsWithIds.put(R.id.title_text, 32);
    viewsWithIds.put(R.id.extra_layout, 33);
    viewsWithIds.put(R.id.waiting_frame, 34);
    viewsWithIds.put(R.id.float_layout, 35);
    viewsWithIds.put(R.id.count_down_view, 36);
    viewsWithIds.put(R.id.gifts_view, 37);
    viewsWithIds.put(R.id.sticker_view, 38);
    viewsWithIds.put(R.id.beauty_view, 39);
    viewsWithIds.put(R.id.input_view, 40);
    viewsWithIds.put(R.id.emojis_view, 41);
    viewsWithIds.put(R.id.recharge_view, 42);
    viewsWithIds.put(R.id.gift_frame, 43);
    viewsWithIds.put(R.id.close_image, 44);
    viewsWithIds.put(R.id.ripple_background, 45);
    viewsWithIds.put(R.id.avatar_image, 46);
    viewsWithIds.put(R.id.share_image, 47);
    viewsWithIds.put(R.id.report_image, 48);
    viewsWithIds.put(R.id.top_frame, 49);
  }

  
  public LiveRoomFragmentBinding(DataBindingComponent parame, View paramView)
  {
    this(parame, paramView, mapBindings(parame, paramView, 50, includes, viewsWithIds));
  }

  
  private LiveRoomFragmentBinding(DataBindingComponent parame, View paramView, Object[] paramArrayOfObject)
  {
    // The mapping from slot to parameter is positional. For example, slot 34 is the waiting frame,
    // slots 3 to 10 are the animated buttons in a non-sequential order, and slots 13 and 14 are
    // the included bindings. The 2 is the observed-field count, one per include.
    super(parame, paramView, 2, (FrameLayout)paramArrayOfObject[34], (ImageView)paramArrayOfObject[22], (TextView)paramArrayOfObject[21], (TextView)paramArrayOfObject[20], (FrameLayout)paramArrayOfObject[19], (SettingsItemBindingBase)paramArrayOfObject[14], (CountDownView)paramArrayOfObject[36], (RippleBackground)paramArrayOfObject[45], (EmojisView)paramArrayOfObject[41], (FrameLayout)paramArrayOfObject[43], (FrameLayout)paramArrayOfObject[25], (FrameLayout)paramArrayOfObject[49], (FloatLayout)paramArrayOfObject[35], (GiftsView)paramArrayOfObject[37], (VideoChatInputView)paramArrayOfObject[40], (RoundedImageView)paramArrayOfObject[46], (StateAnimatorImageView)paramArrayOfObject[3], (StateAnimatorImageView)paramArrayOfObject[5], (StateAnimatorImageView)paramArrayOfObject[7], (StateAnimatorImageView)paramArrayOfObject[10], (ImageView)paramArrayOfObject[44], (StateAnimatorImageView)paramArrayOfObject[6], (StateAnimatorImageView)paramArrayOfObject[9], (StateAnimatorImageView)paramArrayOfObject[4], (ImageView)paramArrayOfObject[47], (StateAnimatorImageView)paramArrayOfObject[8], (ImageView)paramArrayOfObject[48], (LinearLayout)paramArrayOfObject[27], (LinearLayout)paramArrayOfObject[1], (RechargeView)paramArrayOfObject[42], (MessageChatRecycleView)paramArrayOfObject[23], (SwitchBox)paramArrayOfObject[29], (SpecialBeautyView)paramArrayOfObject[39], (StickerView)paramArrayOfObject[38], (TextView)paramArrayOfObject[28], (TextView)paramArrayOfObject[30], (TextView)paramArrayOfObject[26], (TextView)paramArrayOfObject[12], (TextView)paramArrayOfObject[32], (View)paramArrayOfObject[2], (FrameLayout)paramArrayOfObject[15], (FrameLayout)paramArrayOfObject[18], (View)paramArrayOfObject[17], (FrameLayout)paramArrayOfObject[24], (Space)paramArrayOfObject[31], (ImageView)paramArrayOfObject[11], (PrivateChatView)paramArrayOfObject[16], (VideoGuidelineBaseBinding)paramArrayOfObject[13], (LinearLayout)paramArrayOfObject[33]);
    mDirtyFlags = -1L;
    // Tags are cleared on the bound views in slots 1 to 12 and on the root, before setRootTag tags
    // the root with this binding.
    this.cameraButton.setTag(null);
    this.muteButton.setTag(null);
    this.speakerButton.setTag(null);
    this.flipButton.setTag(null);
    this.beautyButton.setTag(null);
    this.stickerButton.setTag(null);
    this.giftButton.setTag(null);
    this.rechargeButton.setTag(null);
    this.contentLayout.setTag(null);
    this.rootLayout = ((ConstraintLayout)paramArrayOfObject[0]);
    this.rootLayout.setTag(null);
    this.nameText.setTag(null);
    this.maskView.setTag(null);
    this.hangupImage.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }

  
  @Override
  public final void invalidateAll()
  {
    // This is a plain assignment, not an OR, so bits 0 to 2 are dropped. Nothing is lost, because
    // bit 3 alone triggers every step in executeBindings that bit 2 would.
    synchronized (this)
    {
      // Bit 3 is the initial-binding bit. It also drives the one-time setup in executeBindings().
      this.mDirtyFlags = 8L;
    }
    // Passes the invalidation on to both includes, so hasPendingBindings stays true until their
    // flags are cleared too.
    connectingLayout.invalidateAll();
    waitingLayout.invalidateAll();
    requestRebind();
  }

  
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L)
        return true;
    }
    if (connectingLayout.hasPendingBindings())
      return true;
    if (waitingLayout.hasPendingBindings())
      return true;
    return false;
  }

  
  @Override
  public final boolean setVariable(int paramInt, Object paramObject)
  {
    boolean bool = true;
    // 70 is the only variable id this binding accepts, and any other id returns false. The cast
    // throws ClassCastException if a value of another type is passed under id 70.
    if (70 == paramInt)
    {
      setLiveFragment((VideoChatFragment)paramObject);
    }
    else
    {
      bool = false;
    }
    return bool;
  }

  
  @Override
  public final void setLiveFragment(VideoChatFragment paramVideoChatFragment)
  {
    // The field is written outside the lock and only the flag update is synchronized.
    // executeBindings reads the field after taking its own synchronized snapshot.
    liveFragment = paramVideoChatFragment;
    synchronized (this)
    {
      // Bit 2 marks the fragment as changed. executeBindings() reacts to it through the 0xC mask.
      this.mDirtyFlags |= 0x4L;
    }
    // Announces the change under the same id 70 that setVariable routes here, then schedules a
    // rebind.
    notifyPropertyChanged(70);
    super.requestRebind();
  }

  
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // paramInt1 selects the observed field: 0 routes to the waiting include and 1 to the
    // connecting include. These match flag bits 0 and 1.
    switch (paramInt1)
    {
      case 0:
        return onChangeWaitingLayout((SettingsItemBindingBase)paramObject, paramInt2);
      case 1:
        return onChangeConnectingLayout((VideoGuidelineBaseBinding)paramObject, paramInt2);
      default:
        return false;
    }
  }

  
  private boolean onChangeWaitingLayout(SettingsItemBindingBase paramSettingsItemBindingBase, int paramInt)
  {
    // Only property id 0 marks the include dirty. Any other id is reported as unhandled, and
    // onChangeConnectingLayout below does the same for bit 1.
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  
  private boolean onChangeConnectingLayout(VideoGuidelineBaseBinding paramVideoGuidelineBaseBinding, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  
  @Override
  public final void executeBindings()
  {
    long l2;
    synchronized (this)
    {
      // Takes the snapshot and clears the flags under the lock. A setLiveFragment that arrives
      // while the rest of the method runs then sets fresh bits for the next pass instead of being
      // wiped.
      l2 = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    VideoChatFragment videoChatFragment = this.liveFragment;
    ClickHandler localClickHandler1 = null;
    // 0xC selects bits 2 and 3, so the listener is rebound when the fragment changed or on the
    // initial pass. Example: the constructor leaves 8 and setLiveFragment ORs in 4, giving 12. l1
    // is then 12, so both the handler setup and the one-time setup run.
    long l1 = l2 & 0xCL;
    if ((l1 != 0L) && (videoChatFragment != null))
    {
      ClickHandler localClickHandler3;
      if (this.clickListener == null)
      {
        localClickHandler3 = new ClickHandler();
        this.clickListener = localClickHandler3;
      }
      else
      {
        localClickHandler3 = this.clickListener;
      }
      localClickHandler3.fragment = videoChatFragment;
      if (videoChatFragment != null)
        localClickHandler1 = localClickHandler3;
    }
    // Bit 3 runs the one-time layout work. It sets press animators on the eight buttons and sizes
    // contentLayout from UIHelper with factors 0.3F and 0.8F. It also sets nameText's max width
    // from getScreenHalfWidth and maskView's height from getVideoBottomMaskHeight.
    if ((l2 & 0x8L) != 0L)
    {
      this.cameraButton.setStateListAnimatorCompat(ViewAnimationHelper.getPressAnimator());
      this.muteButton.setStateListAnimatorCompat(ViewAnimationHelper.getPressAnimator());
      this.speakerButton.setStateListAnimatorCompat(ViewAnimationHelper.getPressAnimator());
      this.flipButton.setStateListAnimatorCompat(ViewAnimationHelper.getPressAnimator());
      this.beautyButton.setStateListAnimatorCompat(ViewAnimationHelper.getPressAnimator());
      this.stickerButton.setStateListAnimatorCompat(ViewAnimationHelper.getPressAnimator());
      this.giftButton.setStateListAnimatorCompat(ViewAnimationHelper.getPressAnimator());
      this.rechargeButton.setStateListAnimatorCompat(ViewAnimationHelper.getPressAnimator());
      ViewSizeBindingAdapter.setLayoutHeight(contentLayout, UIHelper.getScreenHeight(0.3F));
      ViewSizeBindingAdapter.setLayoutWidth(contentLayout, UIHelper.getScreenWidth(0.8F));
      nameText.setMaxWidth(UIHelper.getScreenHalfWidth());
      ViewSizeBindingAdapter.setLayoutHeight(maskView, UIHelper.getVideoBottomMaskHeight());
    }
    if (l1 != 0L)
    {
      // When bit 2 is set but the fragment is null, localClickHandler1 stays null and the hangup
      // listener is removed. For example, flags of 4 with no fragment clear it.
      this.hangupImage.setOnClickListener(localClickHandler1);
    }
    // Runs after this binding's own work whichever bits were set. Include changes flagged in bits
    // 0 and 1 are applied here, even though nothing above reads those bits.
    executeBindingsOn(connectingLayout);
    executeBindingsOn(waitingLayout);
  }

  
  // Forwards clicks to the bound fragment.
  public static final class ClickHandler
    implements View.OnClickListener
  {
    /**
     * Package-private and mutable. executeBindings repoints it whenever the fragment bits fire
     * with a fragment, so one lazily created handler object serves successive fragments.
     */
    VideoChatFragment fragment;

    
    @Override
    public final void onClick(View paramView)
    {
      // The fragment is only set from a non-null value in executeBindings(). A handler is never attached without
      // one.
      fragment.onClick(paramView);
    }
  }
}
