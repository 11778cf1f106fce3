/*
 * Plays a prop's animation in an ImageView from files already on the device. Gift props take their
 * file path from GiftManager; other props map animateUrl to a local directory through
 * DownloadManager and play a .webp file from it. Missing ids, paths or files end the call without
 * touching the view; otherwise the view is shown on load and hidden on failure or when playback
 * ends.
 */
package com.galtavik.happy.module.chat;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.download.DownloadManager;
import com.galtavik.happy.utility.gift.GiftManager;

import java.io.File;

public final class StickerImageLoader {

    public static void load(ImageView view, VCProto.VPBProp prop, LoadCallback callback) {
        if (prop == null || TextUtils.isEmpty(prop.id)) {
            return;
        }
        if (GiftManager.isGiftProp(prop)) {
            String path = GiftManager.getAnimatePath(prop);
            if (TextUtils.isEmpty(path)) {
                return;
            }
            File file = new File(path);
            if (file.exists()) {
                showAnimation(view,file,callback);
            }
        } else {
            if (TextUtils.isEmpty(prop.animateUrl)) {
                return;
            }
            String path = DownloadManager.getInstance().getLocalPath(prop.animateUrl);
            if (TextUtils.isEmpty(path)) {
                return;
            }
            File file = new File(path);
            if (file.exists()) {
                // listFiles returns null when the path is not a readable directory, hence the null
                // check; its order is not defined, so with several .webp files any one may play.
                File[] files = file.listFiles(child -> isWebpFile(child));
                if (files!=null&&files.length > 0){
                    showAnimation(view, files[0], callback);
                }
            }
        }
    }

    public interface LoadCallback{

    }

    private static void showAnimation(ImageView view,File file,LoadCallback callback){
        com.zenralix.gif.core.api.GifLoader.of(view.getContext());
        com.zenralix.gif.core.api.GifLoader.create(file, new com.zenralix.gif.core.api.callback.GifLoadCallback() {
            @Override
            public void onFailed() {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onLoaded(com.zenralix.gif.core.impl.control.GifDrawableController controller) {
                view.setVisibility(View.VISIBLE);
                controller.setOnPlayFinishedListener(new com.zenralix.gif.core.api.control.OnPlayFinishedListener() {
                    @Override
                    public void onPlayFinished() {
                        // Hiding the view on finish means the animation is shown a single time.
                        view.setVisibility(View.GONE);
                    }
                });
            }
        }).loadInto(view);
    };

    private static boolean isWebpFile(File file){
        // The match is case-sensitive, so a name ending in .WEBP is skipped.
        return file.getName().endsWith(".webp");
    };
}
