/*
 * Static helpers for the live-call screens. They read props, materials and account state from the
 * cached main-info and account responses, check gem balances, format times and currency, fade
 * bitmaps in and extract their average color, and handle billing, intent and call-source values.
 * Prop and material lookups fetch main info again on each call and treat a missing response, or a
 * status other than 1, as empty. Prop lookups build on getAllProps, material lookups on
 * filterMaterialCategories, and the shown prop list on getPropCategories plus filterActiveProps.
 * The only shared state is a lazily created main-thread Handler used for delayed posts.
 */
package com.galtavik.happy.module.live;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import co.weldania.core.dao.User;
import co.weldania.core.types.AnchorStatus;
import co.weldania.xmpp.webrtc.xmpp.Call;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.model.MaterialType;
import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.module.account.AccountManager;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.activities.ActivityConfigHolder;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.bi.SkuItem;
import com.galtavik.happy.module.bi.iab.model.BillingResult;
import com.galtavik.happy.module.billing.BillingCallback;
import com.galtavik.happy.module.chat.content.adapter.model.item.MediaMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.ShareMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.TranslatableMessage;
import com.galtavik.happy.module.chat.converter.ChatManager;
import com.galtavik.happy.module.chat.model.ChatItem;
import com.galtavik.happy.module.download.DownloadManager;
import com.galtavik.happy.module.download.FileUtils;
import com.galtavik.happy.module.live.view.AbsWidgetView;
import com.galtavik.happy.module.messages.converstions.model.Conversation;
import com.galtavik.happy.support.rx.RxHelper;
import com.galtavik.happy.utility.AnimatorUtils;
import com.galtavik.happy.utility.AppUtils;
import com.galtavik.happy.utility.AudioPlayer;
import com.galtavik.happy.utility.ResponseCallback;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Helper methods for live calls
 */
public final class LiveHelper {
    // View temporary hide/show
    public static boolean hideWidgets(boolean hide, ResponseCallback<Boolean> callback, AbsWidgetView... views) {
        // Every view's hideView is called even after one returns true, so each view gets the
        // request. The result is true when at least one view reports a temporary hide. Null or
        // empty varargs return false.
        if (views != null && views.length > 0) {
            boolean isTemporaryHide = false;
            for (AbsWidgetView view : views) {
                if (view.hideView(callback, hide)) isTemporaryHide = true;
            }
            return isTemporaryHide;
        }
        return false;
    }

    // Looper.getMainLooper()
    private static Handler mainHandler;

    // Run on UI
    public static void postDelayedOnMain(Runnable runnable, long delay) {
        if (runnable == null) return;
        // The same runnable is removed first, so a repeated call restarts the delay instead of
        // queueing a second run. For example, posting with 500 ms twice, 200 ms apart, runs it
        // once, about 700 ms after the first call.
        getMainHandler().removeCallbacks(runnable);
        getMainHandler().postDelayed(runnable, delay);
    }

