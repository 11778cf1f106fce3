/*
 * Edits the current user's profile card. It loads the card from the server, or builds one from the
 * current user when the server reports status 2, and shows it through data binding. Every change
 * is written back by sending the whole card. Each click records the target field in pendingField
 * and then opens a dialog or another activity. onActivityResult, cropPhoto, saveField and
 * swapFieldValue read that value later to decide where a result belongs, so it must be set before
 * anything is launched. Photos are cropped and uploaded, videos are uploaded together with a
 * generated thumbnail, and city privacy is saved as a separate list. Successful saves set dirty,
 * which makes onDestroy refresh the main info.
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
import android.widget.TextView;
import android.widget.Toast;

import co.weldania.core.dao.User;
import co.weldania.core.types.AnchorVideoInfo;
import co.weldania.core.types.UploadResult;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.hoogo.hoogo.R;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.base.BaseFragment;
import com.galtavik.happy.databinding.EditProfileBinding;
import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.ApiHelper;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.protocol.nano.VCProto.MainInfoResponse;
import com.galtavik.happy.module.api.protocol.nano.VCProto.VCard;
import com.galtavik.happy.module.api.protocol.nano.VCProto.VideoInfo;
import com.galtavik.happy.module.camera.MiCameraActivity;
import com.galtavik.happy.module.chat.send.media.util.AudioFileNames;
import com.galtavik.happy.module.mine.listener.MenuClickListener;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.constants.AppPermissions;
import com.galtavik.happy.prefs.ConfigPreferences;
import com.galtavik.happy.support.rx.RxHelper;
import com.galtavik.happy.ui.widgets.ActionDialog;
import com.galtavik.happy.ui.widgets.AlbumVideoView;
import com.galtavik.happy.ui.widgets.AlbumViewBase;
import com.galtavik.happy.ui.widgets.ListDialog;
import com.galtavik.happy.utility.AppUtils;
import com.galtavik.happy.utility.FileUtils;
import com.galtavik.happy.utility.ImageLoader;
import com.galtavik.happy.utility.ResponseCallback;
import com.galtavik.happy.utility.UIHelper;

import pub.devrel.easypermissions.EasyPermissions;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Serves as the MenuClickListener for the profile rows, so the click methods keep the interface's
 * names even where they edit unrelated fields. Permission callbacks arrive through
 * EasyPermissions.
 */
