/*
 * Shows a share sheet and logs a show event each time its content is created. Each share button's
 * tag indexes two parallel string arrays of target package names and display names. A tap logs the
 * choice, checks that the target app is installed (toasting and staying open if not), dismisses,
 * and sends an ACTION_SEND intent addressed to that package with a cached image as EXTRA_STREAM.
 * If the image file does not exist yet, it is first written from a drawable as a PNG inside an
 * Observable run by RxHelper.execute, which then sends the intent.
 */
package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.ShareDialogBinding;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.support.rx.RxHelper;
import com.galtavik.happy.utility.AppUtils;
import com.galtavik.happy.utility.UIHelper;

import java.io.File;
import java.io.FileOutputStream;

public final class ShareDialog extends BaseDialog {

    public ShareDialog(Context context) {
        super(context);
    }

    @Override protected View createContentView(ViewGroup group) {
        AnalyticsEvents.logEvent("event_me_share_show");
        ShareDialogBinding binding = (ShareDialogBinding) DataBindingUtil.inflate(LayoutInflater.from(group.getContext()), R.layout.em,
                group, false);
        binding.setListener(new OnShareActionListener() {
            @Override public void onShare(View v) {
                String[] appPackage = v.getResources().getStringArray(R.array.p);
                String[] appName = v.getResources().getStringArray(R.array.o);
                // The clicked view's tag must be a String holding a valid index. For example, tag
                // "2" picks appPackage[2] and appName[2]. A non-numeric tag throws
                // NumberFormatException, and an index past either array throws
                // ArrayIndexOutOfBoundsException.
                int position = Integer.parseInt((String) v.getTag());
                final String currentAppPackage = appPackage[position];
                final String currentAppName = appName[position];
                AnalyticsEvents.logMeShareClick(currentAppName);
                if (!AppUtils.isPackageInstalled(context, currentAppPackage)) {
                    Toast.makeText(context,
                            context.getString(R.string.v_, currentAppName),
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                // Dismissal happens only after the installed check, so the sheet stays up when the
                // chosen app is missing.
                dismiss();
                // The file name is a string-resource prefix plus share_img.png in the external
                // cache dir. Once written, the file is reused by later shares.
                final File shareFile =
                        new File(context.getExternalCacheDir(),
                                context.getResources().getString(R.string.bh) + "share_img.png");
                if (!shareFile.exists()) {
                    // Writes the share image to the cache first, then shares it.
                    RxHelper.execute(new io.reactivex.Observable<File>() {
                        @Override public void subscribeActual(io.reactivex.Observer<? super File> emitter) {
                            try {

                                // The drawable must be a BitmapDrawable or the cast throws. Any
                                // exception in this block is caught below, printed, and nothing is
                                // shared.
                                Bitmap bitmap = ((BitmapDrawable) context.getResources()
                                        .getDrawable(R.drawable.abe)).getBitmap();
                                FileOutputStream fos = new FileOutputStream(shareFile);
                                // PNG is lossless, so the quality value of 100 has no effect.
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);


                                Intent intent = new Intent();
                                intent.setPackage(currentAppPackage);
                                intent.setAction(Intent.ACTION_SEND);

                                intent.putExtra(Intent.EXTRA_STREAM, UIHelper.getUriForFile(shareFile));
                                // This flag grants the receiving app read access to the content
                                // URI from UIHelper.getUriForFile.
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                intent.setType("image/jpeg");

                                // resolveActivity returns null when no activity in that package
                                // handles the intent; then nothing starts and no message is shown.
                                if (intent.resolveActivity(context.getPackageManager()) != null) {
                                    try {
                                        context.startActivity(intent);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    // This builds the same intent as the write branch, sent at once because the
                    // file already exists.
                    Intent intent = new Intent();
                    intent.setPackage(currentAppPackage);
                    intent.setAction(Intent.ACTION_SEND);

                    intent.putExtra(Intent.EXTRA_STREAM, UIHelper.getUriForFile(shareFile));
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setType("image/jpeg");

                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        try {
                            context.startActivity(intent);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }

            @Override public void onCancel(View v) {
                dismiss();
            }
        });
        return binding.root;
    }

    /**
     * Set on the binding. onShare expects the clicked view to carry a numeric String tag.
     */
    public interface OnShareActionListener {

        void onShare(View v);

        void onCancel(View v);
    }

}