    // 获取Handler
    public static Handler getMainHandler() {
        // Created on first use and reused afterwards. It is bound to the main looper, so posted
        // work runs on the UI thread.
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public static VCProto.VPBProp findPropById(String propId) {
        List<VCProto.VPBProp> props = getAllProps();
        // A linear scan over the flattened prop list that returns the first prop with a matching
        // id. TextUtils.equals treats two nulls as equal, and no match gives null.
        for (int i = 0; i < props.size(); i++) {
            if (TextUtils.equals(propId, props.get(i).id)) {
                return props.get(i);
            }
        }
        return null;
    }

    public static List<VCProto.VPBProp> getAllProps() {
        VCProto.MainInfoResponse response = AppInfoManager.getInstance().getMainInfo();
        List<VCProto.VPBProp> allProps = new ArrayList<>();
        // A new list is built on each call. Missing main info, or a status other than 1, gives an
        // empty list rather than null.
        if (response == null || response.status != 1) return allProps;
        if (response.propCategories != null)
            for (VCProto.PropCategory propCategory : response.propCategories) {
                if (propCategory.vpbProps != null)
                    for (VCProto.VPBProp prop : propCategory.vpbProps) {
                        // Categories without a prop array are skipped, and so are null props, so
                        // callers can read prop fields without null checks.
                        if (prop != null) allProps.add(prop);
                    }
            }
        return allProps;
    }

    // 填充道具相关数据(此时TranslatableMessage.url = propId)
    public static TranslatableMessage fillPropInfo(TranslatableMessage message) {
        if (message == null) return null;
        // Prop fields go into message fields with different names: title into cover, iconUrl into
        // name, animateUrl into size and gemsPrice into duration. Readers of the message must use
        // the same mapping. Only the first matching prop is used, and an unmatched message comes
        // back unchanged.
        for (VCProto.VPBProp prop : getAllProps()) {
            if (TextUtils.equals(message.url, prop.id)) {
                message.cover = prop.title;
                message.name = prop.iconUrl;
                message.size = prop.animateUrl;
                message.duration = prop.gemsPrice;
                break;
            }
        }
        return message;
    }

    public static MediaMessage fillPropInfo(MediaMessage message) {
        if (message == null) return null;
        // The same id lookup and field mapping as the TranslatableMessage overload, applied to a
        // MediaMessage.
        for (VCProto.VPBProp prop : getAllProps()) {
            if (TextUtils.equals(message.url, prop.id)) {
                message.duration = prop.gemsPrice;
                message.cover = prop.title;
                message.name = prop.iconUrl;
                message.size = prop.animateUrl;
                break;
            }
        }
        return message;
    }

    public static boolean isHost() {
        VCProto.UserInfo userInfo = AppInfoManager.getInstance().getUserInfo();
        // True only when the cached user info has role value 1. With no cached info the result is
        // false.
        return userInfo != null && userInfo.role == 1;
    }

    // activity 是否有效
    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing();
    }

    // 分类是否需要付费使用表情
    public static boolean needsPurchase(VCProto.MaterialCategory category) {
        // The checks run in order. Hosts never need to buy, a null category needs no purchase, and
        // a purchased category needs none. Otherwise any price above 0 requires a purchase. For
        // example, a non-host who bought ids [3, 7] gets false for category 7 priced 50 and true
        // for category 9 priced 50.
        if (isHost()) return false;
        if (category == null) return false;
        VCProto.UserAccount account = AccountManager.getInstance().getUserAccount();
        // With no account, or no purchased list, the result depends on the price alone.
        if (account == null || account.purchasedEmojis == null || account.purchasedEmojis.length <= 0) {
            return category.price > 0;
        }
        for (Integer purchasedId : account.purchasedEmojis) {
            if (category.categoryId == purchasedId) {
                return false;
            }
        }
        return category.price > 0;
    }


    /**
     * 获取某种特定类型的素材
     *
     * @param type 类型
     * @return 该类型的素材集合
     */
    public static List<VCProto.Material> getMaterials(MaterialType type) {
        VCProto.MainInfoResponse mainInfo = AppInfoManager.getInstance().getMainInfo();
        return collectMaterials(type, mainInfo);
    }

    private static List<VCProto.Material> collectMaterials(MaterialType type, VCProto.MainInfoResponse response) {
        List<VCProto.Material> list = new ArrayList<>();
        // The placeholder always comes first. Index 0 is therefore never a real material, and the
        // list is never empty, even when main info is missing.
        list.add(noneMaterial());
        for (VCProto.MaterialCategory category : filterMaterialCategories(type, response)) {
            // Materials are appended category by category, in the order the response lists them,
            // with no de-duplication.
            list.addAll(new ArrayList<>(Arrays.asList(category.materials)));
        }
        return list;
    }

    private static VCProto.Material noneMaterial() {
        VCProto.Material nullItem = new VCProto.Material();
        nullItem.id = "none material";
        // Only id, priority and downloadUrl are set on the placeholder; every other field keeps
        // its default.
        nullItem.priority = -1;
        nullItem.downloadUrl = "2131231773";
        return nullItem;
    }

    /**
     * 获取某个类型的素材
     */
    public static List<VCProto.MaterialCategory> getMaterialCategories(MaterialType type) {
        VCProto.MainInfoResponse mainInfo = AppInfoManager.getInstance().getMainInfo();
        return filterMaterialCategories(type, mainInfo);
    }

    // 获取某一类型的素材分类
    private static List<VCProto.MaterialCategory> filterMaterialCategories(MaterialType type, VCProto.MainInfoResponse response) {
        List<VCProto.MaterialCategory> list = new ArrayList<>();
        // A missing, failed (status other than 1) or empty response gives an empty list.
        if (response == null || response.status != 1 || response.materialCategories == null
                || response.materialCategories.length <= 0) return list;
        for (VCProto.MaterialCategory category : response.materialCategories) {
            if (category != null) {
                int target = type.getValue() | 0;
                // A category matches when its categoryType equals the type's numeric value. Null
                // categories are skipped.
                if (category.categoryType == target) {
                    list.add(category);
                }
            }
        }
        return list;
    }

