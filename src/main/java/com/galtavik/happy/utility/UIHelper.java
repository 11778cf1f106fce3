/*
 * Collects static helpers that the screens share: screen and status bar measurements, keyboard
 * handling, photo, video and crop intents, image loading through Glide, and reflection changes to
 * framework widgets. Where no context is given, most helpers fall back to the application instance
 * from MiApp. Each intent helper starts its activity for result with one of the request codes
 * declared at the top, and a missing target app is swallowed. In the camera flow, a temp file is
 * created in the external cache, its file-provider uri is handed to the camera, and the file is
 * returned, so the caller must keep it to read when request code 17 comes back.
 */
package com.galtavik.happy.utility;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.prefs.ConfigPreferences;
import com.galtavik.happy.ui.widgets.BackPressHandler;
import com.galtavik.happy.ui.widgets.FixedDurationScroller;
import com.galtavik.happy.utility.gift.GiftManager;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Screen sizes, status bar, keyboard, photo intents and other view helpers shared by the screens.
 */
public final class UIHelper {
    /**
     * These are the request codes the calling activity matches in onActivityResult; each intent
     * helper below starts its activity with one of them.
     */
    public static final int REQUEST_ALBUM_PHOTO = 16;
    public static final int REQUEST_TAKE_PHOTO = 17;
    public static final int REQUEST_ALBUM_VIDEO = 18;
    public static final int REQUEST_CROP = 6709;
    /** The outside camera app offered as "Lica" in the photo options. */
    public static final String LICA_PACKAGE = "com.lica.camera";

    private UIHelper() {
    }

