/*
 * Edits the user's profile: it loads the current user, converts it to a bound UserProfile, and
 * fills a photo album, a one-item public video album and a private video album. Row taps open
 * dialogs, a date picker or editor activities, and their answers return through onActivityResult.
 * That method sends photos through crop and upload, videos to saveVideoResult, and text, gender,
 * birthday and country to saveField. saveField writes the value into user before the update
 * request, then on success copies it into profile and publishes it, or on failure restores the old
 * value in user. user and profile stay null until requestCurrentUser succeeds.
 */
package com.galtavik.happy.module.mine.edit;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import co.weldania.core.listeners.UploadProgressListener;
import co.weldania.core.dao.User;
import co.weldania.core.types.AnchorVideoInfo;
import co.weldania.core.types.UploadResult;

import com.google.gson.Gson;
import com.hoogo.hoogo.R;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.base.BaseFragment;
import com.galtavik.happy.constants.AppPermissions;
import com.galtavik.happy.databinding.EditProfileBinding;
import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.ApiHelper;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.camera.MiCameraActivity;
import com.galtavik.happy.module.chat.send.media.util.AudioFileNames;
import com.galtavik.happy.module.mine.listener.MenuClickListener;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.prefs.ConfigPreferences;
import com.galtavik.happy.ui.widgets.AlbumVideoView;
import com.galtavik.happy.ui.widgets.AlbumViewBase;
import com.galtavik.happy.ui.widgets.ListDialog;
import com.galtavik.happy.utility.AppUtils;
import com.galtavik.happy.utility.FileUtils;
import com.galtavik.happy.utility.ImageLoader;
import com.galtavik.happy.utility.ResponseCallback;
import com.galtavik.happy.utility.UIHelper;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

import pub.devrel.easypermissions.EasyPermissions;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 编辑个人信息
 */
public final class ProfileEditFragment2 extends BaseFragment<EditProfileBinding> implements MenuClickListener, EasyPermissions.PermissionCallbacks {

    /**
     * Bound to the layout and read by every row. saveField changes it only after the server
     * accepts an edit, so replaceUserField takes the old value from here when it needs one to roll
     * back.
     */
    protected UserProfile profile;
    /**
     * Server model from requestCurrentUser. Edits are written into it just before
     * ApiHelper.updateUser is called, and saveField writes the old value back into it when that
     * call fails.
     */
    protected User user;

    /**
     * Rotation read for photoFile after a capture result (17), and reset to 0 for gallery picks
     * (16). The crop branch (6709) rotates the cropped file only when this is non-zero.
     */
    private int photoDegree;
    /**
     * Crop target set by the take-photo helpers or by createImageFile. Branches 17 and 6709 return
     * early while it is null.
     */
    protected File photoFile;

    /**
     * Display name from RegionCodes, shown on the country row and handed to the country picker as
     * the current choice.
     */
    protected String countryName;
    /**
     * Set to true by the avatar edit and to false by the album add button. It picks the crop ratio
     * and whether a finished crop becomes the avatar or a new album photo.
     */
    protected boolean isAvatarCrop;
    /**
     * Written inside the album upload chain and read by its success callback to add the new item
     * to the album view.
     */
    protected String uploadedUrl;
    /** Which video album the pending video belongs to: the public one (one video) or the private list. */
    protected boolean isPublicVideo;
    /**
     * Built fresh by saveVideoResult, filled as the video and thumbnail uploads finish, and added
     * to the album view once the save succeeds.
     */
    AnchorVideoInfo videoInfo;
    /**
     * Created on first use; maps each uploaded video URL to the local file path it came from.
     */
    SharedPreferences localVideoPrefs;

    /**
     * Server clock from the main info response, used as the latest date the birthday picker
     * allows. 0 means no usable response has arrived yet.
     */
    protected long serverTime;

    public ProfileEditFragment2() {
    }

    public static ProfileEditFragment2 newInstance() {
        Bundle args = new Bundle();
        ProfileEditFragment2 fragment = new ProfileEditFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Wires the toolbar and the three album listeners, then starts two independent requests: the
     * current user, whose success fills profile and the views, and the main info, whose server
     * time limits the birthday picker.
     */
    @Override
    public void initViews() {
        binding.toolbar.setConfirmIconRes(0);
        binding.toolbar.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });

        binding.albumView.setOnAddItemListener(new AlbumViewBase.OnAddItemListener<String>() {
            @Override
            public void onAddClick() {
                // Album photos use the non-avatar crop ratio, and the crop branch of
                // onActivityResult appends the upload to the album.
                isAvatarCrop = false;
                List<String> options = Arrays.asList(getResources().getStringArray(R.array.f));
                ListDialog listDialog = new ListDialog(getActivity(), options, index -> {
                    new StringBuilder("onPhoto selected: ").append(options.get(index));
                    // Option 0 starts a capture only when checkLicaInstalled passes; otherwise
                    // photoFile keeps its previous value. Option 2 leaves photoFile alone, because
                    // the gallery result (16) creates a new one.
                    switch (index) {
                        case 0:
                            if (UIHelper.checkLicaInstalled(getActivity())) {
                                photoFile = UIHelper.takePhotoLica(getActivity());
                            }
                            break;
                        case 1:
                            photoFile = UIHelper.takePhoto(getActivity());
                            break;
                        case 2:
                            UIHelper.getPhotoFromAlbum(getActivity());
                            break;
                        default:
                            break;
                    }
                });
                listDialog.setFooterVisible(true);
                listDialog.show();
            }

            @Override
            public void onItemDeleted(List<String> list) {
                toggleLoading(false);
                user.setAlbums(list);
                ApiHelper.updateUser(bindUntilEvent(FragmentEvent.DESTROY), new ApiCallback() {
                    @Override
                    public void onFail(String msg) {
                        dismissLoading();
                        AnalyticsEvents.logFailureWithReason("event_edit_album_save", msg);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        setResultOk();

                        AnalyticsEvents.logSuccessWithData("event_edit_album_save",
                                new Gson().toJson(list));

                        dismissLoading();
                        Toast.makeText(MiApp.getInstance(), R.string.ic, Toast.LENGTH_LONG).show();
                    }
                });
            }

            @Override
            public void onCoverChanged(List<String> list) {
                onItemDeleted(list);
            }
        });
        // One listener class serves both video albums; its flag tells saveVideos whether to write
        // the user's single video or the private list.
        binding.albumPublicVideoView.setOnAddItemListener(new VideoAlbumListener(true));
        binding.albumVideoView.setOnAddItemListener(new VideoAlbumListener(false));