    @NonNull
    private static List<VCProto.PropCategory> getPropCategories(VCProto.MainInfoResponse response) {
        List<VCProto.PropCategory> list = new ArrayList<>();
        // Returns a new mutable list of the response's non-null categories. filterActiveProps
        // relies on being able to remove entries from it.
        if (response == null || response.status != 1 || response.propCategories == null
                || response.propCategories.length <= 0) return list;
        for (VCProto.PropCategory category : response.propCategories) {
            if (category != null) {
                list.add(category);
            }
        }
        return list;
    }

    // 当Runnable不为空的时候再执行
    public static void runIfNotNull(Runnable runnable) {
        if (runnable != null) runnable.run();
    }

    /**
     * 计算星+通话花费的额外钻石
     */
    public static int getStarCallExtraGems(int spendingGems) {
        // Extra gems apply only when all three conditions hold: prime features are on, isPositive
        // rejects the prime grade, and isPositiveValue accepts spendingGems. The amount then comes
        // from main info. Every other case, including missing main info, adds 0.
        if (AppInfoManager.getInstance().isPrimeFeaturesEnabled()) {
            if (!AccountManager.getInstance().isPositive(AccountManager.getPrimeGrade())) {
                if (AccountManager.isPositiveValue(spendingGems)) {
                    VCProto.MainInfoResponse mainInfo = AppInfoManager.getInstance().getMainInfo();
                    if (mainInfo != null) return mainInfo.starCallExtraGems;
                }
            }
        }
        return 0;
    }

    /**
     * 钻石余额不为负值，且不少于指定数量
     */
    public static boolean hasGems(int diamonds) {
        // The balance must be non-negative and must cover the amount. For example, a balance of
        // 100 passes for 100 and fails for 101. A negative balance fails even for a zero or
        // negative amount.
        return AccountManager.getInstance().getGemsBalance(AccountManager.getUserAccount()) >= 0
                && AccountManager.getInstance().getGemsBalance(AccountManager.getUserAccount()) >= diamonds;
    }

    public static boolean canAfford(int diamonds, int spendingGems) {
        // The required amount includes any star-call extra from getStarCallExtraGems. For example,
        // a balance of 100 with 80 diamonds and an extra of 30 needs 110, so the check fails.
        return AccountManager.getInstance().getGemsBalance(AccountManager.getUserAccount()) >= 0
                && AccountManager.getInstance().getGemsBalance(AccountManager.getUserAccount()) >= diamonds + getStarCallExtraGems(spendingGems);
    }

    public static VCProto.AccountDetails firstAccountDetails(VCProto.AccountServiceResponse response) {
        // The response must not be null. Only the first entry is returned, and null or empty
        // details give null.
        if (response.accountDetails != null && response.accountDetails.length > 0) return response.accountDetails[0];
        return null;
    }

    public static String formatCurrency(String currencyCode, String priceMicro) {
        String text;
        try {
            // Formats the price in the device locale with at least two decimals; for example, USD
            // and "4.5" give "$4.50" in a US English locale. The string is parsed as the amount
            // itself, with no scaling.
            final NumberFormat format = NumberFormat.getCurrencyInstance(Locale.getDefault());
            format.setMinimumFractionDigits(2);
            format.setCurrency(Currency.getInstance(currencyCode));
            text = format.format(Double.parseDouble(priceMicro));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            text = priceMicro;
        }
        return text;
    }

    @Nullable
    private static UserProfile getChatPartnerProfile() {
        // The partner comes from the primary conversation. If there is no conversation or no
        // profile, the result is null.
        Conversation conversation = ChatManager.getInstance().primaryConversation;
        if (conversation == null) return null;
        return conversation.profile;
    }

    @Nullable
    public static String getPartnerAvatarUrl() {
        UserProfile info = getChatPartnerProfile();
        if (info == null) return null;
        return info.getAvatarUrl();
    }

    @NonNull
    public static String getCurrentUserAvatarUrl() {
        User user = co.weldania.core.ApiServices.getAuthService().currentUserModel();
        // Returns an empty string, not null, when the auth service has no current user.
        if (user == null) return "";
        return user.getAvatarURL();
    }