    public static void showToast(String text) {
        Toast.makeText(MiApp.getInstance(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * A null context falls back to the application, which lets the overloads that take no context
     * still read display metrics.
     */
    private static DisplayMetrics metrics(Context context) {
        return (context == null ? MiApp.getInstance() : context).getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenWidth(float ratio) {
        // The width is scaled and then truncated toward zero: a width of 1081 px at ratio 0.5
        // gives 540.
        return (int) (getScreenWidth(null) * ratio);
    }

    public static int getScreenHalfWidth() {
        return getScreenWidth(null) / 2;
    }

    public static int getScreenHeight() {
        return metrics(null).heightPixels;
    }

    public static int getScreenHeight(float ratio) {
        return (int) (getScreenHeight() * ratio);
    }

    public static int getScreenHeightWithStatusBar(Activity activity) {
        // Adds the status bar height to the metrics height: a height of 1920 px and a bar of 63 px
        // give 1983.
        return metrics(activity).heightPixels + getStatusBarHeight(activity);
    }

    public static int getVideoBottomMaskHeight() {
        // Returns one third of the screen height, rounded down by integer division, so 1920 gives
        // 640.
        return getScreenHeight() / 3;
    }

    public static int getStatusBarHeight(Context context) {
        Context c = context == null ? MiApp.getInstance() : context;
        // Looks up the platform's status_bar_height dimension by name; an id of 0 means the
        // dimension is not found, and the method then returns 0.
        int id = c.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? c.getResources().getDimensionPixelSize(id) : 0;
    }

    /** The status bar height when the window draws under it, else 0. */
    public static int getInsetStatusBarHeight(Context context) {
        // Before KitKat a window cannot draw beneath a translucent status bar, so no inset is
        // needed there.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getStatusBarHeight(context) : 0;
    }

    /** Moves the view's content below a translucent status bar. */
    public static void fixStatusBar(View view) {
        if (view == null) {
            return;
        }
        int inset = getInsetStatusBarHeight(view.getContext());
        // The inset is added to the existing top padding instead of replacing it, so each call
        // shifts the content down by one more bar height.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + inset, view.getPaddingRight(), view.getPaddingBottom());
    }

    /** Makes a spacer view as tall as the status bar. */
    public static void fixStatusBarSpacer(View view) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view that has no layout params yet is left unchanged.
        if (params != null) {
            params.height = getInsetStatusBarHeight(view.getContext());
            view.setLayoutParams(params);
        }
    }

    public static void addPaddingBottom4List(RecyclerView recyclerView) {
        // With clipping turned off, items scroll through the extra 56dp of bottom padding instead
        // of being cut off at its edge.
        recyclerView.setClipToPadding(false);
        recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(),
                recyclerView.getPaddingRight(), recyclerView.getPaddingBottom() + AppUtils.dpToPx(56));
    }

    public static void dispose(Disposable disposable) {
        // Null or already disposed subscriptions are skipped, so callers can pass a field that may
        // never have been set.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public static Activity getActivityFromView(View view) {
        Context context = view == null ? null : view.getContext();
        // Unwraps context wrappers until it reaches an Activity, which is itself a wrapper and is
        // therefore checked inside the loop. A null view, or a chain that ends at a context that
        // is not a wrapper, gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Class name of the task's top activity, or "" when it is not known. */
    public static String getForegroundActivity() {
        ActivityManager manager = (ActivityManager) MiApp.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        try {
            // Only the top task is requested; a refused call or an empty answer ends with the ""
            // result.
            List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
            if (tasks != null && !tasks.isEmpty() && tasks.get(0).topActivity != null) {
                return tasks.get(0).topActivity.getClassName();
            }
        } catch (SecurityException ignored) {
        }
        return "";
    }

    /** The A/B test group, stored in the config under "ab_test_model". */
    public static boolean isABTestModel() {
        // Reads false until the flag has been stored.
        return ConfigPreferences.getInstance().getBoolean("ab_test_model", false);
    }

    /** The whole number a text view shows, digits only; 0 if it shows none. */
    public static int getTextNumber(TextView textView) {
        // Every non-digit character is removed first, so "1,234 likes" gives 1234. Digits that
        // overflow an int fail to parse and also give 0.
        String digits = textView == null ? "" : textView.getText().toString().replaceAll("[^0-9]", "");
        try {
            return TextUtils.isEmpty(digits) ? 0 : Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Whether the file behind the url is already in the download directory; a url that is a local path, when its file is there. */
    public static boolean hasDownloaded(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // A url starting with "http" is mapped to its local path by GiftManager; any other string
        // is treated as a path itself.
        String path = url.startsWith("http") ? GiftManager.resolveLocalPath(url) : url;
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /** The "root" page a screen was opened from, as its intent carries it. */
    public static String getRoot(Context context) {
        // Accepts the activity itself or a wrapper one level above it; a context wrapped more
        // deeply, or no activity at all, gives "".
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity == null && context instanceof ContextWrapper
                && ((ContextWrapper) context).getBaseContext() instanceof Activity) {
            activity = (Activity) ((ContextWrapper) context).getBaseContext();
        }
        if (activity == null || activity.getIntent() == null) {
            return "";
        }
        String root = activity.getIntent().getStringExtra("root");
        return root == null ? "" : root;
    }

    public static boolean isRTL(Context context) {
        // Reads the layout direction from the given context's configuration, so the context must
        // not be null.
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static void fixWebViewLeak(WebView webView, ViewGroup container, Object... jsInterfaces) {
        if (webView == null) {
            return;
        }
        // The view is removed from its parent first, then its loading is stopped and its children
        // dropped, because destroy is meant to run only on a web view that is no longer attached.
        if (container != null) {
            container.removeView(webView);
        }
        webView.stopLoading();
        webView.removeAllViews();
        webView.destroy();
    }

    public static void fixInputMethodManagerLeak(Context context) {
        if (context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // Each hidden field is cleared only when it holds a view whose context is this one, so
        // views of other screens stay in place. A failed reflective access, such as a field that
        // does not exist on this platform version, is skipped for that field alone.
        for (String name : new String[]{"mCurRootView", "mServedView", "mNextServedView"}) {
            try {
                Field field = InputMethodManager.class.getDeclaredField(name);
                field.setAccessible(true);
                Object view = field.get(imm);
                if (view instanceof View && ((View) view).getContext() == context) {
                    field.set(imm, null);
                }
            } catch (Throwable ignored) {
            }
        }
    }

    public static void setViewPagerScrollSmooth(ViewPager viewPager, int duration) {
        try {
            // Replaces the pager's private scroller by reflection so that page changes take the
            // given duration; if the field cannot be set, the pager keeps its default scrolling.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, new FixedDurationScroller(viewPager.getContext(), duration));
        } catch (Exception ignored) {
        }
    }

    public static void setDrawableStartSize(TextView textView, int size) {
        // Index 0 of the relative drawables is the start side. Only its bounds change, to a square
        // of size pixels, and all four drawables are set again so the new bounds take effect.
        Drawable[] drawables = textView.getCompoundDrawablesRelative();
        if (drawables[0] != null) {
            drawables[0].setBounds(0, 0, size, size);
            textView.setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], drawables[3]);
        }
    }

    public static boolean isActivityAlive(Activity activity) {
        // Returns false for null, finishing or destroyed activities, so callbacks that arrive
        // after a screen has closed can skip UI work.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Performs the same check as isActivityAlive under another name.
     */
    public static boolean isValidActivity(Activity activity) {
        return isActivityAlive(activity);
    }

    public static void showSystemKeyBoard(Context context, EditText editText) {
        // Focus is requested first so that the implicit show request applies to this field.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSystemKeyBoard(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /** The keyboard height the chats last measured, or 260dp before any was measured. */
    public static int ensureKeyboardHeight(String key) {
        // Any stored value that is not positive falls back to 260dp converted to pixels for this
        // screen.
        int height = ConfigPreferences.getInstance().getIntDefault("message_soft_input_height");
        return height > 0 ? height : AppUtils.dpToPx(260);
    }

    public static void openUrl(Context context, String url) {
        try {
            // A url that no app can open is dropped without any message.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException ignored) {
        }
    }

    public static void goToGpPlayStore(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // The intent is limited to the store app's package. If that app is missing, the catch
        // opens the web store page for the uri's id parameter through openUrl.
        intent.setPackage("com.android.vending");
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            openUrl(context, "https://play.google.com/store/apps/details?id=" + uri.getQueryParameter("id"));
        }
    }

    /** Runs the callback once, just before the view is next drawn. */
    public static void onViewPreDrawCallback(final View view, final Runnable callback) {
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself before running the callback, so later frames don't
                // call it again; returning true lets the pending draw go ahead.
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                callback.run();
                return true;
            }
        });
    }

    /** Gives the back press to the fragment first; true when it handled it. */
    public static boolean dispatchBackable(Fragment fragment) {
        // isAdded is checked before the fragment is asked, so a detached fragment never takes the
        // back press.
        return fragment instanceof BackPressHandler && fragment.isAdded()
                && ((BackPressHandler) fragment).onBackPressed();
    }

    /** A content URI of the app's file provider for a file in the external cache, to hand to other apps. */
    public static Uri getUriForFile(File file) {
        // The authority is the package name plus ".fileprovider" and must match the provider
        // declared for the app, or FileProvider rejects the request.
        return FileProvider.getUriForFile(MiApp.getInstance(), MiApp.getInstance().getPackageName() + ".fileprovider", file);
    }

    private static File newPhotoFile(Activity activity) {
        try {
            // The file gets a timestamped temp name in the external cache; an IO failure gives
            // null, which stops takePhoto before any intent is sent.
            return File.createTempFile("IMG_" + System.currentTimeMillis(), ".jpg", activity.getExternalCacheDir());
        } catch (IOException e) {
            return null;
        }
    }

    /** Opens the camera writing into a new file, which is returned; result code 17. */
    public static File takePhoto(Activity activity) {
        return takePhoto(activity, null);
    }

    private static File takePhoto(Activity activity, String packageName) {
        File file = newPhotoFile(activity);
        if (file == null) {
            return null;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes into the file through its content uri, and the read and write grant
        // flags allow it to do so.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getUriForFile(file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // A package name limits the capture to that one camera app; null lets the system choose.
        if (packageName != null) {
            intent.setPackage(packageName);
        }
        try {
            activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
        } catch (ActivityNotFoundException e) {
            // If no matching camera exists, the method returns null while the empty temp file
            // stays in the cache.
            return null;
        }
        return file;
    }

    public static boolean checkLicaInstalled(Activity activity) {
        try {
            // When the package is missing, the user is sent to its store page and false is
            // returned, so callers should start that camera only on true.
            activity.getPackageManager().getPackageInfo(LICA_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            goToGpPlayStore(activity, Uri.parse("market://details?id=" + LICA_PACKAGE));
            return false;
        }
    }

    public static File takePhotoLica(Activity activity) {
        return takePhoto(activity, LICA_PACKAGE);
    }

    public static void getPhotoFromAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // Results come back under request code 16; if no picker app exists, nothing starts.
        startForResult(activity, intent, REQUEST_ALBUM_PHOTO);
    }

    public static void getVideoFromAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        intent.setType("video/*");
        // Results come back under request code 18; if no picker app exists, nothing starts.
        startForResult(activity, intent, REQUEST_ALBUM_VIDEO);
    }

    /** Crops from into to at aspectY:aspectX; result code 6709. */
    public static void cropPhoto(Uri from, Uri to, int aspectY, int aspectX, Activity activity) {
        // If no app handles this crop action, startForResult swallows the error and nothing
        // happens.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(from, "image/*");
        intent.putExtra("crop", "true");
        // The parameters come in the order aspectY, aspectX, so cropPhoto(from, to, 1, 2,
        // activity) asks for a width of 2 to a height of 1.
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, to);
        // The grant flags cover the data and ClipData, not extras: the output goes in ClipData too.
        intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, to));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startForResult(activity, intent, REQUEST_CROP);
    }

