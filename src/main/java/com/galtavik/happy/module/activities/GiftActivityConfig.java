/*
 * Gift-type activity manager that picks its state and entry factories by resolving the response
 * type. It shows an entry dialog after first loading the title image, so the image view can take
 * the image's aspect ratio. The dialog's two buttons either just close it or open the main entry's
 * activity page before closing. The second button's position is set after layout, relative to the
 * image height.
 */
package com.galtavik.happy.module.activities;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.hoogo.hoogo.R;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.galtavik.happy.databinding.AbstractActionBinding;
import com.galtavik.happy.module.activities.entry.ActivityConfig;
import com.galtavik.happy.module.activities.entry.ActivityEntry;
import com.galtavik.happy.module.activities.entry.ActivityEntryManager;
import com.galtavik.happy.module.activities.entry.ActivityHost;
import com.galtavik.happy.module.activities.entry.ActivityState;
import com.galtavik.happy.module.activities.entry.ActivityStateFactory;
import com.galtavik.happy.module.activities.entry.EntryMapFactory;
import com.galtavik.happy.module.activities.enums.ActivityType;
import com.galtavik.happy.module.activities.enums.EntryType;
import com.galtavik.happy.module.activities.entry2.ActivityFactories.DefaultEntryMapFactory;
import com.galtavik.happy.module.activities.entry2.ActivityFactories.DefaultStateFactory;
import com.galtavik.happy.module.activities.pages.ActivityPageActivity;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.utility.AppUtils;

final class GiftActivityConfig extends ActivityEntryManager {
    GiftActivityConfig(VCProto.ActivityResponse info) {
        super(info);
    }

    @Override
    public ActivityState createInfo(VCProto.ActivityResponse response) {
        // The base result is discarded, and the returned state comes only from the factory chosen
        // below.
        super.createInfo(response);

        ActivityTypeResolver typeResolver = new ActivityTypeResolver();
        ActivityType type = typeResolver.resolveType(response);

        ActivityStateFactory factory = null;
        switch (type) {
            case ACTIVITY_TYPE_GIFT:
                factory = new DefaultStateFactory();
                break;
        }

        // Status 2 resolves to none, which leaves no factory, so no state is produced.
        if (factory == null) {
            return null;
        }
        return factory.create(response);
    }

    @Override
    public ArrayMap<EntryType, ActivityEntry> createEntries(VCProto.ActivityResponse response) {
        // Entries are built from the state and config already held. The response only decides
        // which factory is used.
        ActivityState info = this.info;
        ActivityConfig config = this.config;
        ArrayMap<EntryType, ActivityEntry> entries = new ArrayMap<>();

        ActivityTypeResolver typeResolver = new ActivityTypeResolver();
        ActivityType type = typeResolver.resolveType(response);

        EntryMapFactory entryMapFactory = null;
        switch (type) {
            case ACTIVITY_TYPE_GIFT:
                entryMapFactory = new DefaultEntryMapFactory();
                break;
        }

        // For the none type an empty map is returned, not null.
        if (entryMapFactory == null) {
            return entries;
        }

        return entryMapFactory.createEntries(info, config);
    }

    @Override
    public void showEntry(Context context, String label) {
        // Needs an Rx activity for lifecycle binding and an existing state for the image URL.
        // Otherwise nothing is shown.
        if (!(context instanceof RxAppCompatActivity) || info == null) {
            return;
        }

        RxAppCompatActivity activity = (RxAppCompatActivity) context;

        // The title image is fetched first only to learn its ratio, and the dialog is built after
        // that. A failed load shows no dialog.
        ActivityImageLoader.loadImage(activity, info.getDialogTitleUrl(), new ActivityEntry.Callback<ActivityImageLoader.ImageInfo>() {
            @Override
            public void onSuccess(ActivityImageLoader.ImageInfo data) {
                AbstractActionBinding binding = (AbstractActionBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dg, null, false);
                Glide.with(context).load(info.getDialogTitleUrl()).into(binding.imageView);

                // A null item and root skip the status bar margin step, so only the dimension
                // ratio is applied to the image view.
                ActivityImageLoader.applyConstraintPadding(
                        data,
                        binding.constraintLayout,
                        R.id.hm,
                        null,
                        null);

                binding.labelText.setText(label);

                final AlertDialog dialog = new AlertDialog.Builder(context).setView(binding.getRoot()).create();
                // Neither a back press nor an outside tap closes the dialog; only the buttons do.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);

                binding.setClickHandler(view -> handleClick(dialog, context, view));

                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }

                // Widens the dialog to full screen width with no decor padding. Any failure here,
                // such as a missing window, is ignored and the dialog shows at its default size.
                try {
                    Window window = dialog.getWindow();
                    window.getDecorView().setPadding(0, 0, 0, 0);
                    WindowManager.LayoutParams layoutParams = window.getAttributes();
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    window.setAttributes(layoutParams);
                } catch (Exception e) {
                }

                dialog.show();

                // Posted so it runs after layout, once the image view's height is measured. Read
                // directly, the height would still be zero.
                binding.imageView.post(() -> adjustTopMargin(binding));
            }

            @Override
            public void onFailure(Throwable error) {

            }

            private void handleClick(AlertDialog dialog, Context context, View view) {
                switch (view.getId()) {
                    case R.id.et:
                        dialog.dismiss();
                        break;
                    // The second button opens the main entry's activity page when the state is an
                    // ActivityHost, then closes the dialog either way.
                    case 2131362172:
                        if (GiftActivityConfig.this.info != null) {
                            if (info instanceof ActivityHost) {
                                ActivityHost host = (ActivityHost) info;
                                ActivityPageActivity.start(((Activity) context), host.getMainEntry().activityPageUrl, host.getMainEntry().getActivityPageTitle());
                            }
                        }

                        dialog.dismiss();
                        break;
                }
            }

            private void adjustTopMargin(AbstractActionBinding binding) {
                int imageHeight = binding.imageView.getHeight();
                // Places the button's top at half the image height minus 12 dp. For a 400 px tall
                // image, with 12 dp equal to 36 px, the margin is 164 px.
                int topMargin = imageHeight / 2;

                ConstraintLayout.LayoutParams layoutParams =
                        (ConstraintLayout.LayoutParams) binding.firstButton.getLayoutParams();

                layoutParams.topMargin = topMargin - AppUtils.dpToPx(12);
                binding.firstButton.setLayoutParams(layoutParams);
            }

        });

    }
}
