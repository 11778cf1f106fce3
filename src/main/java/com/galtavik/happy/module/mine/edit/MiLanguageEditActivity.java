/*
 * Lets the user pick an app language from a radio-style list and then reapplies it across the app.
 * initViews builds the rows from a resource array plus a leading default row, and each row's view
 * tag holds its language code. Taps update selectedLanguage and repaint every row through
 * updateCheckedState. Confirm writes the code to the "user_locale" preference. Because this screen
 * is registered as a preference listener, that write comes back through onChanged, which reapplies
 * the locale, pushes it to the current user, reopens a home screen and caches the new language.
 */
package com.galtavik.happy.module.mine.edit;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;

import co.weldania.core.ApiServices;
import co.weldania.core.dao.User;

import com.hoogo.hoogo.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.databinding.AbstractRadioBinding;
import com.galtavik.happy.databinding.ToolbarContainerBinding;
import com.galtavik.happy.model.DeviceInfoCache;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.ApiHelper;
import com.galtavik.happy.module.home.NewHomeActivity;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.prefs.ConfigPreferences;
import com.galtavik.happy.random.MiQcHomeActivity;
import com.galtavik.happy.support.rx.RxHelper;
import com.galtavik.happy.utility.LocaleManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MiLanguageEditActivity extends MiVideoChatActivity<ToolbarContainerBinding>
        implements ConfigPreferences.ChangeListener {

    /**
     * One binding per row, in display order; updateCheckedState walks this list to set each radio
     * and label colour.
     */
    private List<AbstractRadioBinding> languageViews;

    /**
     * Code of the row currently ticked; updateCheckedState calls equals on it, so it must not be
     * null when that runs.
     */
    private String selectedLanguage;
    /**
     * Value of "user_locale" when the screen opened; a row click enables confirm only while the
     * selection differs from it.
     */
    private String originalLanguage;

    public static void start(Activity from) {
        from.startActivity(new Intent(from, MiLanguageEditActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.ap;
    }

    @Override
    public void initViews() {
        languageViews = new ArrayList<>();
        binding.toolbar.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the preference write happens here; the locale switch itself happens in
                // onChanged once the preference reports the change.
                ConfigPreferences.getInstance().putString("user_locale",
                        selectedLanguage);
                AnalyticsEvents.logSetLanguageSave(selectedLanguage);
            }
        });
        binding.toolbar.setTbTitle(R.string.lu);
        // Leading row with an empty code; choosing it stores an empty string as the locale
        // preference.
        addLanguageItem("" , getString(R.string.vz));
        // Each entry is "languageCode|displayName"
        for (String line : getResources().getStringArray(R.array.n)) {
            // The pipe is escaped because split takes a regex, and a bare pipe would match the
            // empty string; "fr|Français" gives code "fr" and label "Français", while an entry
            // without a pipe has no index 1.
            addLanguageItem(line.split("\\|")[0] , line.split("\\|")[1]);
        }

        originalLanguage = ConfigPreferences.getInstance().getStringDefault("user_locale");
        selectedLanguage = originalLanguage;

        // Ticks the row whose tag equals the stored preference; if no tag matches, no row is
        // ticked.
        updateCheckedState();

        // ConfigPreferences is a shared singleton, so onDestroy undoes this registration.
        ConfigPreferences.getInstance().registerChangeListener(this);
    }

    private void addLanguageItem(String lang, String title) {
        AbstractRadioBinding item = DataBindingUtil.inflate(getLayoutInflater() , R.layout.gr, binding.container, false);
        languageViews.add(item);
        item.label.setText(title);
        // The tag carries the language code, so both the click handler and updateCheckedState can
        // read it back from the view.
        item.getRoot().setTag(lang);
        item.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedLanguage = (String) view.getTag();
                // Example: on a screen opened with "en", tapping "fr" enables confirm and tapping
                // "en" again disables it.
                binding.toolbar.setConfirmEnabled(!MiLanguageEditActivity.this.selectedLanguage.equals(originalLanguage));
                updateCheckedState();
            }
        });
        binding.container.addView(item.getRoot());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ConfigPreferences.getInstance().unregisterChangeListener(this);
    }

    private void updateCheckedState() {
        for (AbstractRadioBinding vb : languageViews) {
            // Tags are the Strings set in addLanguageItem; the selected row gets colour e3 and
            // every other row dy.
            Object lang = vb.getRoot().getTag();
            boolean checked = selectedLanguage.equals(lang);
            vb.radioButton.setChecked(checked);
            vb.label.setTextColor(getResources().getColor(checked ? R.color.e3 : R.color.dy));
        }
    }


    @Override
    public void onChanged(ConfigPreferences.ChangedKey<?> key) {
        // Changes to any other preference key are ignored.
        if (TextUtils.equals(key.key, "user_locale")) {
            // The locale is reapplied before getLocale is read, so the value read reflects the new
            // preference.
            LocaleManager.getInstance().reapplyConfigLocale();

            String newLanguage = LocaleManager.getInstance().getLocale().toString();

            User user = ApiServices.getCurrentUser();
            if (user != null) {
                // The language is set on the locally held user before updateUser is subscribed;
                // both of its callbacks do nothing.
                user.setLang(newLanguage);
                RxHelper.subscribe(ApiHelper.updateUser(), new Action() {
                    @Override
                    public void run() throws Exception {}
                }, new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                    }
                });
            }
            // Role 101 opens MiQcHomeActivity; any other role opens NewHomeActivity.
            if (AppInfoManager.getInstance().getRole() == 101) {
                MiQcHomeActivity.launch(this);
            } else {
                NewHomeActivity.start(this);
            }

            RxHelper.subscribe(Observable.create(new ObservableOnSubscribe<Object>() {
                @Override
                public void subscribe(ObservableEmitter<Object> e) throws Exception {
                    // Runs saveLanguageConfig on subscription; the success and error handlers
                    // passed below are both empty.
                    saveLanguageConfig(e);
                }
            }), new Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    MiLanguageEditActivity.onSuccess(o);
                }
            }, new Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    MiLanguageEditActivity.onError((Throwable) o);
                }
            });
        }


    }

    private static void saveLanguageConfig(ObservableEmitter e) throws Exception {
        // Caches the current locale string in DeviceInfoCache, then refreshes the main app info.
        DeviceInfoCache.get().setConfigLanguage(LocaleManager.getInstance().getLocale().toString());

        AppInfoManager.getInstance().refreshMainInfo(null);
        StringBuilder sb = new StringBuilder();
        sb.append("onConfigurationChange() Locale:");
        sb.append(Locale.getDefault().getLanguage());

    }

    private static void onSuccess(Object o) throws Exception {

    }

    private static void onError(Throwable throwable) throws Exception {

    }

}