    private static void startForResult(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    public static int getPhotoDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Maps the EXIF orientation to clockwise degrees for rotateBitmap; flipped or
            // transposed orientations, a missing tag and read errors all give 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    public static Bitmap rotateBitmap(int degree, Bitmap bitmap) {
        if (bitmap == null || degree == 0) {
            // Returns the same object when no rotation is needed and a new bitmap otherwise; the
            // input bitmap is not recycled here.
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // Filtering smooths the rotated pixels, and a turn of 90 or 270 degrees swaps the width
        // and height.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Asks the media scanner to index a new file. */
    public static void refreshMedia(String path) {
        // The broadcast carries a file uri of the path, so the scanner adds the file to the media
        // store where galleries can list it.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path)));
        MiApp.getInstance().sendBroadcast(intent);
    }

    /** Loads the url, or the local path when the url is empty. */
    public static void loadUrlOrPathImage(ImageView imageView, String url, String path) {
        // A url that is not empty always wins; with both the url and the path empty, Glide is
        // given null.
        Object source = TextUtils.isEmpty(url) ? (TextUtils.isEmpty(path) ? null : new File(path)) : url;
        Glide.with(imageView).load(source).into(imageView);
    }

    /** Loads the avatar of the jid's user as a round bitmap of the given size. */
    public static void loadCircleAvatarFromJid(String avatarUrl, int size, int placeholder,
                                               final ResponseCallback<Bitmap> callback) {
        // Loads through the application context, so the request is not tied to any screen's
        // lifecycle. The circle crop and the override size shape the bitmap, and on failure the
        // callback gets null rather than the placeholder drawable.
        Glide.with(MiApp.getInstance()).asBitmap().load(avatarUrl)
                .apply(RequestOptions.circleCropTransform().override(size).error(placeholder))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        callback.onResponse(resource);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        callback.onResponse(null);
                    }
                });
    }

    public static TextView getTextViewFromTab(TabLayout.Tab tab) {
        // A custom TextView is returned as it is. Otherwise the default tab view's private text
        // field is read by reflection, and any failure there gives null.
        if (tab.getCustomView() instanceof TextView) {
            return (TextView) tab.getCustomView();
        }
        try {
            Field field = TabLayout.Tab.class.getDeclaredField("view");
            field.setAccessible(true);
            Object tabView = field.get(tab);
            Field text = tabView.getClass().getDeclaredField("textView");
            text.setAccessible(true);
            return (TextView) text.get(tabView);
        } catch (Exception e) {
            return null;
        }
    }

    /** Narrows each tab's indicator to the given width by margins on the tab views. */
    public static void setTabIndicatorWidth(TabLayout tabLayout, int width) {
        if (tabLayout.getChildCount() == 0) {
            return;
        }
        // The first child is taken to be the strip that holds the tab views.
        ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            // Half of the leftover width goes on each side, so a tab of 200 px with width 80 gets
            // 60 px margins. Tabs not yet measured have width 0 and get no margin, so this only
            // works after layout.
            int margin = Math.max(0, (tab.getWidth() - width) / 2);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            params.leftMargin = margin;
            params.rightMargin = margin;
            tab.setLayoutParams(params);
            tab.invalidate();
        }
    }

    /** A layout manager that stacks from the end, for message lists that grow at the bottom. */
    public static LinearLayoutManager getStackEndSpeedyLinearLayoutManager(Context context) {
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        // Stacking from the end keeps a short list pinned to the bottom, where the newest message
        // sits.
        manager.setStackFromEnd(true);
        return manager;
    }
}
