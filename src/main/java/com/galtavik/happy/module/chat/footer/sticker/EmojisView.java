/*
 * Runs the chat sticker panel: it loads sticker categories, shows one EmojiPageView per category
 * in a ViewPager with a matching icon tab in a TabLayout, and routes taps. Loading starts when
 * either the send callback or the coins listener is set. Categories come from the main-info
 * response when it is usable, and from the StickerLoader otherwise. bindSticker then rebuilds the
 * pages and tabs from them. A tapped sticker is stamped with the price and checked for access
 * before it reaches the send callback. An unlock tap checks the gem balance and requests the
 * purchase; on success it refreshes the lock icons and the pages from the updated account info.
 */
package com.galtavik.happy.module.chat.footer.sticker;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.hoogo.hoogo.R;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.constants.AppConstants;
import com.galtavik.happy.databinding.AbstractTabPagerBinding;
import com.galtavik.happy.module.account.AccountManager;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.chat.ChatAccessHelper;
import com.galtavik.happy.module.chat.footer.sticker.help.EmojiTabView;
import com.galtavik.happy.module.chat.footer.sticker.help.StickerLoader;
import com.galtavik.happy.module.chat.footer.sticker.help.StickerLoader.EmojiCategoriesFunction;
import com.galtavik.happy.module.chat.footer.sticker.help.StickerLoader.StickerAssetsOnSubscribe;
import com.galtavik.happy.module.chat.footer.sticker.help.StickerLoader.StickerPageFunction;
import com.galtavik.happy.module.chat.model.ChatItem;
import com.galtavik.happy.module.chat.model.ItemCallback;
import com.galtavik.happy.module.chat.model.MaterialPage;
import com.galtavik.happy.module.dialog.InsufficientCoinsDialog;
import com.galtavik.happy.support.rx.RxHelper;
import com.galtavik.happy.ui.widgets.ItemClickListener;
import com.galtavik.happy.utility.UIHelper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

public class EmojisView extends FrameLayout implements ItemClickListener<VCProto.MaterialCategory> {

    /**
     * Stamped onto every sticker that is sent; it stays 0 until setEmojisPrice is called.
     */
    private int emojisPrice = 0;
    private AbstractTabPagerBinding mBinding;
    private EmojiCategoryPagerAdapter mAdapter;
    /**
     * Page i shows category i and sits under tab i; createViews builds the pages and tabs in the
     * same order as emojiCategroies.
     */
    private List<EmojiPageView> fragments = new ArrayList<>();
    private List<MaterialPage> emojiCategroies = new ArrayList<>();

    /**
     * When this is set, taps lead to sending; when it is null, taps go to the coins listener
     * instead.
     */
    private ItemCallback iSendMessage;
    /**
     * Passed to the access check for each tapped sticker.
     */
    private String mRoot;
    private ItemClickListener<ChatItem> onStickerClickListener = new ItemClickListener() {
        @Override
        public void onItemClick(Object o) {
            ChatItem chatItem = (ChatItem) o;
            // With a send listener set, the price is copied onto the item as its state before the
            // access check, a zero price included; without one, the sticker goes to the coins
            // listener, which must then be set before any sticker is tapped.
            if (iSendMessage != null) {
                chatItem.state = emojisPrice;
                //检查权限是否可以发送消息
                if (ChatAccessHelper.checkMessageAccess(chatItem, getContext(), mRoot)) {
                    if (iSendMessage != null) {
                        iSendMessage.onItem(chatItem);
                    }
                }
            } else {
                iCoinsEnoughSendEmojiListener.onCoinsNotEnough(chatItem.material);
            }

        }
    };

    public void setEmojisPrice(int emojisPrice) {
        this.emojisPrice = emojisPrice;
    }

    public EmojisView(Context context) {
        super(context);
        init();
    }

    public EmojisView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmojisView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Stores the send callback and triggers a load. Setting the coins listener also loads, so
     * setting both runs the load and the bind twice.
     */
    public void setOnStickerClickListener(ItemCallback onStickerClickListener) {
        this.iSendMessage = onStickerClickListener;
        loadData();
    }