        // Both callbacks dismiss this loading view, so it cannot stay up whatever the outcome.
        showLoading();
        ApiHelper.requestCurrentUser(bindUntilEvent(FragmentEvent.DESTROY), trackCallback(new ApiCallback<User>() {
            @Override
            public void onSuccess(User data) {
                dismissLoading();
                user = data;
                profile = UserProfile.convert(data);

                // 绑定前处理数据
                if (TextUtils.isEmpty(profile.getCountryCode())) {
                    profile.setCountryCode(AppUtils.getCountryCode());
                }
                if (TextUtils.isEmpty(profile.getAbout())) {
                    profile.setAbout(getString(R.string.hi));
                }
                if (TextUtils.isEmpty(profile.getWelcome())) {
                    profile.setWelcome(getString(R.string.hj));
                }
                binding.setProfile(profile);
                // 绑定
                binding.executePendingBindings();
                binding.setViewModel(ProfileEditFragment2.this);
                // refreshViews reads profile, so it can only run here, after profile has been set.
                refreshViews();
            }

            @Override
            public void onFail(String msg) {
                dismissLoading();
            }
        }));
        AppInfoManager.getInstance().loadMainInfo(new ResponseCallback<VCProto.MainInfoResponse>() {
            @Override
            public void onResponse(VCProto.MainInfoResponse response) {
                // serverTime is kept only from a non-null response whose status is not -1;
                // otherwise it stays 0 and onCallClick uses the device clock.
                if (response != null && response.status != -1) {
                    serverTime = response.serverTime;
                }
            }
        });
    }

    /**
     * Fills the avatar, country, gender and album views from profile. The private videos come from
     * a separate request, and if it fails that album stays as it was.
     */
    protected void refreshViews() {
        loadAvatar();
        refreshCountry();
        refreshGender();
        List<String> albums = this.profile.getAlbums();
        if (albums != null) {
            for (String s : albums) {
                // Each album URL serves both as the image to show and as the item's data, which
                // getDataList later returns for saving.
                binding.albumView.addBitmap(s, s);
            }
        }
        AnchorVideoInfo info = this.profile.getVideo();
        if (info != null) {
            // The public album holds at most the one video stored in the profile, keyed by its
            // thumbnail URL.
            binding.albumPublicVideoView.addBitmap(info.getThumbnailUrl(), info);
        }
        ApiHelper.requestPrivateVideos(AppInfoManager.getUserJid(), bindUntilEvent(FragmentEvent.DESTROY), trackCallback(new ApiCallback<List<AnchorVideoInfo>>() {
            @Override
            public void onFail(String msg) {
            }

            @Override
            public void onSuccess(List<AnchorVideoInfo> list) {
                for (AnchorVideoInfo avIf : list) {
                    binding.albumVideoView.addBitmap(avIf.getThumbnailUrl(), avIf);
                }
            }
        }));
    }

    /**
     * The add, delete and cover taps of a video album: the public album holds the user's one video (saved with the
     * profile), the private album the list of the anchor video service.
     */
    private final class VideoAlbumListener implements AlbumViewBase.OnAddItemListener<AnchorVideoInfo> {
        /**
         * True for the public album, which holds the user's one video; false for the private list.
         */
        private final boolean isPublic;

        VideoAlbumListener(boolean isPublic) {
            this.isPublic = isPublic;
        }

        @Override
        public void onAddClick() {
            // Stored in the shared field because the picked video comes back later through
            // onActivityResult, where saveVideoResult reads this flag to choose the album.
            isPublicVideo = isPublic;
            List<String> options = Arrays.asList(getResources().getStringArray(R.array.r));
            ListDialog listDialog = new ListDialog(getActivity(), options, index -> {
                new StringBuilder("onVideo selected: ").append(options.get(index));
                switch (index) {
                    case 0:
                        // Request code 19 makes onActivityResult pass the recorded video to
                        // saveVideoResult.
                        MiCameraActivity.start(getActivity(), null, 19);
                        break;
                    case 1:
                        UIHelper.getVideoFromAlbum(getActivity());
                        break;
                    default:
                        break;
                }
            });
            listDialog.show();
        }

        @Override
        public void onItemDeleted(List<AnchorVideoInfo> list) {
            // saveVideos reads the shared flag, so it must be set for this album before that call.
            isPublicVideo = isPublic;

            toggleLoading(false);
            // saveVideos runs here while the arguments are evaluated, so for the public album
            // user.setVideo is changed before the request is subscribed.
            ApiHelper.handleCompletable(bindUntilEvent(FragmentEvent.DESTROY), saveVideos(list), new ApiCallback<Void>() {
                @Override
                public void onFail(String msg) {
                    dismissLoading();
                    AnalyticsEvents.logFailureWithReason("event_edit_video_save", msg);
                }

                @Override
                public void onSuccess(Void o) {
                    dismissLoading();

                    AnalyticsEvents.logSuccessWithData("event_edit_video_save",
                            new Gson().toJson(list));

                    setResultOk();
                    Toast.makeText(MiApp.getInstance(), R.string.ic, Toast.LENGTH_LONG).show();
                }
            });
        }

        @Override
        public void onCoverChanged(List<AnchorVideoInfo> list) {
            onItemDeleted(list);
        }
    }

    /** Saves the pending album's videos: the public one with the profile, the private ones with the video service. */
    private Completable saveVideos(List<AnchorVideoInfo> list) {
        // For the public album only the first item is kept: a list of two saves just the first,
        // and an empty list clears the video. The private list is sent whole.
        if (isPublicVideo) {
            user.setVideo(list.isEmpty() ? null : list.get(0));
            return ApiHelper.updateUser();
        }
        return ApiHelper.updatePrivateVideos(list);
    }

    /**
     * Tells the hosting activity that something was saved; skipped when the fragment is detached.
     */
    protected void setResultOk() {
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
        }
    }

    private void loadAvatar() {
        ImageLoader.loadImage(binding.avatarView, profile.getAvatarUrl());
    }

    private void refreshCountry() {
        // An empty code or a code with no record gives an empty name; RegionCodes must already be
        // loaded.
        countryName = RegionCodes.getCountryName(profile.getCountryCode());
        binding.userItemGender.setRightText(countryName);
    }

    /**
     * Gender 0 means unset: a smaller prompt stays on a tappable row. Once gender is 1 or 2 the
     * label is shown and the row is disabled, so gender can only be chosen once here.
     */
    private void refreshGender() {
        int gender = profile.getGender();

        TextView textView = binding.userItemHeight.getRightTextView();
        if (gender == 0) {
            textView.setText(R.string.jp);
            textView.setTextSize(12f);
            textView.setTextColor(getResources().getColor(R.color.b6));
        } else {
            // 1 shows the first gender label and any other value the second, matching
            // onGiftClick's mapping of option 0 to 1 and option 1 to 2.
            textView.setText(gender == 1 ? R.string.mn : R.string.j4);
            textView.setTextSize(14f);
            textView.setTextColor(getResources().getColor(R.color.dy));
            binding.userItemHeight.setRightInvisible();
            binding.userItemHeight.setEnabled(false);
        }
    }

    /**
     * Without photo permissions it only requests them (request 5) and returns.
     * onPermissionsGranted does nothing, so the user has to tap again after granting.
     */
    @Override
    public void onEditClick(View v) {
        // 检查权限
        if (!EasyPermissions.hasPermissions(getContext(), AppPermissions.PHOTO_PERMISSIONS)) {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions((Activity) getContext(), null, 5, AppPermissions.PHOTO_PERMISSIONS);
            return;
        }
        // Marks the coming crop as the avatar, so the crop branch uploads it and saves it as field
        // 1.
        isAvatarCrop = true;
        final List<String> options = Arrays.asList(getResources().getStringArray(R.array.f));
        new ListDialog(getActivity(), options, new ListDialog.OptionSelectionListener() {
            @Override
            public void onOptionSelected(int index) {

                String option = options.get(index);
                new StringBuilder("onPhoto selected: ").append(option);

                switch (index) {
                    case 0:
                        if (UIHelper.checkLicaInstalled(getActivity())) {
                            photoFile = UIHelper.takePhotoLica(getActivity());
                        }
                        break;
                    case 1:
                        photoFile = UIHelper.takePhoto(getActivity());
                        break;
                    case 2:
                        UIHelper.getPhotoFromAlbum(getActivity());
                        break;
                }
            }
        }).show();
    }

    @Override
    public void onShareClick(View v) {
        // Request code 2 brings the edited name back to onActivityResult, which saves it as field
        // 2.
        MiTextEditActivity.start(getActivity(), 2, R.string.i7, 22,
                profile.getName(), null);
    }

    @Override
    public void onReportClick(View v) {
        // Request code 3 returns the edited about text, which is saved as field 5.
        MiTextEditActivity.start(getActivity(), 3, R.string.i0, 80,
                profile.getAbout(), null);
    }

    @Override
    public void onBlockClick(View v) {
        // Request code 5 returns the talent text, which is saved as field 6. This editor also
        // receives an extra text that the others do not.
        MiTextEditActivity.start(getActivity(), 5, R.string.id, 80,
                profile.getTalent(), getResources().getString(R.string.kz));
    }

    @Override
    public void onFollowClick(View v) {
        // Request code 4 returns the welcome text, which is saved as field 8.
        MiTextEditActivity.start(getActivity(), 4, R.string.o_, 80,
                profile.getWelcome(), null);
    }

    @Override
    public void onMessageClick(View v) {
        // Request code 1 returns a string whose part before the first '|' is saved as the country
        // code.
        MiSelectCountryActivity.start(getActivity(), 1, countryName);
    }

    @Override
    public void onGiftClick(View v) {
        final List<String> options = Arrays.asList(getString(R.string.mn), getString(R.string.j4));
        new ListDialog(getActivity(), options, new ListDialog.OptionSelectionListener() {
            @Override
            public void onOptionSelected(int index) {
                String option = options.get(index);
                new StringBuilder("onGender selected: ").append(option);
                // Option 0 saves gender 1 and option 1 saves gender 2, the values refreshGender
                // and cachePrefs expect.
                int gender = index == 0 ? 1 : 2;
                saveField(gender, 3);
            }
        }).show();
    }

    @Override
    public void onCallClick(View v) {
        // Falls back to 1990-01-01 when no birthday is set. Birthday months start at 1 and
        // DatePicker months at 0, hence the -1 here and the +1 in the listener: a stored March (3)
        // opens the picker at 2 and comes back as 3.
        UserProfile.Birthday birthday = profile.getBirthday();
        int year = 1990;
        int month = 1;
        int day = 1;
        if (birthday != null) {
            year = birthday.year;
            month = birthday.month;
            day = birthday.day;
        }
        if (getActivity() == null) {
            return;
        }
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                UserProfile.Birthday birthday = new UserProfile.Birthday(year, month + 1, dayOfMonth);
                saveField(birthday, 4);
            }
        }, year, month - 1, day);

        // Birthdays after the server's current time cannot be picked; without a server time the
        // device clock is used.
        if (serverTime == 0) {
            serverTime = System.currentTimeMillis();
        }
        dialog.getDatePicker().setMaxDate(serverTime);
        dialog.show();
    }

    /**
     * Creates an empty file in the external cache named JPEG_, the current time as
     * yyyyMMdd_HHmmss, an underscore, random characters and .jpg. It returns null if creation
     * fails, and the gallery branch then drops the pick.
     */
    private File createImageFile() {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File image = null;
        try {
            image = File.createTempFile(imageFileName, ".jpg", getActivity().getExternalCacheDir());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    private void cropPhoto(Uri from, Uri to) {
        // Avatars are cropped with 3 and 3, album photos with 3 and 4, in the argument order
        // UIHelper.cropPhoto takes.
        int aspectX = !isAvatarCrop ? 4 : 3;
        int aspectY = 3;
        UIHelper.cropPhoto(from, to, aspectY, aspectX, getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK is ignored, so a cancelled picker or editor leaves every
        // field unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 17) {
            // This branch needs photoFile from the capture call. The photo is cropped in place,
            // with the same URI as both source and destination.
            if (photoFile == null) {
                return;
            }
            photoDegree = UIHelper.getPhotoDegree(photoFile.getAbsolutePath());

            Uri uri = UIHelper.getUriForFile(photoFile);
            cropPhoto(uri, uri);
        } else if (requestCode == 6709) {
            // 裁剪返回
            if (photoFile == null) {
                return;
            }
            // 如果是图库选择, 拍照返回photo不为空
            String filePath = photoFile.getAbsolutePath();
            // The cropped file is decoded, and when photoDegree is non-zero it is rotated and
            // written back to the same path before the upload reads it.
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (photoDegree != 0) {
                FileUtils.saveBitmap(UIHelper.rotateBitmap(photoDegree, bitmap), filePath);
            }

            // The avatar takes two requests: the file upload, then saveField with the returned URL
            // as field 1, which updates the user and the view.
            if (isAvatarCrop) {
                // 头像
                super.toggleLoading(false);
                runLoadingAction(0);
                ApiHelper.uploadFile(new File(filePath), bindUntilEvent(FragmentEvent.DESTROY), trackCallback(new ApiCallback<UploadResult>() {
                    @Override
                    public void onSuccess(UploadResult data) {
                        AnalyticsEvents.logResultBool("event_edit_profile", true);
                        dismissLoading();
                        String avatar = data.url;
                        // 保存url
                        saveField(avatar, 1);
                    }

                    @Override
                    public void onFail(String msg) {
                        AnalyticsEvents.logResultBool("event_edit_profile", false);
                        dismissLoading();
                        Toast.makeText(getActivity(), R.string.xb, Toast.LENGTH_SHORT).show();
                    }
                }), new UploadProgressListener() {
                    @Override
                    public void onProgress(long currentBytes, long totalBytes) {
                        // Progress is scaled to 99 so 100 is left for completion, and the product
                        // is taken in long to avoid int overflow. For example, 50 of 200 bytes
                        // gives 4950 / 200, which truncates to 24.
                        if (totalBytes > 0) {
                            int progress = (int) (currentBytes * 99L / totalBytes);
                            runLoadingAction(progress);
                        }
                    }
                });
            } else {
                // 相册
                super.toggleLoading(false);
                runLoadingAction(0);
                // Filled inside the chain with the album view's current items plus the new URL, so
                // the success log records exactly the list that was saved.
                final List<String> albums = new ArrayList<>();
                Completable completable = ApiHelper.uploadFile(new File(filePath), new UploadProgressListener() {
                    @Override
                    public void onProgress(long currentBytes, long totalBytes) {
                        if (totalBytes > 0) {
                            int progress = (int) (currentBytes * 99L / totalBytes);
                            runLoadingAction(progress);
                        }
                    }
                }).flatMapCompletable(new Function<UploadResult, CompletableSource>() {
                    @Override
                    public CompletableSource apply(UploadResult data) throws Exception {
                        // Runs after the upload: the user's albums are replaced by the view's list
                        // with the new URL appended, then the user is updated. The view itself
                        // gains the item only in onSuccess.
                        uploadedUrl = data.url;
                        new StringBuilder("url: ").append(uploadedUrl);
                        albums.addAll(binding.albumView.getDataList());
                        albums.add(uploadedUrl);
                        user.setAlbums(albums);

                        return ApiHelper.updateUser();
                    }
                }, false);

                ApiHelper.handleCompletable(bindUntilEvent(FragmentEvent.DESTROY), completable, trackCallback(new ApiCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        AnalyticsEvents.logSuccessWithData("event_edit_album_save",
                                new Gson().toJson(albums));
                        dismissLoading();
                        binding.albumView.addBitmap(uploadedUrl, uploadedUrl);
                        binding.albumView.setTitleColor(R.color.e3);
                    }

                    @Override
                    public void onFail(String msg) {
                        dismissLoading();
                        AnalyticsEvents.logFailureWithReason("event_edit_album_save", msg);
                        Toast.makeText(getActivity(), R.string.xb, Toast.LENGTH_SHORT).show();
                    }
                }));
            }
        } else if (requestCode == 16) {
            // A gallery pick needs the returned Uri. Rotation is reset because only captures are
            // measured, and the image is cropped into a new cache file, so the finished crop comes
            // back through the 6709 branch.
            if (data == null) {
                return;
            }
            // 图库设置头像，裁剪
            photoDegree = 0;
            photoFile = createImageFile();
            if (photoFile == null) {
                return;
            }
            Uri from = data.getData();
            cropPhoto(from, UIHelper.getUriForFile(photoFile));
        } else {
            // Every remaining result needs the returned intent.
            if (data == null) {
                return;
            }
            // 编辑返回
            if (requestCode == 19 ||
                    requestCode == 18) {
                saveVideoResult(data);
                return;
            }
            // The text and country results are applied to profile, so they are dropped until the
            // current user has loaded.
            if (profile == null) {
                return;
            }
            if (requestCode == 3) {
                String ab = data.getStringExtra("text");
                saveField(ab, 5);
            } else if (requestCode == 4) {
                String welcome = data.getStringExtra("text");
                saveField(welcome, 8);
            } else if (requestCode == 5) {
                String talent = data.getStringExtra("text");
                saveField(talent, 6);
            } else if (requestCode == 2) {
                String nickname = data.getStringExtra("text");
                saveField(nickname, 2);
            } else if (requestCode == 1) {
                String result = data.getStringExtra("country");
                // Keeps the part before the first '|': a result of AB|Alpha saves the code AB.
                String code = result.split("\\|")[0];
                saveField(code, 7);
            }
        }
    }

    /**
     * The video the camera (19) or the gallery (18) handed back: the video, then its thumbnail, are uploaded, and
     * the pending album is saved with it.
     */
    private void saveVideoResult(Intent data) {
        // The camera puts a file path in an extra, while a gallery pick gives a Uri that is turned
        // into a path. If neither yields a path, nothing happens.
        String path = data.getStringExtra("camera_video_path");
        if (TextUtils.isEmpty(path)) {
            Uri uri = data.getData();
            path = FileUtils.getRealPathFromUri(getActivity(), uri);
        }
        if (!TextUtils.isEmpty(path)) {
            File videoFile = new File(path);
            // The thumbnail is made from the local video and written to the external cache under a
            // time-stamped name. thumbFile is null when saveBitmap reports failure.
            Bitmap bp = ThumbnailUtils.createVideoThumbnail(path,
                    MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
            String thumbPath = MiApp.getInstance().getExternalCacheDir()
                    + "/" + System.currentTimeMillis() + "_thumbnail.jpg";
            File thumbFile = FileUtils.saveBitmap(bp, thumbPath) ? new File(thumbPath) : null;

            toggleLoading(false);
            runLoadingAction(0);

            videoInfo = new AnchorVideoInfo();

            // Start time for the duration logged on success, in whole seconds.
            long start = System.currentTimeMillis();

            // upload the video, then its thumbnail, then save the album
            ApiHelper.handleCompletable(bindUntilEvent(FragmentEvent.DESTROY), ApiHelper.uploadFile(videoFile,
                    new UploadProgressListener() {
                        @Override
                        public void onProgress(long complete, long total) {
                            if (total > 0) {
                                // Same 99-capped scale as the photo uploads; the thumbnail upload
                                // that follows reports no progress.
                                int progress = (int) ((99 * complete) / total);
                                runLoadingAction(progress);
                            }
                        }
                    }).flatMap(downloadable -> {
                // Runs once the video is uploaded: it records the local file's checksum and the
                // remote URL, maps that URL to the local path in localVideo.sp, and only then
                // uploads the thumbnail.
                String checksum = AudioFileNames.checksum(videoFile);
                videoInfo.setCheckSum(checksum);
                String url = downloadable.url;
                videoInfo.setVideoUrl(url); // video
                if (localVideoPrefs == null) {
                    localVideoPrefs = getActivity().getSharedPreferences(
                            "localVideo.sp", Context.MODE_PRIVATE);
                }
                localVideoPrefs.edit().putString(url, videoFile.getAbsolutePath()).apply();

                return ApiHelper.uploadFile(thumbFile, null);
            }, false).flatMapCompletable(downloadable1 -> {
                videoInfo.setThumbnailUrl(downloadable1.url); // thumbnail
                new StringBuilder("upload thumb: ").append(downloadable1.url);

                // The public album is replaced by the new video alone, while the private album
                // gets it appended to the view's current list before saveVideos sends it.
                List<AnchorVideoInfo> list = isPublicVideo ? new ArrayList<>() : binding.albumVideoView.getDataList();
                list.add(videoInfo);
                return saveVideos(list);
            }, false), trackCallback(new ApiCallback<Void>() {
                @Override
                public void onFail(String msg) {
                    dismissLoading();
                    AnalyticsEvents.logFailureWithReason("event_edit_video_save", msg);
                    Toast.makeText(getActivity(), R.string.xb, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(Void o) {
                    // The album view gains the new item only after the whole chain succeeds; on
                    // failure it shows the same items as before.
                    setResultOk();

                    dismissLoading();
                    AlbumVideoView albumView = (isPublicVideo ? binding.albumPublicVideoView : binding.albumVideoView);
                    albumView.addBitmap(videoInfo.getThumbnailUrl(), videoInfo);
                    albumView.setTitleColor(R.color.e3);

                    List<AnchorVideoInfo> list = albumView.getDataList();
                    long end = System.currentTimeMillis();
                    // The duration is truncated to whole seconds: 2500 ms logs as 2s.
                    AnalyticsEvents.logSuccessWithTimeData("event_edit_video_save",
                            new Gson().toJson(list), ((end - start) / 1000) + "s");
                    Toast.makeText(MiApp.getInstance(), R.string.ic, Toast.LENGTH_LONG).show();
                }
            }));
        }
    }

    // 把必要数据缓存
    private static void cachePrefs(UserProfile profile) {
        String gender = "";
        switch (profile.getGender()) {
            case 0:
                gender = "none";
                break;
            case 2:
                gender = "female";
                break;
            case 1:
                gender = "male";
                break;
            default:
                break;
        }
        if (!TextUtils.equals(gender, ConfigPreferences.getInstance().getStringDefault("profile_gender"))) {
            ConfigPreferences.getInstance().putString2("profile_gender", gender);
        }
        String countryCode = profile.getCountryCode();
        if (!TextUtils.equals(countryCode, ConfigPreferences.getInstance().getStringDefault("profile_country_code"))) {
            ConfigPreferences.getInstance().putString2("profile_country_code", countryCode);
        }
    }

    /**
     * Hands the same profile object, not a copy, to AppInfoManager and tells its listeners, so
     * later edits to profile are visible there too.
     */
    protected void publishProfile(int field) {
        AppInfoManager manager = AppInfoManager.getInstance();
        manager.userProfile = profile;
        manager.notifyUserProfileListeners(profile);
    }

    /**
     * Field codes: 1 avatar, 2 name, 3 gender, 4 birthday, 5 about, 6 talent, 7 country, 8
     * welcome. The value must have the type the code expects: String, Integer for gender, or
     * Birthday.
     */
    protected void saveField(final Object value, final int field) {
        super.toggleLoading(false);
        // Writes the new value into user at once and keeps profile's current value for the
        // rollback in onFail.
        final Object oldValue = replaceUserField(value, field);
        ApiHelper.updateUser(bindUntilEvent(FragmentEvent.DESTROY), trackCallback(new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                dismissLoading();
                // profile changes only here, after the server has accepted the edit; some codes
                // also refresh their row or recolour its label.
                switch (field) {
                    case 5:
                        profile.setAbout((String) value);
                        binding.userItemNickname.setLeftTextColor(R.color.dy);
                        break;
                    case 8:
                        profile.setWelcome((String) value);
                        binding.userItemHintView.setLeftTextColor(R.color.dy);
                        break;
                    case 6:
                        profile.setTalent((String) value);
                        break;
                    case 2:
                        profile.setName((String) value);
                        binding.userItemJob.setLeftTextColor(R.color.dy);
                        break;
                    case 7:
                        profile.setCountryCode((String) value);
                        refreshCountry();
                        // cachePrefs reads profile, so profile has to be updated before this call.
                        cachePrefs(profile);
                        break;
                    case 3:
                        profile.setGender((Integer) value);
                        refreshGender();
                        binding.userItemHeight.setLeftTextColor(R.color.dy);
                        cachePrefs(profile);
                        break;
                    case 4:
                        profile.setBirthday((UserProfile.Birthday) value);
                        binding.userItemAge.setLeftTextColor(R.color.dy);
                        break;
                    case 1:
                        profile.setAvatarUrl((String)value);
                        loadAvatar();
                        binding.textViewTitle.setTextColor(getResources().getColor(R.color.dy));
                }
                if (getActivity() != null) {
                    getActivity().setResult(Activity.RESULT_OK);
                }
                AnalyticsEvents.logEditInformationSave(profile);
                // 发布到全局
                publishProfile(field);
            }

            @Override
            public void onFail(String msg) {
                dismissLoading();
                // 失败, 恢复原本的数据
                replaceUserField(oldValue, field);
                AnalyticsEvents.logEditInformationFailure(msg);
                Toast.makeText(getActivity(), R.string.uo, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Reads the old value from profile and writes the new one into user, using the codes listed on
     * saveField. An unknown code changes nothing and returns null. For a birthday, a null value
     * leaves user's date as it is.
     */
    private Object replaceUserField(final Object value, final int field) {
        Object oldValue = null;
        switch (field) {
            case 5:
                oldValue = profile.getAbout();
                user.setAboutMe((String) value);
                break;
            case 8:
                oldValue = profile.getWelcome();
                user.setWelCome((String) value);
                break;
            case 6:
                oldValue = profile.getTalent();
                user.setTalent((String) value);
                break;
            case 2:
                oldValue = profile.getName();
                user.setName((String) value);
                break;
            case 7:
                oldValue = profile.getCountryCode();
                user.setCountryCode((String) value);
                break;
            case 3:
                oldValue = profile.getGender();
                user.setGender((Integer) value);
                break;
            case 4:
                oldValue = profile.getBirthday();
                if (value != null) {
                    user.setDateOfBirth(((UserProfile.Birthday)value).toFormatedString());
                }
                break;
            case 1:
                oldValue = profile.getAvatarUrl();
                user.setAvatarURL((String) value);
                break;
        }
        return oldValue;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ft;
    }

    /**
     * No action is taken on grant or denial; onEditClick checks the permissions again on the next
     * tap.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

}
