/*
 * Holds one sticker category as a swipeable set of pages, one EmojiItemView per group in the bound
 * MaterialPage, together with a page indicator and an unlock panel. bindData copies the groups,
 * builds a fresh item view for each group, and notifies both the pager adapter and the indicator.
 * The pager then binds each group to its view only when that page is instantiated. The unlock
 * panel shows the category price. When its button is tapped, the button gives way to a purchased
 * label and the category is passed to the unlock listener.
 */
package com.galtavik.happy.module.chat.footer.sticker;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.view.PagerAdapter;
import android.util.TimingLogger;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.databinding.IndicatorBinding;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.chat.model.ChatItem;
import com.galtavik.happy.module.chat.model.MaterialPage;
import com.galtavik.happy.module.live.LiveHelper;
import com.galtavik.happy.ui.widgets.ItemClickListener;
import com.galtavik.happy.utility.ViewAnimationHelper;

import java.util.ArrayList;
import java.util.List;

public class EmojiPageView extends FrameLayout implements View.OnClickListener {

    private IndicatorBinding mDataBinding;
    private EmojiPagerAdapter mStickerAdapter;
    /**
     * Replaced on every bind; the view at index i shows the group at index i in data.
     */
    private List<EmojiItemView> emojiItemViews = new ArrayList<>();
    /**
     * The groups of the category last bound; the pager reads group i when it creates page i.
     */
    private List<List<ChatItem>> data = new ArrayList<>();

    private ItemClickListener<ChatItem> clickListener;

    private ItemClickListener<VCProto.MaterialCategory> onUnlockClickListener;

    public EmojiPageView(Context context, ItemClickListener<ChatItem> clickListener) {
        super(context);
        init(clickListener);
    }

    protected void init(ItemClickListener<ChatItem> clickListener) {
        this.clickListener = clickListener;
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fq, this, true);
        mStickerAdapter = new EmojiPagerAdapter();
        mDataBinding.pager.setAdapter(mStickerAdapter);
        // The indicator follows this pager, so it is notified of data changes together with the
        // adapter.
        mDataBinding.indicator.setViewPager(mDataBinding.pager);

    }

    /**
     * Kept so that an unlock click can report the category that was bound last.
     */
    private MaterialPage materialCategory;

    /**
     * In this form the unlock panel always follows the purchase need: when a purchase is needed,
     * the button shows and the purchased label hides, and otherwise the reverse. A null page
     * leaves the view unchanged, though the timing splits are still dumped to the log.
     */
    public void bindData(MaterialPage materialCategory) {
        TimingLogger timings = new TimingLogger("LBE_D_TIME", "Emoji Page View:bindData");
        if (materialCategory != null) {
            this.materialCategory = materialCategory;
            data.clear();
            timings.addSplit("01" + "");
            data.addAll(materialCategory.groups);
            timings.addSplit("01" + "");
            createViews(data);
            timings.addSplit("01" + "");

            mStickerAdapter.notifyDataSetChanged();
            // The adapter and the indicator are both notified so that the page count and the
            // indicator stay in agreement.
            mDataBinding.indicator.getDataSetObserver().onChanged();
            timings.addSplit("01" + "");

            boolean needUnlock = LiveHelper.needsPurchase(materialCategory.category);
            mDataBinding.emojiUnlock.root.setVisibility(needUnlock ? VISIBLE : GONE);
            mDataBinding.emojiUnlock.unlockButton.setVisibility(needUnlock ? VISIBLE : GONE);
            mDataBinding.emojiUnlock.purchasedLabel.setVisibility(!needUnlock ? VISIBLE : GONE);

            mDataBinding.emojiUnlock.priceText.setText(MiApp.getInstance().getString(R.string.pt, materialCategory.category.price));
            mDataBinding.emojiUnlock.unlockButton.setOnClickListener(this);
        }
        timings.dumpToLog();
    }

    /**
     * Unlike the one-argument form, this one only toggles the whole panel and never sets the
     * visibility of the button or the purchased label. When isShowPriceUnlock is false the panel
     * is hidden whatever the purchase state. The overlay and the button both route their clicks to
     * onClick.
     */
    public void bindData(MaterialPage materialCategory, boolean isShowPriceUnlock) {
        if (materialCategory != null) {
            this.materialCategory = materialCategory;
            data.clear();
            data.addAll(materialCategory.groups);
            createViews(data);
            mStickerAdapter.notifyDataSetChanged();
            mDataBinding.indicator.getDataSetObserver().onChanged();
            if (isShowPriceUnlock) {
                mDataBinding.emojiUnlock.root.setVisibility(LiveHelper.needsPurchase(materialCategory.category) ? VISIBLE : GONE);
                mDataBinding.emojiUnlock.priceText.setText(MiApp.getInstance().getString(R.string.pt, materialCategory.category.price));
                mDataBinding.emojiUnlock.unlockOverlay.setOnClickListener(this);
                mDataBinding.emojiUnlock.unlockButton.setOnClickListener(this);
            } else {
                mDataBinding.emojiUnlock.root.setVisibility(GONE);
            }
        }
    }

    private void createViews(List<List<ChatItem>> data) {
        // A new list is made on each call, with one view per group, including groups that are
        // empty.
        emojiItemViews = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            EmojiItemView itemView = new EmojiItemView(getContext(), clickListener);
            emojiItemViews.add(itemView);
        }
    }

    @Override
    public void onClick(View v) {
        // Goes on only for a click from the view with this id; clicks from any other view using
        // this listener stop here.
        if (v.getId() == R.id.a4_) {
            // The button is swapped for the purchased label before the listener runs, whatever
            // that listener then does.
            ViewAnimationHelper.setFadeVisibility(mDataBinding.emojiUnlock.unlockButton, false);
            ViewAnimationHelper.setFadeVisibility(mDataBinding.emojiUnlock.purchasedLabel, true);
            if (getOnUnlockClickListener() != null) {
                getOnUnlockClickListener().onItemClick(materialCategory.category);
            }
        }
    }

    public ItemClickListener<VCProto.MaterialCategory> getOnUnlockClickListener() {
        return onUnlockClickListener;
    }

    public void setOnUnlockClickListener(ItemClickListener<VCProto.MaterialCategory> onUnlockClickListener) {
        this.onUnlockClickListener = onUnlockClickListener;
    }

    final class EmojiPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return emojiItemViews.size();
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            EmojiItemView itemView = emojiItemViews.get(position);
            // Binding happens at this point, so a group's stickers load only when the pager
            // creates its page.
            itemView.bindData(data.get(position));
            container.addView(itemView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Makes the pager drop and re-create every page on notifyDataSetChanged, so the
            // freshly built item views replace the old ones.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