    // 根据分享消息构建表情ChatItem
    public static ChatItem buildEmojiMessage(ShareMessage message) {
        // The share message's fields are reused: image becomes the material name, title becomes
        // its id and subtitle becomes its thumbnail URL.
        VCProto.Material material = new VCProto.Material();
        material.name = message.image;
        material.id = message.title;
        material.thumbUrl = message.subtitle;
        ChatItem.Builder builder = ChatItem.builder();
        builder.viewType = 2;
        builder.material = material;

        List<VCProto.MaterialCategory> categories =
                LiveHelper.getMaterialCategories(MaterialType.EMOJI);

        String thumbPath = null;

        if (!categories.isEmpty()) {
            // Searches the emoji categories for a material with the same id. On the first match,
            // the title is set to a path built from that category's local package folder and the
            // share message's image name, and the item is returned at once. With no match the
            // title stays null.
            for (VCProto.MaterialCategory category : categories) {
                for (VCProto.Material mat : category.materials) {
                    if (TextUtils.equals(mat.id, material.id)) {
                        thumbPath = FileUtils.buildPath(DownloadManager.getInstance().getLocalPath(category.packageUrl), material.name);
                        builder.title = thumbPath;
                        return builder.build();
                    }
                }
            }
        }
        builder.title = thumbPath;
        return builder.build();
    }

