/*
 * Lets the user pick an image or video through the system picker and returns a local file path to
 * a PickCallback. newInstance stores the pick type in the arguments and onCreate reads it back.
 * Type 1 or 2 opens the matching picker at once in onActivityCreated, and onStart hides the dialog
 * window. Any other type shows a two-row list whose rows open the same pickers. onActivityResult
 * handles the returned URI: image content is copied into the external cache, and a video is
 * resolved to a path and gets a JPEG thumbnail in the cache dir. Both results go through
 * RxHelper.subscribe, and the consumers call the callback and dismiss the fragment.
 */
package com.galtavik.happy.module.chat.content;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.databinding.DialogPickBinding;
import com.galtavik.happy.databinding.TextItemBinding2;
import com.galtavik.happy.support.rx.ErrorConsumer;
import com.galtavik.happy.support.rx.ResultMapper;
import com.galtavik.happy.support.rx.RxHelper;
import com.galtavik.happy.support.rx.SafeConsumer;
import com.galtavik.happy.ui.widgets.adapter.binding.BindingViewHolder;
import com.galtavik.happy.ui.widgets.adapter.binding.SimpleBindingItem;
import com.galtavik.happy.ui.widgets.adapter.multitype.MultiTypeAdapter;
import com.galtavik.happy.utility.IoUtils;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class MediaPickDialog extends com.trello.rxlifecycle2.components.support.RxDialogFragment {
    private static final String EXTRA_PICK_TYPE = "extra_pick_type";

    /**
     * Built only in onCreateDialog for the list variant, so it stays null when a picker opens
     * directly.
     */
    private MultiTypeAdapter adapter;
    /**
     * Must be assigned by the caller before a result arrives; when it is null, a finished pick
     * only dismisses the fragment.
     */
    PickCallback callback;
    /**
     * Read back from the saved-state bundle in onCreateDialog and written out in
     * onSaveInstanceState under the same key, so a non-null value survives recreation.
     */
    private File cameraTempFile;

    /**
     * Expected values are 1 for image and 2 for video. Every other value selects the chooser-list
     * mode.
     */
    private int pickType;

    /**
     * The pick type goes into the arguments bundle rather than a field, so onCreate can read it
     * back when the fragment is recreated.
     */
    public static com.galtavik.happy.module.chat.content.MediaPickDialog newInstance(int pickType) {
        Bundle arguments = new Bundle();
        com.galtavik.happy.module.chat.content.MediaPickDialog fragment = new com.galtavik.happy.module.chat.content.MediaPickDialog();
        arguments.putInt(EXTRA_PICK_TYPE, pickType);
        fragment.setArguments(arguments);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // getArguments is not checked for null, so the fragment must be created through
        // newInstance.
        pickType = args.getInt(EXTRA_PICK_TYPE);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Direct-pick types skip this branch and use the default dialog, which onStart hides. Only
        // the list mode gets a visible AlertDialog.
        if (isUnsupportedPickType(pickType)) {
            //noinspection ConstantConditions
            Resources resources = getResources();
            // Row order matters: PickItemBinder maps position 0 to pickImage and position 1 to
            // pickVideo, so these two strings must stay in that order.
            List<Object> items = new ArrayList<>(2);
            items.add(resources.getString(R.string.qg));
            items.add(resources.getString(R.string.xr));

            DialogPickBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.j7, null, false);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            adapter = new MultiTypeAdapter(items);
            adapter.register(String.class, new PickItemBinder());
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.setAdapter(adapter);
            AlertDialog dialog = new AlertDialog.Builder(getContext()).setView(binding.rootView).create();
            // Restores the temp file path written by onSaveInstanceState. An absent or empty
            // string leaves the field unchanged.
            if (savedInstanceState != null) {
                String pathString = savedInstanceState.getString("EXTRA_CAM_TEMP_FILE_PATH");
                if (!TextUtils.isEmpty(pathString)) cameraTempFile = new File(pathString);
            }

            return dialog;
        } else {
            return super.onCreateDialog(savedInstanceState);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only types 1 and 2 open a picker here. In list mode nothing opens until the user taps a
        // row.
        switch (pickType) {
            case 1:
                pickImage();
                break;
            case 2:
                pickVideo();
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // For direct picks the dialog is hidden, not dismissed, so the fragment stays attached and
        // can still receive onActivityResult.
        if (!isUnsupportedPickType(pickType)) {
            Dialog realDialog = getDialog();
            if (realDialog != null) realDialog.hide();
        }

    }

    private void pickImage() {
        // select from gallery
        try {
            Intent photoPIntent = new Intent(Intent.ACTION_PICK);
            photoPIntent.setType("image/*");
            // Request code 100 is what onActivityResult matches to run the image-copy path.
            startActivityForResult(photoPIntent, 100);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void pickVideo() {
        try {
            Intent photoPIntent = new Intent(Intent.ACTION_PICK);
            photoPIntent.setType("video/*");
            // Request code 101 sends the result to the video branch of onActivityResult.
            startActivityForResult(photoPIntent, 101);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Queries the DATA column for the URI and returns the first row's value. It returns null when
     * the cursor is null or empty, or when any exception is thrown, since the catch block is
     * empty. The cursor is always closed in finally.
     */
    private String getPathFromUri(Uri uri) {
        ContentResolver contentResolver = getContext().getContentResolver();
        Cursor cursor = null;
        String pathFromUri = null;
        try {
            cursor = contentResolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToNext()) {
                    pathFromUri = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
                }
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) cursor.close();
        }
        return pathFromUri;
    }

    /**
     * Looks up the media store _ID of the video whose DATA column equals the given path. It
     * returns -1 when no row matches or the query throws.
     */
    private long getVideoId(String videoUriPath) {
        ContentResolver contentResolver = getContext().getContentResolver();
        Cursor cursor = null;
        long videoId = -1;
        try {
            String[] projection = new String[]{BaseColumns._ID};
            String[] selectionArgs = new String[]{videoUriPath};
            cursor = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, MediaStore.Video.Media.DATA + " = ? ", selectionArgs, null);
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToNext()) {
                    videoId = cursor.getLong(cursor.getColumnIndex(BaseColumns._ID));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return videoId;
    }


    /**
     * Copies the stream in 4096-byte chunks and returns false on any IOException. A 10000-byte
     * stream is read as 4096, 4096 and 1808 bytes, and the loop stops when read returns -1. The
     * finally block closes both streams, so the caller's input stream is consumed and closed even
     * on failure.
     */
    static boolean copyStreamToFile(InputStream is, File outputFile) {
        byte[] buffer = new byte[4096];
        int len;
        FileOutputStream output = null;
        try {
            output = new FileOutputStream(outputFile);
            while ((len = is.read(buffer)) > 0) output.write(buffer, 0, len);
            output.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            IoUtils.closeQuietly(is);
            IoUtils.closeQuietly(output);
        }
    }

    /**
     * dismissAllowingStateLoss is used because this can run after an asynchronous copy, possibly
     * after state was saved, when a plain dismiss would throw.
     */
    private void deliverResult(String path) {
        if (callback != null) callback.onPicked(path);
        dismissAllowingStateLoss();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the absolute path under the key that onCreateDialog reads, so the file reference
        // survives process death or rotation.
        if (cameraTempFile != null) outState.putString("EXTRA_CAM_TEMP_FILE_PATH", cameraTempFile.getAbsolutePath());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or missing data skips both branches and falls through to dismiss at
        // the end.
        boolean dataOK = (resultCode == Activity.RESULT_OK && data != null);
        if (dataOK) {
            Uri imageUri = data.getData();
            if (imageUri != null && imageUri.getScheme() != null) {
                switch (requestCode) {
                    case 100:
                        String scheme = imageUri.getScheme();
                        String pickLog = "handlePickResult() scheme:" + scheme
                                + "  getSchemeSpecificPart:" + imageUri.getSchemeSpecificPart()
                                + "  path:" + imageUri.toString();
                        // A content URI is copied into a private cache file, so the callback gets
                        // a real filesystem path instead of a provider URI.
                        if (scheme.equals(ContentResolver.SCHEME_CONTENT)) {
                            SafeConsumer<String> successConsumer = new SafeConsumer<String>() {
                                @Override
                                public void accept(String path) {
                                    deliverResult(path);
                                }
                            };
                            ErrorConsumer errorConsumer = new ErrorConsumer() {

                                @Override
                                public void onError(Throwable throwable) {
                                    String error = "RxError:" + throwable.getMessage();
                                }
                            };
                            RxHelper.subscribe(Observable.just(imageUri)
                                    .map(new ResultMapper<Uri, String>() {
                                        @Override
                                        public String apply(Uri uri) throws Exception {
                                            // The file name is pic_ plus the current millis with a
                                            // .jpg suffix. Any existing file with that exact name
                                            // is deleted before the copy.
                                            String fileName = "pic_" + System.currentTimeMillis() + ".jpg";
                                            File outPutFile = new File(getContext().getExternalCacheDir(), String.valueOf(fileName));
                                            if (outPutFile.exists()) outPutFile.delete();

                                            InputStream is = MiApp.getInstance().getContentResolver().openInputStream(uri);
                                            // copyStreamToFile closes this stream itself. A false
                                            // result becomes an exception, so the error consumer
                                            // runs instead of deliverResult.
                                            if (!copyStreamToFile(is, outPutFile)) {
                                                throw new Exception("copy file failed");
                                            }
                                            return outPutFile.getAbsolutePath();
                                        }
                                    }), successConsumer, errorConsumer);
                        } else if (scheme.startsWith(ContentResolver.SCHEME_FILE)) {
                            // A file URI already has a usable path, so it is delivered at once
                            // without copying.
                            deliverResult(imageUri.getPath());
                        } else {
                            scheme = "handlePickResult() unknown uri:" + imageUri.toString();
                        }
                        // Returning here skips the dismiss at the end, so for content URIs the
                        // fragment stays until the Rx success consumer dismisses it.
                        return;
                    case 101:
                        String videoScheme = imageUri.getScheme();
                        String videoPickLog = "handlePickVideoResult() scheme:" + videoScheme
                                + "  getSchemeSpecificPart:" + imageUri.getSchemeSpecificPart()
                                + "  path:" + imageUri.toString();
                        // Content and file URIs share one pipeline. Only the way the video path is
                        // found differs, inside the mapper.
                        if (videoScheme.equals(ContentResolver.SCHEME_CONTENT) || videoScheme.startsWith(ContentResolver.SCHEME_FILE)) {
                            SafeConsumer<Pair<String, String>> successConsumer = new SafeConsumer<Pair<String, String>>() {
                                @Override
                                public void accept(Pair<String, String> stringStringPair) {
                                    // The pair holds the video path first and the thumbnail path
                                    // second. It is passed swapped so the order matches
                                    // onPicked(thumbnailPath, videoPath). The thumbnail path may
                                    // be null.
                                    if (callback != null) callback.onPicked(stringStringPair.second, stringStringPair.first);
                                    dismissAllowingStateLoss();
                                }
                            };
                            ErrorConsumer errorConsumer = new ErrorConsumer() {

                                @Override
                                public void onError(Throwable throwable) {
                                    String error = "RxError:" + throwable.getMessage();
                                }
                            };
                            RxHelper.subscribe(Observable.just(imageUri)
                                    .map(new ResultMapper<Uri, Pair<String/*videoPath*/, String/*thumbnailPath*/>>() {
                                        @Override
                                        public Pair<String, String> apply(Uri uri) throws Exception {
                                            String videoPath;
                                            if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
                                                videoPath = getPathFromUri(uri);
                                                // A content URI without a DATA value raises an
                                                // exception, so the error consumer runs and the
                                                // callback is not called.
                                                if (videoPath == null) {
                                                    throw new Exception("video path not found");
                                                }
                                            } else {
                                                videoPath = uri.getPath();
                                            }
                                            // The id can be -1 when the path is not in the media
                                            // store. When the store lookup yields no bitmap, the
                                            // fallback below builds the thumbnail from the file
                                            // itself.
                                            long id = getVideoId(videoPath);
                                            String thumbnailPath = null;
                                            Bitmap bitmap = MediaStore.Video.Thumbnails.getThumbnail(MiApp.getInstance().getContentResolver(), id,
                                                    MediaStore.Video.Thumbnails.MINI_KIND, null);
                                            // fall back to the file path
                                            if (bitmap == null) {
                                                bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.MINI_KIND);
                                            }
                                            if (bitmap != null) {
                                                // The thumbnail goes to the internal cache dir,
                                                // named video_thumbnail_ plus the current millis
                                                // with .jpg, at JPEG quality 100.
                                                File thumbPathFile = new File(MiApp.getInstance().getCacheDir(),String.valueOf( "video_thumbnail_" +System. currentTimeMillis()+".jpg"));
                                                FileOutputStream fos = new FileOutputStream(thumbPathFile);
                                                // thumbnailPath is set only when compress reports
                                                // success. A failed encode still returns the video
                                                // path with a null thumbnail.
                                                if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                                                    thumbnailPath = thumbPathFile.getAbsolutePath();
                                                }
                                                fos.close();
                                            }
                                            return new Pair<>(videoPath, thumbnailPath);
                                        }
                                    }), successConsumer, errorConsumer);
                        } else {
                            videoScheme = "handlePickVideoResult() unknown uri:" + imageUri.toString();
                        }
                        return;
                    default:
                        break;
                }
            }
        }
        // This runs for a non-OK result, null data, a null URI or scheme, or an unrecognised
        // request code.
        dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // Types other than image (1) and video (2) show the chooser list instead of picking directly.
    private static boolean isUnsupportedPickType(int pick) {
        // Worked example: 1 and 2 return false, so a picker opens directly. 0 or 3 returns true,
        // so the list is shown.
        return pick != 1 && pick != 2;
    }

    /**
     * Images are reported through the one-argument overload. Videos use the two-argument one, with
     * the thumbnail path first.
     */
    public interface PickCallback {

        void onPicked(String path);

        void onPicked(String thumbnailPath, String videoPath);
    }

    /**
     * A non-static inner class, so its click handler can call the enclosing fragment's pickImage
     * and pickVideo.
     */
    final class PickItemBinder extends SimpleBindingItem<String, TextItemBinding2> {

        @Override
        public final int getLayoutId() {
            return R.layout.j6;
        }

        @Override
        public final void bind(BindingViewHolder<TextItemBinding2> h, String s) {
            super.bind(h, s);
            // The position is taken once at bind time. The listener uses this captured value, so
            // the row order set in onCreateDialog decides which picker opens.
            final int position = h.getAdapterPosition();
            h.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Position 0 opens the image picker and 1 the video picker. Any other position
                    // does nothing.
                    switch (position) {
                        case 0:
                            pickImage();
                            break;
                        case 1:
                            pickVideo();
                            break;
                        default:
                            break;
                    }
                }
            });
        }

    }

}
