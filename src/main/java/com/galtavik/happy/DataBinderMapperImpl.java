/*
 * Turns a layout resource id plus the tag on its inflated root view into the generated binding
 * object for that layout, for the Android data binding runtime. A static SparseIntArray first maps
 * each known resource id to a dense index from 1 to 320. getDataBinder splits that index into
 * blocks of fifty: it handles blocks 0, 1 and 6 in inline switches and hands blocks 2 to 5 to four
 * private helpers. Every one of the 320 index cases compares the view's tag with the one string
 * expected for its layout, and throws on a mismatch. The nested LayoutTagMap runs the other way,
 * from tag string back to resource id, for getLayoutId, and collectDependencies contributes the
 * base adapters mapper.
 */
package com.galtavik.happy;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.WebContentBindingImpl;
import com.galtavik.happy.databinding.ListActionBindingImpl;
import com.galtavik.happy.databinding.VideoBindingImpl;
import com.galtavik.happy.databinding.TextPairBindingImpl;
import com.galtavik.happy.databinding.HomeBindingImpl;
import com.galtavik.happy.databinding.ToolbarDetailBindingImpl;
import com.galtavik.happy.databinding.ToolbarContainerBindingImpl;
import com.galtavik.happy.databinding.OneRecyclerBindingImpl;
import com.galtavik.happy.databinding.FrameContainerBindingImpl;
import com.galtavik.happy.databinding.VideoMatchBinding;
import com.galtavik.happy.databinding.ListPageBinding;
import com.galtavik.happy.databinding.FrameBinding;
import com.galtavik.happy.databinding.HomeNavBinding;
import com.galtavik.happy.databinding.AboutUsBinding;
import com.galtavik.happy.databinding.ListHeaderBinding;
import com.galtavik.happy.databinding.ListWithToolbarBinding;
import com.galtavik.happy.databinding.ChatBinding;
import com.galtavik.happy.databinding.RandomLoadingBinding;
import com.galtavik.happy.databinding.RandomHomeBinding;
import com.galtavik.happy.databinding.TransitionBinding;
import com.galtavik.happy.databinding.FrameBinding2;
import com.galtavik.happy.databinding.ChatHeaderBinding;
import com.galtavik.happy.databinding.WebViewBinding;
import com.galtavik.happy.databinding.CityBinding;
import com.galtavik.happy.databinding.RecyclerBinding;
import com.galtavik.happy.databinding.SettingBinding;
import com.galtavik.happy.databinding.ShimmerFrameBinding;
import com.galtavik.happy.databinding.ProfileEditBinding;
import com.galtavik.happy.databinding.AnimatedPagerBinding;
import com.galtavik.happy.databinding.EmptyPagerBinding;
import com.galtavik.happy.databinding.CardImageBinding;
import com.galtavik.happy.databinding.SeekBarSettingsBinding;
import com.galtavik.happy.databinding.StatusBinding;
import com.galtavik.happy.databinding.CameraBinding;
import com.galtavik.happy.databinding.CameraPreviewActivityBindingImpl;
import com.galtavik.happy.databinding.ChatItemTranslationBindingImpl;
import com.galtavik.happy.databinding.ChatItemTextBindingImpl;
import com.galtavik.happy.databinding.ChatItemImageBindingImpl;
import com.galtavik.happy.databinding.ChatItemCardBindingImpl;
import com.galtavik.happy.databinding.MultiLayerPreviewBinding;
import com.galtavik.happy.databinding.ImageItemBindingImpl;
import com.galtavik.happy.databinding.TranslationItemBindingImpl;
import com.galtavik.happy.databinding.MultiLayerItemBindingImpl;
import com.galtavik.happy.databinding.AvatarItemBindingImpl;
import com.galtavik.happy.databinding.ViewItemBindingImpl;
import com.galtavik.happy.databinding.MessageStatusTextBindingImpl;
import com.galtavik.happy.databinding.MessageImageLayoutBindingImpl;
import com.galtavik.happy.databinding.ConstraintMessageImageBindingImpl;
import com.galtavik.happy.databinding.MessageAvatarBindingImpl;
import com.galtavik.happy.databinding.StickerMessageBindingImpl;
import com.galtavik.happy.databinding.MessageTextBindingImpl;
import com.galtavik.happy.databinding.ChatImageItemBinding;
import com.galtavik.happy.databinding.ChatTimeItemBinding;
import com.galtavik.happy.databinding.SendStateItemBinding2;
import com.galtavik.happy.databinding.CardButtonBinding;
import com.galtavik.happy.databinding.TabLayoutBinding;
import com.galtavik.happy.databinding.StatusItemBinding;
import com.galtavik.happy.databinding.EditItemBinding;
import com.galtavik.happy.databinding.ActionItemBinding;
import com.galtavik.happy.databinding.ButtonImageTextBindingImpl;
import com.galtavik.happy.databinding.FrameViewBindingImpl;
import com.galtavik.happy.databinding.FourTextBindingImpl;
import com.galtavik.happy.databinding.LinearActionBindingImpl;
import com.galtavik.happy.databinding.StateButtonsBindingImpl;
import com.galtavik.happy.databinding.RecyclerCardBindingImpl;
import com.galtavik.happy.databinding.ProfileEditBindingImpl;
import com.galtavik.happy.databinding.ChatRoomBindingImpl;
import com.galtavik.happy.databinding.EditFlexBindingImpl;
import com.galtavik.happy.databinding.TwoButtonImageDialogBindingImpl;
import com.galtavik.happy.databinding.TextButtonTextBindingImpl;
import com.galtavik.happy.databinding.ProfileCardBindingImpl;
import com.galtavik.happy.databinding.AvatarTextBindingImpl;
import com.galtavik.happy.databinding.TripleTextBindingImpl;
import com.galtavik.happy.databinding.AvatarBadgeBindingImpl;
import com.galtavik.happy.databinding.ViewBadgeBindingImpl;
import com.galtavik.happy.databinding.ListImageBindingImpl;
import com.galtavik.happy.databinding.LearnMoreContainerBindingImpl;
import com.galtavik.happy.databinding.ListPanelBindingImpl;
import com.galtavik.happy.databinding.ItemSummaryBinding;
import com.galtavik.happy.databinding.ItemSummaryBindingImpl;
import com.galtavik.happy.databinding.CardBinding;
import com.galtavik.happy.databinding.CardLayoutImpl;
import com.galtavik.happy.databinding.FilterPanelBinding;
import com.galtavik.happy.databinding.SummaryBinding;
import com.galtavik.happy.databinding.ListScreenBinding;
import com.galtavik.happy.databinding.FeedItemBinding;
import com.galtavik.happy.databinding.ConfirmDialogBindingImpl;
import com.galtavik.happy.databinding.DialogContentBindingImpl;
import com.galtavik.happy.databinding.StateButtonBindingImpl;
import com.galtavik.happy.databinding.SpacerTextBindingImpl;
import com.galtavik.happy.databinding.TextPairBindingImpl2;
import com.galtavik.happy.databinding.CaptionPairBindingImpl;
import com.galtavik.happy.databinding.ValuePairBindingImpl;
import com.galtavik.happy.databinding.CardImageBindingImpl;
import com.galtavik.happy.databinding.ListLoadingBindingImpl;
import com.galtavik.happy.databinding.ImageButtonBindingImpl;
import com.galtavik.happy.databinding.ThreeTextBindingImpl;
import com.galtavik.happy.databinding.DialogReminderWhiteBinding;
import com.galtavik.happy.databinding.DialogReportBinding2;
import com.galtavik.happy.databinding.DialogRetryBinding;
import com.galtavik.happy.databinding.DialogRewardSmsRuleBinding;
import com.galtavik.happy.databinding.DialogShareBinding;
import com.galtavik.happy.databinding.DialogSkipBinding;
import com.galtavik.happy.databinding.DialogStarBinding;
import com.galtavik.happy.databinding.DialogStarInfoBinding;
import com.galtavik.happy.databinding.DialogTipCreateAccountBinding;
import com.galtavik.happy.databinding.TwoTextBindingImpl;
import com.galtavik.happy.databinding.TwoTextLinearBindingImpl;
import com.galtavik.happy.databinding.TwoButtonBindingImpl;
import com.galtavik.happy.databinding.ButtonsImageTextBindingImpl;
import com.galtavik.happy.databinding.ImagesRecyclerBindingImpl;
import com.galtavik.happy.databinding.ImageTextButtonBindingImpl;
import com.galtavik.happy.databinding.ViewPagerBindingImpl;
import com.galtavik.happy.databinding.FourViewBindingImpl;
import com.galtavik.happy.databinding.FourTextButtonBindingImpl;
import com.galtavik.happy.databinding.TextBindingImpl;
import com.galtavik.happy.databinding.ToggleImageButtonBinding;
import com.galtavik.happy.databinding.RecyclerEmptyBinding;
import com.galtavik.happy.databinding.EmptyRecyclerBinding;
import com.galtavik.happy.databinding.VideoBinding2;
import com.galtavik.happy.databinding.ChatHeaderBinding3;
import com.galtavik.happy.databinding.SettingsItemBinding;
import com.galtavik.happy.databinding.SwipeRecyclerBinding;
import com.galtavik.happy.databinding.LinearBinding;
import com.galtavik.happy.databinding.WebViewBinding2;
import com.galtavik.happy.databinding.PagerBinding;
import com.galtavik.happy.databinding.ViewPagerTabFrameBinding;
import com.galtavik.happy.databinding.CardTextBinding;
import com.galtavik.happy.databinding.FrameImageBinding;
import com.galtavik.happy.databinding.LinearRecyclerBinding;
import com.galtavik.happy.databinding.LiveRoomFragmentBinding;
import com.galtavik.happy.databinding.ButtonCardLegacyBindingImpl;
import com.galtavik.happy.databinding.ButtonCardBindingImpl;
import com.galtavik.happy.databinding.MatchTabsBindingImpl;
import com.galtavik.happy.databinding.MessageChatAnchorBindingImpl;
import com.galtavik.happy.databinding.MessageChatUserBindingImpl;
import com.galtavik.happy.databinding.MessagesTabsBindingImpl;
import com.galtavik.happy.databinding.MineFragmentBindingImpl;
import com.galtavik.happy.databinding.ViewPagerTabBindingImpl;
import com.galtavik.happy.databinding.ButtonCardBindingImpl2;
import com.galtavik.happy.databinding.ImageTabBindingImpl;
import com.galtavik.happy.databinding.RefreshListBindingImpl;
import com.galtavik.happy.databinding.TitleTabBindingImpl;
import com.galtavik.happy.databinding.IndicatorBindingImpl;
import com.galtavik.happy.databinding.ItemCardBindingImpl;
import com.galtavik.happy.databinding.ProfileDetailBindingImpl;
import com.galtavik.happy.databinding.MineProfileBinding;
import com.galtavik.happy.databinding.ChatHeaderBinding4;
import com.galtavik.happy.databinding.EmptyRefreshFrameBinding;
import com.galtavik.happy.databinding.DiscoveryTabsBinding;
import com.galtavik.happy.databinding.VideoGuidelineBinding;
import com.galtavik.happy.databinding.CardButtonBindingImpl;
import com.galtavik.happy.databinding.ConstraintRowBinding;
import com.galtavik.happy.databinding.FrameTextBinding;
import com.galtavik.happy.databinding.ShimmerPanelBinding;
import com.galtavik.happy.databinding.AvatarGridBinding;
import com.galtavik.happy.databinding.CropActionBinding;
import com.galtavik.happy.databinding.ItemFrameBinding;
import com.galtavik.happy.databinding.ImageTextItemBinding;
import com.galtavik.happy.databinding.UserCardBindingImpl;
import com.galtavik.happy.databinding.RankItemBindingImpl;
import com.galtavik.happy.databinding.RankListBindingImpl;
import com.galtavik.happy.databinding.LoginFormBindingImpl;
import com.galtavik.happy.databinding.SettingsFormBindingImpl;
import com.galtavik.happy.databinding.ProfileHeaderBindingImpl;
import com.galtavik.happy.databinding.ChatInputBinding;
import com.galtavik.happy.databinding.ConversationItemBinding;
import com.galtavik.happy.databinding.RootBinding;
import com.galtavik.happy.databinding.ItemRowBinding;
import com.galtavik.happy.databinding.ProfileCardBinding2;
import com.galtavik.happy.databinding.CountryItemBinding;
import com.galtavik.happy.databinding.RecyclerBinding3;
import com.galtavik.happy.databinding.UserCardBinding2;
import com.galtavik.happy.databinding.AvatarBinding;
import com.galtavik.happy.databinding.RootStubBinding;
import com.galtavik.happy.databinding.ChatItemTextBinding2;
import com.galtavik.happy.databinding.ProgressLayoutBinding;
import com.galtavik.happy.databinding.IconRowBinding;
import com.galtavik.happy.databinding.ProfileItemBinding;
import com.galtavik.happy.databinding.FourViewRowBinding;
import com.galtavik.happy.databinding.RadioRowBinding;
import com.galtavik.happy.databinding.ProfileHeaderBinding2;
import com.galtavik.happy.databinding.ImageTextRowBinding;
import com.galtavik.happy.databinding.ConversationItemBinding2;
import com.galtavik.happy.databinding.UserCardBinding3;
import com.galtavik.happy.databinding.RankUserBindingImpl;
import com.galtavik.happy.databinding.RankCardBindingImpl;
import com.galtavik.happy.databinding.TextItemBindingImpl;
import com.galtavik.happy.databinding.ImageTextBindingImpl;
import com.galtavik.happy.databinding.ImageItemBindingImpl2;
import com.galtavik.happy.databinding.ChatItemBindingImpl;
import com.galtavik.happy.databinding.TextValueBindingImpl;
import com.galtavik.happy.databinding.TwoImageBindingImpl;
import com.galtavik.happy.databinding.UserItemBinding;
import com.galtavik.happy.databinding.VideoHistoryItemBinding;
import com.galtavik.happy.databinding.CodaPayProductBinding;
import com.galtavik.happy.databinding.FTProductBinding;
import com.galtavik.happy.databinding.GPSkuItemBinding;
import com.galtavik.happy.databinding.PTMPySkuItemBinding;
import com.galtavik.happy.databinding.LayoutAnchorSmsStatusBinding2;
import com.galtavik.happy.databinding.LayoutAnchorVideoLockedBinding;
import com.galtavik.happy.databinding.ActivityBuyCoinsBinding;
import com.galtavik.happy.databinding.LayoutEmojiUnlockBinding;
import com.galtavik.happy.databinding.LayoutEmptyDataBinding;
import com.galtavik.happy.databinding.LayoutMainEntryFirstShowBinding;
import com.galtavik.happy.databinding.LayoutMainEntryIconBinding;
import com.galtavik.happy.databinding.LayoutMessageChatEntryIconBinding;
import com.galtavik.happy.databinding.LayoutMessageGiftBinding;
import com.galtavik.happy.databinding.ItemLayoutBinding;
import com.galtavik.happy.databinding.LinearButtonTextBinding;
import com.galtavik.happy.databinding.LinearButtonThreeTextBinding;
import com.galtavik.happy.databinding.LinearButtonTwoTextBinding;
import com.galtavik.happy.databinding.FrameLoadingBinding;
import com.galtavik.happy.databinding.FrameTabLayoutBinding;
import com.galtavik.happy.databinding.UserProfileBinding2;
import com.galtavik.happy.databinding.ChatEntryBinding;
import com.galtavik.happy.databinding.SingleButtonBinding;
import com.galtavik.happy.databinding.ButtonContainerBinding;
import com.galtavik.happy.databinding.AvatarImageBinding;
import com.galtavik.happy.databinding.ProfileCardBinding3;
import com.galtavik.happy.databinding.DualTextBinding;
import com.galtavik.happy.databinding.MatchCardBinding;
import com.galtavik.happy.databinding.TextBinding2;
import com.galtavik.happy.databinding.MatchButtonBinding;
import com.galtavik.happy.databinding.RefreshListBinding2;
import com.galtavik.happy.databinding.FrameTwoTextBinding;
import com.galtavik.happy.databinding.ButtonListBinding;
import com.galtavik.happy.databinding.RotatingButtonBinding;
import com.galtavik.happy.databinding.UserSettingsBinding;
import com.galtavik.happy.databinding.SimpleRecyclerBinding;
import com.galtavik.happy.databinding.ScrollDetailBinding;
import com.galtavik.happy.databinding.FrameImageTextBinding;
import com.galtavik.happy.databinding.FrameSkuItemBinding;
import com.galtavik.happy.databinding.PickGalleryDialogItemBinding;
import com.galtavik.happy.databinding.PickGalleryLayoutBinding;
import com.galtavik.happy.databinding.PopAutoRenewalTipsBinding;
import com.galtavik.happy.databinding.PopupRankSwitchBinding;
import com.galtavik.happy.databinding.PopwindowDeleteConversationBinding;
import com.galtavik.happy.databinding.PopwindowMessageLongClickBinding;
import com.galtavik.happy.databinding.PrePaymentDialogLayoutBinding;
import com.galtavik.happy.databinding.PrePaymentItemLayoutBinding;
import com.galtavik.happy.databinding.PrimeActivityBottomDefaultBinding;
import com.galtavik.happy.databinding.PrimeActivityBottomPayingBinding;
import com.galtavik.happy.databinding.PrimeDialogLayoutBinding;
import com.galtavik.happy.databinding.PrimeListItemLayoutBinding;
import com.galtavik.happy.databinding.ProfileCardBindingImpl2;
import com.galtavik.happy.databinding.CheckableGridBindingImpl;
import com.galtavik.happy.databinding.UserProfileBindingImpl;
import com.galtavik.happy.databinding.LoadingMarqueeBindingImpl;
import com.galtavik.happy.databinding.TabBarBindingImpl;
import com.galtavik.happy.databinding.ProfileSettingsBindingImpl;
import com.galtavik.happy.databinding.DetailRowBindingImpl;
import com.galtavik.happy.databinding.MaterialItemBinding;
import com.galtavik.happy.databinding.ConverListBinding;
import com.galtavik.happy.databinding.AvatarImageBinding2;
import com.galtavik.happy.databinding.ContactUsBinding;
import com.galtavik.happy.databinding.GlideImageBinding;
import com.galtavik.happy.databinding.TextUrlBinding;
import com.galtavik.happy.databinding.ItemBinding;
import com.galtavik.happy.databinding.ImageTextBinding3;
import com.galtavik.happy.databinding.IncludeContainerBindingImpl;
import com.galtavik.happy.databinding.ConstraintImageBinding;
import com.galtavik.happy.databinding.TabPagerBindingImpl;
import com.galtavik.happy.databinding.WrapPagerBindingImpl;
import com.galtavik.happy.databinding.SwitchInputBindingImpl;
import com.galtavik.happy.databinding.ProgressStateBindingImpl;
import com.galtavik.happy.databinding.RoundedAvatarBindingImpl;
import com.galtavik.happy.databinding.TranslateMessageBinding;
import com.galtavik.happy.databinding.TranslateStatusBinding;
import com.galtavik.happy.databinding.RecyclerBinding5;
import com.galtavik.happy.databinding.AvatarBinding2;
import com.galtavik.happy.databinding.TextBinding3;
import com.galtavik.happy.databinding.ItemBinding2;
import com.galtavik.happy.databinding.StateButtonBinding2;
import com.galtavik.happy.databinding.MaterialBindingImpl;
import com.galtavik.happy.databinding.BeautyFragmentBindingImpl;
import com.galtavik.happy.databinding.SaveMoneyBindingImpl;
import com.galtavik.happy.databinding.CircleIndicatorBindingImpl;
import com.galtavik.happy.databinding.ActivityViewHeaderBindingImpl;
import com.galtavik.happy.databinding.ImageTextBindingImpl2;
import com.galtavik.happy.databinding.FlexTextBindingImpl;
import com.galtavik.happy.databinding.PairImageBindingImpl;
import com.galtavik.happy.databinding.DoubleImageBindingImpl;
import com.galtavik.happy.databinding.SkuDetailBinding;
import com.galtavik.happy.databinding.LikeItemBinding;
import com.galtavik.happy.databinding.ThreeTextBinding2;
import com.galtavik.happy.databinding.SingleTextBinding2;
import com.galtavik.happy.databinding.TwoTextBinding3;
import com.galtavik.happy.databinding.TwoImageBinding2;
import com.galtavik.happy.databinding.ImageRowBinding;
import com.galtavik.happy.databinding.FrameImageBinding2;
import com.galtavik.happy.databinding.CardBinding2;
import com.galtavik.happy.databinding.FlagItemBinding;
import com.galtavik.happy.databinding.ImageTextPairBinding;
import com.galtavik.happy.databinding.SkuItemFlagBinding;
import com.galtavik.happy.databinding.SkuPriceBinding;
import com.galtavik.happy.databinding.TabPagerBinding2;
import com.galtavik.happy.databinding.AvatarBinding3;
import com.galtavik.happy.databinding.PagerBinding2;
import com.galtavik.happy.databinding.ContainerBinding;
import com.galtavik.happy.databinding.LabelBinding;
import com.galtavik.happy.databinding.ListBinding;
import com.galtavik.happy.databinding.ProgressBinding;
import com.galtavik.happy.databinding.IconBinding;
import com.galtavik.happy.databinding.ProfileCardBinding5;
import com.galtavik.happy.databinding.ThreeAvatarBinding;
import com.galtavik.happy.databinding.LoadingImageBinding;
import com.galtavik.happy.databinding.ScrollableTagsBinding;
import com.galtavik.happy.databinding.ToolbarListBinding;
import com.galtavik.happy.databinding.ScrollableTagsCompactBinding;
import com.galtavik.happy.databinding.ProfileHeaderBinding3;
import com.galtavik.happy.databinding.ProfileInfoBinding;
import com.galtavik.happy.databinding.AvatarUrlBinding;
import com.galtavik.happy.databinding.SkuItemBinding2;
import com.galtavik.happy.databinding.ImageTextBinding5;
import com.galtavik.happy.databinding.ToolbarProgressBinding;
import com.galtavik.happy.databinding.WebViewBinding3;
import com.galtavik.happy.databinding.WorkReportBinding;
import com.galtavik.happy.databinding.RecyclerBinding6;
import com.galtavik.happy.databinding.ImageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the four DataBinderMapper hooks. All the state it reads lives in two static tables
 * that only static initialisers write in the shown code, so an instance holds nothing of its own
 * and every call works purely on shared lookup data. Adding or removing a layout means keeping
 * three things in step: its layoutIds index, the switch case with that number, and its
 * LayoutTagMap key.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are layout resource ids and values are the dense index that the switches branch on.
     * SparseIntArray.get returns 0 for a key that was never put, which is why numbering starts at
     * 1: getDataBinder reads 0 as "not a layout of this mapper" and returns null. The initial
     * capacity of 320 equals the number of puts below, so filling the array never has to grow it.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(320);

    static {
        // Each index must agree with two other places. One is the case of the same number in
        // getDataBinder or a helper, which names the expected tag and the binding class. The other
        // is the LayoutTagMap entry that maps that tag back to this same resource id. For example,
        // R.layout.a7 gets index 1, case 1 expects "layout/activity_about_us_0", and LayoutTagMap
        // maps that tag back to R.layout.a7, so both directions meet.
        layoutIds.put(R.layout.a7, 1);
        layoutIds.put(R.layout.a8, 2);
        layoutIds.put(R.layout.a9, 3);
        layoutIds.put(R.layout.a_, 4);
        layoutIds.put(R.layout.aa, 5);
        layoutIds.put(R.layout.ab, 6);
        layoutIds.put(R.layout.ac, 7);
        layoutIds.put(R.layout.ad, 8);
        layoutIds.put(R.layout.ae, 9);
        layoutIds.put(R.layout.af, 10);
        layoutIds.put(R.layout.ag, 11);
        layoutIds.put(R.layout.ah, 12);
        layoutIds.put(R.layout.ai, 13);
        layoutIds.put(R.layout.aj, 14);
        layoutIds.put(R.layout.ak, 15);
        layoutIds.put(R.layout.al, 16);
        layoutIds.put(R.layout.am, 17);
        layoutIds.put(R.layout.an, 18);
        layoutIds.put(R.layout.ao, 19);
        layoutIds.put(R.layout.ap, 20);
        layoutIds.put(R.layout.aq, 21);
        layoutIds.put(R.layout.ar, 22);
        layoutIds.put(R.layout.as, 23);
        layoutIds.put(R.layout.at, 24);
        layoutIds.put(R.layout.aw, 25);
        layoutIds.put(R.layout.ax, 26);
        layoutIds.put(R.layout.ay, 27);
        layoutIds.put(R.layout.az, 28);
        layoutIds.put(R.layout.b0, 29);
        layoutIds.put(R.layout.b1, 30);
        layoutIds.put(R.layout.b2, 31);
        layoutIds.put(R.layout.b3, 32);
        layoutIds.put(R.layout.b4, 33);
        layoutIds.put(R.layout.b5, 34);
        layoutIds.put(R.layout.b6, 35);
        layoutIds.put(R.layout.b7, 36);
        layoutIds.put(R.layout.b8, 37);
        layoutIds.put(R.layout.b9, 38);
        layoutIds.put(R.layout.b_, 39);
        layoutIds.put(R.layout.ba, 40);
        layoutIds.put(R.layout.bb, 41);
        layoutIds.put(R.layout.bc, 42);
        layoutIds.put(R.layout.bd, 43);
        layoutIds.put(R.layout.bf, 44);
        layoutIds.put(R.layout.bg, 45);
        layoutIds.put(R.layout.bi, 46);
        layoutIds.put(R.layout.bj, 47);
        layoutIds.put(R.layout.bk, 48);
        layoutIds.put(R.layout.bl, 49);
        // Index 50 is the last one in block 0, because (50 - 1) / 50 = 0 under integer division.
        // The subtraction of one keeps multiples of fifty in the lower block, so this index is
        // still handled by the first inline switch in getDataBinder.
        layoutIds.put(R.layout.bm, 50);
        // Index 51 opens block 1, since (51 - 1) / 50 = 1, which selects the second inline switch
        // covering 51 to 100.
        layoutIds.put(R.layout.bn, 51);
        layoutIds.put(R.layout.bo, 52);
        layoutIds.put(R.layout.bp, 53);
        layoutIds.put(R.layout.bq, 54);
        layoutIds.put(R.layout.br, 55);
        layoutIds.put(R.layout.bs, 56);
        layoutIds.put(R.layout.bt, 57);
        layoutIds.put(R.layout.bu, 58);
        layoutIds.put(R.layout.bv, 59);
        layoutIds.put(R.layout.bw, 60);
        layoutIds.put(R.layout.bx, 61);
        layoutIds.put(R.layout.by, 62);
        layoutIds.put(R.layout.bz, 63);
        layoutIds.put(R.layout.c0, 64);
        layoutIds.put(R.layout.c1, 65);
        layoutIds.put(R.layout.c2, 66);
        layoutIds.put(R.layout.cx, 67);
        layoutIds.put(R.layout.d0, 68);
        layoutIds.put(R.layout.de, 69);
        layoutIds.put(R.layout.df, 70);
        layoutIds.put(R.layout.dg, 71);
        layoutIds.put(R.layout.dh, 72);
        layoutIds.put(R.layout.di, 73);
        layoutIds.put(R.layout.dj, 74);
        layoutIds.put(R.layout.dk, 75);
        layoutIds.put(R.layout.dn, 76);
        // This entry is keyed by an int literal where its neighbours use R.layout fields.
        // LayoutTagMap stores the same literal for "layout/dialog_cloud_anchors_0". Both must
        // equal the id the layout is actually inflated with. If they differ, get returns 0 for
        // that id, getDataBinder returns null, and case 77 is never used.
        layoutIds.put(2131558568, 77);
        layoutIds.put(R.layout.dp, 78);
        layoutIds.put(R.layout.dq, 79);
        layoutIds.put(R.layout.dr, 80);
        layoutIds.put(R.layout.ds, 81);
        layoutIds.put(R.layout.dt, 82);
        layoutIds.put(R.layout.du, 83);
        layoutIds.put(R.layout.dv, 84);
        layoutIds.put(R.layout.dw, 85);
        layoutIds.put(R.layout.dx, 86);
        layoutIds.put(R.layout.dy, 87);
        layoutIds.put(R.layout.dz, 88);
        layoutIds.put(R.layout.e0, 89);
        layoutIds.put(R.layout.e1, 90);
        layoutIds.put(R.layout.e2, 91);
        layoutIds.put(R.layout.e3, 92);
        layoutIds.put(R.layout.e4, 93);
        layoutIds.put(R.layout.e5, 94);
        layoutIds.put(R.layout.e6, 95);
        layoutIds.put(R.layout.e7, 96);
        layoutIds.put(R.layout.e8, 97);
        layoutIds.put(R.layout.e9, 98);
        layoutIds.put(R.layout.e_, 99);
        // Index 100 closes block 1: (100 - 1) / 50 = 1, so it stays in the second inline switch
        // rather than going to a helper.
        layoutIds.put(R.layout.ea, 100);
        // Index 101 is the first one getDataBinder passes to createDialogAndFragmentBinding,
        // because (101 - 1) / 50 = 2. That helper's switch covers exactly 101 to 150.
        layoutIds.put(R.layout.eb, 101);
        layoutIds.put(R.layout.ec, 102);
        layoutIds.put(R.layout.ed, 103);
        layoutIds.put(R.layout.ee, 104);
        layoutIds.put(R.layout.ef, 105);
        layoutIds.put(R.layout.eg, 106);
        layoutIds.put(R.layout.eh, 107);
        layoutIds.put(R.layout.ei, 108);
        layoutIds.put(R.layout.ej, 109);
        layoutIds.put(R.layout.ek, 110);
        layoutIds.put(R.layout.el, 111);
        layoutIds.put(R.layout.em, 112);
        layoutIds.put(R.layout.en, 113);
        layoutIds.put(R.layout.eo, 114);
        layoutIds.put(R.layout.ep, 115);
        layoutIds.put(R.layout.eq, 116);
        layoutIds.put(R.layout.er, 117);
        layoutIds.put(R.layout.es, 118);
        layoutIds.put(R.layout.et, 119);
        layoutIds.put(R.layout.eu, 120);
        layoutIds.put(R.layout.ev, 121);
        layoutIds.put(R.layout.ew, 122);
        layoutIds.put(R.layout.ex, 123);
        layoutIds.put(R.layout.ey, 124);
        layoutIds.put(R.layout.ez, 125);
        layoutIds.put(R.layout.f0, 126);
        layoutIds.put(R.layout.f1, 127);
        layoutIds.put(R.layout.f2, 128);
        layoutIds.put(R.layout.f3, 129);
        layoutIds.put(R.layout.f4, 130);
        layoutIds.put(R.layout.f5, 131);
        layoutIds.put(R.layout.f6, 132);
        layoutIds.put(R.layout.f7, 133);
        layoutIds.put(R.layout.f8, 134);
        layoutIds.put(R.layout.f9, 135);
        layoutIds.put(R.layout.f_, 136);
        layoutIds.put(R.layout.fa, 137);
        layoutIds.put(R.layout.fb, 138);
        layoutIds.put(R.layout.fc, 139);
        layoutIds.put(R.layout.fd, 140);
        layoutIds.put(R.layout.fe, 141);
        layoutIds.put(R.layout.ff, 142);
        layoutIds.put(R.layout.fg, 143);
        layoutIds.put(R.layout.fh, 144);
        layoutIds.put(R.layout.fi, 145);
        layoutIds.put(R.layout.fj, 146);
        layoutIds.put(R.layout.fk, 147);
        layoutIds.put(R.layout.fl, 148);
        layoutIds.put(R.layout.fm, 149);
        // Index 150 is the last one in block 2: (150 - 1) / 50 = 2, so
        // createDialogAndFragmentBinding still handles it.
        layoutIds.put(R.layout.fn, 150);
        // Index 151 gives (151 - 1) / 50 = 3 and is the first one routed to createItemBinding,
        // whose cases run from 151 to 200.
        layoutIds.put(R.layout.fo, 151);
        layoutIds.put(R.layout.fp, 152);
        layoutIds.put(R.layout.fq, 153);
        layoutIds.put(R.layout.fr, 154);
        layoutIds.put(R.layout.fs, 155);
        layoutIds.put(R.layout.ft, 156);
        layoutIds.put(R.layout.fu, 157);
        layoutIds.put(R.layout.fv, 158);
        layoutIds.put(R.layout.fw, 159);
        layoutIds.put(R.layout.fx, 160);
        layoutIds.put(R.layout.fy, 161);
        layoutIds.put(R.layout.fz, 162);
        layoutIds.put(R.layout.g0, 163);
        layoutIds.put(R.layout.g1, 164);
        layoutIds.put(R.layout.g2, 165);
        layoutIds.put(R.layout.g3, 166);
        layoutIds.put(R.layout.g4, 167);
        layoutIds.put(R.layout.g5, 168);
        layoutIds.put(R.layout.g8, 169);
        layoutIds.put(R.layout.g9, 170);
        layoutIds.put(R.layout.g_, 171);
        layoutIds.put(R.layout.ga, 172);
        layoutIds.put(R.layout.gb, 173);
        layoutIds.put(R.layout.gc, 174);
        layoutIds.put(R.layout.gd, 175);
        layoutIds.put(R.layout.ge, 176);
        layoutIds.put(R.layout.gf, 177);
        layoutIds.put(R.layout.gg, 178);
        layoutIds.put(R.layout.gh, 179);
        layoutIds.put(R.layout.gi, 180);
        layoutIds.put(R.layout.gj, 181);
        layoutIds.put(R.layout.gk, 182);
        layoutIds.put(R.layout.gm, 183);
        layoutIds.put(R.layout.gn, 184);
        layoutIds.put(R.layout.go, 185);
        layoutIds.put(R.layout.gp, 186);
        layoutIds.put(R.layout.gq, 187);
        layoutIds.put(R.layout.gr, 188);
        layoutIds.put(R.layout.gs, 189);
        layoutIds.put(R.layout.gu, 190);
        layoutIds.put(R.layout.gv, 191);
        layoutIds.put(R.layout.gw, 192);
        layoutIds.put(R.layout.gx, 193);
        layoutIds.put(R.layout.gy, 194);
        layoutIds.put(R.layout.gz, 195);
        layoutIds.put(R.layout.h0, 196);
        layoutIds.put(R.layout.h1, 197);
        layoutIds.put(R.layout.h2, 198);
        layoutIds.put(R.layout.h3, 199);
        // Index 200 ends block 3: (200 - 1) / 50 = 3, so it is the last case of createItemBinding.
        layoutIds.put(R.layout.h5, 200);
        // Index 201 gives (201 - 1) / 50 = 4 and is routed to createLayoutBinding, which handles
        // 201 to 250.
        layoutIds.put(R.layout.h6, 201);
        layoutIds.put(R.layout.h7, 202);
        layoutIds.put(R.layout.h8, 203);
        layoutIds.put(R.layout.h9, 204);
        layoutIds.put(R.layout.h_, 205);
        layoutIds.put(R.layout.ha, 206);
        layoutIds.put(R.layout.hb, 207);
        layoutIds.put(R.layout.hc, 208);
        layoutIds.put(R.layout.hd, 209);
        layoutIds.put(R.layout.he, 210);
        layoutIds.put(R.layout.hh, 211);
        layoutIds.put(R.layout.hi, 212);
        layoutIds.put(R.layout.hj, 213);
        layoutIds.put(R.layout.hk, 214);
        layoutIds.put(R.layout.hl, 215);
        layoutIds.put(R.layout.hp, 216);
        layoutIds.put(R.layout.hq, 217);
        layoutIds.put(R.layout.hr, 218);
        layoutIds.put(R.layout.hs, 219);
        layoutIds.put(R.layout.ht, 220);
        layoutIds.put(R.layout.hv, 221);
        layoutIds.put(R.layout.hw, 222);
        layoutIds.put(R.layout.hx, 223);
        layoutIds.put(R.layout.hy, 224);
        layoutIds.put(R.layout.i1, 225);
        layoutIds.put(R.layout.i2, 226);
        layoutIds.put(R.layout.i3, 227);
        layoutIds.put(R.layout.i4, 228);
        layoutIds.put(R.layout.i5, 229);
        layoutIds.put(R.layout.i6, 230);
        layoutIds.put(R.layout.i7, 231);
        layoutIds.put(R.layout.i8, 232);
        layoutIds.put(R.layout.i_, 233);
        layoutIds.put(R.layout.ia, 234);
        layoutIds.put(R.layout.ib, 235);
        layoutIds.put(R.layout.ii, 236);
        layoutIds.put(R.layout.ip, 237);
        layoutIds.put(R.layout.iq, 238);
        layoutIds.put(R.layout.j6, 239);
        layoutIds.put(R.layout.j7, 240);
        layoutIds.put(R.layout.j8, 241);
        layoutIds.put(R.layout.j9, 242);
        layoutIds.put(R.layout.j_, 243);
        layoutIds.put(R.layout.ja, 244);
        layoutIds.put(R.layout.jb, 245);
        layoutIds.put(R.layout.jc, 246);
        layoutIds.put(R.layout.jn, 247);
        layoutIds.put(R.layout.jo, 248);
        layoutIds.put(R.layout.jp, 249);
        // Index 250 ends block 4: (250 - 1) / 50 = 4, the final case of createLayoutBinding.
        layoutIds.put(R.layout.jq, 250);
        // Index 251 gives (251 - 1) / 50 = 5 and goes to createVideoAndViewBinding, which covers
        // 251 to 300.
        layoutIds.put(R.layout.jr, 251);
        layoutIds.put(R.layout.js, 252);
        layoutIds.put(R.layout.jt, 253);
        layoutIds.put(R.layout.ju, 254);
        layoutIds.put(R.layout.jv, 255);
        layoutIds.put(R.layout.jw, 256);
        layoutIds.put(R.layout.k0, 257);
        layoutIds.put(R.layout.k1, 258);
        layoutIds.put(R.layout.k2, 259);
        layoutIds.put(R.layout.k5, 260);
        layoutIds.put(R.layout.k6, 261);
        layoutIds.put(R.layout.kb, 262);
        layoutIds.put(R.layout.kc, 263);
        layoutIds.put(R.layout.kd, 264);
        layoutIds.put(R.layout.kg, 265);
        layoutIds.put(R.layout.kh, 266);
        layoutIds.put(R.layout.ki, 267);
        layoutIds.put(R.layout.kj, 268);
        layoutIds.put(R.layout.kk, 269);
        layoutIds.put(R.layout.kl, 270);
        layoutIds.put(R.layout.km, 271);
        layoutIds.put(R.layout.kn, 272);
        layoutIds.put(R.layout.ko, 273);
        layoutIds.put(R.layout.kp, 274);
        layoutIds.put(R.layout.kq, 275);
        layoutIds.put(R.layout.kr, 276);
        layoutIds.put(R.layout.ks, 277);
        layoutIds.put(R.layout.kt, 278);
        layoutIds.put(R.layout.ku, 279);
        layoutIds.put(R.layout.kv, 280);
        layoutIds.put(R.layout.kw, 281);
        layoutIds.put(R.layout.kx, 282);
        layoutIds.put(R.layout.ky, 283);
        layoutIds.put(R.layout.kz, 284);
        layoutIds.put(R.layout.l0, 285);
        layoutIds.put(R.layout.l1, 286);
        layoutIds.put(R.layout.l2, 287);
        layoutIds.put(R.layout.l3, 288);
        layoutIds.put(R.layout.l4, 289);
        layoutIds.put(R.layout.l5, 290);
        layoutIds.put(R.layout.l6, 291);
        layoutIds.put(R.layout.l7, 292);
        layoutIds.put(R.layout.l8, 293);
        layoutIds.put(R.layout.l9, 294);
        layoutIds.put(R.layout.l_, 295);
        layoutIds.put(R.layout.la, 296);
        layoutIds.put(R.layout.lb, 297);
        layoutIds.put(R.layout.lc, 298);
        layoutIds.put(R.layout.ld, 299);
        // Index 300 is the last delegated index: (300 - 1) / 50 = 5, still
        // createVideoAndViewBinding.
        layoutIds.put(R.layout.le, 300);
        // Index 301 gives (301 - 1) / 50 = 6 and is handled by the third inline switch in
        // getDataBinder. Block 6 could hold indices up to 350, but only 301 to 320 are assigned.
        layoutIds.put(R.layout.lf, 301);
        layoutIds.put(R.layout.lg, 302);
        layoutIds.put(R.layout.lh, 303);
        layoutIds.put(R.layout.li, 304);
        layoutIds.put(R.layout.lj, 305);
        layoutIds.put(R.layout.lk, 306);
        layoutIds.put(R.layout.ll, 307);
        layoutIds.put(R.layout.lm, 308);
        layoutIds.put(R.layout.ln, 309);
        layoutIds.put(R.layout.lo, 310);
        layoutIds.put(R.layout.lp, 311);
        // Index 312 is the only layout whose case accepts two tag strings. It is also the only one
        // with two LayoutTagMap keys, "layout/" and "layout-tr/" forms of the same name, and both
        // keys map back to R.layout.lq. One entry here therefore serves both variants, and the
        // case decides which binding class to build.
        layoutIds.put(R.layout.lq, 312);
        layoutIds.put(R.layout.lr, 313);
        layoutIds.put(R.layout.ls, 314);
        layoutIds.put(R.layout.lt, 315);
        layoutIds.put(R.layout.lw, 316);
        layoutIds.put(R.layout.lz, 317);
        layoutIds.put(R.layout.m0, 318);
        layoutIds.put(R.layout.m1, 319);
        // This is the last of the 320 puts, matching the array's capacity. Were an index above 350
        // ever added, (index - 1) / 50 would be 7 or more, which no case in getDataBinder handles,
        // so the call would end in its final return null.
        layoutIds.put(R.layout.m2, 320);
    }

    /**
     * Builds bindings for indices 101 to 150 and is called only from block 2 of getDataBinder,
     * with a tag already known to be non-null. Each case compares the expected string with the tag
     * through equals on the literal, so a tag of another type compares unequal instead of raising
     * a ClassCastException. A match returns a fresh binding over view; any other tag throws
     * IllegalArgumentException quoting the layout name and the tag received. Because every case
     * returns or throws, no case falls through into the next.
     */
    private static ViewDataBinding createDialogAndFragmentBinding(DataBindingComponent component, View view, int layoutId, Object tag) {
        switch (layoutId) {
            // Index 101 comes from R.layout.eb. Suppose the root view carried
            // "layout/dialog_rate_enjoy_0", the tag of index 102. The throw below would then read
            // "The tag for dialog_progress is invalid. Received: layout/dialog_rate_enjoy_0": the
            // expected layout comes first and the tag actually found comes second.
            case 101: {
                if ("layout/dialog_progress_0".equals(tag)) {
                    return new SpacerTextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tag);
            }
            case 102: {
                if ("layout/dialog_rate_enjoy_0".equals(tag)) {
                    return new TextPairBindingImpl2(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_rate_enjoy is invalid. Received: " + tag);
            }
            // Index 103 belongs to R.layout.ed. The tag tested here is the very key LayoutTagMap
            // stores for R.layout.ed, so getLayoutId("layout/dialog_rate_five_star_0") returns
            // R.layout.ed, whose index in layoutIds is again 103. The two tables describe one
            // mapping seen from both ends.
            case 103: {
                if ("layout/dialog_rate_five_star_0".equals(tag)) {
                    return new CaptionPairBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_rate_five_star is invalid. Received: " + tag);
            }
            case 104: {
                if ("layout/dialog_rate_suggestion_0".equals(tag)) {
                    return new ValuePairBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_rate_suggestion is invalid. Received: " + tag);
            }
            // Index 105 is R.layout.ef. The comparison is exact and case-sensitive, with no
            // trimming or prefix matching. A tag such as "layout/dialog_recharge_1" or
            // "Layout/dialog_recharge_0" fails and takes the throw below, even though it names the
            // same layout.
            case 105: {
                if ("layout/dialog_recharge_0".equals(tag)) {
                    return new ListLoadingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_recharge is invalid. Received: " + tag);
            }
            case 106: {
                if ("layout/dialog_recharge_coins_0".equals(tag)) {
                    return new ImageButtonBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_recharge_coins is invalid. Received: " + tag);
            }
            // Index 107, R.layout.eh. Concatenating a null tag into the message would print
            // "null", but getDataBinder has already thrown a RuntimeException for a null tag
            // before calling this helper. The message below therefore always shows a real tag
            // value.
            case 107: {
                if ("layout/dialog_reminder_0".equals(tag)) {
                    return new ThreeTextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_reminder is invalid. Received: " + tag);
            }
            case 108: {
                if ("layout/dialog_reminder_white_0".equals(tag)) {
                    return new DialogReminderWhiteBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_reminder_white is invalid. Received: " + tag);
            }
            // Index 109 maps R.layout.ej to DialogReportBinding2. A new binding object is built on
            // every successful call; nothing here caches or reuses bindings, so two lookups for
            // the same view yield two distinct objects.
            case 109: {
                if ("layout/dialog_report_0".equals(tag)) {
                    return new DialogReportBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_report is invalid. Received: " + tag);
            }
            case 110: {
                if ("layout/dialog_retry_0".equals(tag)) {
                    return new DialogRetryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_retry is invalid. Received: " + tag);
            }
            // Index 111, R.layout.el, sits eleven places into this helper's fifty-index range; its
            // position in the switch does not matter, since Java selects a case by value and not
            // by order.
            case 111: {
                if ("layout/dialog_reward_sms_rule_0".equals(tag)) {
                    return new DialogRewardSmsRuleBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_reward_sms_rule is invalid. Received: " + tag);
            }
            case 112: {
                if ("layout/dialog_share_0".equals(tag)) {
                    return new DialogShareBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
            }
            // Index 113 is R.layout.en. The component argument is passed to the constructor
            // unchanged; this mapper neither inspects nor replaces it.
            case 113: {
                if ("layout/dialog_skip_0".equals(tag)) {
                    return new DialogSkipBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_skip is invalid. Received: " + tag);
            }
            case 114: {
                if ("layout/dialog_star_0".equals(tag)) {
                    return new DialogStarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_star is invalid. Received: " + tag);
            }
            // Index 115 is R.layout.ep. Its tag string and the layout name quoted in the exception
            // text both come from the same layout name, so the message points straight at the
            // layout whose tag disagreed.
            case 115: {
                if ("layout/dialog_star_info_0".equals(tag)) {
                    return new DialogStarInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_star_info is invalid. Received: " + tag);
            }
            case 116: {
                if ("layout/dialog_tip_create_account_0".equals(tag)) {
                    return new DialogTipCreateAccountBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_tip_create_account is invalid. Received: " + tag);
            }
            // Index 117, R.layout.er. Like every tag in this mapper, the expected string ends in
            // "_0". A view whose tag carried another suffix would not match any case and would
            // throw here.
            case 117: {
                if ("layout/dialog_unblock_0".equals(tag)) {
                    return new TwoTextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_unblock is invalid. Received: " + tag);
            }
            case 118: {
                if ("layout/dialog_verify_0".equals(tag)) {
                    return new TwoTextLinearBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_verify is invalid. Received: " + tag);
            }
            // Index 119 is R.layout.et. Its trace runs as follows: getDataBinder reads 119 from
            // layoutIds, computes (119 - 1) / 50 = 2, calls this helper, and the helper returns
            // TwoButtonBindingImpl when the tag equals "layout/dialog_video_chat_close_0".
            case 119: {
                if ("layout/dialog_video_chat_close_0".equals(tag)) {
                    return new TwoButtonBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_video_chat_close is invalid. Received: " + tag);
            }
            case 120: {
                if ("layout/dialog_video_insufficient_0".equals(tag)) {
                    return new ButtonsImageTextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_video_insufficient is invalid. Received: " + tag);
            }
            // Index 121 maps R.layout.ev. The binding class chosen is fixed per index. Which class
            // to build depends only on the resource id and the exact tag, never on the view's type
            // or its children.
            case 121: {
                if ("layout/dialog_video_vip_subscribe_0".equals(tag)) {
                    return new ImagesRecyclerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_video_vip_subscribe is invalid. Received: " + tag);
            }
            case 122: {
                if ("layout/dialog_video_vip_subscribe_success_0".equals(tag)) {
                    return new ImageTextButtonBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_video_vip_subscribe_success is invalid. Received: " + tag);
            }
            // Index 123, R.layout.ex, is paired with ViewPagerBindingImpl. Changing the binding
            // class for a layout means editing only this case. Changing the tag or the resource id
            // means editing layoutIds and LayoutTagMap too.
            case 123: {
                if ("layout/dialog_vip_0".equals(tag)) {
                    return new ViewPagerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_vip is invalid. Received: " + tag);
            }
            case 124: {
                if ("layout/dialog_vip_gift_0".equals(tag)) {
                    return new FourViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_vip_gift is invalid. Received: " + tag);
            }
            // Index 125 is R.layout.ez, the twenty-fifth of fifty in this helper. For it,
            // getLayoutId("layout/dialog_yes_no_0") returns R.layout.ez from the tag-map entry in
            // the same relative position.
            case 125: {
                if ("layout/dialog_yes_no_0".equals(tag)) {
                    return new FourTextButtonBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_yes_no is invalid. Received: " + tag);
            }
            case 126: {
                if ("layout/feedback_tips_0".equals(tag)) {
                    return new TextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for feedback_tips is invalid. Received: " + tag);
            }
            // Index 127 is R.layout.f1. A mismatch produces IllegalArgumentException, an unchecked
            // exception, so it propagates straight out of getDataBinder to whatever asked for the
            // binding.
            case 127: {
                if ("layout/fix_image_item_0".equals(tag)) {
                    return new ToggleImageButtonBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fix_image_item is invalid. Received: " + tag);
            }
            case 128: {
                if ("layout/fragment_anchor_list_0".equals(tag)) {
                    return new RecyclerEmptyBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_anchor_list is invalid. Received: " + tag);
            }
            // Index 129, R.layout.f3. Indices 128 and 129 take two neighbouring resource fields,
            // f2 and f3, and two different binding classes, so neighbouring cases cannot be merged
            // even when their tags look alike.
            case 129: {
                if ("layout/fragment_anchor_list_star_0".equals(tag)) {
                    return new EmptyRecyclerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_anchor_list_star is invalid. Received: " + tag);
            }
            case 130: {
                if ("layout/fragment_anchor_video_0".equals(tag)) {
                    return new VideoBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_anchor_video is invalid. Received: " + tag);
            }
            // Index 131 is R.layout.f5. Only the exact string "layout/fragment_connecting_0"
            // yields SettingsItemBinding; any other tag on a view inflated from this id raises the
            // exception below.
            case 131: {
                if ("layout/fragment_connecting_0".equals(tag)) {
                    return new SettingsItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_connecting is invalid. Received: " + tag);
            }
            case 132: {
                if ("layout/fragment_conversation_list_0".equals(tag)) {
                    return new SwipeRecyclerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_conversation_list is invalid. Received: " + tag);
            }
            // Index 133 comes from R.layout.f7, and (133 - 1) / 50 = 2 keeps it in this helper. A
            // view tagged for another layout fails the single equals test and throws.
            case 133: {
                if ("layout/fragment_daily_report_0".equals(tag)) {
                    return new LinearBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_daily_report is invalid. Received: " + tag);
            }
            case 134: {
                if ("layout/fragment_game_center_0".equals(tag)) {
                    return new WebViewBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_game_center is invalid. Received: " + tag);
            }
            // Index 135, R.layout.f9. The tag compared here and the key stored for R.layout.f9 in
            // LayoutTagMap are the same literal, "layout/fragment_gift_0", so renaming the layout
            // requires changing both strings together.
            case 135: {
                if ("layout/fragment_gift_0".equals(tag)) {
                    return new PagerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_gift is invalid. Received: " + tag);
            }
            case 136: {
                if ("layout/fragment_history_0".equals(tag)) {
                    return new ViewPagerTabFrameBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
            }
            // Index 137 is R.layout.fa, and the binding built for it is CardTextBinding. There is
            // one binding per tag here; unlike index 312, no alternate directory variant is
            // accepted.
            case 137: {
                if ("layout/fragment_illegal_name_0".equals(tag)) {
                    return new CardTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_illegal_name is invalid. Received: " + tag);
            }
            case 138: {
                if ("layout/fragment_image_0".equals(tag)) {
                    return new FrameImageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_image is invalid. Received: " + tag);
            }
            // Index 139, R.layout.fc. The helper receives the same tag object that getDataBinder
            // read once from view.getTag(). It does not call getTag again, so the tag tested is
            // the one read at dispatch time.
            case 139: {
                if ("layout/fragment_list_0".equals(tag)) {
                    return new LinearRecyclerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + tag);
            }
            case 140: {
                if ("layout/fragment_live_0".equals(tag)) {
                    return new LiveRoomFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_live is invalid. Received: " + tag);
            }
            // Index 141 is R.layout.fe. If the view's tag belonged to a layout outside this mapper
            // entirely, the equals test would still just return false, and the exception would
            // report that foreign tag.
            case 141: {
                if ("layout/fragment_maintanance_dialog_0".equals(tag)) {
                    return new ButtonCardLegacyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_maintanance_dialog is invalid. Received: " + tag);
            }
            case 142: {
                if ("layout/fragment_maintanance_prepare_dialog_0".equals(tag)) {
                    return new ButtonCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_maintanance_prepare_dialog is invalid. Received: " + tag);
            }
            // Index 143 maps R.layout.fg to MatchTabsBindingImpl. As with each index, the
            // constructor receives the inflated root view itself, not a child found inside it.
            case 143: {
                if ("layout/fragment_matching_0".equals(tag)) {
                    return new MatchTabsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_matching is invalid. Received: " + tag);
            }
            case 144: {
                if ("layout/fragment_message_anchor_0".equals(tag)) {
                    return new MessageChatAnchorBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_message_anchor is invalid. Received: " + tag);
            }
            // Index 145, R.layout.fi. Its neighbours 144 and 146 use their own distinct tags, so a
            // view mistakenly looked up under an adjacent index is caught here rather than bound
            // to the wrong class.
            case 145: {
                if ("layout/fragment_message_content_0".equals(tag)) {
                    return new MessageChatUserBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_message_content is invalid. Received: " + tag);
            }
            case 146: {
                if ("layout/fragment_messages_0".equals(tag)) {
                    return new MessagesTabsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_messages is invalid. Received: " + tag);
            }
            // Index 147 is R.layout.fk. Tracing it through getDataBinder: layoutIds gives 147, the
            // block is (147 - 1) / 50 = 2, and this case returns MineFragmentBindingImpl for
            // "layout/fragment_mine_0".
            case 147: {
                if ("layout/fragment_mine_0".equals(tag)) {
                    return new MineFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
            }
            case 148: {
                if ("layout/fragment_pager_0".equals(tag)) {
                    return new ViewPagerTabBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_pager is invalid. Received: " + tag);
            }
            // Index 149, R.layout.fm. The fully qualified binding classes live in the same
            // databinding package as the imported ones, so the case body looks the same whether or
            // not the class was imported.
            case 149: {
                if ("layout/fragment_phone_bind_dialog_0".equals(tag)) {
                    return new ButtonCardBindingImpl2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_phone_bind_dialog is invalid. Received: " + tag);
            }
            // Index 150 is the last one this helper handles, from R.layout.fn. The next index,
            // 151, already belongs to createItemBinding.
            case 150: {
                if ("layout/fragment_rank_0".equals(tag)) {
                    return new ImageTabBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_rank is invalid. Received: " + tag);
            }
        }
        // getDataBinder calls this helper only with indices 101 to 150, and each of those has a
        // case that returns or throws, so this line is not reached on that path. Had it been
        // reached, the null would pass straight back to getDataBinder's caller.
        return null;
    }

    /**
     * Builds bindings for indices 151 to 200 and is called only from block 3 of getDataBinder. It
     * follows the same compare, return or throw pattern as the other helpers: each case checks one
     * literal tag and then either constructs one binding class or throws IllegalArgumentException.
     */
    private static ViewDataBinding createItemBinding(DataBindingComponent component, View view, int layoutId, Object tag) {
        switch (layoutId) {
            // Index 151 comes from R.layout.fo and opens this helper because (151 - 1) / 50 = 3.
            // Its tag, "layout/fragment_rank_detail_0", is the first key after the last one
            // handled by createDialogAndFragmentBinding.
            case 151: {
                if ("layout/fragment_rank_detail_0".equals(tag)) {
                    return new RefreshListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_rank_detail is invalid. Received: " + tag);
            }
            case 152: {
                if ("layout/fragment_rank_switch_0".equals(tag)) {
                    return new TitleTabBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_rank_switch is invalid. Received: " + tag);
            }
            case 153: {
                if ("layout/fragment_sticker_0".equals(tag)) {
                    return new IndicatorBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sticker is invalid. Received: " + tag);
            }
            case 154: {
                if ("layout/fragment_unlock_message_0".equals(tag)) {
                    return new ItemCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_unlock_message is invalid. Received: " + tag);
            }
            // Index 155, R.layout.fs. If the tag were "layout/fragment_user_edit_0", the tag of
            // index 156, the message would read "The tag for fragment_user_detail is invalid.
            // Received: layout/fragment_user_edit_0".
            case 155: {
                if ("layout/fragment_user_detail_0".equals(tag)) {
                    return new ProfileDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_user_detail is invalid. Received: " + tag);
            }
            case 156: {
                if ("layout/fragment_user_edit_0".equals(tag)) {
                    return new MineProfileBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_user_edit is invalid. Received: " + tag);
            }
            case 157: {
                if ("layout/fragment_video_history_0".equals(tag)) {
                    return new EmptyRefreshFrameBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_video_history is invalid. Received: " + tag);
            }
            case 158: {
                if ("layout/fragment_viewpager_0".equals(tag)) {
                    return new DiscoveryTabsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_viewpager is invalid. Received: " + tag);
            }
            case 159: {
                if ("layout/fragment_waiting_0".equals(tag)) {
                    return new VideoGuidelineBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_waiting is invalid. Received: " + tag);
            }
            // Index 160 is R.layout.fx and sits exactly in the middle of this helper's range.
            // Which helper handles an index depends only on the arithmetic in getDataBinder, not
            // on the tag's text.
            case 160: {
                if ("layout/free_invite_message_item_0".equals(tag)) {
                    return new CardButtonBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for free_invite_message_item is invalid. Received: " + tag);
            }
            case 161: {
                if ("layout/free_message_empty_layout_0".equals(tag)) {
                    return new ConstraintRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for free_message_empty_layout is invalid. Received: " + tag);
            }
            case 162: {
                if ("layout/guide_home_wait_mode_0".equals(tag)) {
                    return new FrameTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for guide_home_wait_mode is invalid. Received: " + tag);
            }
            case 163: {
                if ("layout/header_anchor_list_star_0".equals(tag)) {
                    return new ShimmerPanelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for header_anchor_list_star is invalid. Received: " + tag);
            }
            case 164: {
                if ("layout/header_rank_0".equals(tag)) {
                    return new AvatarGridBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for header_rank is invalid. Received: " + tag);
            }
            // Index 165, R.layout.g2. The tag test treats the whole string as one token; nothing
            // here splits off the "layout/" directory part or the "_0" suffix.
            case 165: {
                if ("layout/image_crop_layout_0".equals(tag)) {
                    return new CropActionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for image_crop_layout is invalid. Received: " + tag);
            }
            case 166: {
                if ("layout/inapp_include_0".equals(tag)) {
                    return new ItemFrameBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for inapp_include is invalid. Received: " + tag);
            }
            case 167: {
                if ("layout/item_about_us_view_0".equals(tag)) {
                    return new ImageTextItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_about_us_view is invalid. Received: " + tag);
            }
            // Index 168 is R.layout.g5 and the next, 169, is R.layout.g8. The index sequence stays
            // dense even where the resource field names skip, because the indices come from the
            // order of the puts, not from the names.
            case 168: {
                if ("layout/item_blocked_user_0".equals(tag)) {
                    return new UserCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_blocked_user is invalid. Received: " + tag);
            }
            // Index 169 maps R.layout.g8 to RankItemBindingImpl. LayoutTagMap pairs
            // "layout/item_charm_rank_0" with the same R.layout.g8, so the reverse lookup lands
            // back on index 169.
            case 169: {
                if ("layout/item_charm_rank_0".equals(tag)) {
                    return new RankItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_charm_rank is invalid. Received: " + tag);
            }
            case 170: {
                if ("layout/item_charming_rank_top_0".equals(tag)) {
                    return new RankListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_charming_rank_top is invalid. Received: " + tag);
            }
            case 171: {
                if ("layout/item_chat_anchor_footer_0".equals(tag)) {
                    return new LoginFormBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_chat_anchor_footer is invalid. Received: " + tag);
            }
            case 172: {
                if ("layout/item_chat_footer_0".equals(tag)) {
                    return new SettingsFormBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_chat_footer is invalid. Received: " + tag);
            }
            case 173: {
                if ("layout/item_chat_header_0".equals(tag)) {
                    return new ProfileHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_chat_header is invalid. Received: " + tag);
            }
            case 174: {
                if ("layout/item_chat_office_footer_0".equals(tag)) {
                    return new ChatInputBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_chat_office_footer is invalid. Received: " + tag);
            }
            // Index 175, R.layout.gd. Its trace: layoutIds gives 175, then (175 - 1) / 50 = 3,
            // then this case builds ConversationItemBinding when the tag equals
            // "layout/item_conversation_0" exactly.
            case 175: {
                if ("layout/item_conversation_0".equals(tag)) {
                    return new ConversationItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_conversation is invalid. Received: " + tag);
            }
            case 176: {
                if ("layout/item_custom_tab_0".equals(tag)) {
                    return new RootBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_custom_tab is invalid. Received: " + tag);
            }
            case 177: {
                if ("layout/item_daily_report_0".equals(tag)) {
                    return new ItemRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_daily_report is invalid. Received: " + tag);
            }
            case 178: {
                if ("layout/item_follow_0".equals(tag)) {
                    return new ProfileCardBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_follow is invalid. Received: " + tag);
            }
            case 179: {
                if ("layout/item_fpay_country_0".equals(tag)) {
                    return new CountryItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_fpay_country is invalid. Received: " + tag);
            }
            // Index 180 is R.layout.gi. Any tag but "layout/item_gift_0" throws here, including
            // one naming a layout from another block of this mapper.
            case 180: {
                if ("layout/item_gift_0".equals(tag)) {
                    return new RecyclerBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for item_gift is invalid. Received: " + tag);
            }
            case 181: {
                if ("layout/item_greet_anchor_info_0".equals(tag)) {
                    return new UserCardBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_greet_anchor_info is invalid. Received: " + tag);
            }
            case 182: {
                if ("layout/item_head_0".equals(tag)) {
                    return new AvatarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_head is invalid. Received: " + tag);
            }
            // Index 183 belongs to R.layout.gm. The index runs on by one after 182 even though the
            // field names jump from gk to gm, so the numbering here cannot be derived from the
            // field names.
            case 183: {
                if ("layout/item_message_divice_0".equals(tag)) {
                    return new ChatItemTextBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_message_divice is invalid. Received: " + tag);
            }
            case 184: {
                if ("layout/item_message_load_0".equals(tag)) {
                    return new ProgressLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_message_load is invalid. Received: " + tag);
            }
            case 185: {
                if ("layout/item_mine_0".equals(tag)) {
                    return new IconRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_mine is invalid. Received: " + tag);
            }
            case 186: {
                if ("layout/item_permission_0".equals(tag)) {
                    return new ProfileItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_permission is invalid. Received: " + tag);
            }
            case 187: {
                if ("layout/item_phone_binding_0".equals(tag)) {
                    return new FourViewRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_phone_binding is invalid. Received: " + tag);
            }
            case 188: {
                if ("layout/item_radio_0".equals(tag)) {
                    return new RadioRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_radio is invalid. Received: " + tag);
            }
            // Index 189, R.layout.gs. A successful match returns at once; no later case in the
            // switch is tested, even if its tag happened to be equal.
            case 189: {
                if ("layout/item_rank_0".equals(tag)) {
                    return new ProfileHeaderBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rank is invalid. Received: " + tag);
            }
            case 190: {
                if ("layout/item_received_gift_0".equals(tag)) {
                    return new ImageTextRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_received_gift is invalid. Received: " + tag);
            }
            case 191: {
                if ("layout/item_recent_pay_0".equals(tag)) {
                    return new ConversationItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_recent_pay is invalid. Received: " + tag);
            }
            case 192: {
                if ("layout/item_recent_pay_user_0".equals(tag)) {
                    return new UserCardBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for item_recent_pay_user is invalid. Received: " + tag);
            }
            case 193: {
                if ("layout/item_rich_rank_0".equals(tag)) {
                    return new RankUserBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rich_rank is invalid. Received: " + tag);
            }
            case 194: {
                if ("layout/item_rich_rank_top_0".equals(tag)) {
                    return new RankCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rich_rank_top is invalid. Received: " + tag);
            }
            // Index 195 is R.layout.gz, the last field name before the h-prefixed ones. The switch
            // range continues unbroken to 200 regardless of naming.
            case 195: {
                if ("layout/item_select_country_0".equals(tag)) {
                    return new TextItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_select_country is invalid. Received: " + tag);
            }
            case 196: {
                if ("layout/item_setting_view_0".equals(tag)) {
                    return new ImageTextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_setting_view is invalid. Received: " + tag);
            }
            case 197: {
                if ("layout/item_sticker_image_0".equals(tag)) {
                    return new ImageItemBindingImpl2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_sticker_image is invalid. Received: " + tag);
            }
            case 198: {
                if ("layout/item_text_0".equals(tag)) {
                    return new ChatItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_text is invalid. Received: " + tag);
            }
            case 199: {
                if ("layout/item_time_line_0".equals(tag)) {
                    return new TextValueBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_time_line is invalid. Received: " + tag);
            }
            // Index 200, from R.layout.h5, is the final case of this helper, since (200 - 1) / 50
            // = 3. Index 201 already goes to createLayoutBinding.
            case 200: {
                if ("layout/item_user_banner_0".equals(tag)) {
                    return new TwoImageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_user_banner is invalid. Received: " + tag);
            }
        }
        // Every index from 151 to 200 has a case above that returns or throws, so getDataBinder's
        // calls never reach this null. It would only be reached with an index outside that range.
        return null;
    }

    /**
     * Builds bindings for indices 201 to 250, reached from block 4 of getDataBinder. As in the
     * other helpers, each case compares one literal tag with the tag that getDataBinder has
     * already checked is non-null.
     */
    private static ViewDataBinding createLayoutBinding(DataBindingComponent component, View view, int layoutId, Object tag) {
        switch (layoutId) {
            // Index 201 comes from R.layout.h6 and is the first in this helper: (201 - 1) / 50 =
            // 4. Its tag key, "layout/item_user_info_0", follows "layout/item_user_banner_0" from
            // index 200 in LayoutTagMap.
            case 201: {
                if ("layout/item_user_info_0".equals(tag)) {
                    return new UserItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_user_info is invalid. Received: " + tag);
            }
            case 202: {
                if ("layout/item_video_history_0".equals(tag)) {
                    return new VideoHistoryItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_video_history is invalid. Received: " + tag);
            }
            // Index 203 is R.layout.h8. A wrong tag would produce "The tag for
            // item_view_coda_pay_product is invalid. Received: " followed by the tag's string
            // form.
            case 203: {
                if ("layout/item_view_coda_pay_product_0".equals(tag)) {
                    return new CodaPayProductBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_coda_pay_product is invalid. Received: " + tag);
            }
            case 204: {
                if ("layout/item_view_ft_product_0".equals(tag)) {
                    return new FTProductBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_ft_product is invalid. Received: " + tag);
            }
            case 205: {
                if ("layout/item_view_gpay_pay_product_0".equals(tag)) {
                    return new GPSkuItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_gpay_pay_product is invalid. Received: " + tag);
            }
            case 206: {
                if ("layout/item_view_paytm_pay_product_0".equals(tag)) {
                    return new PTMPySkuItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_paytm_pay_product is invalid. Received: " + tag);
            }
            // Index 207, R.layout.hb. The tag string repeats the layout name with the "layout/"
            // prefix and "_0" suffix; the exception text uses the bare name between "The tag for"
            // and "is invalid".
            case 207: {
                if ("layout/layout_anchor_sms_status_0".equals(tag)) {
                    return new LayoutAnchorSmsStatusBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_anchor_sms_status is invalid. Received: " + tag);
            }
            case 208: {
                if ("layout/layout_anchor_video_locked_0".equals(tag)) {
                    return new LayoutAnchorVideoLockedBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_anchor_video_locked is invalid. Received: " + tag);
            }
            case 209: {
                if ("layout/layout_emoji_unlock_0".equals(tag)) {
                    return new LayoutEmojiUnlockBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_emoji_unlock is invalid. Received: " + tag);
            }
            case 210: {
                if ("layout/layout_empty_data_0".equals(tag)) {
                    return new LayoutEmptyDataBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_empty_data is invalid. Received: " + tag);
            }
            // Index 211 is R.layout.hh, which follows he at index 210; the gap in field names has
            // no effect on the contiguous index range this helper switches over.
            case 211: {
                if ("layout/layout_main_entry_first_show_0".equals(tag)) {
                    return new LayoutMainEntryFirstShowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_main_entry_first_show is invalid. Received: " + tag);
            }
            case 212: {
                if ("layout/layout_main_entry_icon_0".equals(tag)) {
                    return new LayoutMainEntryIconBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_main_entry_icon is invalid. Received: " + tag);
            }
            case 213: {
                if ("layout/layout_message_chat_entry_icon_0".equals(tag)) {
                    return new LayoutMessageChatEntryIconBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_message_chat_entry_icon is invalid. Received: " + tag);
            }
            case 214: {
                if ("layout/layout_message_gift_0".equals(tag)) {
                    return new LayoutMessageGiftBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_message_gift is invalid. Received: " + tag);
            }
            // Index 215, R.layout.hl. Its binding, ItemLayoutBinding, is constructed only after
            // the equals test passes, so a tag mismatch never creates a partial binding object.
            case 215: {
                if ("layout/layout_multi_payment_item_0".equals(tag)) {
                    return new ItemLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_multi_payment_item is invalid. Received: " + tag);
            }
            // Index 216 is R.layout.hp. Trace: layoutIds yields 216, (216 - 1) / 50 = 4 selects
            // this helper, and a tag of "layout/layout_phone_bind_failed_0" returns
            // LinearButtonTextBinding.
            case 216: {
                if ("layout/layout_phone_bind_failed_0".equals(tag)) {
                    return new LinearButtonTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_phone_bind_failed is invalid. Received: " + tag);
            }
            case 217: {
                if ("layout/layout_phone_bind_success_0".equals(tag)) {
                    return new LinearButtonThreeTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_phone_bind_success is invalid. Received: " + tag);
            }
            case 218: {
                if ("layout/layout_phone_bind_warning_0".equals(tag)) {
                    return new LinearButtonTwoTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_phone_bind_warning is invalid. Received: " + tag);
            }
            case 219: {
                if ("layout/layout_qc_home_0".equals(tag)) {
                    return new FrameLoadingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_qc_home is invalid. Received: " + tag);
            }
            case 220: {
                if ("layout/layout_rank_type_0".equals(tag)) {
                    return new FrameTabLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_rank_type is invalid. Received: " + tag);
            }
            // Index 221, R.layout.hv. The switch inspects only the index and the tag. Neither the
            // view's class nor its children affect which binding is created.
            case 221: {
                if ("layout/layout_user_0".equals(tag)) {
                    return new UserProfileBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_user is invalid. Received: " + tag);
            }
            case 222: {
                if ("layout/layout_video_chat_entry_icon_0".equals(tag)) {
                    return new ChatEntryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_video_chat_entry_icon is invalid. Received: " + tag);
            }
            case 223: {
                if ("layout/learn_more_content_0".equals(tag)) {
                    return new SingleButtonBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for learn_more_content is invalid. Received: " + tag);
            }
            case 224: {
                if ("layout/learn_more_content_no_title_0".equals(tag)) {
                    return new ButtonContainerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for learn_more_content_no_title is invalid. Received: " + tag);
            }
            // Index 225 is R.layout.i1, the middle of this helper's fifty. A view carrying the tag
            // of index 226, "layout/loading_layout_0", would be rejected here with that tag shown
            // in the message.
            case 225: {
                if ("layout/load_item_0".equals(tag)) {
                    return new AvatarImageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for load_item is invalid. Received: " + tag);
            }
            case 226: {
                if ("layout/loading_layout_0".equals(tag)) {
                    return new ProfileCardBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for loading_layout is invalid. Received: " + tag);
            }
            case 227: {
                if ("layout/luck_item_view_0".equals(tag)) {
                    return new DualTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for luck_item_view is invalid. Received: " + tag);
            }
            case 228: {
                if ("layout/match_anchor_layout_0".equals(tag)) {
                    return new MatchCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for match_anchor_layout is invalid. Received: " + tag);
            }
            case 229: {
                if ("layout/match_des_layout_0".equals(tag)) {
                    return new TextBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for match_des_layout is invalid. Received: " + tag);
            }
            // Index 230, R.layout.i6. The equals receiver is the literal, so even a tag object
            // whose toString text equals "layout/match_layout_0" but which is not a String fails
            // the test.
            case 230: {
                if ("layout/match_layout_0".equals(tag)) {
                    return new MatchButtonBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for match_layout is invalid. Received: " + tag);
            }
            case 231: {
                if ("layout/match_list_layout_0".equals(tag)) {
                    return new RefreshListBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for match_list_layout is invalid. Received: " + tag);
            }
            case 232: {
                if ("layout/message_header_0".equals(tag)) {
                    return new FrameTwoTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for message_header is invalid. Received: " + tag);
            }
            case 233: {
                if ("layout/message_pricing_layout_0".equals(tag)) {
                    return new ButtonListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for message_pricing_layout is invalid. Received: " + tag);
            }
            case 234: {
                if ("layout/message_sku_item_0".equals(tag)) {
                    return new RotatingButtonBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for message_sku_item is invalid. Received: " + tag);
            }
            // Index 235 comes from R.layout.ib. The next index, 236, is R.layout.ii; the indices
            // remain consecutive while the field names jump.
            case 235: {
                if ("layout/messages_coin_recharge_0".equals(tag)) {
                    return new SimpleRecyclerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for messages_coin_recharge is invalid. Received: " + tag);
            }
            case 236: {
                if ("layout/migrate_dialog_0".equals(tag)) {
                    return new ScrollDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for migrate_dialog is invalid. Received: " + tag);
            }
            case 237: {
                if ("layout/multi_payment_detail_item_0".equals(tag)) {
                    return new FrameImageTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for multi_payment_detail_item is invalid. Received: " + tag);
            }
            // Index 238, R.layout.iq. Its LayoutTagMap key is "layout/new_buy_coins_layout_0"
            // mapped to R.layout.iq, so getLayoutId of that tag leads back here through index 238.
            case 238: {
                if ("layout/new_buy_coins_layout_0".equals(tag)) {
                    return new FrameSkuItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for new_buy_coins_layout is invalid. Received: " + tag);
            }
            // Index 239 is R.layout.j6, the first j-prefixed field. The index still follows 238
            // without a gap, so the block arithmetic is unaffected by the naming jump.
            case 239: {
                if ("layout/pick_gallery_dialog_item_0".equals(tag)) {
                    return new PickGalleryDialogItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for pick_gallery_dialog_item is invalid. Received: " + tag);
            }
            case 240: {
                if ("layout/pick_gallery_layout_0".equals(tag)) {
                    return new PickGalleryLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for pick_gallery_layout is invalid. Received: " + tag);
            }
            case 241: {
                if ("layout/pop_auto_renewal_tips_0".equals(tag)) {
                    return new PopAutoRenewalTipsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for pop_auto_renewal_tips is invalid. Received: " + tag);
            }
            case 242: {
                if ("layout/popup_rank_switch_0".equals(tag)) {
                    return new PopupRankSwitchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_rank_switch is invalid. Received: " + tag);
            }
            case 243: {
                if ("layout/popwindow_delete_conversation_0".equals(tag)) {
                    return new PopwindowDeleteConversationBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for popwindow_delete_conversation is invalid. Received: " + tag);
            }
            case 244: {
                if ("layout/popwindow_message_long_click_0".equals(tag)) {
                    return new PopwindowMessageLongClickBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for popwindow_message_long_click is invalid. Received: " + tag);
            }
            // Index 245, R.layout.jb. Whichever index it is, the helper throws the same exception
            // type, IllegalArgumentException, which lets callers tell a wrong tag apart from the
            // RuntimeException getDataBinder throws for a missing one.
            case 245: {
                if ("layout/pre_payment_dialog_layout_0".equals(tag)) {
                    return new PrePaymentDialogLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for pre_payment_dialog_layout is invalid. Received: " + tag);
            }
            case 246: {
                if ("layout/pre_payment_item_layout_0".equals(tag)) {
                    return new PrePaymentItemLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for pre_payment_item_layout is invalid. Received: " + tag);
            }
            // Index 247 is R.layout.jn and comes right after jc at 246. The dense numbering lets
            // one integer-division step pick the right block for every index.
            case 247: {
                if ("layout/prime_activity_bottom_default_0".equals(tag)) {
                    return new PrimeActivityBottomDefaultBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for prime_activity_bottom_default is invalid. Received: " + tag);
            }
            case 248: {
                if ("layout/prime_activity_bottom_paying_0".equals(tag)) {
                    return new PrimeActivityBottomPayingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for prime_activity_bottom_paying is invalid. Received: " + tag);
            }
            case 249: {
                if ("layout/prime_dialog_layout_0".equals(tag)) {
                    return new PrimeDialogLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for prime_dialog_layout is invalid. Received: " + tag);
            }
            // Index 250, R.layout.jq, is the last case here because (250 - 1) / 50 = 4. Index 251
            // already belongs to createVideoAndViewBinding.
            case 250: {
                if ("layout/prime_list_item_layout_0".equals(tag)) {
                    return new PrimeListItemLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for prime_list_item_layout is invalid. Received: " + tag);
            }
        }
        // This null is not reached from getDataBinder, because every index 201 to 250 has a case
        // that returns or throws. An index outside that range would leave the switch and return
        // null.
        return null;
    }

    /**
     * Builds bindings for indices 251 to 300, the last block getDataBinder delegates. Indices 301
     * to 320 are handled inline in getDataBinder instead, so this helper never sees them.
     */
    private static ViewDataBinding createVideoAndViewBinding(DataBindingComponent component, View view, int layoutId, Object tag) {
        switch (layoutId) {
            // Index 251, R.layout.jr, opens this helper: (251 - 1) / 50 = 5. A view whose tag
            // names a layout from the previous helper's range is rejected here, not redirected.
            case 251: {
                if ("layout/prime_user_card_layout_0".equals(tag)) {
                    return new ProfileCardBindingImpl2(component, view);
                }
                throw new IllegalArgumentException("The tag for prime_user_card_layout is invalid. Received: " + tag);
            }
            case 252: {
                if ("layout/qm_match_0".equals(tag)) {
                    return new CheckableGridBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for qm_match is invalid. Received: " + tag);
            }
            case 253: {
                if ("layout/qm_match_connecting_0".equals(tag)) {
                    return new UserProfileBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for qm_match_connecting is invalid. Received: " + tag);
            }
            // Index 254 is R.layout.ju. If the tag were "layout/qm_match_connecting_0", the tag of
            // index 253, the exception would name qm_match_loading as expected and quote that tag
            // as received.
            case 254: {
                if ("layout/qm_match_loading_0".equals(tag)) {
                    return new LoadingMarqueeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for qm_match_loading is invalid. Received: " + tag);
            }
            case 255: {
                if ("layout/radio_group_profile_0".equals(tag)) {
                    return new TabBarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_group_profile is invalid. Received: " + tag);
            }
            case 256: {
                if ("layout/rating_dialog_0".equals(tag)) {
                    return new ProfileSettingsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for rating_dialog is invalid. Received: " + tag);
            }
            // Index 257, R.layout.k0, follows jw at 256. The switch range has no hole there, so
            // every index from 251 to 300 has exactly one case.
            case 257: {
                if ("layout/skuitem_flag_view_0".equals(tag)) {
                    return new DetailRowBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for skuitem_flag_view is invalid. Received: " + tag);
            }
            case 258: {
                if ("layout/sticker_item_0".equals(tag)) {
                    return new MaterialItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for sticker_item is invalid. Received: " + tag);
            }
            case 259: {
                if ("layout/sticker_layout_0".equals(tag)) {
                    return new ConverListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for sticker_layout is invalid. Received: " + tag);
            }
            // Index 260 is R.layout.k5. On a match it returns AvatarImageBinding2, built from the
            // same component and root view that getDataBinder received.
            case 260: {
                if ("layout/tab_sticker_0".equals(tag)) {
                    return new AvatarImageBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for tab_sticker is invalid. Received: " + tag);
            }
            case 261: {
                if ("layout/tab_video_emoji_0".equals(tag)) {
                    return new GlideImageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for tab_video_emoji is invalid. Received: " + tag);
            }
            // Index 262, R.layout.kb. Its tag, "layout/toast_0", has the shortest name in this
            // range, yet it is matched by the same whole-string comparison as every other tag.
            case 262: {
                if ("layout/toast_0".equals(tag)) {
                    return new TextUrlBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for toast is invalid. Received: " + tag);
            }
            case 263: {
                if ("layout/toolbar_0".equals(tag)) {
                    return new ItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
            }
            case 264: {
                if ("layout/toolbar_detail_0".equals(tag)) {
                    return new ImageTextBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for toolbar_detail is invalid. Received: " + tag);
            }
            // Index 265 comes from R.layout.kg. Trace: layoutIds gives 265, (265 - 1) / 50 = 5
            // selects this helper, and "layout/video_beauty_0" yields IncludeContainerBindingImpl.
            case 265: {
                if ("layout/video_beauty_0".equals(tag)) {
                    return new IncludeContainerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for video_beauty is invalid. Received: " + tag);
            }
            case 266: {
                if ("layout/video_emoji_item_0".equals(tag)) {
                    return new ConstraintImageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for video_emoji_item is invalid. Received: " + tag);
            }
            case 267: {
                if ("layout/video_emojis_0".equals(tag)) {
                    return new TabPagerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for video_emojis is invalid. Received: " + tag);
            }
            case 268: {
                if ("layout/video_gifts_0".equals(tag)) {
                    return new WrapPagerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for video_gifts is invalid. Received: " + tag);
            }
            case 269: {
                if ("layout/video_message_input_0".equals(tag)) {
                    return new SwitchInputBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for video_message_input is invalid. Received: " + tag);
            }
            // Index 270 is R.layout.kl. A tag containing the right name under another directory
            // prefix, such as a qualified resource folder, fails here. Only index 312 accepts a
            // second prefix.
            case 270: {
                if ("layout/video_prop_item_0".equals(tag)) {
                    return new ProgressStateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for video_prop_item is invalid. Received: " + tag);
            }
            case 271: {
                if ("layout/video_received_emoji_item_view_0".equals(tag)) {
                    return new RoundedAvatarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for video_received_emoji_item_view is invalid. Received: " + tag);
            }
            case 272: {
                if ("layout/video_received_gift_item_view_0".equals(tag)) {
                    return new TranslateMessageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for video_received_gift_item_view is invalid. Received: " + tag);
            }
            case 273: {
                if ("layout/video_received_text_item_view_0".equals(tag)) {
                    return new TranslateStatusBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for video_received_text_item_view is invalid. Received: " + tag);
            }
            case 274: {
                if ("layout/video_recharge_0".equals(tag)) {
                    return new RecyclerBinding5(component, view);
                }
                throw new IllegalArgumentException("The tag for video_recharge is invalid. Received: " + tag);
            }
            // Index 275, R.layout.kq. Each successful call builds a new StateButtonBinding2-style
            // object for its index; this one returns AvatarBinding2 and keeps no reference to it.
            case 275: {
                if ("layout/video_sent_emoji_item_view_0".equals(tag)) {
                    return new AvatarBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for video_sent_emoji_item_view is invalid. Received: " + tag);
            }
            case 276: {
                if ("layout/video_sent_gift_item_view_0".equals(tag)) {
                    return new TextBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for video_sent_gift_item_view is invalid. Received: " + tag);
            }
            case 277: {
                if ("layout/video_sent_text_item_view_0".equals(tag)) {
                    return new ItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for video_sent_text_item_view is invalid. Received: " + tag);
            }
            case 278: {
                if ("layout/video_sku_item_0".equals(tag)) {
                    return new StateButtonBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for video_sku_item is invalid. Received: " + tag);
            }
            case 279: {
                if ("layout/video_sticker_item_0".equals(tag)) {
                    return new MaterialBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for video_sticker_item is invalid. Received: " + tag);
            }
            // Index 280 is R.layout.kv. It returns BeautyFragmentBindingImpl only for
            // "layout/video_stickers_0"; the tag of index 279 ("layout/video_sticker_item_0")
            // differs and throws here.
            case 280: {
                if ("layout/video_stickers_0".equals(tag)) {
                    return new BeautyFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for video_stickers is invalid. Received: " + tag);
            }
            case 281: {
                if ("layout/video_vip_subscribe_item_view_0".equals(tag)) {
                    return new SaveMoneyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for video_vip_subscribe_item_view is invalid. Received: " + tag);
            }
            case 282: {
                if ("layout/video_widgets_fragment_0".equals(tag)) {
                    return new CircleIndicatorBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for video_widgets_fragment is invalid. Received: " + tag);
            }
            case 283: {
                if ("layout/view_activity_page_0".equals(tag)) {
                    return new ActivityViewHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_activity_page is invalid. Received: " + tag);
            }
            case 284: {
                if ("layout/view_alarm_0".equals(tag)) {
                    return new ImageTextBindingImpl2(component, view);
                }
                throw new IllegalArgumentException("The tag for view_alarm is invalid. Received: " + tag);
            }
            // Index 285, R.layout.l0. Its reverse entry in LayoutTagMap maps "layout/view_album_0"
            // to R.layout.l0, so getLayoutId and this case agree on the pair.
            case 285: {
                if ("layout/view_album_0".equals(tag)) {
                    return new FlexTextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_album is invalid. Received: " + tag);
            }
            case 286: {
                if ("layout/view_album_image_0".equals(tag)) {
                    return new PairImageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_album_image is invalid. Received: " + tag);
            }
            case 287: {
                if ("layout/view_album_video_0".equals(tag)) {
                    return new DoubleImageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_album_video is invalid. Received: " + tag);
            }
            case 288: {
                if ("layout/view_buy_coins_0".equals(tag)) {
                    return new SkuDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_buy_coins is invalid. Received: " + tag);
            }
            case 289: {
                if ("layout/view_chat_bar_0".equals(tag)) {
                    return new LikeItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_chat_bar is invalid. Received: " + tag);
            }
            // Index 290 is R.layout.l5. The tag comparison happens before the constructor, so a
            // rejected view is left untouched by this mapper.
            case 290: {
                if ("layout/view_city_group_0".equals(tag)) {
                    return new ThreeTextBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for view_city_group is invalid. Received: " + tag);
            }
            case 291: {
                if ("layout/view_coins_number_0".equals(tag)) {
                    return new SingleTextBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for view_coins_number is invalid. Received: " + tag);
            }
            case 292: {
                if ("layout/view_count_down_0".equals(tag)) {
                    return new TwoTextBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for view_count_down is invalid. Received: " + tag);
            }
            case 293: {
                if ("layout/view_detail_video_0".equals(tag)) {
                    return new TwoImageBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for view_detail_video is invalid. Received: " + tag);
            }
            case 294: {
                if ("layout/view_empty_0".equals(tag)) {
                    return new ImageRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_empty is invalid. Received: " + tag);
            }
            // Index 295 comes from R.layout.l_. Trace: 295 from layoutIds, block (295 - 1) / 50 =
            // 5, and "layout/view_image_view_0" returns FrameImageBinding2.
            case 295: {
                if ("layout/view_image_view_0".equals(tag)) {
                    return new FrameImageBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for view_image_view is invalid. Received: " + tag);
            }
            case 296: {
                if ("layout/view_item_cloud_anchor_0".equals(tag)) {
                    return new CardBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for view_item_cloud_anchor is invalid. Received: " + tag);
            }
            case 297: {
                if ("layout/view_item_dialog_recharge_0".equals(tag)) {
                    return new FlagItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_item_dialog_recharge is invalid. Received: " + tag);
            }
            case 298: {
                if ("layout/view_item_live_dialog_recharge_0".equals(tag)) {
                    return new ImageTextPairBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_item_live_dialog_recharge is invalid. Received: " + tag);
            }
            case 299: {
                if ("layout/view_item_live_suggest_recharge_0".equals(tag)) {
                    return new SkuItemFlagBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_item_live_suggest_recharge is invalid. Received: " + tag);
            }
            // Index 300, R.layout.le, is the last delegated index; 301 gives block 6 and is
            // matched inline in getDataBinder.
            case 300: {
                if ("layout/view_item_vip_0".equals(tag)) {
                    return new SkuPriceBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_item_vip is invalid. Received: " + tag);
            }
        }
        // Each index 251 to 300 has a case that returns or throws, so getDataBinder's calls never
        // get here. Only an out-of-range index would fall through to this null.
        return null;
    }

    /**
     * Entry point for a single root view, where layoutId is the resource id that was inflated.
     * Five payment layouts are compared directly first and get their bindings with no tag check.
     * Every other id goes through layoutIds, and ids absent there fall to the final return null,
     * which lets the data binding runtime consult the mappers from collectDependencies. Example:
     * R.layout.an yields index 18, block (18 - 1) / 50 = 0, and case 18 returns HomeBindingImpl
     * when the tag is "layout/activity_home_0".
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The payment pages' layouts, whose bindings only look their views up by id.
        if (layoutId == R.layout.activity_payment_history) return new com.galtavik.happy.databinding.PaymentHistoryBinding(component, view);
        // Each of these direct comparisons returns before view.getTag() is read, so a root view
        // inflated from one of these layouts may carry any tag or none at all.
        if (layoutId == R.layout.user_info_webview_layout) return new com.galtavik.happy.databinding.UserInfoWebviewLayoutBinding(component, view);
        if (layoutId == R.layout.activity_upi_layout) return new com.galtavik.happy.databinding.ActivityUpiLayoutBinding(component, view);
        if (layoutId == R.layout.pment_invoke_layout) return new com.galtavik.happy.databinding.PaymentInvokeLayoutBinding(component, view);
        if (layoutId == R.layout.invoke_item_layout) return new com.galtavik.happy.databinding.InvokeItemLayoutBinding(component, view);
        // get returns 0 for any id that was never put, such as a layout from another module, and
        // the > 0 test below then skips straight to the final return null. No exception is raised
        // for unknown ids.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only after the id is known to be in the table, so views of unrelated
            // layouts are never required to carry one. Each case below then compares this tag with
            // a string of the form "layout/<name>_0".
            Object tag = view.getTag();
            if (tag == null) {
                // A missing tag is reported with a plain RuntimeException. This is distinct from
                // the IllegalArgumentException thrown when a tag is present but names another
                // layout, so the two failures can be told apart.
                throw new RuntimeException("view must have a tag");
            }
            // Internal ids are dispatched in blocks of fifty.
            switch ((localizedLayoutId - 1) / 50) {
                // Block 0 holds indices 1 to 50. For 50, (50 - 1) / 50 = 0, so the upper bound
                // belongs here and not to block 1.
                case 0:
                    switch (localizedLayoutId) {
                        // Index 1 is R.layout.a7, the first put in the static table. The equals
                        // call has the literal as its receiver, so a non-String tag compares
                        // unequal and leads to the throw below instead of an exception from a
                        // cast.
                        case 1: {
                            if ("layout/activity_about_us_0".equals(tag)) {
                                return new AboutUsBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
                        }
                        // Index 2 refers to its binding class by full package name; constructing
                        // it works the same way as for the imported classes. A view tagged
                        // "layout/activity_about_us_0" but looked up here would throw "The tag for
                        // activity_activity_page is invalid. Received:
                        // layout/activity_about_us_0".
                        case 2: {
                            if ("layout/activity_activity_page_0".equals(tag)) {
                                return new com.galtavik.happy.databinding.ChatHeaderBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_activity_page is invalid. Received: " + tag);
                        }
                        // Index 3, R.layout.a9. The inner switch needs no break between cases
                        // because each one ends in return or throw, so control can never fall from
                        // case 3 into case 4.
                        case 3: {
                            if ("layout/activity_anchor_videos_0".equals(tag)) {
                                return new ChatRoomBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_anchor_videos is invalid. Received: " + tag);
                        }
                        case 4: {
                            if ("layout/activity_base_fragment_0".equals(tag)) {
                                return new CardImageBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_base_fragment is invalid. Received: " + tag);
                        }
                        case 5: {
                            if ("layout/activity_billing_0".equals(tag)) {
                                return new ChatHeaderBinding3(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_billing is invalid. Received: " + tag);
                        }
                        case 6: {
                            if ("layout/activity_bind_phone_0".equals(tag)) {
                                return new ChatHeaderBinding4(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
                        }
                        case 7: {
                            if ("layout/activity_bind_phone_transparent_0".equals(tag)) {
                                return new RootStubBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_bind_phone_transparent is invalid. Received: " + tag);
                        }
                        // Index 8 is R.layout.ad. Its tag key in LayoutTagMap maps back to
                        // R.layout.ad, so getLayoutId("layout/activity_buy_coins_0") and
                        // layoutIds.get of that id lead back to this case.
                        case 8: {
                            if ("layout/activity_buy_coins_0".equals(tag)) {
                                return new ActivityBuyCoinsBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_buy_coins is invalid. Received: " + tag);
                        }
                        case 9: {
                            if ("layout/activity_chat_time_0".equals(tag)) {
                                return new UserSettingsBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_chat_time is invalid. Received: " + tag);
                        }
                        case 10: {
                            if ("layout/activity_contact_us_0".equals(tag)) {
                                return new ContactUsBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
                        }
                        // Index 11, R.layout.ag. On a match it builds ImageBindingImpl from the
                        // given component and root view; nothing else about the view is checked.
                        case 11: {
                            if ("layout/activity_display_picture_0".equals(tag)) {
                                return new ImageBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_display_picture is invalid. Received: " + tag);
                        }
                        case 12: {
                            if ("layout/activity_fortumo_countries_0".equals(tag)) {
                                return new ToolbarListBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_fortumo_countries is invalid. Received: " + tag);
                        }
                        case 13: {
                            if ("layout/activity_fortumo_products_0".equals(tag)) {
                                return new RecyclerBinding6(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_fortumo_products is invalid. Received: " + tag);
                        }
                        // Index 14 is R.layout.aj. Trace: layoutIds yields 14, (14 - 1) / 50 = 0
                        // picks block 0, and "layout/activity_game_0" returns
                        // WebContentBindingImpl.
                        case 14: {
                            if ("layout/activity_game_0".equals(tag)) {
                                return new WebContentBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_game is invalid. Received: " + tag);
                        }
                        case 15: {
                            if ("layout/activity_greet_0".equals(tag)) {
                                return new ListActionBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_greet is invalid. Received: " + tag);
                        }
                        case 16: {
                            if ("layout/activity_gudie_video_0".equals(tag)) {
                                return new VideoBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_gudie_video is invalid. Received: " + tag);
                        }
                        case 17: {
                            if ("layout/activity_guide_recharge_0".equals(tag)) {
                                return new TextPairBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_guide_recharge is invalid. Received: " + tag);
                        }
                        // Index 18 is R.layout.an, the example in the method comment. Any tag
                        // other than "layout/activity_home_0" on a view inflated from that id
                        // throws here.
                        case 18: {
                            if ("layout/activity_home_0".equals(tag)) {
                                return new HomeBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
                        }
                        case 19: {
                            if ("layout/activity_income_0".equals(tag)) {
                                return new ToolbarDetailBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_income is invalid. Received: " + tag);
                        }
                        case 20: {
                            if ("layout/activity_language_edit_0".equals(tag)) {
                                return new ToolbarContainerBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_language_edit is invalid. Received: " + tag);
                        }
                        case 21: {
                            if ("layout/activity_list_0".equals(tag)) {
                                return new OneRecyclerBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_list is invalid. Received: " + tag);
                        }
                        case 22: {
                            if ("layout/activity_live_0".equals(tag)) {
                                return new FrameContainerBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_live is invalid. Received: " + tag);
                        }
                        // Index 23, R.layout.as. Exact matching means a tag that differs only in
                        // case or suffix, such as "layout/activity_login_1", is rejected like any
                        // foreign tag.
                        case 23: {
                            if ("layout/activity_login_0".equals(tag)) {
                                return new VideoMatchBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                        }
                        case 24: {
                            if ("layout/activity_luck_draw_0".equals(tag)) {
                                return new ListPageBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_luck_draw is invalid. Received: " + tag);
                        }
                        // Index 25 comes from R.layout.aw, right after at at 24. The index does
                        // not skip even though the field names do, so the block arithmetic stays
                        // correct for every later index.
                        case 25: {
                            if ("layout/activity_message_chat_0".equals(tag)) {
                                return new FrameBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_message_chat is invalid. Received: " + tag);
                        }
                        case 26: {
                            if ("layout/activity_new_home_0".equals(tag)) {
                                return new HomeNavBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_new_home is invalid. Received: " + tag);
                        }
                        case 27: {
                            if ("layout/activity_pay_products_0".equals(tag)) {
                                return new ListHeaderBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_pay_products is invalid. Received: " + tag);
                        }
                        case 28: {
                            if ("layout/activity_paytm_products_0".equals(tag)) {
                                return new ListWithToolbarBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_paytm_products is invalid. Received: " + tag);
                        }
                        // Index 29 is R.layout.b0. A fresh ChatBinding is created on every
                        // matching call; the mapper keeps no reference to the bindings it returns.
                        case 29: {
                            if ("layout/activity_prime_0".equals(tag)) {
                                return new ChatBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_prime is invalid. Received: " + tag);
                        }
                        case 30: {
                            if ("layout/activity_prize_0".equals(tag)) {
                                return new RandomLoadingBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_prize is invalid. Received: " + tag);
                        }
                        case 31: {
                            if ("layout/activity_qc_home_0".equals(tag)) {
                                return new RandomHomeBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_qc_home is invalid. Received: " + tag);
                        }
                        case 32: {
                            if ("layout/activity_quick_match_0".equals(tag)) {
                                return new TransitionBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_quick_match is invalid. Received: " + tag);
                        }
                        case 33: {
                            if ("layout/activity_rank_0".equals(tag)) {
                                return new FrameBinding2(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_rank is invalid. Received: " + tag);
                        }
                        case 34: {
                            if ("layout/activity_recent_pay_user_0".equals(tag)) {
                                return new ChatHeaderBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_recent_pay_user is invalid. Received: " + tag);
                        }
                        // Index 35, R.layout.b6. If the view carried the tag of index 36, the
                        // message would read "The tag for activity_result_page is invalid.
                        // Received: layout/activity_select_cities_0".
                        case 35: {
                            if ("layout/activity_result_page_0".equals(tag)) {
                                return new WebViewBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_result_page is invalid. Received: " + tag);
                        }
                        case 36: {
                            if ("layout/activity_select_cities_0".equals(tag)) {
                                return new CityBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_select_cities is invalid. Received: " + tag);
                        }
                        case 37: {
                            if ("layout/activity_select_country_0".equals(tag)) {
                                return new RecyclerBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_select_country is invalid. Received: " + tag);
                        }
                        case 38: {
                            if ("layout/activity_setting_0".equals(tag)) {
                                return new SettingBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
                        }
                        case 39: {
                            if ("layout/activity_splash_0".equals(tag)) {
                                return new ShimmerFrameBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                        }
                        // Index 40 is R.layout.ba, and LayoutTagMap pairs
                        // "layout/activity_text_edit_0" with the same field. Both tables must be
                        // changed together if the tag or id moves.
                        case 40: {
                            if ("layout/activity_text_edit_0".equals(tag)) {
                                return new ProfileEditBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_text_edit is invalid. Received: " + tag);
                        }
                        case 41: {
                            if ("layout/activity_video_photo_0".equals(tag)) {
                                return new AnimatedPagerBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_video_photo is invalid. Received: " + tag);
                        }
                        case 42: {
                            if ("layout/activity_work_report_0".equals(tag)) {
                                return new EmptyPagerBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_work_report is invalid. Received: " + tag);
                        }
                        // Index 43, R.layout.bd, is followed by bf at 44. The consecutive indices
                        // are what let the switch be one contiguous range per block.
                        case 43: {
                            if ("layout/anim_quick_match_0".equals(tag)) {
                                return new CardImageBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for anim_quick_match is invalid. Received: " + tag);
                        }
                        case 44: {
                            if ("layout/beauty_layout_0".equals(tag)) {
                                return new SeekBarSettingsBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for beauty_layout is invalid. Received: " + tag);
                        }
                        case 45: {
                            if ("layout/become_prime_card_layout_0".equals(tag)) {
                                return new StatusBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for become_prime_card_layout is invalid. Received: " + tag);
                        }
                        // Index 46 is R.layout.bi. Trace: 46 from layoutIds, (46 - 1) / 50 = 0
                        // selects block 0, and "layout/camera_layout_0" returns CameraBinding.
                        case 46: {
                            if ("layout/camera_layout_0".equals(tag)) {
                                return new CameraBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for camera_layout is invalid. Received: " + tag);
                        }
                        case 47: {
                            if ("layout/camera_preview_layout_0".equals(tag)) {
                                return new CameraPreviewActivityBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for camera_preview_layout is invalid. Received: " + tag);
                        }
                        case 48: {
                            if ("layout/chat_item_receiver_chat_invite_0".equals(tag)) {
                                return new ChatItemTranslationBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_receiver_chat_invite is invalid. Received: " + tag);
                        }
                        case 49: {
                            if ("layout/chat_item_receiver_demand_gift_0".equals(tag)) {
                                return new ChatItemTextBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_receiver_demand_gift is invalid. Received: " + tag);
                        }
                        // Index 50, R.layout.bm, is the last case of block 0; the next index is
                        // handled in the block 1 switch below.
                        case 50: {
                            if ("layout/chat_item_receiver_gift_0".equals(tag)) {
                                return new ChatItemImageBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_receiver_gift is invalid. Received: " + tag);
                        }
                    }
                    // The break is reached only if the inner switch matches no case. Since indices
                    // 1 to 50 all have cases that return or throw, it is never hit for them; it
                    // would lead to the final return null.
                    break;
                // Block 1 holds indices 51 to 100, that is every index where (index - 1) / 50 = 1.
                case 1:
                    switch (localizedLayoutId) {
                        // Index 51 is R.layout.bn, the first case of block 1. A tag that belongs
                        // to index 50 would be rejected here with that tag quoted in the message.
                        case 51: {
                            if ("layout/chat_item_receiver_manager_0".equals(tag)) {
                                return new ChatItemCardBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_receiver_manager is invalid. Received: " + tag);
                        }
                        case 52: {
                            if ("layout/chat_item_receiver_picture_0".equals(tag)) {
                                return new MultiLayerPreviewBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_receiver_picture is invalid. Received: " + tag);
                        }
                        case 53: {
                            if ("layout/chat_item_receiver_sticker_0".equals(tag)) {
                                return new ImageItemBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_receiver_sticker is invalid. Received: " + tag);
                        }
                        // Index 54, R.layout.bq. Only "layout/chat_item_receiver_text_0" produces
                        // TranslationItemBindingImpl; tags of the neighbouring chat item layouts
                        // throw.
                        case 54: {
                            if ("layout/chat_item_receiver_text_0".equals(tag)) {
                                return new TranslationItemBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_receiver_text is invalid. Received: " + tag);
                        }
                        case 55: {
                            if ("layout/chat_item_receiver_video_0".equals(tag)) {
                                return new MultiLayerItemBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_receiver_video is invalid. Received: " + tag);
                        }
                        case 56: {
                            if ("layout/chat_item_receiver_video_call_0".equals(tag)) {
                                return new AvatarItemBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_receiver_video_call is invalid. Received: " + tag);
                        }
                        case 57: {
                            if ("layout/chat_item_receiver_voice_0".equals(tag)) {
                                return new ViewItemBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_receiver_voice is invalid. Received: " + tag);
                        }
                        // Index 58 is R.layout.bu. Its reverse key in LayoutTagMap,
                        // "layout/chat_item_send_chat_invite_0", maps to R.layout.bu, closing the
                        // loop back to index 58.
                        case 58: {
                            if ("layout/chat_item_send_chat_invite_0".equals(tag)) {
                                return new MessageStatusTextBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_send_chat_invite is invalid. Received: " + tag);
                        }
                        case 59: {
                            if ("layout/chat_item_send_demand_gift_0".equals(tag)) {
                                return new MessageImageLayoutBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_send_demand_gift is invalid. Received: " + tag);
                        }
                        case 60: {
                            if ("layout/chat_item_send_gift_0".equals(tag)) {
                                return new ConstraintMessageImageBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_send_gift is invalid. Received: " + tag);
                        }
                        case 61: {
                            if ("layout/chat_item_send_picture_0".equals(tag)) {
                                return new MessageAvatarBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_send_picture is invalid. Received: " + tag);
                        }
                        case 62: {
                            if ("layout/chat_item_send_sticker_0".equals(tag)) {
                                return new StickerMessageBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_send_sticker is invalid. Received: " + tag);
                        }
                        // Index 63, R.layout.bz. Trace: layoutIds gives 63, (63 - 1) / 50 = 1
                        // selects block 1, and the matching tag returns MessageTextBindingImpl.
                        case 63: {
                            if ("layout/chat_item_send_text_0".equals(tag)) {
                                return new MessageTextBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_send_text is invalid. Received: " + tag);
                        }
                        case 64: {
                            if ("layout/chat_item_send_video_0".equals(tag)) {
                                return new ChatImageItemBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_send_video is invalid. Received: " + tag);
                        }
                        case 65: {
                            if ("layout/chat_item_send_video_call_0".equals(tag)) {
                                return new ChatTimeItemBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_send_video_call is invalid. Received: " + tag);
                        }
                        // Index 66 is R.layout.c2, and index 67 jumps to R.layout.cx. The index
                        // stays consecutive across that jump in field names.
                        case 66: {
                            if ("layout/chat_item_send_voice_0".equals(tag)) {
                                return new SendStateItemBinding2(component, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_send_voice is invalid. Received: " + tag);
                        }
                        // Index 67, R.layout.cx. The throw names consume_free_message_remain_item
                        // and the received tag, pointing at the expected layout in the error
                        // message.
                        case 67: {
                            if ("layout/consume_free_message_remain_item_0".equals(tag)) {
                                return new CardButtonBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for consume_free_message_remain_item is invalid. Received: " + tag);
                        }
                        // Index 68 is R.layout.d0. On a match it constructs TabLayoutBinding; on
                        // any other tag it throws without constructing anything.
                        case 68: {
                            if ("layout/custom_toolbar_view_0".equals(tag)) {
                                return new TabLayoutBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for custom_toolbar_view is invalid. Received: " + tag);
                        }
                        case 69: {
                            if ("layout/dialog_account_info_0".equals(tag)) {
                                return new StatusItemBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_account_info is invalid. Received: " + tag);
                        }
                        case 70: {
                            if ("layout/dialog_account_login_0".equals(tag)) {
                                return new EditItemBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_account_login is invalid. Received: " + tag);
                        }
                        case 71: {
                            if ("layout/dialog_activity_message_0".equals(tag)) {
                                return new ActionItemBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_activity_message is invalid. Received: " + tag);
                        }
                        // Index 72, R.layout.dh. A non-null tag of any type reaches this
                        // comparison; only a String with exactly this text passes.
                        case 72: {
                            if ("layout/dialog_balance_not_enough_0".equals(tag)) {
                                return new ButtonImageTextBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_balance_not_enough is invalid. Received: " + tag);
                        }
                        case 73: {
                            if ("layout/dialog_base_0".equals(tag)) {
                                return new FrameViewBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_base is invalid. Received: " + tag);
                        }
                        case 74: {
                            if ("layout/dialog_block_0".equals(tag)) {
                                return new FourTextBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_block is invalid. Received: " + tag);
                        }
                        case 75: {
                            if ("layout/dialog_bottom_0".equals(tag)) {
                                return new LinearActionBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_bottom is invalid. Received: " + tag);
                        }
                        case 76: {
                            if ("layout/dialog_btn_layout_0".equals(tag)) {
                                return new StateButtonsBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_btn_layout is invalid. Received: " + tag);
                        }
                        // Index 77's resource id comes from the int literal in the static table
                        // rather than an R.layout field. The tag here matches the LayoutTagMap key
                        // stored against that same literal.
                        case 77: {
                            if ("layout/dialog_cloud_anchors_0".equals(tag)) {
                                return new RecyclerCardBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_cloud_anchors is invalid. Received: " + tag);
                        }
                        case 78: {
                            if ("layout/dialog_complain_0".equals(tag)) {
                                return new ProfileEditBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_complain is invalid. Received: " + tag);
                        }
                        case 79: {
                            if ("layout/dialog_complain_message_0".equals(tag)) {
                                return new EditFlexBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_complain_message is invalid. Received: " + tag);
                        }
                        // Index 80 is R.layout.dr. Trace: 80 from layoutIds, (80 - 1) / 50 = 1,
                        // then "layout/dialog_conis_not_enough_0" returns
                        // TwoButtonImageDialogBindingImpl.
                        case 80: {
                            if ("layout/dialog_conis_not_enough_0".equals(tag)) {
                                return new TwoButtonImageDialogBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_conis_not_enough is invalid. Received: " + tag);
                        }
                        case 81: {
                            if ("layout/dialog_connection_conflict_0".equals(tag)) {
                                return new TextButtonTextBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_connection_conflict is invalid. Received: " + tag);
                        }
                        case 82: {
                            if ("layout/dialog_count_down_0".equals(tag)) {
                                return new ProfileCardBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_count_down is invalid. Received: " + tag);
                        }
                        case 83: {
                            if ("layout/dialog_daily_reward_0".equals(tag)) {
                                return new AvatarTextBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_daily_reward is invalid. Received: " + tag);
                        }
                        case 84: {
                            if ("layout/dialog_edit_exit_0".equals(tag)) {
                                return new TripleTextBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_edit_exit is invalid. Received: " + tag);
                        }
                        // Index 85, R.layout.dw. This case compares the tag once and either
                        // returns the binding or throws; no other branch can come out of it.
                        case 85: {
                            if ("layout/dialog_facebook_migrate_0".equals(tag)) {
                                return new AvatarBadgeBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_facebook_migrate is invalid. Received: " + tag);
                        }
                        case 86: {
                            if ("layout/dialog_green_0".equals(tag)) {
                                return new ViewBadgeBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_green is invalid. Received: " + tag);
                        }
                        case 87: {
                            if ("layout/dialog_greet_language_chose_list_0".equals(tag)) {
                                return new ListImageBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_greet_language_chose_list is invalid. Received: " + tag);
                        }
                        case 88: {
                            if ("layout/dialog_learn_more_0".equals(tag)) {
                                return new LearnMoreContainerBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_learn_more is invalid. Received: " + tag);
                        }
                        case 89: {
                            if ("layout/dialog_live_recharge_0".equals(tag)) {
                                return new ListPanelBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_live_recharge is invalid. Received: " + tag);
                        }
                        // Index 90 is R.layout.e1 and builds ItemSummaryBinding. Index 91 builds
                        // ItemSummaryBindingImpl, a different class, so the two adjacent dialogs
                        // do not share a binding type.
                        case 90: {
                            if ("layout/dialog_login_reminder_0".equals(tag)) {
                                return new ItemSummaryBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_login_reminder is invalid. Received: " + tag);
                        }
                        case 91: {
                            if ("layout/dialog_logout_reminder_0".equals(tag)) {
                                return new ItemSummaryBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_logout_reminder is invalid. Received: " + tag);
                        }
                        case 92: {
                            if ("layout/dialog_manager_message_fail_0".equals(tag)) {
                                return new CardBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_manager_message_fail is invalid. Received: " + tag);
                        }
                        // Index 93, R.layout.e4. If the tag were the one for index 92,
                        // "layout/dialog_manager_message_fail_0", the message would quote it after
                        // "Received: ".
                        case 93: {
                            if ("layout/dialog_manager_message_success_0".equals(tag)) {
                                return new CardLayoutImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_manager_message_success is invalid. Received: " + tag);
                        }
                        case 94: {
                            if ("layout/dialog_match_filter_0".equals(tag)) {
                                return new FilterPanelBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_match_filter is invalid. Received: " + tag);
                        }
                        case 95: {
                            if ("layout/dialog_migrate_success_0".equals(tag)) {
                                return new SummaryBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_migrate_success is invalid. Received: " + tag);
                        }
                        // Index 96 is R.layout.e7. Its tag and its LayoutTagMap key are the same
                        // literal, so getLayoutId returns R.layout.e7 for it.
                        case 96: {
                            if ("layout/dialog_multi_payment_0".equals(tag)) {
                                return new ListScreenBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_multi_payment is invalid. Received: " + tag);
                        }
                        case 97: {
                            if ("layout/dialog_permission_request_0".equals(tag)) {
                                return new FeedItemBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_permission_request is invalid. Received: " + tag);
                        }
                        case 98: {
                            if ("layout/dialog_permission_settings_0".equals(tag)) {
                                return new ConfirmDialogBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_permission_settings is invalid. Received: " + tag);
                        }
                        case 99: {
                            if ("layout/dialog_private_chat_0".equals(tag)) {
                                return new DialogContentBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_private_chat is invalid. Received: " + tag);
                        }
                        // Index 100, R.layout.ea, closes block 1: (100 - 1) / 50 = 1. Index 101
                        // goes to createDialogAndFragmentBinding.
                        case 100: {
                            if ("layout/dialog_private_chat_reject_0".equals(tag)) {
                                return new StateButtonBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_private_chat_reject is invalid. Received: " + tag);
                        }
                    }
                    // This break is never taken for 51 to 100, since each of those has a case that
                    // returns or throws; it would only lead on to the final return null.
                    break;
                case 2:
                    // Blocks 2 to 5 are delegated whole, and the helper's result is returned as
                    // is. Nothing after this switch runs for them, and a null from a helper would
                    // reach the caller unchanged.
                    return createDialogAndFragmentBinding(component, view, localizedLayoutId, tag);
                case 3:
                    // Block 3 covers indices 151 to 200, for example (175 - 1) / 50 = 3.
                    return createItemBinding(component, view, localizedLayoutId, tag);
                case 4:
                    // Block 4 covers 201 to 250, for example (225 - 1) / 50 = 4.
                    return createLayoutBinding(component, view, localizedLayoutId, tag);
                case 5:
                    // Block 5 covers 251 to 300, for example (300 - 1) / 50 = 5.
                    return createVideoAndViewBinding(component, view, localizedLayoutId, tag);
                // Block 6 is handled inline and covers 301 to 320; the block could span up to 350,
                // but no higher index is assigned.
                case 6:
                    switch (localizedLayoutId) {
                        // Index 301 is R.layout.lf, the first inline case after the delegated
                        // blocks. Trace: (301 - 1) / 50 = 6, and "layout/view_message_sticker_0"
                        // returns TabPagerBinding2.
                        case 301: {
                            if ("layout/view_message_sticker_0".equals(tag)) {
                                return new TabPagerBinding2(component, view);
                            }
                            throw new IllegalArgumentException("The tag for view_message_sticker is invalid. Received: " + tag);
                        }
                        case 302: {
                            if ("layout/view_mgrmessage_item_0".equals(tag)) {
                                return new AvatarBinding3(component, view);
                            }
                            throw new IllegalArgumentException("The tag for view_mgrmessage_item is invalid. Received: " + tag);
                        }
                        // Index 303, R.layout.lh. Any tag but "layout/view_not_vip_0" throws,
                        // including the tags of indices 302 and 304.
                        case 303: {
                            if ("layout/view_not_vip_0".equals(tag)) {
                                return new PagerBinding2(component, view);
                            }
                            throw new IllegalArgumentException("The tag for view_not_vip is invalid. Received: " + tag);
                        }
                        case 304: {
                            if ("layout/view_pay_help_0".equals(tag)) {
                                return new ContainerBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for view_pay_help is invalid. Received: " + tag);
                        }
                        case 305: {
                            if ("layout/view_received_gifts_0".equals(tag)) {
                                return new LabelBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for view_received_gifts is invalid. Received: " + tag);
                        }
                        // Index 306 is R.layout.lk. It builds ListBinding with the given component
                        // and root view whenever the tag matches exactly.
                        case 306: {
                            if ("layout/view_recycler_0".equals(tag)) {
                                return new ListBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for view_recycler is invalid. Received: " + tag);
                        }
                        case 307: {
                            if ("layout/view_send_state_0".equals(tag)) {
                                return new ProgressBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for view_send_state is invalid. Received: " + tag);
                        }
                        case 308: {
                            if ("layout/view_sms_count_down_0".equals(tag)) {
                                return new IconBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for view_sms_count_down is invalid. Received: " + tag);
                        }
                        case 309: {
                            if ("layout/view_status_item_0".equals(tag)) {
                                return new ProfileCardBinding5(component, view);
                            }
                            throw new IllegalArgumentException("The tag for view_status_item is invalid. Received: " + tag);
                        }
                        // Index 310, R.layout.lo. Its reverse key maps "layout/view_top_fans_0" to
                        // R.layout.lo, so getLayoutId leads back to this case.
                        case 310: {
                            if ("layout/view_top_fans_0".equals(tag)) {
                                return new ThreeAvatarBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for view_top_fans is invalid. Received: " + tag);
                        }
                        case 311: {
                            if ("layout/view_translation_state_0".equals(tag)) {
                                return new LoadingImageBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for view_translation_state is invalid. Received: " + tag);
                        }
                        // Index 312 is R.layout.lq, the only case with two accepted tags. Both
                        // come from the same resource id, and the tag alone decides which of two
                        // binding classes is built.
                        case 312: {
                            if ("layout/view_trumpet_queue_0".equals(tag)) {
                                return new ScrollableTagsBinding(component, view);
                            }
                            // This is tested only after the "layout/" form fails. A tag starting
                            // "layout-tr/" comes from the layout-tr resource directory's version
                            // of this layout, and gets ScrollableTagsCompactBinding instead of
                            // ScrollableTagsBinding.
                            if ("layout-tr/view_trumpet_queue_0".equals(tag)) {
                                return new ScrollableTagsCompactBinding(component, view);
                            }
                            // Only a tag matching neither variant reaches this throw; the message
                            // still names the bare layout view_trumpet_queue.
                            throw new IllegalArgumentException("The tag for view_trumpet_queue is invalid. Received: " + tag);
                        }
                        // Index 313 is R.layout.lr. Its LayoutTagMap entry follows the two keys of
                        // index 312, so from here on that map holds one more entry than the index
                        // count.
                        case 313: {
                            if ("layout/view_user_item_0".equals(tag)) {
                                return new ProfileHeaderBinding3(component, view);
                            }
                            throw new IllegalArgumentException("The tag for view_user_item is invalid. Received: " + tag);
                        }
                        case 314: {
                            if ("layout/view_user_item_hint_0".equals(tag)) {
                                return new ProfileInfoBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for view_user_item_hint is invalid. Received: " + tag);
                        }
                        // Index 315, R.layout.lt, is followed by lw at 316. The indices stay
                        // consecutive where the field names skip.
                        case 315: {
                            if ("layout/view_vip_0".equals(tag)) {
                                return new AvatarUrlBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for view_vip is invalid. Received: " + tag);
                        }
                        // Index 316 is R.layout.lw. Trace: 316 from layoutIds, (316 - 1) / 50 = 6,
                        // and "layout/view_vip_price_0" returns SkuItemBinding2.
                        case 316: {
                            if ("layout/view_vip_price_0".equals(tag)) {
                                return new SkuItemBinding2(component, view);
                            }
                            throw new IllegalArgumentException("The tag for view_vip_price is invalid. Received: " + tag);
                        }
                        case 317: {
                            if ("layout/vip_view_pager_item_0".equals(tag)) {
                                return new ImageTextBinding5(component, view);
                            }
                            throw new IllegalArgumentException("The tag for vip_view_pager_item is invalid. Received: " + tag);
                        }
                        // Index 318, R.layout.m0. A wrong tag produces "The tag for
                        // web_payment_layout is invalid. Received: " followed by that tag.
                        case 318: {
                            if ("layout/web_payment_layout_0".equals(tag)) {
                                return new ToolbarProgressBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for web_payment_layout is invalid. Received: " + tag);
                        }
                        case 319: {
                            if ("layout/webview_layout_0".equals(tag)) {
                                return new WebViewBinding3(component, view);
                            }
                            throw new IllegalArgumentException("The tag for webview_layout is invalid. Received: " + tag);
                        }
                        // Index 320 is R.layout.m2, the last index in this mapper and the last
                        // case of block 6.
                        case 320: {
                            if ("layout/work_report_index_item_0".equals(tag)) {
                                return new WorkReportBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for work_report_index_item is invalid. Received: " + tag);
                        }
                    }
                    // This break is not reached for 301 to 320, since each of them returns or
                    // throws; it leads on to the final return null.
                    break;
            }
        }
        // Reached for ids not in layoutIds, and for a block number with no case, which would be an
        // index above 350. Null here signals that this mapper does not know the layout.
        return null;
    }

    /**
     * Overload for a layout inflated as several root views. It returns null on every path: for a
     * null or empty array, and otherwise after checking that, for a layout in layoutIds, the first
     * view carries a tag. No binding object is created by this method for any layout.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Both the null test and the length test come before views[0] is touched, so views[0] is
        // not read out of bounds and no NullPointerException is raised on the array.
        if (views == null || views.length == 0) {
            return null;
        }
        // Only the first view's tag is checked, and only for ids in layoutIds. An id that get maps
        // to 0 skips the check, so its views may be untagged.
        if (layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * Resolves a root view's tag string to a layout resource id by way of LayoutTagMap, with 0 for
     * anything unknown. Example: "layout/activity_home_0" returns R.layout.an, and
     * layoutIds.get(R.layout.an) is 18, which getDataBinder dispatches to HomeBindingImpl.
     */
    @Override
    public final int getLayoutId(String tag) {
        // Returning 0 for a null tag avoids passing null to the map. It also gives callers the
        // same "no layout" answer they get for an unknown tag.
        if (tag == null) {
            return 0;
        }
        // Touching the nested class's static field runs its static initialiser on first use. The
        // 321 puts therefore happen at the first getLayoutId call, not when DataBinderMapperImpl
        // itself loads.
        Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
        // An unknown tag such as "layout/unknown_0" gets null from the map and 0 here, the same
        // value layoutIds uses for an unknown id.
        if (tmpVal == null) {
            return 0;
        }
        // Auto-unboxing of the Integer cannot throw NullPointerException here, because the null
        // case already returned 0 above.
        return tmpVal;
    }

    /**
     * Lists the mappers the data binding runtime should also consult; here there is one, the base
     * adapters mapper from the data binding library. A new list and a new mapper instance are
     * created on each call.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        // The initial list capacity of 1 matches this single added mapper, so the list does not
        // grow.
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * The reverse of layoutIds, from tag string to layout resource id. It sits in a nested class
     * so that its table is built only when first touched, normally by getLayoutId. It holds 321
     * entries: one per index, plus the extra "layout-tr/" key for index 312.
     */
    static final class LayoutTagMap {
        /**
         * Under HashMap's usual sizing, an initial capacity of 321 rounds the table up to 512
         * buckets. With a 0.75 load factor the resize threshold is 384, so all 321 puts fit
         * without a resize.
         */
        static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(321);

        static {
            // Entries follow index order. This first key, for R.layout.a7, pairs with layoutIds
            // index 1 and case 1 in getDataBinder.
            tagToLayoutId.put("layout/activity_about_us_0", R.layout.a7);
            tagToLayoutId.put("layout/activity_activity_page_0", R.layout.a8);
            tagToLayoutId.put("layout/activity_anchor_videos_0", R.layout.a9);
            tagToLayoutId.put("layout/activity_base_fragment_0", R.layout.a_);
            tagToLayoutId.put("layout/activity_billing_0", R.layout.aa);
            tagToLayoutId.put("layout/activity_bind_phone_0", R.layout.ab);
            tagToLayoutId.put("layout/activity_bind_phone_transparent_0", R.layout.ac);
            tagToLayoutId.put("layout/activity_buy_coins_0", R.layout.ad);
            tagToLayoutId.put("layout/activity_chat_time_0", R.layout.ae);
            tagToLayoutId.put("layout/activity_contact_us_0", R.layout.af);
            tagToLayoutId.put("layout/activity_display_picture_0", R.layout.ag);
            tagToLayoutId.put("layout/activity_fortumo_countries_0", R.layout.ah);
            tagToLayoutId.put("layout/activity_fortumo_products_0", R.layout.ai);
            tagToLayoutId.put("layout/activity_game_0", R.layout.aj);
            tagToLayoutId.put("layout/activity_greet_0", R.layout.ak);
            tagToLayoutId.put("layout/activity_gudie_video_0", R.layout.al);
            tagToLayoutId.put("layout/activity_guide_recharge_0", R.layout.am);
            tagToLayoutId.put("layout/activity_home_0", R.layout.an);
            tagToLayoutId.put("layout/activity_income_0", R.layout.ao);
            tagToLayoutId.put("layout/activity_language_edit_0", R.layout.ap);
            tagToLayoutId.put("layout/activity_list_0", R.layout.aq);
            tagToLayoutId.put("layout/activity_live_0", R.layout.ar);
            tagToLayoutId.put("layout/activity_login_0", R.layout.as);
            tagToLayoutId.put("layout/activity_luck_draw_0", R.layout.at);
            tagToLayoutId.put("layout/activity_message_chat_0", R.layout.aw);
            tagToLayoutId.put("layout/activity_new_home_0", R.layout.ax);
            tagToLayoutId.put("layout/activity_pay_products_0", R.layout.ay);
            tagToLayoutId.put("layout/activity_paytm_products_0", R.layout.az);
            tagToLayoutId.put("layout/activity_prime_0", R.layout.b0);
            tagToLayoutId.put("layout/activity_prize_0", R.layout.b1);
            tagToLayoutId.put("layout/activity_qc_home_0", R.layout.b2);
            tagToLayoutId.put("layout/activity_quick_match_0", R.layout.b3);
            tagToLayoutId.put("layout/activity_rank_0", R.layout.b4);
            tagToLayoutId.put("layout/activity_recent_pay_user_0", R.layout.b5);
            tagToLayoutId.put("layout/activity_result_page_0", R.layout.b6);
            tagToLayoutId.put("layout/activity_select_cities_0", R.layout.b7);
            tagToLayoutId.put("layout/activity_select_country_0", R.layout.b8);
            tagToLayoutId.put("layout/activity_setting_0", R.layout.b9);
            tagToLayoutId.put("layout/activity_splash_0", R.layout.b_);
            tagToLayoutId.put("layout/activity_text_edit_0", R.layout.ba);
            tagToLayoutId.put("layout/activity_video_photo_0", R.layout.bb);
            tagToLayoutId.put("layout/activity_work_report_0", R.layout.bc);
            tagToLayoutId.put("layout/anim_quick_match_0", R.layout.bd);
            tagToLayoutId.put("layout/beauty_layout_0", R.layout.bf);
            tagToLayoutId.put("layout/become_prime_card_layout_0", R.layout.bg);
            tagToLayoutId.put("layout/camera_layout_0", R.layout.bi);
            tagToLayoutId.put("layout/camera_preview_layout_0", R.layout.bj);
            tagToLayoutId.put("layout/chat_item_receiver_chat_invite_0", R.layout.bk);
            tagToLayoutId.put("layout/chat_item_receiver_demand_gift_0", R.layout.bl);
            tagToLayoutId.put("layout/chat_item_receiver_gift_0", R.layout.bm);
            tagToLayoutId.put("layout/chat_item_receiver_manager_0", R.layout.bn);
            tagToLayoutId.put("layout/chat_item_receiver_picture_0", R.layout.bo);
            tagToLayoutId.put("layout/chat_item_receiver_sticker_0", R.layout.bp);
            tagToLayoutId.put("layout/chat_item_receiver_text_0", R.layout.bq);
            tagToLayoutId.put("layout/chat_item_receiver_video_0", R.layout.br);
            tagToLayoutId.put("layout/chat_item_receiver_video_call_0", R.layout.bs);
            tagToLayoutId.put("layout/chat_item_receiver_voice_0", R.layout.bt);
            tagToLayoutId.put("layout/chat_item_send_chat_invite_0", R.layout.bu);
            tagToLayoutId.put("layout/chat_item_send_demand_gift_0", R.layout.bv);
            tagToLayoutId.put("layout/chat_item_send_gift_0", R.layout.bw);
            tagToLayoutId.put("layout/chat_item_send_picture_0", R.layout.bx);
            tagToLayoutId.put("layout/chat_item_send_sticker_0", R.layout.by);
            tagToLayoutId.put("layout/chat_item_send_text_0", R.layout.bz);
            tagToLayoutId.put("layout/chat_item_send_video_0", R.layout.c0);
            tagToLayoutId.put("layout/chat_item_send_video_call_0", R.layout.c1);
            tagToLayoutId.put("layout/chat_item_send_voice_0", R.layout.c2);
            tagToLayoutId.put("layout/consume_free_message_remain_item_0", R.layout.cx);
            tagToLayoutId.put("layout/custom_toolbar_view_0", R.layout.d0);
            tagToLayoutId.put("layout/dialog_account_info_0", R.layout.de);
            tagToLayoutId.put("layout/dialog_account_login_0", R.layout.df);
            tagToLayoutId.put("layout/dialog_activity_message_0", R.layout.dg);
            tagToLayoutId.put("layout/dialog_balance_not_enough_0", R.layout.dh);
            tagToLayoutId.put("layout/dialog_base_0", R.layout.di);
            tagToLayoutId.put("layout/dialog_block_0", R.layout.dj);
            tagToLayoutId.put("layout/dialog_bottom_0", R.layout.dk);
            tagToLayoutId.put("layout/dialog_btn_layout_0", R.layout.dn);
            // The value is the same int literal used as the key of index 77 in layoutIds. Both
            // must keep equal to each other for the tag and the id to describe one layout.
            tagToLayoutId.put("layout/dialog_cloud_anchors_0", 2131558568);
            tagToLayoutId.put("layout/dialog_complain_0", R.layout.dp);
            tagToLayoutId.put("layout/dialog_complain_message_0", R.layout.dq);
            tagToLayoutId.put("layout/dialog_conis_not_enough_0", R.layout.dr);
            tagToLayoutId.put("layout/dialog_connection_conflict_0", R.layout.ds);
            tagToLayoutId.put("layout/dialog_count_down_0", R.layout.dt);
            tagToLayoutId.put("layout/dialog_daily_reward_0", R.layout.du);
            tagToLayoutId.put("layout/dialog_edit_exit_0", R.layout.dv);
            tagToLayoutId.put("layout/dialog_facebook_migrate_0", R.layout.dw);
            tagToLayoutId.put("layout/dialog_green_0", R.layout.dx);
            tagToLayoutId.put("layout/dialog_greet_language_chose_list_0", R.layout.dy);
            tagToLayoutId.put("layout/dialog_learn_more_0", R.layout.dz);
            tagToLayoutId.put("layout/dialog_live_recharge_0", R.layout.e0);
            tagToLayoutId.put("layout/dialog_login_reminder_0", R.layout.e1);
            tagToLayoutId.put("layout/dialog_logout_reminder_0", R.layout.e2);
            tagToLayoutId.put("layout/dialog_manager_message_fail_0", R.layout.e3);
            tagToLayoutId.put("layout/dialog_manager_message_success_0", R.layout.e4);
            tagToLayoutId.put("layout/dialog_match_filter_0", R.layout.e5);
            tagToLayoutId.put("layout/dialog_migrate_success_0", R.layout.e6);
            tagToLayoutId.put("layout/dialog_multi_payment_0", R.layout.e7);
            tagToLayoutId.put("layout/dialog_permission_request_0", R.layout.e8);
            tagToLayoutId.put("layout/dialog_permission_settings_0", R.layout.e9);
            tagToLayoutId.put("layout/dialog_private_chat_0", R.layout.e_);
            tagToLayoutId.put("layout/dialog_private_chat_reject_0", R.layout.ea);
            tagToLayoutId.put("layout/dialog_progress_0", R.layout.eb);
            tagToLayoutId.put("layout/dialog_rate_enjoy_0", R.layout.ec);
            tagToLayoutId.put("layout/dialog_rate_five_star_0", R.layout.ed);
            tagToLayoutId.put("layout/dialog_rate_suggestion_0", R.layout.ee);
            tagToLayoutId.put("layout/dialog_recharge_0", R.layout.ef);
            tagToLayoutId.put("layout/dialog_recharge_coins_0", R.layout.eg);
            tagToLayoutId.put("layout/dialog_reminder_0", R.layout.eh);
            tagToLayoutId.put("layout/dialog_reminder_white_0", R.layout.ei);
            tagToLayoutId.put("layout/dialog_report_0", R.layout.ej);
            tagToLayoutId.put("layout/dialog_retry_0", R.layout.ek);
            tagToLayoutId.put("layout/dialog_reward_sms_rule_0", R.layout.el);
            tagToLayoutId.put("layout/dialog_share_0", R.layout.em);
            tagToLayoutId.put("layout/dialog_skip_0", R.layout.en);
            tagToLayoutId.put("layout/dialog_star_0", R.layout.eo);
            tagToLayoutId.put("layout/dialog_star_info_0", R.layout.ep);
            tagToLayoutId.put("layout/dialog_tip_create_account_0", R.layout.eq);
            tagToLayoutId.put("layout/dialog_unblock_0", R.layout.er);
            tagToLayoutId.put("layout/dialog_verify_0", R.layout.es);
            tagToLayoutId.put("layout/dialog_video_chat_close_0", R.layout.et);
            tagToLayoutId.put("layout/dialog_video_insufficient_0", R.layout.eu);
            tagToLayoutId.put("layout/dialog_video_vip_subscribe_0", R.layout.ev);
            tagToLayoutId.put("layout/dialog_video_vip_subscribe_success_0", R.layout.ew);
            tagToLayoutId.put("layout/dialog_vip_0", R.layout.ex);
            tagToLayoutId.put("layout/dialog_vip_gift_0", R.layout.ey);
            tagToLayoutId.put("layout/dialog_yes_no_0", R.layout.ez);
            tagToLayoutId.put("layout/feedback_tips_0", R.layout.f0);
            tagToLayoutId.put("layout/fix_image_item_0", R.layout.f1);
            tagToLayoutId.put("layout/fragment_anchor_list_0", R.layout.f2);
            tagToLayoutId.put("layout/fragment_anchor_list_star_0", R.layout.f3);
            tagToLayoutId.put("layout/fragment_anchor_video_0", R.layout.f4);
            tagToLayoutId.put("layout/fragment_connecting_0", R.layout.f5);
            tagToLayoutId.put("layout/fragment_conversation_list_0", R.layout.f6);
            tagToLayoutId.put("layout/fragment_daily_report_0", R.layout.f7);
            tagToLayoutId.put("layout/fragment_game_center_0", R.layout.f8);
            tagToLayoutId.put("layout/fragment_gift_0", R.layout.f9);
            tagToLayoutId.put("layout/fragment_history_0", R.layout.f_);
            tagToLayoutId.put("layout/fragment_illegal_name_0", R.layout.fa);
            tagToLayoutId.put("layout/fragment_image_0", R.layout.fb);
            tagToLayoutId.put("layout/fragment_list_0", R.layout.fc);
            tagToLayoutId.put("layout/fragment_live_0", R.layout.fd);
            tagToLayoutId.put("layout/fragment_maintanance_dialog_0", R.layout.fe);
            tagToLayoutId.put("layout/fragment_maintanance_prepare_dialog_0", R.layout.ff);
            tagToLayoutId.put("layout/fragment_matching_0", R.layout.fg);
            tagToLayoutId.put("layout/fragment_message_anchor_0", R.layout.fh);
            tagToLayoutId.put("layout/fragment_message_content_0", R.layout.fi);
            tagToLayoutId.put("layout/fragment_messages_0", R.layout.fj);
            tagToLayoutId.put("layout/fragment_mine_0", R.layout.fk);
            tagToLayoutId.put("layout/fragment_pager_0", R.layout.fl);
            tagToLayoutId.put("layout/fragment_phone_bind_dialog_0", R.layout.fm);
            tagToLayoutId.put("layout/fragment_rank_0", R.layout.fn);
            tagToLayoutId.put("layout/fragment_rank_detail_0", R.layout.fo);
            tagToLayoutId.put("layout/fragment_rank_switch_0", R.layout.fp);
            tagToLayoutId.put("layout/fragment_sticker_0", R.layout.fq);
            tagToLayoutId.put("layout/fragment_unlock_message_0", R.layout.fr);
            tagToLayoutId.put("layout/fragment_user_detail_0", R.layout.fs);
            tagToLayoutId.put("layout/fragment_user_edit_0", R.layout.ft);
            tagToLayoutId.put("layout/fragment_video_history_0", R.layout.fu);
            tagToLayoutId.put("layout/fragment_viewpager_0", R.layout.fv);
            tagToLayoutId.put("layout/fragment_waiting_0", R.layout.fw);
            tagToLayoutId.put("layout/free_invite_message_item_0", R.layout.fx);
            tagToLayoutId.put("layout/free_message_empty_layout_0", R.layout.fy);
            tagToLayoutId.put("layout/guide_home_wait_mode_0", R.layout.fz);
            tagToLayoutId.put("layout/header_anchor_list_star_0", R.layout.g0);
            tagToLayoutId.put("layout/header_rank_0", R.layout.g1);
            tagToLayoutId.put("layout/image_crop_layout_0", R.layout.g2);
            tagToLayoutId.put("layout/inapp_include_0", R.layout.g3);
            tagToLayoutId.put("layout/item_about_us_view_0", R.layout.g4);
            tagToLayoutId.put("layout/item_blocked_user_0", R.layout.g5);
            tagToLayoutId.put("layout/item_charm_rank_0", R.layout.g8);
            tagToLayoutId.put("layout/item_charming_rank_top_0", R.layout.g9);
            tagToLayoutId.put("layout/item_chat_anchor_footer_0", R.layout.g_);
            tagToLayoutId.put("layout/item_chat_footer_0", R.layout.ga);
            tagToLayoutId.put("layout/item_chat_header_0", R.layout.gb);
            tagToLayoutId.put("layout/item_chat_office_footer_0", R.layout.gc);
            tagToLayoutId.put("layout/item_conversation_0", R.layout.gd);
            tagToLayoutId.put("layout/item_custom_tab_0", R.layout.ge);
            tagToLayoutId.put("layout/item_daily_report_0", R.layout.gf);
            tagToLayoutId.put("layout/item_follow_0", R.layout.gg);
            tagToLayoutId.put("layout/item_fpay_country_0", R.layout.gh);
            tagToLayoutId.put("layout/item_gift_0", R.layout.gi);
            tagToLayoutId.put("layout/item_greet_anchor_info_0", R.layout.gj);
            tagToLayoutId.put("layout/item_head_0", R.layout.gk);
            tagToLayoutId.put("layout/item_message_divice_0", R.layout.gm);
            tagToLayoutId.put("layout/item_message_load_0", R.layout.gn);
            tagToLayoutId.put("layout/item_mine_0", R.layout.go);
            tagToLayoutId.put("layout/item_permission_0", R.layout.gp);
            tagToLayoutId.put("layout/item_phone_binding_0", R.layout.gq);
            tagToLayoutId.put("layout/item_radio_0", R.layout.gr);
            tagToLayoutId.put("layout/item_rank_0", R.layout.gs);
            tagToLayoutId.put("layout/item_received_gift_0", R.layout.gu);
            tagToLayoutId.put("layout/item_recent_pay_0", R.layout.gv);
            tagToLayoutId.put("layout/item_recent_pay_user_0", R.layout.gw);
            tagToLayoutId.put("layout/item_rich_rank_0", R.layout.gx);
            tagToLayoutId.put("layout/item_rich_rank_top_0", R.layout.gy);
            tagToLayoutId.put("layout/item_select_country_0", R.layout.gz);
            tagToLayoutId.put("layout/item_setting_view_0", R.layout.h0);
            tagToLayoutId.put("layout/item_sticker_image_0", R.layout.h1);
            tagToLayoutId.put("layout/item_text_0", R.layout.h2);
            tagToLayoutId.put("layout/item_time_line_0", R.layout.h3);
            tagToLayoutId.put("layout/item_user_banner_0", R.layout.h5);
            tagToLayoutId.put("layout/item_user_info_0", R.layout.h6);
            tagToLayoutId.put("layout/item_video_history_0", R.layout.h7);
            tagToLayoutId.put("layout/item_view_coda_pay_product_0", R.layout.h8);
            tagToLayoutId.put("layout/item_view_ft_product_0", R.layout.h9);
            tagToLayoutId.put("layout/item_view_gpay_pay_product_0", R.layout.h_);
            tagToLayoutId.put("layout/item_view_paytm_pay_product_0", R.layout.ha);
            tagToLayoutId.put("layout/layout_anchor_sms_status_0", R.layout.hb);
            tagToLayoutId.put("layout/layout_anchor_video_locked_0", R.layout.hc);
            tagToLayoutId.put("layout/layout_emoji_unlock_0", R.layout.hd);
            tagToLayoutId.put("layout/layout_empty_data_0", R.layout.he);
            tagToLayoutId.put("layout/layout_main_entry_first_show_0", R.layout.hh);
            tagToLayoutId.put("layout/layout_main_entry_icon_0", R.layout.hi);
            tagToLayoutId.put("layout/layout_message_chat_entry_icon_0", R.layout.hj);
            tagToLayoutId.put("layout/layout_message_gift_0", R.layout.hk);
            tagToLayoutId.put("layout/layout_multi_payment_item_0", R.layout.hl);
            tagToLayoutId.put("layout/layout_phone_bind_failed_0", R.layout.hp);
            tagToLayoutId.put("layout/layout_phone_bind_success_0", R.layout.hq);
            tagToLayoutId.put("layout/layout_phone_bind_warning_0", R.layout.hr);
            tagToLayoutId.put("layout/layout_qc_home_0", R.layout.hs);
            tagToLayoutId.put("layout/layout_rank_type_0", R.layout.ht);
            tagToLayoutId.put("layout/layout_user_0", R.layout.hv);
            tagToLayoutId.put("layout/layout_video_chat_entry_icon_0", R.layout.hw);
            tagToLayoutId.put("layout/learn_more_content_0", R.layout.hx);
            tagToLayoutId.put("layout/learn_more_content_no_title_0", R.layout.hy);
            tagToLayoutId.put("layout/load_item_0", R.layout.i1);
            tagToLayoutId.put("layout/loading_layout_0", R.layout.i2);
            tagToLayoutId.put("layout/luck_item_view_0", R.layout.i3);
            tagToLayoutId.put("layout/match_anchor_layout_0", R.layout.i4);
            tagToLayoutId.put("layout/match_des_layout_0", R.layout.i5);
            tagToLayoutId.put("layout/match_layout_0", R.layout.i6);
            tagToLayoutId.put("layout/match_list_layout_0", R.layout.i7);
            tagToLayoutId.put("layout/message_header_0", R.layout.i8);
            tagToLayoutId.put("layout/message_pricing_layout_0", R.layout.i_);
            tagToLayoutId.put("layout/message_sku_item_0", R.layout.ia);
            tagToLayoutId.put("layout/messages_coin_recharge_0", R.layout.ib);
            tagToLayoutId.put("layout/migrate_dialog_0", R.layout.ii);
            tagToLayoutId.put("layout/multi_payment_detail_item_0", R.layout.ip);
            tagToLayoutId.put("layout/new_buy_coins_layout_0", R.layout.iq);
            tagToLayoutId.put("layout/pick_gallery_dialog_item_0", R.layout.j6);
            tagToLayoutId.put("layout/pick_gallery_layout_0", R.layout.j7);
            tagToLayoutId.put("layout/pop_auto_renewal_tips_0", R.layout.j8);
            tagToLayoutId.put("layout/popup_rank_switch_0", R.layout.j9);
            tagToLayoutId.put("layout/popwindow_delete_conversation_0", R.layout.j_);
            tagToLayoutId.put("layout/popwindow_message_long_click_0", R.layout.ja);
            tagToLayoutId.put("layout/pre_payment_dialog_layout_0", R.layout.jb);
            tagToLayoutId.put("layout/pre_payment_item_layout_0", R.layout.jc);
            tagToLayoutId.put("layout/prime_activity_bottom_default_0", R.layout.jn);
            tagToLayoutId.put("layout/prime_activity_bottom_paying_0", R.layout.jo);
            tagToLayoutId.put("layout/prime_dialog_layout_0", R.layout.jp);
            tagToLayoutId.put("layout/prime_list_item_layout_0", R.layout.jq);
            tagToLayoutId.put("layout/prime_user_card_layout_0", R.layout.jr);
            tagToLayoutId.put("layout/qm_match_0", R.layout.js);
            tagToLayoutId.put("layout/qm_match_connecting_0", R.layout.jt);
            tagToLayoutId.put("layout/qm_match_loading_0", R.layout.ju);
            tagToLayoutId.put("layout/radio_group_profile_0", R.layout.jv);
            tagToLayoutId.put("layout/rating_dialog_0", R.layout.jw);
            tagToLayoutId.put("layout/skuitem_flag_view_0", R.layout.k0);
            tagToLayoutId.put("layout/sticker_item_0", R.layout.k1);
            tagToLayoutId.put("layout/sticker_layout_0", R.layout.k2);
            tagToLayoutId.put("layout/tab_sticker_0", R.layout.k5);
            tagToLayoutId.put("layout/tab_video_emoji_0", R.layout.k6);
            tagToLayoutId.put("layout/toast_0", R.layout.kb);
            tagToLayoutId.put("layout/toolbar_0", R.layout.kc);
            tagToLayoutId.put("layout/toolbar_detail_0", R.layout.kd);
            tagToLayoutId.put("layout/video_beauty_0", R.layout.kg);
            tagToLayoutId.put("layout/video_emoji_item_0", R.layout.kh);
            tagToLayoutId.put("layout/video_emojis_0", R.layout.ki);
            tagToLayoutId.put("layout/video_gifts_0", R.layout.kj);
            tagToLayoutId.put("layout/video_message_input_0", R.layout.kk);
            tagToLayoutId.put("layout/video_prop_item_0", R.layout.kl);
            tagToLayoutId.put("layout/video_received_emoji_item_view_0", R.layout.km);
            tagToLayoutId.put("layout/video_received_gift_item_view_0", R.layout.kn);
            tagToLayoutId.put("layout/video_received_text_item_view_0", R.layout.ko);
            tagToLayoutId.put("layout/video_recharge_0", R.layout.kp);
            tagToLayoutId.put("layout/video_sent_emoji_item_view_0", R.layout.kq);
            tagToLayoutId.put("layout/video_sent_gift_item_view_0", R.layout.kr);
            tagToLayoutId.put("layout/video_sent_text_item_view_0", R.layout.ks);
            tagToLayoutId.put("layout/video_sku_item_0", R.layout.kt);
            tagToLayoutId.put("layout/video_sticker_item_0", R.layout.ku);
            tagToLayoutId.put("layout/video_stickers_0", R.layout.kv);
            tagToLayoutId.put("layout/video_vip_subscribe_item_view_0", R.layout.kw);
            tagToLayoutId.put("layout/video_widgets_fragment_0", R.layout.kx);
            tagToLayoutId.put("layout/view_activity_page_0", R.layout.ky);
            tagToLayoutId.put("layout/view_alarm_0", R.layout.kz);
            tagToLayoutId.put("layout/view_album_0", R.layout.l0);
            tagToLayoutId.put("layout/view_album_image_0", R.layout.l1);
            tagToLayoutId.put("layout/view_album_video_0", R.layout.l2);
            tagToLayoutId.put("layout/view_buy_coins_0", R.layout.l3);
            tagToLayoutId.put("layout/view_chat_bar_0", R.layout.l4);
            tagToLayoutId.put("layout/view_city_group_0", R.layout.l5);
            tagToLayoutId.put("layout/view_coins_number_0", R.layout.l6);
            tagToLayoutId.put("layout/view_count_down_0", R.layout.l7);
            tagToLayoutId.put("layout/view_detail_video_0", R.layout.l8);
            tagToLayoutId.put("layout/view_empty_0", R.layout.l9);
            tagToLayoutId.put("layout/view_image_view_0", R.layout.l_);
            tagToLayoutId.put("layout/view_item_cloud_anchor_0", R.layout.la);
            tagToLayoutId.put("layout/view_item_dialog_recharge_0", R.layout.lb);
            tagToLayoutId.put("layout/view_item_live_dialog_recharge_0", R.layout.lc);
            tagToLayoutId.put("layout/view_item_live_suggest_recharge_0", R.layout.ld);
            tagToLayoutId.put("layout/view_item_vip_0", R.layout.le);
            tagToLayoutId.put("layout/view_message_sticker_0", R.layout.lf);
            tagToLayoutId.put("layout/view_mgrmessage_item_0", R.layout.lg);
            tagToLayoutId.put("layout/view_not_vip_0", R.layout.lh);
            tagToLayoutId.put("layout/view_pay_help_0", R.layout.li);
            tagToLayoutId.put("layout/view_received_gifts_0", R.layout.lj);
            tagToLayoutId.put("layout/view_recycler_0", R.layout.lk);
            tagToLayoutId.put("layout/view_send_state_0", R.layout.ll);
            tagToLayoutId.put("layout/view_sms_count_down_0", R.layout.lm);
            tagToLayoutId.put("layout/view_status_item_0", R.layout.ln);
            tagToLayoutId.put("layout/view_top_fans_0", R.layout.lo);
            tagToLayoutId.put("layout/view_translation_state_0", R.layout.lp);
            // The plain "layout/" tag for R.layout.lq; getDataBinder's case 312 turns it into
            // ScrollableTagsBinding.
            tagToLayoutId.put("layout/view_trumpet_queue_0", R.layout.lq);
            // Second key for the same R.layout.lq, for the layout-tr variant. getLayoutId gives
            // the same id for both tags, and only getDataBinder tells them apart by building
            // ScrollableTagsCompactBinding.
            tagToLayoutId.put("layout-tr/view_trumpet_queue_0", R.layout.lq);
            tagToLayoutId.put("layout/view_user_item_0", R.layout.lr);
            tagToLayoutId.put("layout/view_user_item_hint_0", R.layout.ls);
            tagToLayoutId.put("layout/view_vip_0", R.layout.lt);
            tagToLayoutId.put("layout/view_vip_price_0", R.layout.lw);
            tagToLayoutId.put("layout/vip_view_pager_item_0", R.layout.lz);
            tagToLayoutId.put("layout/web_payment_layout_0", R.layout.m0);
            tagToLayoutId.put("layout/webview_layout_0", R.layout.m1);
            // The last key, for R.layout.m2, pairs with index 320 in layoutIds and the last case
            // of block 6.
            tagToLayoutId.put("layout/work_report_index_item_0", R.layout.m2);
        }
    }
}