public final class ProfileEditFragment extends BaseFragment<EditProfileBinding>
        implements MenuClickListener, EasyPermissions.PermissionCallbacks {
    /**
     * Video being assembled by the upload chain in onActivityResult. Its c field gets the
     * checksum, b the video URL and a the thumbnail URL, in that order, and onSuccess reads it
     * again to add it to the matching view.
     */
    AnchorVideoInfo videoInfo;
    /**
     * Opened lazily on the first video upload. It maps each uploaded video URL to the absolute
     * path of the local file it came from.
     */
    SharedPreferences localVideoPrefs;
    /**
     * The card as the server holds it. Every save mutates a field here and sends the whole object,
     * so it must be loaded before any editor callback runs.
     */
    protected VCard vCard;
    /**
     * Model bound to the layout. saveField updates it only after the server accepts a change,
     * which is why it also supplies the previous value for rollback.
     */
    protected UserProfile profile;

    /**
     * Server time taken from main info and used as the date picker's maximum. It stays 0 until
     * that response arrives, and in that case onCallClick substitutes the device clock.
     */
    protected long serverTime;
    /**
     * File that the camera or the crop step writes into. It is set before the activity launches
     * and read again in onActivityResult, which returns early when it is null.
     */
    protected File photoFile;
    /**
     * URL of the album photo just uploaded. It is held between the upload chain and its success
     * callback, which adds it to the album view.
     */
    protected String uploadedUrl;
    /**
     * The PENDING_* id of the edit in progress. Every click handler and saveCityPrivacy set it,
     * and asynchronous callbacks read it later, so it always reflects the most recently started
     * action.
     */
    int pendingField;
    /**
     * Rotation read from a camera photo before cropping. A nonzero value makes the cropped file
     * get rotated and rewritten before upload. Picked images reset it to 0.
     */
    private int photoDegree;

    /**
     * True only when the server returned a card with status 1. It decides whether private videos
     * come from vCard or from a separate request.
     */
    boolean cardLoaded = false;
    /**
     * Display name for the profile's country. refreshCountry fills it, and it is passed to the
     * country picker and the city picker.
     */
    protected String countryName;
    /**
     * Set after any successful save so that onDestroy refreshes the main info. It is cleared at
     * the end of view setup.
     */
    boolean dirty;

    /**
     * Attaches an empty argument bundle. No arguments are read anywhere in this class.
     */
    public static ProfileEditFragment newInstance() {
        Bundle args = new Bundle();
        ProfileEditFragment fragment = new ProfileEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ft;
    }

    /**
     * Wires the album and both video editors, then starts two independent loads: the
     * user-then-card chain that fills the form, and main info for serverTime.
     */
    @Override
    public void initViews() {
        binding.toolbar.setConfirmIconRes(0);
        // Back runs the completeness check instead of closing directly. Missing items get
        // highlighted, and a confirmation dialog appears before leaving.
        binding.toolbar.setOnBackClickListener(view -> checkProfileComplete());

        binding.optionalItem.setVisibility(AppInfoManager.canEditWork() ? View.VISIBLE : View.GONE);
        binding.itemLayout.setVisibility(View.VISIBLE);
        binding.sectionLayout.setVisibility(View.VISIBLE);

        // Adding an item opens a photo source picker. Deleting an item or changing the cover
        // replaces vCard.albums with the view's list and pushes the whole card.
        binding.albumView.setOnAddItemListener(new AlbumViewBase.OnAddItemListener<String>() {
            @Override
            public void onAddClick() {
                // Set before the source picker opens so that the crop and upload steps in
                // onActivityResult treat the result as an album photo rather than an avatar.
                pendingField = PENDING_GALLERY;
                List<String> options = Arrays.asList(getResources().getStringArray(R.array.f));
                // Index 0 uses the Lica camera only when UIHelper reports it installed, and
                // otherwise does nothing. Index 1 takes a regular photo. Index 2 picks from the
                // album, whose result arrives with intent data and creates its own output file.
                ListDialog listDialog = new ListDialog(getActivity(), options, index -> {
                    new StringBuilder("onPhoto selected: ").append(options.get(index));
                    switch (index) {
                        case 0:
                            if (UIHelper.checkLicaInstalled(getActivity())) {
                                // The returned file is kept so that onActivityResult can crop it
                                // in place.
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
                pendingField = PENDING_GALLERY;

                // Shows loading before the request. Both callbacks dismiss it.
                toggleLoading(false);
                // The array is rebuilt from the list the view passes in, so the view's order and
                // removals become the saved order. profile is not touched by this save.
                vCard.albums = list.toArray(new String[list.size()]);
                ApiProvider.requestUpdateVCard(bindUntilEvent(FragmentEvent.DESTROY), vCard, new ApiCallback() {
                    @Override
                    public void onFail(String msg) {
                        dismissLoading();
                        AnalyticsEvents.logFailureWithReason("event_edit_album_save", msg);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // Marks the host activity's result as OK so its caller can tell that
                        // something changed.
                        setResultOk();

                        AnalyticsEvents.logSuccessWithData("event_edit_album_save",
                                new Gson().toJson(list));

                        dismissLoading();
                        Toast.makeText(MiApp.getInstance(), R.string.ic, Toast.LENGTH_LONG).show();
                        dirty = true;
                    }
                });
            }

            @Override
            public void onCoverChanged(List<String> list) {
                pendingField = PENDING_GALLERY;

                toggleLoading(false);
                // Uses the same save path as deletion: the array is rebuilt in the view's new
                // order and the whole card is resent.
                vCard.albums = list.toArray(new String[list.size()]);
                ApiProvider.requestUpdateVCard(bindUntilEvent(FragmentEvent.DESTROY), vCard, new ApiCallback() {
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
                        dirty = true;
                    }
                });
            }
        });

        // Option 0 opens MiCameraActivity with 19, and option 1 picks a video from the album.
        // onActivityResult handles the result in its branch for 19 and 18.
        binding.publicVideoView.setOnAddItemListener(new AlbumViewBase.OnAddItemListener<AnchorVideoInfo>() {
            @Override
            public void onAddClick() {
                // Marks the next video as public. The upload chain then replaces
                // vCard.publicVideos with a single entry instead of appending.
                pendingField = PENDING_VIDEO;
                List<String> options = Arrays.asList(getResources().getStringArray(R.array.r));
                ListDialog listDialog = new ListDialog(getActivity(), options, index -> {
                    new StringBuilder("onVideo selected: ").append(options.get(index));
                    switch (index) {
                        case 0:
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
                pendingField = PENDING_VIDEO;

                toggleLoading(false);
                // pendingField was just set to PENDING_VIDEO, so this replaces the public array
                // with the view's remaining list.
                if (pendingField == PENDING_VIDEO) {
                    vCard.publicVideos = toVideoInfoArray(list);
                } else {
                    vCard.privateVideos = toVideoInfoArray(list);
                }
                ApiProvider.requestUpdateVCard(bindUntilEvent(FragmentEvent.DESTROY), vCard, new ApiCallback() {
                    @Override
                    public void onFail(String msg) {
                        dismissLoading();
                        AnalyticsEvents.logFailureWithReason("event_edit_video_save", msg);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        dismissLoading();

                        AnalyticsEvents.logSuccessWithData("event_edit_video_save",
                                new Gson().toJson(list));

                        setResultOk();
                        Toast.makeText(MiApp.getInstance(), R.string.ic, Toast.LENGTH_LONG).show();
                        dirty = true;
                    }
                });
            }

            @Override
            public void onCoverChanged(List<AnchorVideoInfo> list) {
                pendingField = PENDING_VIDEO;

                toggleLoading(false);
                // Same as deletion: the public array is rebuilt in the view's current order before
                // the card is sent.
                if (pendingField == PENDING_VIDEO) {
                    vCard.publicVideos = toVideoInfoArray(list);
                } else {
                    vCard.privateVideos = toVideoInfoArray(list);
                }
                ApiProvider.requestUpdateVCard(bindUntilEvent(FragmentEvent.DESTROY), vCard, new ApiCallback() {
                    @Override
                    public void onFail(String msg) {
                        dismissLoading();
                        AnalyticsEvents.logFailureWithReason("event_edit_video_save", msg);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        dismissLoading();
                        AnalyticsEvents.logSuccessWithData("event_edit_video_save",
                                new Gson().toJson(list));

                        setResultOk();
                        Toast.makeText(MiApp.getInstance(), R.string.ic, Toast.LENGTH_LONG).show();
                        dirty = true;
                    }
                });
            }
        });

        // Offers the same options as the public editor. PENDING_VIDEO_PRIVATE makes the upload
        // chain append to the existing private list rather than replace it.
        binding.privateVideoView.setOnAddItemListener(new AlbumViewBase.OnAddItemListener<AnchorVideoInfo>() {
            @Override
            public void onAddClick() {
                pendingField = PENDING_VIDEO_PRIVATE;
                List<String> options = Arrays.asList(getResources().getStringArray(R.array.r));
                ListDialog listDialog = new ListDialog(getActivity(), options, index -> {
                    new StringBuilder("onVideo selected: ").append(options.get(index));
                    switch (index) {
                        case 0:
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
                pendingField = PENDING_VIDEO_PRIVATE;

                toggleLoading(false);
                // pendingField is PENDING_VIDEO_PRIVATE here, so the else branch replaces
                // vCard.privateVideos.
                if (pendingField == PENDING_VIDEO) {
                    vCard.publicVideos = toVideoInfoArray(list);
                } else {
                    vCard.privateVideos = toVideoInfoArray(list);
                }
                ApiProvider.requestUpdateVCard(bindUntilEvent(FragmentEvent.DESTROY), vCard, new ApiCallback() {
                    @Override
                    public void onFail(String msg) {
                        dismissLoading();
                        AnalyticsEvents.logFailureWithReason("event_edit_video_save", msg);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        dismissLoading();

                        AnalyticsEvents.logSuccessWithData("event_edit_video_save",
                                new Gson().toJson(list));

                        setResultOk();
                        Toast.makeText(MiApp.getInstance(), R.string.ic, Toast.LENGTH_LONG).show();
                        dirty = true;
                    }
                });
            }

            @Override
            public void onCoverChanged(List<AnchorVideoInfo> list) {
                pendingField = PENDING_VIDEO_PRIVATE;

                toggleLoading(false);
                if (pendingField == PENDING_VIDEO) {
                    vCard.publicVideos = toVideoInfoArray(list);
                } else {
                    vCard.privateVideos = toVideoInfoArray(list);
                }
                ApiProvider.requestUpdateVCard(bindUntilEvent(FragmentEvent.DESTROY), vCard, new ApiCallback() {
                    @Override
                    public void onFail(String msg) {
                        dismissLoading();
                        AnalyticsEvents.logFailureWithReason("event_edit_video_save", msg);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        dismissLoading();

                        AnalyticsEvents.logSuccessWithData("event_edit_video_save",
                                new Gson().toJson(list));

                        setResultOk();
                        Toast.makeText(MiApp.getInstance(), R.string.ic, Toast.LENGTH_LONG).show();
                        dirty = true;
                    }
                });
            }
        });

        // Reset after all listeners are attached. Only later successful saves set it back to true.
        dirty = false;

        // load the current user first, then the vcard; the user is only a fallback source
        showLoading2();
        // On success the fetched user is passed on as the fallback source. On failure loadVCard
        // still runs with null, which closes the editor if the server then reports status 2.
        ApiHelper.requestCurrentUserFromServer(bindUntilEvent(FragmentEvent.DESTROY), trackCallback(new ApiCallback() {
            @Override
            public void onSuccess(Object o) {
                User user = (User) o;
                loadVCard(user);
            }

            @Override
            public void onFail(String msg) {
                loadVCard(null);
            }
        }));

        // serverTime is stored only for a non-null response whose status is not -1. Otherwise it
        // stays 0 and the device clock is used later.
        AppInfoManager.getInstance().loadMainInfo(new ResponseCallback() {
            @Override
            public void onResponse(Object o) {
                MainInfoResponse resp = (MainInfoResponse) o;
                if (resp != null && resp.status != -1) {
                    serverTime = resp.serverTime;
                }
            }
        });
    }

    /**
     * Status 1 uses the server card as is and derives profile from it. Status 2 builds a new card
     * from the user's fields. Any other status, status 2 without a user, or an error finishes the
     * activity. Loading is dismissed first on every path.
     */
    private void loadVCard(User user) {
        RxHelper.subscribe(ApiProvider.requestVCard(), bindUntilEvent(FragmentEvent.DESTROY), vCardResponse -> {
            dismissLoading();
            if (vCardResponse.status == 1) {
                cardLoaded = true;
                vCard = vCardResponse.vCard;
                profile = toUserProfile(vCard);
                loadProfile();
            } else if (vCardResponse.status == 2) {
                if (user != null) {
                    // Only fields the user actually has are copied, so missing ones keep the VCard
                    // defaults. Gender is copied only when it is positive.
                    vCard = new VCard();
                    if (user != null) {
                        if (user.getAvatarURL() != null) {
                            vCard.avatarUrl = user.getAvatarURL();
                        }
                        if (user.getName() != null) {
                            vCard.nickName = user.getName();
                        }
                        if (user.getGender() > 0) {
                            vCard.gender = user.getGender();
                        }
                        if (user.getDateOfBirth() != null) {
                            vCard.dateOfBirth = user.getDateOfBirth();
                        }
                        if (user.getCountryCode() != null) {
                            vCard.countryCode = user.getCountryCode();
                        }
                        if (user.getAboutMe() != null) {
                            vCard.about = user.getAboutMe();
                        }
                        if (user.getTalent() != null) {
                            vCard.talent = user.getTalent();
                        }
                        if (user.getWelcome() != null) {
                            vCard.welcome = user.getWelcome();
                        }

                        if (user.getAlbums() != null) {
                            // Copies the album list into a new array of the same size, in order.
                            vCard.albums = new String[user.getAlbums().size()];
                            for (int idx = 0; idx < user.getAlbums().size(); idx++) {
                                vCard.albums[idx] = user.getAlbums().get(idx);
                            }
                        }

                        if (user.getVideo() != null) {
                            // The user holds at most one video, which is stored as a one-element
                            // publicVideos array.
                            vCard.publicVideos = new VideoInfo[]{toVideoInfo(user.getVideo())};
                        }
                    }
                    // profile is built from the user directly, not from the new card. cardLoaded
                    // stays false, so loadProfile fetches private videos separately.
                    profile = UserProfile.convert(user);
                    loadProfile();
                } else {
                    closeEditor();
                }
            } else {
                closeEditor();
            }
        }, throwable -> {
            dismissLoading();
            closeEditor();
        });
    }

    @Override
    public void onDestroy() {
        // The refresh is passed a null callback and runs only after at least one save succeeded.
        if (dirty) {
            AppInfoManager.getInstance().refreshMainInfo(null);
        }
        super.onDestroy();
    }

    /**
     * Forwards the result to EasyPermissions so it can dispatch to this class's callbacks a and b.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Fills an empty country, about and welcome with defaults before binding so those rows show
     * something. The defaults go into profile only; vCard keeps its own values until a field is
     * saved.
     */
    protected void loadProfile() {
        UserProfile profile = this.profile;

        if (TextUtils.isEmpty(profile.getCountryCode())) {
            profile.setCountryCode(AppUtils.getCountryCode());
        }
        if (TextUtils.isEmpty(profile.getAbout())) {
            profile.setAbout(getString(R.string.hi));
        }
        if (TextUtils.isEmpty(profile.getWelcome())) {
            profile.setWelcome(getString(R.string.hj));
        }

        // executePendingBindings applies the profile to the views at once, before the refresh
        // helpers below write into the same views.
        binding.setProfile(this.profile);
        binding.executePendingBindings();
        binding.setViewModel(this);

        refreshAvatar();

        refreshCountry();
        refreshGender();
        List<String> albums = this.profile.getAlbums();
        if (albums != null) {
            // Each album URL serves both as the image to load and as the item's data, which
            // getDataList later returns.
            for (String s : albums) {
                binding.albumView.addBitmap(s, s);
            }
        }
        AnchorVideoInfo info = this.profile.getVideo();
        if (info != null) {
            // The public video's a field, which holds the thumbnail URL per toVideoInfo, is used
            // as the image.
            binding.publicVideoView.addBitmap(info.a, info);
        }
        // When the card came from the server, its private videos are already in vCard. Otherwise
        // they are fetched by user jid and written into vCard so that later card saves include
        // them. A failed fetch closes the editor.
        if (cardLoaded) {
            for (VideoInfo vi : vCard.privateVideos) {
                AnchorVideoInfo avIf = toAnchorVideoInfo(vi);
                binding.privateVideoView.addBitmap(avIf.a, avIf);
            }
        } else {
            ApiHelper.requestPrivateVideos(AppInfoManager.getUserJid(), bindUntilEvent(FragmentEvent.DESTROY), trackCallback(new ApiCallback() {
                @Override
                public void onFail(String msg) {
                    closeEditor();
                }

                @Override
                public void onSuccess(Object data) {
                    List<AnchorVideoInfo> list = (List<AnchorVideoInfo>) data;
                    vCard.privateVideos = toVideoInfoArray(list);
                    for (AnchorVideoInfo avIf : list) {
                        binding.privateVideoView.addBitmap(avIf.a, avIf);
                    }
                }
            }));
        }
        // Loads city privacy independently. init only runs on success, so a failed load leaves the
        // privacy view without its listeners.
        ApiHelper.requestProfileList(bindUntilEvent(FragmentEvent.DESTROY), trackCallback(new ApiCallback() {
            @Override
            public void onFail(String msg) {
            }

            @Override
            public void onSuccess(Object data) {
                List<co.weldania.core.types.AnchorHideType> profileList = (List<co.weldania.core.types.AnchorHideType>) data;

                // 0: no restriction, 1: hidden from the selected cities, 2: hidden from the whole country
                if (profileList.isEmpty()) {
                    binding.cityPrivacyView.check(0);
                } else {
                    // Only the first entry decides the mode. For example, [(code, null)] selects
                    // 2, while [(code, "A"), (code, "B")] selects 1 with cities A and B. This
                    // mirrors what saveCityPrivacy writes.
                    if (TextUtils.isEmpty(profileList.get(0).b)) {
                        binding.cityPrivacyView.check(2);
                    } else {
                        binding.cityPrivacyView.check(1);
                        List<String> cityList = new ArrayList<>();
                        for (co.weldania.core.types.AnchorHideType profile : profileList) {
                            cityList.add(profile.b);
                        }
                        binding.cityPrivacyView.setCities(cityList);
                    }
                }
                // A click opens the city picker under code 6 with a key such as "XX_Name" (country
                // code, underscore, country name) plus the current cities. Changing the checked
                // option saves immediately.
                binding.cityPrivacyView.init(view -> {
                    List<String> cityList = binding.cityPrivacyView.getCities();
                    MiSelectCitiesActivity.start(getActivity(), 6,
                            profile.getCountryCode() + "_" + countryName, cityList);
                }, (group, checkedId) -> {
                    saveCityPrivacy();
                });
            }
        }));
    }

    /**
     * A null card yields an empty profile. A birthday that fails to parse is ignored and stays
     * unset. The album list is a fixed-size view over the card's array. Only the first public
     * video is kept.
     */
    private static UserProfile toUserProfile(VCard vCard) {
        UserProfile profile = new UserProfile();
        if (vCard != null) {
            profile.setAvatarUrl(vCard.avatarUrl);
            profile.setName(vCard.nickName);
            profile.setGender(vCard.gender);
            try {
                profile.setBirthday(UserProfile.Birthday.parseFormatedString(vCard.dateOfBirth));
            } catch (Exception ignored) {

            }
            profile.setCountryCode(vCard.countryCode);
            profile.setAbout(vCard.about);
            profile.setTalent(vCard.talent);
            profile.setWelcome(vCard.welcome);
            profile.setAlbums(Arrays.asList(vCard.albums));
            if (vCard.publicVideos != null && vCard.publicVideos.length > 0) {
                AnchorVideoInfo info = toAnchorVideoInfo(vCard.publicVideos[0]);
                profile.setVideo(info);
            }
        }
        return profile;
    }

    private static AnchorVideoInfo toAnchorVideoInfo(VideoInfo vi) {
        // The constructor arguments are thumbnail URL, video URL and checksum, in the order
        // toVideoInfo reads them back as a, b and c.
        return new AnchorVideoInfo(vi.thumbnailUrl, vi.videoUrl, vi.checkSum);
    }

    private static VideoInfo toVideoInfo(AnchorVideoInfo info) {
        // Inverse of toAnchorVideoInfo: a goes to thumbnailUrl, b to videoUrl and c to checkSum,
        // so a round trip keeps all three values.
        VideoInfo videoInfo = new VideoInfo();
        videoInfo.thumbnailUrl = info.a;
        videoInfo.videoUrl = info.b;
        videoInfo.checkSum = info.c;
        return videoInfo;
    }

    private static VideoInfo[] toVideoInfoArray(List<AnchorVideoInfo> list) {
        // Produces one VideoInfo per list item in the same order. An empty list gives an empty
        // array.
        VideoInfo[] array = new VideoInfo[list.size()];
        for (int idx = 0; idx < list.size(); idx++) {
            array[idx] = toVideoInfo(list.get(idx));
        }
        return array;
    }

    private void refreshAvatar() {
        ImageLoader.loadImage(binding.avatarImage, profile.getAvatarUrl());
    }

    private void refreshCountry() {
        // The name is cached in countryName because the country and city pickers need it later.
        countryName = RegionCodes.getCountryName(profile.getCountryCode());
        binding.countryItem.setRightText(countryName);
    }

    private void refreshGender() {
        // Gender 0 shows the R.string.jp prompt at size 12 in color b6. A value of 1 shows
        // R.string.mn, and any other nonzero value shows R.string.j4 at size 14.
        int gender = profile.getGender();
        TextView rightTextView = binding.genderItem.getRightTextView();
        if (gender == 0) {
            rightTextView.setText(R.string.jp);
            rightTextView.setTextSize(12);
            rightTextView.setTextColor(getResources().getColor(R.color.b6));
        } else {
            rightTextView.setText(gender == 1 ? R.string.mn : R.string.j4);
            rightTextView.setTextSize(14);
            rightTextView.setTextColor(getResources().getColor(R.color.dy));
            // the gender can only be set once
            binding.genderItem.setRightInvisible();
            binding.genderItem.setEnabled(false);
        }
    }

    /**
     * Field ids stored in pendingField. Ids 1 to 8 are handled by saveField and swapFieldValue,
     * ids 9 to 11 choose the album or video target, and 12 is set by saveCityPrivacy.
     */
    private static final int PENDING_AVATAR = 1;
    private static final int PENDING_NICKNAME = 2;
    private static final int PENDING_GENDER = 3;
    private static final int PENDING_BIRTHDAY = 4;
    private static final int PENDING_ABOUT = 5;
    private static final int PENDING_TALENT = 6;
    private static final int PENDING_FROM = 7;
    private static final int PENDING_WELCOME = 8;
    private static final int PENDING_GALLERY = 9;
    private static final int PENDING_VIDEO = 10;
    private static final int PENDING_VIDEO_PRIVATE = 11;

    private static final int PENDING_PRIVACY = 12;


    @Override
    public void onEditClick(View v) {
        // Without photo permissions it requests them under code 5 and returns. Because a and b
        // have empty bodies, the picker opens only on a later tap after permission is granted.
        if (!EasyPermissions.hasPermissions(getContext(), AppPermissions.PHOTO_PERMISSIONS)) {
            EasyPermissions.requestPermissions((Activity) getContext(), null, 5, AppPermissions.PHOTO_PERMISSIONS);
            return;
        }
        // Set only after the permission check, so a denied tap leaves the previous pendingField in
        // place.
        pendingField = PENDING_AVATAR;
        List<String> options = Arrays.asList(getResources().getStringArray(R.array.f));
        ListDialog listDialog = new ListDialog(getActivity(), options, index -> {
            new StringBuilder("onPhoto selected: ").append(options.get(index));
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
    public void onShareClick(View v) {
        // The edited text comes back under code 2, which onActivityResult saves as the nickname.
        pendingField = PENDING_NICKNAME;
        MiTextEditActivity.start(getActivity(), 2, R.string.i7, 22, profile.getName(), null);
    }

    @Override
    public void onReportClick(View v) {
        pendingField = PENDING_ABOUT;
        // The text comes back under code 3, handled as about.
        MiTextEditActivity.start(getActivity(), 3, R.string.i0, 80, profile.getAbout(), null);
    }

    @Override
    public void onBlockClick(View v) {
        pendingField = PENDING_TALENT;
        // The text comes back under code 5, handled as talent. Unlike the other text editors, this
        // one passes an extra string resource as the last argument.
        MiTextEditActivity.start(getActivity(), 5, R.string.id, 80, profile.getTalent(),
                getResources().getString(R.string.kz));
    }

    @Override
    public void onFollowClick(View v) {
        pendingField = PENDING_WELCOME;
        // The text comes back under code 4, handled as welcome.
        MiTextEditActivity.start(getActivity(), 4, R.string.i_, 80, profile.getWelcome(), null);
    }

    @Override
    public void onMessageClick(View v) {
        pendingField = PENDING_FROM;
        // The picker starts from the current country name. Its result is read from the "country"
        // extra under code 1.
        MiSelectCountryActivity.start(getActivity(), 1, countryName);
    }

    @Override
    public void onGiftClick(View v) {
        pendingField = PENDING_GENDER;
        List<String> options = Arrays.asList(new String[]{getString(R.string.mn), getString(R.string.j4)});
        // Saves right away with no further editor. Index 0 saves gender 1 and index 1 saves gender
        // 2.
        new ListDialog(getActivity(), options, index -> {
            new StringBuilder("onGender selected: ").append(options.get(index));
            int gender = index == 0 ? 1 : 2;
            saveField(gender);
        }).show();
    }

    @Override
    public void onCallClick(View v) {
        pendingField = PENDING_BIRTHDAY;
        // With no stored birthday the picker starts at 1990-01-01.
        UserProfile.Birthday birthday = profile.getBirthday();
        int y, m, d;
        if (birthday != null) {
            y = birthday.year;
            m = birthday.month;
            d = birthday.day;
        } else {
            y = 1990;
            m = 1;
            d = 1;
        }
        // Returns before creating the dialog when the fragment is detached, although pendingField
        // is already set by then.
        if (getActivity() == null) return;
        // DatePicker months are zero-based, so the month goes in as m - 1 and comes back as month
        // + 1. For example, stored month 3 opens the picker at 2, and picking it saves 3 again.
        DatePickerDialog dialog = new DatePickerDialog(getActivity(),
                (view, year, month, dayOfMonth) -> {
                    UserProfile.Birthday newBirthday = new UserProfile.Birthday(year, month + 1, dayOfMonth);
                    saveField(newBirthday);
                }, y, m - 1, d);
        // Falls back to the device clock when main info has not arrived or was rejected, so the
        // maximum date is never the epoch.
        if (serverTime == 0) {
            serverTime = System.currentTimeMillis();
        }
        dialog.getDatePicker().setMaxDate(serverTime);
        dialog.show();
    }

    private File createImageFile() {
        // Creates a temporary .jpg in the external cache whose name starts with JPEG_ and the
        // current timestamp; createTempFile adds a unique part. An IOException yields null, and
        // the branch for code 16 then stops.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File photoFile = null;
        try {
            photoFile = File.createTempFile(imageFileName, ".jpg", getActivity()
                    .getExternalCacheDir());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return photoFile;
    }

    private void cropPhoto(Uri sourceUri, Uri targetUri) {
        // Album photos pass 3 and 4 to UIHelper.cropPhoto, while every other field passes 3 and 3.
        int aspectWidth = pendingField == PENDING_GALLERY ? 4 : 3;
        UIHelper.cropPhoto(sourceUri, targetUri, 3, aspectWidth, getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Non-OK results are ignored. The branches for 17 and 6709 come before the null-data check
        // because they work on photoFile rather than on intent data. Every later branch needs
        // data.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == 17) {
            // A camera photo in photoFile: its rotation is read first, then it is cropped onto
            // itself.
            if (photoFile == null) return;
            photoDegree = UIHelper.getPhotoDegree(photoFile.getAbsolutePath());
            cropPhoto(Uri.fromFile(photoFile), Uri.fromFile(photoFile));
        } else if (requestCode == 6709) {
            // The cropped image. It is rotated and overwritten if needed, then uploaded as the
            // avatar or as an album photo, depending on pendingField.
            if (photoFile == null) return;
            String path = photoFile.getAbsolutePath();
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (photoDegree != 0) {
                FileUtils.saveBitmap(UIHelper.rotateBitmap(photoDegree, bitmap), path);
            }
            // The avatar is uploaded first and then saved through saveField with the returned URL.
            // saveField writes vCard.avatarUrl and updates profile only when the card save
            // succeeds.
            if (pendingField == PENDING_AVATAR) {
                toggleLoading(false);
                runLoadingAction(0);
                ApiHelper.uploadFile(new File(path), bindUntilEvent(FragmentEvent.DESTROY),
                        trackCallback(new ApiCallback() {
                            @Override
                            public void onFail(String message) {
                                AnalyticsEvents.logResultBool("event_edit_profile", false);

                                dismissLoading();
                                Toast.makeText(getActivity(), R.string.xb, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onSuccess(Object data) {
                                AnalyticsEvents.logResultBool("event_edit_profile", true);

                                dismissLoading();
                                UploadResult downloadable = (UploadResult) data;
                                // The upload result's c field is taken as the URL of the uploaded
                                // file.
                                String url = downloadable.c;
                                saveField(url);
                            }
                        }), new co.weldania.core.listeners.UploadProgressListener() {
                    @Override
                    public void onProgress(long complete, long total) {
                        if (total > 0) {
                            // Progress is scaled to 0–99. For example, 512 of 1024 bytes gives 99
                            // * 512 / 1024 = 49, and a complete upload gives 99.
                            int progress = (int) ((99 * complete) / total);
                            runLoadingAction(progress);
                        }
                    }
                });
            } else {
                toggleLoading(false);
                runLoadingAction(0);

                // Collects the album's current items plus the new URL. It is filled inside the
                // chain and logged on success.
                List<String> list = new ArrayList<>();

                ApiHelper.handleObservable(ApiHelper.uploadFile(new File(path),
                        new co.weldania.core.listeners.UploadProgressListener() {
                            @Override
                            public void onProgress(long complete, long total) {
                                if (total > 0) {
                                    int progress = (int) ((99 * complete) / total);
                                    runLoadingAction(progress);
                                }
                            }
                        }).flatMap(downloadable -> {
                    uploadedUrl = downloadable.c;
                    new StringBuilder("url: ").append(uploadedUrl);
                    // The view's items are copied first so the new photo goes at the end.
                    // vCard.albums is then replaced as a whole before the card is sent.
                    list.addAll(binding.albumView.getDataList());
                    list.add(uploadedUrl);
                    vCard.albums = list.toArray(new String[list.size()]);

                    return ApiProvider.requestUpdateVCard(vCard);
                }, false), bindUntilEvent(FragmentEvent.DESTROY), trackCallback(new ApiCallback() {
                    @Override
                    public void onFail(String msg) {
                        dismissLoading();
                        AnalyticsEvents.logFailureWithReason("event_edit_album_save", msg);
                        Toast.makeText(getActivity(), R.string.xb, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        AnalyticsEvents.logSuccessWithData("event_edit_album_save",
                                new Gson().toJson(list));

                        dismissLoading();
                        // The new photo appears in the view only after the card save succeeds.
                        binding.albumView.addBitmap(uploadedUrl, uploadedUrl);
                        binding.albumView.setTitleColor(R.color.e3);
                        Toast.makeText(MiApp.getInstance(), R.string.ic, Toast.LENGTH_LONG).show();
                        dirty = true;
                    }
                }));
            }
        } else if (data == null) {
            return;
        } else if (requestCode == 16) {
            // A picked image: rotation is reset, a fresh temp file becomes the crop output, and
            // the intent's URI is the source.
            photoDegree = 0;
            photoFile = createImageFile();
            if (photoFile == null) return;
            Uri input = data.getData();
            Uri output = Uri.fromFile(photoFile);
            cropPhoto(input, output);
        } else if (requestCode == 6) {
            // Cities arrive as a JSON array string in the "cities" extra. They are parsed with
            // fastjson and saved immediately.
            List<String> cities = JSON.parseArray(data.getStringExtra("cities"), String.class);
            binding.cityPrivacyView.setCities(cities);
            saveCityPrivacy();
        } else if (requestCode == 19 || requestCode == 18) {
            // Uses the "camera_video_path" extra first and otherwise resolves the intent URI to a
            // file path. Nothing happens when neither yields a path.
            String path = data.getStringExtra("camera_video_path");
            if (TextUtils.isEmpty(path)) {
                Uri uri = data.getData();
                path = FileUtils.getRealPathFromUri(getActivity(), uri);
            }
            if (!TextUtils.isEmpty(path)) {
                File videoFile = new File(path);
                // Builds a full-screen thumbnail from the video and saves it in the external cache
                // under the current time in milliseconds. thumbFile is null when saving fails.
                Bitmap bp = ThumbnailUtils.createVideoThumbnail(path,
                        MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
                String thumbPath = MiApp.getInstance().getExternalCacheDir()
                        + "/" + System.currentTimeMillis() + "_thumbnail.jpg";
                File thumbFile = FileUtils.saveBitmap(bp, thumbPath) ? new File(thumbPath) : null;

                toggleLoading(false);
                runLoadingAction(0);

                videoInfo = new AnchorVideoInfo();

                // Start time for the elapsed seconds reported in the success analytics.
                long start = System.currentTimeMillis();

                // upload the video, then its thumbnail, then save the vcard
                ApiHelper.handleObservable(ApiHelper.uploadFile(videoFile,
                        new co.weldania.core.listeners.UploadProgressListener() {
                            @Override
                            public void onProgress(long complete, long total) {
                                if (total > 0) {
                                    int progress = (int) ((99 * complete) / total);
                                    runLoadingAction(progress);
                                }
                            }
                        }).flatMap(downloadable -> {
                    // The checksum is computed from the local file after the video upload returns.
                    String checksum = AudioFileNames.checksum(videoFile);
                    videoInfo.c = checksum;
                    String url = downloadable.c;
                    videoInfo.b = url; // video
                    if (localVideoPrefs == null) {
                        localVideoPrefs = getActivity().getSharedPreferences(
                                "localVideo.sp", Context.MODE_PRIVATE);
                    }
                    // Records the uploaded URL against the local path, using apply for an
                    // asynchronous write.
                    localVideoPrefs.edit().putString(url, videoFile.getAbsolutePath()).apply();

                    return ApiHelper.uploadFile(thumbFile, null);
                }, false).flatMap(downloadable1 -> {
                    videoInfo.a = downloadable1.c; // thumbnail
                    new StringBuilder("upload thumb: ").append(downloadable1.c);

                    // A public video replaces the array with a single entry. A private video is
                    // appended to the view's list; for example, with two private videos shown, the
                    // card gets three.
                    if (pendingField == PENDING_VIDEO) {
                        vCard.publicVideos = new VideoInfo[] {toVideoInfo(videoInfo)};
                    } else {
                        List<AnchorVideoInfo> list = binding.privateVideoView.getDataList();
                        list.add(videoInfo);
                        vCard.privateVideos = toVideoInfoArray(list);
                    }

                    return ApiProvider.requestUpdateVCard(vCard);
                }, false), bindUntilEvent(FragmentEvent.DESTROY), trackCallback(new ApiCallback() {
                    @Override
                    public void onFail(String msg) {
                        dismissLoading();
                        AnalyticsEvents.logFailureWithReason("event_edit_video_save", msg);
                        Toast.makeText(getActivity(), R.string.xb, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        setResultOk();

                        dismissLoading();
                        // Picks the view with the same pendingField test the chain used, so the
                        // new item appears where it was saved.
                        AlbumVideoView albumView = (pendingField == PENDING_VIDEO ? binding.publicVideoView : binding.privateVideoView);
                        albumView.addBitmap(videoInfo.a, videoInfo);
                        albumView.setTitleColor(R.color.e3);

                        List<AnchorVideoInfo> list = albumView.getDataList();
                        long end = System.currentTimeMillis();
                        // Elapsed time is reported in whole seconds; for example, 12500 ms becomes
                        // "12s".
                        AnalyticsEvents.logSuccessWithTimeData("event_edit_video_save",
                                new Gson().toJson(list), ((end - start) / 1000) + "s");
                        Toast.makeText(MiApp.getInstance(), R.string.ic, Toast.LENGTH_LONG).show();
                        dirty = true;
                    }
                }));
            }
        } else {
            // Text and country results need the loaded profile and are ignored until it exists.
            if (profile == null) return;
            if (requestCode == 2) { // nickname
                saveField(data.getStringExtra("text"));
            } else if (requestCode == 3) { // about
                saveField(data.getStringExtra("text"));
            } else if (requestCode == 5) { // talent
                saveField(data.getStringExtra("text"));
            } else if (requestCode == 4) { // welcome
                saveField(data.getStringExtra("text"));
            } else if (requestCode == 1) { // from
                // Keeps the part before the first "|"; for example, "AB|Name" becomes "AB". A
                // value without "|" is kept whole.
                saveField(data.getStringExtra("country").split("\\|")[0]);
            }
        }
    }

    protected void setResultOk() {
        // Does nothing when the fragment is detached.
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
        }
    }

    protected void closeEditor() {
        // Finishes the host activity if the fragment is still attached.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private static void cacheProfilePrefs(UserProfile profile) {
        // Maps gender 0, 1 and 2 to "none", "male" and "female"; any other value is stored as an
        // empty string. Each preference is written only when it differs from the cached one, and
        // TextUtils.equals handles nulls.
        String gender = "";
        switch (profile.getGender()) {
            case 0:
                gender = "none";
                break;
            case 1:
                gender = "male";
                break;
            case 2:
                gender = "female";
                break;
            default:
                break;
        }
        if (!TextUtils.equals(gender, ConfigPreferences.getInstance().getString("profile_gender"))) {
            ConfigPreferences.getInstance().putString2("profile_gender", gender);
        }
        String code = profile.getCountryCode();
        if (!TextUtils.equals(code, ConfigPreferences.getInstance().getString("profile_country_code"))) {
            ConfigPreferences.getInstance().putString2("profile_country_code", code);
        }
    }

    protected void saveField(Object value) {
        // Writes the value into vCard before the request and sends the whole card. Success copies
        // the value into profile and refreshes that row; failure writes the previous profile value
        // back into vCard. The value must match the field's type: String, Integer for gender, or
        // Birthday.
        super.toggleLoading(false);
        Object previous = swapFieldValue(value);
        ApiProvider.requestUpdateVCard(bindUntilEvent(FragmentEvent.DESTROY), vCard, new ApiCallback() {
            @Override
            public void onSuccess(Object o) {
                dismissLoading();
                // pendingField is read when the response arrives, not when the save started.
                switch (pendingField) {
                    case PENDING_AVATAR:
                        profile.setAvatarUrl((String) value);
                        refreshAvatar();
                        binding.avatarLabel.setTextColor(getResources().getColor(R.color.dy));
                        break;
                    case PENDING_NICKNAME:
                        profile.setName((String) value);
                        binding.nicknameItem.setLeftTextColor(R.color.dy);
                        break;
                    case PENDING_GENDER:
                        profile.setGender((int) value);
                        refreshGender();
                        binding.genderItem.setLeftTextColor(R.color.dy);
                        cacheProfilePrefs(profile);
                        break;
                    case PENDING_BIRTHDAY:
                        profile.setBirthday((UserProfile.Birthday) value);
                        binding.birthdayItem.setLeftTextColor(R.color.dy);
                        break;
                    case PENDING_ABOUT:
                        profile.setAbout((String) value);
                        binding.aboutItem.setLeftTextColor(R.color.dy);
                        break;
                    case PENDING_TALENT:
                        profile.setTalent((String) value);
                        break;
                    case PENDING_FROM:
                        // Changing country resets city privacy to no restriction with no cities
                        // and saves that, because saved cities are tagged with the country code.
                        profile.setCountryCode((String) value);
                        refreshCountry();
                        binding.cityPrivacyView.check(0);
                        binding.cityPrivacyView.setCities(null);
                        saveCityPrivacy();
                        cacheProfilePrefs(profile);
                        break;
                    case PENDING_WELCOME:
                        profile.setWelcome((String) value);
                        binding.welcomeItem.setLeftTextColor(R.color.dy);
                        break;
                    default:
                        break;
                }
                setResultOk();

                AnalyticsEvents.logEditInformationSave(profile);
                Toast.makeText(MiApp.getInstance(), R.string.ic, Toast.LENGTH_LONG).show();
                dirty = true;
            }

            @Override
            public void onFail(String msg) {
                dismissLoading();
                // Restores the card field from profile, which still holds the value from before
                // this attempt.
                swapFieldValue(previous);

                AnalyticsEvents.logEditInformationFailure(msg);
                Toast.makeText(getActivity(), R.string.uo, Toast.LENGTH_SHORT).show();
            }
        });
    }

    // writes the value into the vcard and returns the profile's current value of that field
    private Object swapFieldValue(Object value) {
        // For ids outside 1 to 8, vCard is left unchanged and null is returned. A null birthday
        // leaves vCard.dateOfBirth as it was; a non-null one is stored in its formatted string
        // form.
        Object previous = null;
        switch (pendingField) {
            case PENDING_AVATAR: {
                previous = profile.getAvatarUrl();
                vCard.avatarUrl = (String) value;
                break;
            }
            case PENDING_NICKNAME: {
                previous = profile.getName();
                vCard.nickName = (String) value;
                break;
            }
            case PENDING_GENDER: {
                previous = profile.getGender();
                vCard.gender = (int) value;
                break;
            }
            case PENDING_BIRTHDAY: {
                previous = profile.getBirthday();
                UserProfile.Birthday birthday = (UserProfile.Birthday) value;
                if (birthday != null) {
                    vCard.dateOfBirth = birthday.toFormatedString();
                }
                break;
            }
            case PENDING_ABOUT: {
                previous = profile.getAbout();
                vCard.about = (String) value;
                break;
            }
            case PENDING_TALENT: {
                previous = profile.getTalent();
                vCard.talent = (String) value;
                break;
            }
            case PENDING_FROM: {
                previous = profile.getCountryCode();
                vCard.countryCode = (String) value;
                break;
            }
            case PENDING_WELCOME: {
                previous = profile.getWelcome();
                vCard.welcome = (String) value;
                break;
            }
        }
        return previous;
    }

    public void checkProfileComplete() {
        // pass first collects "something is missing" and is inverted at the end. Every check runs
        // without short-circuiting, so all missing items turn b6 at once. For example, with only
        // the avatar missing, pass becomes true, is inverted to false, and the dialog appears.
        boolean pass = false;
        if (profile != null) {
            boolean passAvatar = true;
            if (TextUtils.isEmpty(profile.getAvatarUrl())) {
                passAvatar = false;
                binding.avatarLabel.setTextColor(getResources().getColor(R.color.b6));
            }

            pass |= !passAvatar;

            boolean passNickname = true;
            if (TextUtils.isEmpty(profile.getName())) {
                passNickname = false;
                binding.nicknameItem.setLeftTextColor(R.color.b6);
            }
            pass |= !passNickname;

            boolean passGender = true;
            if (profile.getGender() == 0) {
                passGender = false;
                binding.genderItem.setLeftTextColor(R.color.b6);
            }
            pass |= !passGender;

            boolean passBirthday = true;
            if (profile.getBirthday() == null) {
                passBirthday = false;
                binding.birthdayItem.setLeftTextColor(R.color.b6);
            }
            pass |= !passBirthday;

            boolean passAlbum = true;
            // The album and video checks read the views rather than profile, so they reflect
            // uploads made during this session.
            if (binding.albumView.isEmpty()) {
                passAlbum = false;
                binding.albumView.setTitleColor(R.color.b6);
            }
            pass |= !passAlbum;

            boolean passVideoPrivate = true;
            if (binding.privateVideoView.isEmpty()) {
                passVideoPrivate = false;
                binding.privateVideoView.setTitleColor(R.color.b6);
            }
            pass |= !passVideoPrivate;

            boolean passVideoPublic = true;
            if (binding.publicVideoView.isEmpty()) {
                passVideoPublic = false;
                binding.publicVideoView.setTitleColor(R.color.b6);
            }
            pass |= !passVideoPublic;

            pass = !pass;
        } else {
            // With no profile loaded there is nothing to check, so the editor closes directly.
            pass = true;
        }
        if (pass) {
            closeEditor();
        } else {
            // Cancel only dismisses the dialog, while confirm closes the editor despite the
            // missing items.
            ActionDialog dialog = new ActionDialog(getActivity());
            View.OnClickListener r = v -> closeEditor();
            dialog.binding.cancelButton.setOnClickListener(new ActionDialog.DismissClickListener(dialog));
            dialog.binding.confirmButton.setOnClickListener(new ActionDialog.ConfirmClickListener(dialog, r));
            dialog.show();
        }
    }

    void saveCityPrivacy() {
        // Check index 0 sends an empty list. Index 1 sends one entry per city tagged with the
        // country code; for example, cities A and B become two entries. Index 2 sends one entry
        // with a null city, which loadProfile reads back as option 2.
        pendingField = PENDING_PRIVACY;
        int checkIndex = binding.cityPrivacyView.getCheckIndex();
        List<co.weldania.core.types.AnchorHideType> list = new ArrayList<>();
        if (checkIndex == 1) {
            List<String> cities = binding.cityPrivacyView.getCities();
            for (String s : cities) {
                list.add(new co.weldania.core.types.AnchorHideType(profile.getCountryCode(), s));
            }
        } else if (checkIndex == 2) {
            list.add(new co.weldania.core.types.AnchorHideType(profile.getCountryCode(), null));
        }
        ApiHelper.updateProfileList(bindUntilEvent(FragmentEvent.DESTROY), list, trackCallback(new ApiCallback() {
            @Override
            public void onFail(String msg) {
                dismissLoading();
                AnalyticsEvents.logFailureWithReason("event_edit_privacy_save", msg);
                Toast.makeText(getActivity(), R.string.uo, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Object o) {
                dismissLoading();
                setResultOk();
                AnalyticsEvents.logSuccessWithData("event_edit_privacy_save",
                        new Gson().toJson(list));
            }
        }));
    }

    /**
     * Empty body: this callback takes no action.
     */
    @Override
    public void a(int requestCode, List<String> perms) {

    }

    /**
     * Empty body as well, so a permission result never reopens the avatar picker by itself.
     */
    @Override
    public void b(int requestCode, List<String> perms) {

    }
}