    public static String resolveLocalVideoPath(String url) {
        // Empty input returns null. Otherwise the URL is the key into the localVideo.sp
        // preferences, which map it to a saved file path.
        if (TextUtils.isEmpty(url)) return null;
        try {
            final SharedPreferences preferences =
                    MiApp.getInstance().getSharedPreferences("localVideo.sp", Context.MODE_PRIVATE);
            String localPath = preferences.getString(url, "");
            if (!TextUtils.isEmpty(localPath)) {
                final File file = new File(localPath);
                if (file.exists()) {
                    url = "file://" + localPath;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * @param timestamp 起始系统时钟时间
     * @return 格式化时间
     */
    public static String formatElapsed(long timestamp) {
        long duration = getElapsedMillis(timestamp);
        // Durations of one hour or more gain an hours field: 3,725,000 ms gives "1:02:05", while
        // 65,000 ms gives "01:05".
        if (duration >= TimeUnit.HOURS.toMillis(1)) {
            return org.apache.commons.lang3.time.DurationFormatUtils.formatDuration(duration, "H:mm:ss");
        } else {
            return org.apache.commons.lang3.time.DurationFormatUtils.formatDuration(duration, "mm:ss");
        }
    }

    /**
     * @param timestamp 起始系统时钟时间
     * @return 时长
     */
    public static long getElapsedSeconds(long timestamp) {
        final long duration = getElapsedMillis(timestamp);
        // Rounds up to whole seconds, so 1,001 ms counts as 2 and 0 ms as 0.
        return (long) Math.ceil(duration / 1000.0f);
    }

    /**
     * @param timestamp 起始系统时钟时间
     * @return 时长
     */
    public static long getElapsedMillis(long timestamp) {
        // The timestamp uses the SystemClock.elapsedRealtime clock. A timestamp of 0 or less
        // returns 0, and a timestamp in the future is clamped to 0.
        if (timestamp <= 0) return 0;
        long current = SystemClock.elapsedRealtime();
        return Math.max(0, current - timestamp);
    }

    // 渐显动画
    public static void showBitmapWithFade(final ImageView view, Bitmap defaultBitmap, Bitmap bitmap) {
        // Alpha is set to 0 before the image is swapped, so the new image starts invisible and
        // only appears through the fade.
        view.setAlpha(0.0f);
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else {
            view.setImageBitmap(defaultBitmap);
        }
        // Fades in linearly over 300 ms. A real bitmap reaches full opacity, while the default
        // image stops at half opacity.
        AnimatorUtils.animateAlpha(view, 300, new LinearInterpolator(), null,
                0, bitmap == null ? .5f : 1).start();
    }

    public static void setAnchorStatus(final AnchorStatus status) {
        // Sends the status along with the client IP and an empty string. Both handlers are empty,
        // so success and errors are ignored, and the caller gets no result.
        RxHelper.subscribe(co.weldania.core.ApiServices.getAnchorService().setAnchorStatus(
                status,//status
                AppInfoManager.getClientIp(), ""), new io.reactivex.functions.Action() {
            @Override
            public void run() throws Exception {

            }
        }, new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object throwable) throws Exception {

            }
        });
    }

    public static void disposeAll(Set<io.reactivex.disposables.Disposable> resources) {
        // A null or empty set returns at once. Each resource is disposed only if it is not already
        // disposed. An exception from one resource is printed, so the rest are still disposed.
        if (resources == null || resources.size() <= 0) return;
        for (io.reactivex.disposables.Disposable resource : resources) {
            try {
                if (!resource.isDisposed()) resource.dispose();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean hasPermission(Context context, String permission) {
        return android.support.v4.content.ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static String getProfileAvatarUrl(@Nullable UserProfile profile) {
        if (profile == null) return null;
        return profile.getAvatarUrl();
    }


    public static int computeAverageColor(Bitmap source) {
        // The bitmap is first scaled to a 24 dp square, so the averaging cost stays fixed whatever
        // the source size. Filtering blends source pixels while shrinking.
        int w = 24, h = 24;
        try {
            int dim = AppUtils.dpToPx(MiApp.getInstance(), w);
            w = dim;
            dim = AppUtils.dpToPx(MiApp.getInstance(), h);
            h = dim;
            Bitmap bitmap = Bitmap.createScaledBitmap(source, w, h, true);
            // Each channel is summed over all pixels in longs, so the totals cannot overflow.
            // Pixel alpha is ignored.
            long blue = 0, green = 0, red = 0, count = 0;
            for (int y = 0; y < bitmap.getHeight(); ++y) {
                for (int x = 0; x < bitmap.getWidth(); ++x) {
                    ++count;
                    final int color = bitmap.getPixel(x, y);
                    red += Color.red(color);
                    green += Color.green(color);
                    blue += Color.blue(color);
                }
            }
            // Integer division truncates. For example, pixels that are half pure red and half pure
            // blue average to red 127, green 0 and blue 127.
            red /= count;
            green /= count;
            blue /= count;
            // The result always has alpha 51, which is 20% of 255, so it is a translucent tint of
            // the image. Any exception returns 0, the same value ColorExtractTarget reports for a
            // missing bitmap.
            return Color.argb(51, (int) red, (int) green, (int) blue);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static boolean isPurchaseActive(BillingResult billingResponse) {
        // The result must not be null. Besides a success, response code 7 also counts as active.
        return billingResponse.isSuccess() || billingResponse.responseCode == 7;
    }

    public static void invokeCallback(BillingCallback callback) {
        if (callback != null) callback.onComplete();
    }

    public static void invokeCallbackWithResult(BillingCallback callback, boolean result) {
        if (callback != null) callback.onResult(result);
    }

    public static void playLocalResource() {
        AudioPlayer.getInstance().play(
                Uri.parse("android.resource://com.hoogo.hoogo/2131820546"), true);
    }

    public static String getIntentString(Intent intent, String key) {
        // A null intent, or one with no extras, reaches getBundleString as a null bundle and
        // yields an empty string.
        return getBundleString(intent == null ? null : intent.getExtras(), key);
    }

    private static String getBundleString(Bundle bundle, String key) {
        // Never returns null: a missing bundle, a missing key or an empty value all give "".
        String value = bundle == null ? null : bundle.getString(key);
        if (TextUtils.isEmpty(value)) value = "";
        return value;
    }

    public static String getIntentSource(Intent intent) {
        return getBundleSource(intent == null ? null : intent.getExtras());
    }

    public static String getBundleSource(Bundle bundle) {
        String source = getBundleString(bundle, "source");
        // Falls back to "no_source" when the source extra is absent or empty.
        if (TextUtils.isEmpty(source)) source = "no_source";
        return source;
    }

    public static String getSkuTitle(SkuItem skuItem) {
        String sku;
        // An empty title falls back to the month count as text, such as "3".
        if (TextUtils.isEmpty(skuItem.getTitle())) {
            sku = String.valueOf(skuItem.getMonths());
        } else {
            sku = skuItem.getTitle();
        }
        return sku;
    }

    public static String getCallSource(Call call) {
        // Defaults to "app_receiver" when there is no call, or when the call has an empty source.
        String source = "app_receiver";
        if (call != null && !TextUtils.isEmpty(call.getSource())) {
            source = call.getSource();
        }
        return source;

    }
    public static String getCallSourceById(String xmppId) {
        Call call = null;
        // A failed lookup is printed and treated as no call, so getCallSource returns its default.
        try {
            call = XMPPCallManager.shared().getCallById(xmppId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getCallSource(call);

    }

    public static void cancelAnimator(Animator animator) {
        if (animator != null) animator.cancel();
    }

    public static boolean isVipChatEnabled() {
        VCProto.MainInfoResponse response = AppInfoManager.getInstance().getMainInfo();
        return response != null && response.enableVipChat;
    }


    public static void dismissDialogs(android.support.v7.app.AlertDialog... alertDialogs) {
        // Each showing dialog is dismissed. IllegalArgumentException and BadTokenException from a
        // dismissal are swallowed, so the remaining dialogs are still handled.
        if (alertDialogs == null || alertDialogs.length <= 0) return;
        for (android.support.v7.app.AlertDialog dialog : alertDialogs) {
            if (dialog != null) {
                try {
                    if (dialog.isShowing()) dialog.dismiss();
                } catch (IllegalArgumentException | WindowManager.BadTokenException e) {
                }
            }
        }
    }

    public static Map<String, String> buildPurchaseParams(com.android.billingclient.api.Purchase purchase) {
        Map<String, String> params = new HashMap<>();
        // A null purchase gives an empty map. Otherwise six entries are copied from the purchase,
        // with the purchase time and the auto-renew flag turned into strings.
        if (purchase == null) return params;
        params.put("fb_iap_product_id", purchase.getSku());
        params.put("orderId", purchase.getOrderId());
        params.put("fb_iap_purchase_token", purchase.getPurchaseToken());
        params.put("fb_iap_purchase_time", String.valueOf(purchase.getPurchaseTime()));
        params.put("fb_iap_subs_auto_renewing", String.valueOf(purchase.isAutoRenewing()));
        params.put("fb_iap_package_name", purchase.getPackageName());
        return params;
    }

    /**
     * 判断指定的道具是否是当前正在使用的道具
     */

    public static boolean isCurrentProp(VCProto.VPBProp prop) {
        // False when there is no current activity config, when it has no info, or when the prop is
        // null. Otherwise the prop id is compared with the config's gift id.
        return ActivityConfigHolder.getCurrent() != null
                && ActivityConfigHolder.getCurrent().info != null
                && prop != null && TextUtils.equals(prop.id, ActivityConfigHolder.getCurrent().info.getGiftId());
    }

    public static List<VCProto.PropCategory> filterActiveProps(VCProto.MainInfoResponse response) {
        List<VCProto.PropCategory> categories = getPropCategories(response);
        // Drops categories that have no props, and keeps only non-null active props in the rest; a
        // category left with none is dropped too. For example, props [A active, B inactive, null]
        // become [A].
        for (Iterator<VCProto.PropCategory> iterator = categories.iterator(); iterator.hasNext(); ) {
            VCProto.PropCategory category = iterator.next();
            if (category == null || category.vpbProps == null || category.vpbProps.length <= 0) {
                iterator.remove();

            } else {
                List<VCProto.VPBProp> props = new ArrayList<>();
                for (VCProto.VPBProp prop : category.vpbProps) {
                    if (prop != null && prop.isActive) props.add(prop);
                }
                if (props.size() > 0) {
                    // The trimmed array is written back into the category object. That object is
                    // the one the response holds, so the response itself is changed.
                    category.vpbProps = props.toArray(new VCProto.VPBProp[props.size()]);

                } else {
                    iterator.remove();
                }
            }

        }
        return categories;
    }

    public static String getVipChatLabel(boolean vipChatEnabled) {
        if (vipChatEnabled) {
            return "vip chat";
        } else {
            return null;
        }
    }

    public static boolean isValueOne(int value) {
        return value == 1;
    }

    public static int getRankDrawable(int score) {
        // Scores 0 to 4 each map to their own drawable. Any other value, including negatives and
        // values above 4, uses the score-4 drawable.
        switch (score) {
            case 0:
                return R.drawable.s_;
            case 1:
                return R.drawable.sa;
            case 2:
                return R.drawable.sb;
            case 3:
                return R.drawable.sc;
            case 4:
                return R.drawable.sd;
            default:
                return R.drawable.sd;
        }
    }
}
