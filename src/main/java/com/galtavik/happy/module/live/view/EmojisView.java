/*
 * Shows emoji sticker pages in a pager with one icon tab per page, and forwards item and unlock
 * clicks to listeners. reload copies the given MaterialPage list into data, rebuilds the tab set
 * and the EmojiPageView list in fragments in one pass, and then tells EmojiPagerAdapter to rebuild
 * its pages. The adapter reads data and fragments by the same index, so both lists and the tab
 * strip must keep the same length and order. Tab taps and page swipes are linked both ways by
 * listeners added when the adapter is first built.
 */
package com.galtavik.happy.module.live.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.DualImageBaseBinding;
import com.galtavik.happy.databinding.TabPagerBinding;
import com.galtavik.happy.module.account.AccountManager;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.chat.footer.sticker.EmojiPageView;
import com.galtavik.happy.module.chat.model.ChatItem;
import com.galtavik.happy.module.chat.model.MaterialPage;
import com.galtavik.happy.module.live.LiveHelper;
import com.galtavik.happy.ui.widgets.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class EmojisView extends AbsWidgetView<ChatItem, TabPagerBinding> implements View.OnClickListener {

    /**
     * Built by the first reload and kept for the rest of the view's life.
     */
    private EmojiPagerAdapter adapter;

    /**
     * Page models in display order; entry i matches fragments entry i and tab i.
     */
    private List<MaterialPage> data = new ArrayList<>();
    /**
     * One page view per entry in data, reused each time the pager instantiates that position.
     */
    private List<EmojiPageView> fragments = new ArrayList<>();

    private ItemClickListener<VCProto.MaterialCategory> onUnlockClickListener;

    public EmojisView(Context context) {
        super(context);
    }

    public EmojisView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojisView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ki;
    }

    @Override
    protected void initView() {
        binding.bottomDivider.setOnClickListener(this);
    }

    /**
     * The adapter and the tab and pager listeners are set up only once, so
     * setOnUnlockClickListener must be called before the first reload; a listener set later never
     * reaches the adapter.
     */
    public void reload(List<MaterialPage> data) {
        if (adapter == null) {
            adapter = new EmojiPagerAdapter();
            adapter.unlockClickListener = onUnlockClickListener;
            binding.pager.setAdapter(adapter);
            // Swipes move the selected tab, and the listener added next moves the pager when a tab
            // is tapped, so the two stay in step.
            binding.pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabs));
            binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public final void onTabSelected(TabLayout.Tab tab) {
                    binding.pager.setCurrentItem(tab.getPosition());
                }

                @Override
                public final void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public final void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }
        // The tabs and the top divider show only with two or more pages; with one page, an empty
        // list or null they are hidden.
        binding.tabs.setVisibility(data != null && data.size() > 1 ? VISIBLE : GONE);
        binding.topDivider.setVisibility(data != null && data.size() > 1 ? VISIBLE : GONE);
        // Null input keeps the pages already shown and only updates tab visibility.
        if (data != null) {
            // Copying into this view's own list means later changes to the caller's list do not
            // reach the adapter.
            this.data.clear();
            this.data.addAll(data);
            createViews(this.data);
            // Needed after createViews so the pager drops its old page views and asks for the new
            // ones.
            adapter.notifyDataSetChanged();
        }
    }

    private void createViews(List<MaterialPage> data) {
        // Tabs and page views are cleared and rebuilt together so tab i always matches fragments
        // entry i and data entry i.
        binding.tabs.removeAllTabs();
        fragments.clear();
        for (MaterialPage page : data) {
            EmojiPageView view = createItemViews();
            fragments.add(view);
            binding.tabs.addTab(createTabs(page));
        }
    }

    private TabLayout.Tab createTabs(MaterialPage page) {
        // Inflated without a parent, then given layout params that fill the tab.
        DualImageBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.k6, null, false);
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        binding.setUrl(page.category.categoryIcon);
        // The lock overlay is shown when LiveHelper reports that the page's category still needs a
        // purchase.
        binding.secondView.setVisibility(LiveHelper.needsPurchase(page.category) ? View.VISIBLE : View.GONE);
        Glide.with(binding.getRoot()).load(page).into(binding.firstView);
        // The page is stored as the tag so that updateTabLockView can reach the object behind each
        // tab later.
        binding.getRoot().setTag(page);
        return this.binding.tabs.newTab().setCustomView(binding.getRoot());
    }

    private EmojiPageView createItemViews() {
        EmojiPageView view = new EmojiPageView(getContext(), defaultItemClickListener);
        return view;
    }

    /**
     * Forwards a tapped ChatItem to the inherited clickListener, read at click time, so a listener
     * set after the pages are built still receives the clicks.
     */
    private ItemClickListener<ChatItem> defaultItemClickListener = new ItemClickListener<ChatItem>() {
        @Override
        public final void onItemClick(ChatItem data) {
            if (clickListener != null) {
                clickListener.onItemClick(data);
            }
        }
    };

    /**
     * Makes the pager recreate and rebind every page, because getItemPosition returns
     * POSITION_NONE, and then refreshes the tab lock overlays.
     */
    public void updateView() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        updateTabLockView();
    }

    /**
     * Acts only when the tab strip is not empty and the account lists at least one purchased
     * emoji; otherwise the overlays keep the state set in createTabs.
     */
    private void updateTabLockView() {
        if (binding.tabs.getTabCount() > 0) {
            AccountManager.getInstance();
            VCProto.UserAccount userAccount = AccountManager.getUserAccount();
            boolean isVip = userAccount != null &&
                    userAccount.purchasedEmojis != null &&
                    userAccount.purchasedEmojis.length > 0;
            if (isVip) {
                for (int i = 0; i < binding.tabs.getTabCount(); i++) {
                    TabLayout.Tab tab = binding.tabs.getTabAt(i);
                    if (tab != null) {
                        View tabView = tab.getCustomView();
                        if (tabView != null) {
                            Object tag = tabView.getTag();
                            if (tag != null) {
                                View lockView = tabView.findViewById(R.id.o5);
                                if (lockView != null) {
                                    // needsPurchase receives the tag only when it is a
                                    // MaterialCategory, and null for a tag of any other type.
                                    lockView.setVisibility(LiveHelper.needsPurchase((tag instanceof VCProto.MaterialCategory) ? (VCProto.MaterialCategory) tag : null) ? View.VISIBLE : View.GONE);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public void setOnUnlockClickListener(ItemClickListener<VCProto.MaterialCategory> onUnlockClickListener) {
        this.onUnlockClickListener = onUnlockClickListener;
    }

    /**
     * Serves the prebuilt views from fragments rather than creating views, so the page count and
     * content follow the outer lists.
     */
    final class EmojiPagerAdapter extends PagerAdapter {

        ItemClickListener<VCProto.MaterialCategory> unlockClickListener;

        @Override
        public final int getCount() {
            return fragments.size();
        }

        @Override
        public final boolean isViewFromObject(View view, Object object) {
            // The page views are themselves the keys returned by instantiateItem, so an identity
            // check is enough.
            return view == object;
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            EmojiPageView view = fragments.get(position);
            // The page is rebound and handed the unlock listener every time it is instantiated, so
            // changes made by reload or updateView show once the pager recreates it.
            view.bindData(data.get(position));
            view.setOnUnlockClickListener(unlockClickListener);
            container.addView(view);
            return view;
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; the instance stays in fragments and is reused for this
            // position.
            container.removeView(((View) object));
        }

        // Pages are rebuilt on every data change.
        @Override
        public final int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
