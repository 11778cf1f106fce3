/*
 * Runs the home screen. initViews builds one bottom-bar tab per title and waits for the pager's
 * first layout, then picks the page and its inner tabs from the intent extras. onNewIntent repeats
 * that pick for a launch delivered to a running instance. selectPage moves the pager, refreshes
 * the page it lands on (except discovery), and marks the matching tab. Every static starter builds
 * its intent through newIntent. mainEntryChecker reports an activity entry to show through
 * onMainEntryShow, and it is removed from AppInfoManager in onDestroy.
 */
package com.galtavik.happy.module.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.base.BaseFragment;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.databinding.HomeBinding;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.activities.entry.ActivityEntry;
import com.galtavik.happy.module.discovery.DiscoveryFragment;
import com.galtavik.happy.support.aihelp.EventTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen: the pages of HomeViewPager, one tab each in the bottom bar. Extras first, second
 * and third tab index pick the page and the tabs inside it.
 */
public class NewHomeActivity extends MiVideoChatActivity<HomeBinding> implements MainEntryChecker.MainEntryListener {
    private final MainEntryChecker mainEntryChecker = new MainEntryChecker();
    /**
     * Kept in the same order as the titles, so a tab's position is the index that selectPage
     * receives.
     */
    private final List<TextView> tabs = new ArrayList<>();

    public static void start(Context context) {
        startWithExtras(context, null);
    }

    public static void startWithExtras(Context context, Bundle extras) {
        context.startActivity(newIntent(context, extras));
    }

    public static void startWithUser(Context context, String userName, String loginType) {
        startWithUserAndExtras(context, null, userName, loginType);
    }

    /**
     * The user extras are put after the bundle, so they win over any bundle entry under the same
     * key.
     */
    public static void startWithUserAndExtras(Context context, Bundle extras, String userName, String loginChannel) {
        Intent intent = newIntent(context, extras);
        intent.putExtra("migrate_user_name", userName);
        intent.putExtra("login_channel", loginChannel);
        context.startActivity(intent);
    }

    /**
     * The three indices are read back in selectTabs.
     */
    public static void startAtTabs(Context context, int firstTab, int secondTab, int thirdTab) {
        Intent intent = newIntent(context, null);
        intent.putExtra("first_tab_index", firstTab);
        intent.putExtra("second_tab_index", secondTab);
        intent.putExtra("third_tab_index", thirdTab);
        context.startActivity(intent);
    }

    private static Intent newIntent(Context context, Bundle extras) {
        Intent intent = new Intent(context, NewHomeActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // NEW_TASK lets a non-activity context start the screen; CLEAR_TOP removes any activities
        // above an existing home screen in its task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.an;
    }

    @Override
    protected void initViews() {
        EventTracker.init(this);
        binding.viewPager.init();
        // Both lists hold five titles: anchors get an active tab at index 1 and no game tab, while
        // users get rank at 1 and game at 2.
        int[] titles = AppInfoManager.isAnchor()
                ? new int[]{R.string.home_tab_discover, R.string.home_tab_active, R.string.home_tab_rank, R.string.home_tab_messages, R.string.home_tab_mine}
                : new int[]{R.string.home_tab_discover, R.string.home_tab_rank, R.string.home_tab_game, R.string.home_tab_messages, R.string.home_tab_mine};
        for (int i = 0; i < titles.length; i++) {
            // The loop variable is copied into a final local for the click lambda.
            final int index = i;
            TextView tab = new TextView(this);
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> selectPage(index));
            // With a weight of 1 each, the tabs split the bar's free width equally.
            binding.bottomBar.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            tabs.add(tab);
        }
        // the pages exist once the pager is first laid out; selecting one then loads it
        binding.viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener makes the pick happen once; otherwise every later layout
                // would reapply the intent's tabs over the user's choice.
                binding.viewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                selectTabs(getIntent());
            }
        });
        mainEntryChecker.checkMainEntry(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent means a later getIntent (including the first-layout pick, if it has
        // not run yet) reads the newest extras.
        setIntent(intent);
        selectTabs(intent);
    }

    private void selectTabs(Intent intent) {
        // Missing extras give discovery with inner tabs 0; startAtTabs(context, 3, 1, 0) leads to
        // selectPage(3) and then setCurrentItem(3, 1, 0).
        int first = intent.getIntExtra("first_tab_index", HomeViewPager.INDEX_DISCOVERY);
        selectPage(first);
        binding.viewPager.setCurrentItem(first, intent.getIntExtra("second_tab_index", 0),
                intent.getIntExtra("third_tab_index", 0));
    }

    final void selectPage(int index) {
        binding.viewPager.selectPage(index);
        // the pager refreshes discovery itself; the other pages load when their tab is chosen
        Fragment page = binding.viewPager.getCurrentFragment();
        // The BaseFragment check also skips a null page.
        if (!(page instanceof DiscoveryFragment) && page instanceof BaseFragment) {
            ((BaseFragment) page).onRefresh();
        }
        for (int i = 0; i < tabs.size(); i++) {
            // Exactly one tab is marked as selected, or none when the index is outside 0 to 4.
            tabs.get(i).setSelected(i == index);
        }
    }

    /**
     * The root name of the page on show, for the analytics of a call started from home.
     */
    public String getCurrentRoot() {
        Fragment fragment = binding.viewPager.getCurrentFragment();
        // The result is null when no page is showing or the page is not a BaseFragment.
        return fragment instanceof BaseFragment ? ((BaseFragment) fragment).getRootName() : null;
    }

    @Override
    public void onMainEntryShow(ActivityEntry entry) {
        entry.show(binding.container, binding.hollowLayout, null);
        // The flag is set only after the entry has been added to the layout.
        entry.shown = true;
    }

    @Override
    public void onDestroy() {
        // The checker is taken out of AppInfoManager's account listeners before the activity goes
        // away.
        AppInfoManager.getInstance().removeAccountInfoListener(mainEntryChecker);
        super.onDestroy();
    }
}