    private void init() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.lf, this, true);
        mAdapter = new EmojiCategoryPagerAdapter();
        // Keeps up to two pages on each side of the current one attached, so neighbouring
        // categories are not re-instantiated on every swipe.
        mBinding.pager.setOffscreenPageLimit(2);
        mBinding.pager.setAdapter(mAdapter);
    }

    private void loadData() {
        StickerLoader loader = StickerLoader.getInstance();
        Context context = getContext();
        VCProto.MainInfoResponse mainInfo = AppInfoManager.getInstance().getMainInfo();
        // For example, main info with status 1 and three categories is mapped by
        // EmojiCategoriesFunction. Null main info, any other status, or zero categories fall back
        // to StickerAssetsOnSubscribe followed by StickerPageFunction.
        Observable<List<MaterialPage>> input = (mainInfo != null && mainInfo.status == 1 && mainInfo.materialCategories.length != 0) ? Observable.just(mainInfo.materialCategories).map(new EmojiCategoriesFunction(loader)) :
                Observable.create(new StickerAssetsOnSubscribe(loader, context)).map(new StickerPageFunction(loader));

        RxHelper.subscribe(input, new Consumer<List<MaterialPage>>() {
            @Override
            public void accept(List<MaterialPage> MaterialPages) throws Exception {
                // Whichever source was used, the result ends up in bindSticker.
                bindSticker(MaterialPages);
            }
        });
    }

    @Override
    public void onItemClick(VCProto.MaterialCategory category) {
        // For example, a category priced at 50 when the account holds 30 gems shows the
        // insufficient-coins dialog and sends no request.
        if (AccountManager.getInstance().hasGemsAtLeast(category.price)) {
            requestUnlockEmojisDetail(category);
        } else {
            InsufficientCoinsDialog.show(getContext());
        }
    }


    private void requestUnlockEmojisDetail(VCProto.MaterialCategory category) {
        // The cast requires this view to be hosted in a MiVideoChatActivity, and the request is
        // bound to end when that activity is destroyed.
        MiVideoChatActivity activity = (MiVideoChatActivity) getContext();
        RxHelper.subscribe(ApiProvider.requestVpbDeal(RequestParams.create()
                        .put("action", AppConstants.codeTwo)
                        .put("id", String.valueOf(category.categoryId))),
                activity.bindUntilEvent(ActivityEvent.DESTROY), new Consumer<VCProto.VPBDealResponse>() {
                    @Override
                    public void accept(VCProto.VPBDealResponse vpbDealResponse) throws Exception {
                        if (vpbDealResponse != null && vpbDealResponse.status == 1) {
                            // The account info is stored first so that isLockEmojis, used by
                            // updateTabs and by the page rebinding, sees the new purchased list.
                            AppInfoManager.getInstance().setAccountInfo(vpbDealResponse.accountInfo);
                            if (mAdapter != null) {
                                updateTabs();
                                // Because getItemPosition returns POSITION_NONE, this
                                // re-instantiates the pages, which rebinds their unlock panels
                                // with the new lock state.
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // A response whose status is not 1 and a failed request end in the
                            // same toast.
                            UIHelper.showToast(getContext().getString(R.string.wu));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        UIHelper.showToast(getContext().getString(R.string.wu));
                    }
                });
    }

    /**
     * Relies on tab i matching category i, as createViews sets them up.
     */
    private void updateTabs() {
        for (int i = 0, size = mBinding.tabs.getTabCount(); i < size; i++) {
            ((EmojiTabView) mBinding.tabs.getTabAt(i).getCustomView()).updateEmojiLock(isLockEmojis(emojiCategroies.get(i).category));
        }
    }

    public void bindSticker(List<MaterialPage> data) {
        // Null or empty data leaves the current pages and tabs as they are.
        if (data != null && data.size() > 0) {
            emojiCategroies.clear();
            emojiCategroies.addAll(data);
            createViews();
            mAdapter.notifyDataSetChanged();
            // With a single category the tab bar is hidden.
            mBinding.tabs.setVisibility(emojiCategroies.size() > 1 ? VISIBLE : GONE);
            // These keep tabs and pages in step both ways: swiping selects the tab, and selecting
            // a tab moves the pager.
            mBinding.pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mBinding.tabs));
            mBinding.tabs.addOnTabSelectedListener(new TabColorSelectedListener(mBinding.pager));
        }
    }

    private void createViews() {
        mBinding.tabs.removeAllTabs();
        // rebuild the pages so they stay in step with the categories and tabs
        fragments.clear();
        for (int i = 0; i < emojiCategroies.size(); i++) {
            fragments.add(createItemViews());
            mBinding.tabs.addTab(createTabs(emojiCategroies.get(i).category));
        }
    }

    /**
     * Moves the pager like its parent class and also recolours the marker view in each tab, using
     * g2 for the selected tab and g6 for all the others.
     */
    final class TabColorSelectedListener extends TabLayout.ViewPagerOnTabSelectedListener {

        public TabColorSelectedListener(ViewPager viewPager) {
            super(viewPager);
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            super.onTabSelected(tab);
            int select = tab.getPosition();
            for (int i = 0; i < mBinding.tabs.getTabCount(); i++) {
                View v = mBinding.tabs.getTabAt(i).getCustomView().findViewById(R.id.go);
                if (select == i) {
                    v.setBackgroundColor(getContext().getResources().getColor(R.color.g2));
                } else {
                    v.setBackgroundColor(getContext().getResources().getColor(R.color.g6));
                }
            }
        }
    }

    private TabLayout.Tab createTabs(VCProto.MaterialCategory category) {
        EmojiTabView iconView = new EmojiTabView(getContext());
        // The lock state is read once here; later changes reach the tab only through updateTabs.
        iconView.bindData(category.categoryIcon, isLockEmojis(category));
        return mBinding.tabs.newTab().setCustomView(iconView);
    }

    /**
     * A linear scan; an empty array gives false.
     */
    private boolean isContains(int[] array, int value) {
        for (int i = 0; i < array.length; i++) {
            if (array[i] == value) return true;
        }
        return false;
    }

    /**
     * Anchors and free categories are never locked. Any other category is locked unless its id is
     * among the account's purchased ids. For example, with id 7 and price 20, purchased {3, 7}
     * leaves it unlocked, while purchased {3} or missing account info locks it.
     */
    private boolean isLockEmojis(VCProto.MaterialCategory category) {
        if (AppInfoManager.isAnchor()) {
            return false;
        }
        if (category.price == 0) {
            return false;
        }
        if (AppInfoManager.getInstance().getAccountInfo() == null || AppInfoManager.getInstance().getAccountInfo().userAccount == null ||
                !isContains(AppInfoManager.getInstance().getAccountInfo().userAccount.purchasedEmojis, category.categoryId)) {
            return true;
        }
        return false;
    }

    private EmojiPageView createItemViews() {
        EmojiPageView itemView = new EmojiPageView(getContext(), onStickerClickListener);
        // Unlock taps on any page come back to onItemClick in this class.
        itemView.setOnUnlockClickListener(this);
        return itemView;
    }

    final class EmojiCategoryPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            EmojiPageView emojiItemView = fragments.get(position);
            MaterialPage materialPage = emojiCategroies.get(position);
            // The lock state decides whether the page shows its price panel at all.
            emojiItemView.bindData(materialPage, isLockEmojis(materialPage.category));
            container.addView(emojiItemView);
            return emojiItemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Makes notifyDataSetChanged rebuild every page, which is used both after createViews
            // and after an unlock.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Receives the tapped sticker's material when no send callback is set.
     */
    private CoinsEnoughListener iCoinsEnoughSendEmojiListener;

    public interface CoinsEnoughListener {
        void onCoinsNotEnough(VCProto.Material material);
    }

    /**
     * Stores the listener and also starts a load, the same as setOnStickerClickListener.
     */
    public void setiCoinsEnoughSendEmojiListener(CoinsEnoughListener iCoinsEnoughSendEmojiListener) {
        this.iCoinsEnoughSendEmojiListener = iCoinsEnoughSendEmojiListener;
        loadData();
    }

    public void setRoot(String root) {
        mRoot = root;
    }
}
