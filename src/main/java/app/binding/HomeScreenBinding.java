/*
 * Holds references to the main screen's views, which a caller inflates and passes in, so activity
 * code reaches a view through a field instead of a lookup. The constructor stores each view
 * argument in a positional field, then stores the same objects again under layout-id names. Each
 * alias therefore points at the same view as a positional field, and some aliases share one view.
 * Two ImageTextBinding items and four ProgressBarBindingBase bars are nested binding objects
 * rather than views. Three StateFlow fields are left for callers to assign, and ViewDataBinding's
 * change-tracking methods are left to a subclass.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixtabex.carpet.live2d.Live2dView;
import com.ixtabex.carpet.ui.view.BackgroundSurfaceView;

import kotlinx.coroutines.flow.StateFlow;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tech.ixtabex.component.widgets.basic.Button;
import tech.ixtabex.component.widgets.basic.ImageButton;
import tech.ixtabex.component.widgets.basic.TextView;

/**
 * Abstract because it implements none of ViewDataBinding's abstract methods. A subclass must
 * supply executeBindings, hasPendingBindings, invalidateAll, setVariable and onFieldChange, and
 * must pass the views to this constructor in its exact order.
 */
public abstract class HomeScreenBinding extends ViewDataBinding {

    /**
     * Same object as backgroundSurface, since both are set from one parameter.
     */
    public final BackgroundSurfaceView backgroundView;

    /**
     * Button, ImageButton and unqualified TextView come from the tech.ixtabex widget imports,
     * not from android.widget. Code that imports the platform classes under the same simple names
     * cannot assign these fields.
     */
    public final Button primaryButton;

    /**
     * Together with primaryButton, the six Buttons become btnBack, btnEnterDrivingMode,
     * btnExitDrivingMode, btnFloat, btnHome and btnMenu in declaration order. So primaryButton is
     * btnBack and sixthButton is btnMenu.
     */
    public final Button secondaryButton;

    public final Button thirdButton;

    public final Button fourthButton;

    public final Button fifthButton;

    public final Button sixthButton;

    /**
     * backImageButton is aliased as buttonSettings and closeImageButton as buttonExit. A listener
     * set through either name lands on the same ImageButton.
     */
    public final ImageButton backImageButton;

    public final ImageButton closeImageButton;

    /**
     * Aliased as dailyCheckinSidebarEntry; rootLayout below is dashboard.
     */
    public final LinearLayout contentLayout;

    public final ConstraintLayout rootLayout;

    /**
     * Nested ImageTextBinding objects rather than views. Each owns its own image and text view and
     * applies a new drawable or text on its next rebind. Neither has a layout-id alias, so callers
     * reach them only by these names.
     */
    public final ImageTextBinding imageTextItemA;

    public final ImageTextBinding imageTextItemB;

    /**
     * titleText and subtitleText have no alias. captionText is dashboardTitle and footerText is
     * diamondCount.
     */
    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView captionText;

    public final TextView footerText;

    /**
     * Plain Views, aliased as diaryBookmark and diaryLeftAccent.
     */
    public final View dividerViewA;

    public final View dividerViewB;

    /**
     * labelText through statsTextB carry the diaryLeft aliases in order: Body, Content, Date,
     * Empty, Photo, Source and Weekday. statsTextC, the next field, is diaryNext.
     */
    public final TextView labelText;

    public final ConstraintLayout panelLayout;

    public final TextView valueText;

    public final LinearLayout statsLayout;

    public final ImageView statsIcon;

    public final TextView statsTextA;

    public final TextView statsTextB;

    public final TextView statsTextC;

    /**
     * cardLayout is diaryPage, cardTitle is diaryPageIndicator and cardSubtitle is diaryPrev.
     * cardDivider through cardViewB then become diaryRightAccent, Body, Content, Date, Empty,
     * Photo, Source, Weekday and diarySpine, in that order.
     */
    public final ConstraintLayout cardLayout;

    public final TextView cardTitle;

    public final TextView cardSubtitle;

    public final View cardDivider;

    public final TextView cardValue;

    public final ConstraintLayout cardLayoutB;

    public final TextView cardTextA;

    public final LinearLayout cardLayoutC;

    public final ImageView cardIcon;

    public final TextView cardTextB;

    public final TextView cardTextC;

    public final View cardViewB;

    /**
     * listHeaderText, recyclerList, emptyText and emptyLayout become dressAction, dressAssetList,
     * dressEmpty and dressPage.
     */
    public final TextView listHeaderText;

    public final RecyclerView recyclerList;

    public final TextView emptyText;

    public final ConstraintLayout emptyLayout;

    /**
     * tipTextA is dressTabExpression, tipTextB backs three dress tab names, tipTextC is
     * dressTabOther and tipTextD is floatingModeDialogText.
     */
    public final TextView tipTextA;

    public final TextView tipTextB;

    public final TextView tipTextC;

    public final TextView tipTextD;

    /**
     * live2dLayout is floatingModeGuidance, and live2dView is also exposed as live2dSurface.
     */
    public final ConstraintLayout live2dLayout;

    public final Live2dView live2dView;

    /**
     * avatarLayout is mainContent and avatarRowA is mainNav. The later rows are navigation entries
     * whose icon and text letters trail the row letter. Through avatarRowF the gap is one letter;
     * for example, avatarRowB with avatarIconA and avatarTextA is navChat. avatarRowG has no icon
     * or text, so from avatarRowH on the gap is two: avatarRowH with avatarIconF is
     * navPersonality, and avatarRowJ with avatarIconH is navShop.
     */
    public final ConstraintLayout avatarLayout;

    public final LinearLayout avatarRowA;

    public final LinearLayout avatarRowB;

    public final ImageView avatarIconA;

    public final TextView avatarTextA;

    public final LinearLayout avatarRowC;

    public final ImageView avatarIconB;

    public final TextView avatarTextB;

    public final LinearLayout avatarRowD;

    public final ImageView avatarIconC;

    public final TextView avatarTextC;

    public final LinearLayout avatarRowE;

    public final ImageView avatarIconD;

    public final TextView avatarTextD;

    public final LinearLayout avatarRowF;

    public final ImageView avatarIconE;

    public final TextView avatarTextE;

    /**
     * Has no icon or text field of its own and is assigned to both navMy and navMore, so both
     * names reach this one row.
     */
    public final LinearLayout avatarRowG;

    public final LinearLayout avatarRowH;

    public final ImageView avatarIconF;

    public final TextView avatarTextF;

    public final LinearLayout avatarRowI;

    public final ImageView avatarIconG;

    public final TextView avatarTextG;

    public final LinearLayout avatarRowJ;

    public final ImageView avatarIconH;

    public final TextView avatarTextH;

    /**
     * avatarTextI follows avatarTextH without a row of its own and is openmenuDialogText.
     * bottomLayout is openmenuGuidance, and bottomTextA to bottomTextC are personalityAboutDesc,
     * personalityAboutTitle and personalityAnalyze.
     */
    public final TextView avatarTextI;

    public final ConstraintLayout bottomLayout;

    public final TextView bottomTextA;

    public final TextView bottomTextB;

    public final TextView bottomTextC;

    /**
     * avatarImage through settingsLayout become personalityAvatarImage, personalityAvatarMark,
     * personalityGoChat, personalityHeaderDivider, personalityObservingContent and
     * personalityPage, in declaration order.
     */
    public final ShapeableImageView avatarImage;

    public final TextView nameText;

    public final TextView subtitleTextB;

    public final View dividerViewC;

    public final LinearLayout settingsRow;

    public final ConstraintLayout settingsLayout;

    /**
     * Nested bar bindings, aliased as personalityStatEi, personalityStatJp, personalityStatSn and
     * personalityStatTf in A to D order. A caller reaches a bar's parts through them, for example
     * personalityStatEi.percentLabel, rather than through fields of this class.
     */
    public final ProgressBarBindingBase pillItemA;

    public final ProgressBarBindingBase pillItemB;

    public final ProgressBarBindingBase pillItemC;

    public final ProgressBarBindingBase pillItemD;

    /**
     * pillRow has no alias; pillDivider below is personalityStatsDivider.
     */
    public final LinearLayout pillRow;

    public final View pillDivider;

    /**
     * pillTextA, pillTextB and pillTextC each back two alias names: personality subtitle and
     * title, personality type and type label, and shop balance and balance text. pillTextD to
     * pillTextH are shop categories Accessory, Clothes, Furniture, Skin and Suit, in that order.
     */
    public final TextView pillTextA;

    public final TextView pillTextB;

    public final TextView pillTextC;

    public final TextView pillTextD;

    public final TextView pillTextE;

    public final TextView pillTextF;

    public final TextView pillTextG;

    public final TextView pillTextH;

    /**
     * tagScroll is shopDressCategoriesScroll, tagText is shopEmpty and tagLayout is shopPage. The
     * two lists, tagListA and tagListB, are shopProductList and shopRechargeList.
     */
    public final HorizontalScrollView tagScroll;

    public final TextView tagText;

    public final ConstraintLayout tagLayout;

    public final RecyclerView tagListA;

    public final RecyclerView tagListB;

    /**
     * checkTextA and checkTextB each back two shop tab names, and checkTextC is vipAction.
     */
    public final TextView checkTextA;

    public final TextView checkTextB;

    public final TextView checkTextC;

    /**
     * agreeCheck, a platform CheckBox, is vipAutoRenewCheckbox. agreeCheckBox further down, an
     * AppCompatCheckBox, is vipAutoRenewSwitch. They are two separate widgets, and this class does
     * not link their checked states. agreeRow and agreeLayout are vipAutoRenewControl and
     * vipAutoRenewRow.
     */
    public final CheckBox agreeCheck;

    public final LinearLayout agreeRow;

    public final ConstraintLayout agreeLayout;

    public final AppCompatCheckBox agreeCheckBox;

    public final TextView agreeText;

    public final LinearLayout agreeRowB;

    /**
     * Fully qualified to the platform TextView because the unqualified name is imported from
     * tech.ixtabex. webTextA and webTextB are the only platform TextViews in this class.
     */
    public final android.widget.TextView webTextA;

    public final android.widget.TextView webTextB;

    /**
     * webTextC uses the imported tech.ixtabex TextView, unlike the two fields above it.
     */
    public final TextView webTextC;

    /**
     * optionRow is vipOrderList, optionLayout is vipPage and optionIcon is vipPajamasGiftImage.
     * The plans follow as row, price and unit: optionRowB with optionTextA and optionTextB is the
     * month plan, optionRowC with C and D is the quarter plan, and optionRowD with F and G is the
     * year plan. optionTextE is vipPlanTitle, optionRowE is vipPlans and optionTextH is
     * vipPremiumFeatures.
     */
    public final LinearLayout optionRow;

    public final ConstraintLayout optionLayout;

    public final ImageView optionIcon;

    public final LinearLayout optionRowB;

    public final TextView optionTextA;

    public final TextView optionTextB;

    public final LinearLayout optionRowC;

    public final TextView optionTextC;

    public final TextView optionTextD;

    public final TextView optionTextE;

    public final LinearLayout optionRowD;

    public final TextView optionTextF;

    public final TextView optionTextG;

    public final LinearLayout optionRowE;

    public final TextView optionTextH;

    /**
     * Not final and never assigned by the constructor, so all three stay null until a caller sets
     * them. Setting one is a plain field write that registers no observer and requests no rebind.
     */
    public StateFlow firstState;

    public StateFlow secondState;

    public StateFlow thirdState;

    /**
     * Layout-id names of the views above (activity_main), as the activity and its collectors use
     * them. Each is the same view as the positional field it is assigned from. shopTabRecharge gets
     * MainClickListener 0 (the DRESS tab) and shopTabProducts 1 (DIAMOND), so they hold
     * @id/shop_tab_dress and @id/shop_tab_diamond. navMore is @id/nav_my.
     */
    public final BackgroundSurfaceView backgroundSurface;
    public final Button btnBack;
    public final Button btnEnterDrivingMode;
    public final Button btnExitDrivingMode;
    public final Button btnFloat;
    public final Button btnHome;
    public final Button btnMenu;
    public final ImageButton buttonSettings;
    public final ImageButton buttonExit;
    public final LinearLayout dailyCheckinSidebarEntry;
    public final ConstraintLayout dashboard;
    public final TextView dashboardTitle;
    public final TextView diamondCount;
    public final View diaryBookmark;
    public final View diaryLeftAccent;
    public final TextView diaryLeftBody;
    public final ConstraintLayout diaryLeftContent;
    public final TextView diaryLeftDate;
    public final LinearLayout diaryLeftEmpty;
    public final ImageView diaryLeftPhoto;
    public final TextView diaryLeftSource;
    public final TextView diaryLeftWeekday;
    public final TextView diaryNext;
    public final ConstraintLayout diaryPage;
    public final TextView diaryPageIndicator;
    public final TextView diaryPrev;
    public final TextView diaryPrevious;
    public final View diaryRightAccent;
    public final TextView diaryRightBody;
    public final ConstraintLayout diaryRightContent;
    public final TextView diaryRightDate;
    public final LinearLayout diaryRightEmpty;
    public final ImageView diaryRightPhoto;
    public final TextView diaryRightSource;
    public final TextView diaryRightWeekday;
    public final View diarySpine;
    public final TextView dressAction;
    public final TextView dressActionButton;
    public final RecyclerView dressAssetList;
    public final TextView dressEmpty;
    public final ConstraintLayout dressPage;
    public final TextView dressTabExpression;
    public final TextView dressTabFashion;
    public final TextView dressTabSkin;
    public final TextView dressTabMain;
    public final TextView dressTabOther;
    public final TextView floatingModeDialogText;
    public final ConstraintLayout floatingModeGuidance;
    public final Live2dView live2dSurface;
    public final ConstraintLayout mainContent;
    public final LinearLayout mainNav;
    public final LinearLayout navChat;
    public final ImageView navChatIcon;
    public final TextView navChatText;
    public final LinearLayout navClub;
    public final ImageView navClubIcon;
    public final TextView navClubText;
    public final LinearLayout navDiary;
    public final ImageView navDiaryIcon;
    public final TextView navDiaryText;
    public final LinearLayout navDress;
    public final ImageView navDressIcon;
    public final TextView navDressText;
    public final LinearLayout navHome;
    public final ImageView navHomeIcon;
    public final TextView navHomeText;
    public final LinearLayout navMy;
    public final LinearLayout navMore;
    public final LinearLayout navPersonality;
    public final ImageView navPersonalityIcon;
    public final TextView navPersonalityText;
    public final LinearLayout navPet;
    public final ImageView navPetIcon;
    public final TextView navPetText;
    public final LinearLayout navShop;
    public final ImageView navShopIcon;
    public final TextView navShopText;
    public final TextView openmenuDialogText;
    public final ConstraintLayout openmenuGuidance;
    public final TextView personalityAboutDesc;
    public final TextView personalityAboutTitle;
    public final TextView personalityAnalyze;
    public final ShapeableImageView personalityAvatarImage;
    public final TextView personalityAvatarMark;
    public final TextView personalityGoChat;
    public final View personalityHeaderDivider;
    public final LinearLayout personalityObservingContent;
    public final ConstraintLayout personalityPage;
    public final ProgressBarBindingBase personalityStatEi;
    public final ProgressBarBindingBase personalityStatJp;
    public final ProgressBarBindingBase personalityStatSn;
    public final ProgressBarBindingBase personalityStatTf;
    public final View personalityStatsDivider;
    public final TextView personalitySubtitle;
    public final TextView personalityTitle;
    public final TextView personalityType;
    public final TextView personalityTypeLabel;
    public final TextView shopBalance;
    public final TextView shopBalanceText;
    public final TextView shopCategoryAccessory;
    public final TextView shopCategoryClothes;
    public final TextView shopCategoryFurniture;
    public final TextView shopCategorySkin;
    public final TextView shopCategorySuit;
    public final HorizontalScrollView shopDressCategoriesScroll;
    public final TextView shopEmpty;
    public final ConstraintLayout shopPage;
    public final RecyclerView shopProductList;
    public final RecyclerView shopRechargeList;
    public final TextView shopTabDiamond;
    public final TextView shopTabDress;
    public final TextView shopTabRecharge;
    public final TextView shopTabProducts;
    public final TextView vipAction;
    public final CheckBox vipAutoRenewCheckbox;
    public final LinearLayout vipAutoRenewControl;
    public final ConstraintLayout vipAutoRenewRow;
    public final AppCompatCheckBox vipAutoRenewSwitch;
    public final TextView vipBadge;
    public final TextView vipTitle;
    public final LinearLayout vipMembershipCard;
    /**
     * Typed as the platform TextView because it is assigned webTextA, just as vipMembershipPlan is
     * assigned webTextB. The other alias TextViews take the tech.ixtabex type of their sources.
     */
    public final android.widget.TextView vipMembershipExpiry;
    public final android.widget.TextView vipMembershipPlan;
    public final TextView vipNormalFeatures;
    public final LinearLayout vipOrderList;
    public final ConstraintLayout vipPage;
    public final ImageView vipPajamasGiftImage;
    public final LinearLayout vipPlanMonth;
    public final TextView vipPlanMonthPrice;
    public final TextView vipPlanMonthUnit;
    public final LinearLayout vipPlanQuarter;
    public final TextView vipPlanQuarterPrice;
    public final TextView vipPlanQuarterUnit;
    public final TextView vipPlanTitle;
    public final LinearLayout vipPlanYear;
    public final TextView vipPlanYearPrice;
    public final TextView vipPlanYearUnit;
    public final LinearLayout vipPlans;
    public final TextView vipPremiumFeatures;

    /**
     * The caller must pass views in exactly this order. Many neighbouring parameters share a type
     * (six Buttons, dozens of TextViews), so a swapped argument still compiles and only shows up
     * as the wrong view behind a field. bindingComponent and bindingRoot go only to
     * ViewDataBinding.
     */
    public HomeScreenBinding(DataBindingComponent bindingComponent, View bindingRoot, BackgroundSurfaceView backgroundView, Button primaryButton, Button secondaryButton, Button thirdButton, Button fourthButton, Button fifthButton, Button sixthButton, ImageButton backImageButton, ImageButton closeImageButton, LinearLayout contentLayout, ConstraintLayout rootLayout, ImageTextBinding imageTextItemA, ImageTextBinding imageTextItemB, TextView titleText, TextView subtitleText, TextView captionText, TextView footerText, View dividerViewA, View dividerViewB, TextView labelText, ConstraintLayout panelLayout, TextView valueText, LinearLayout statsLayout, ImageView statsIcon, TextView statsTextA, TextView statsTextB, TextView statsTextC, ConstraintLayout cardLayout, TextView cardTitle, TextView cardSubtitle, View cardDivider, TextView cardValue, ConstraintLayout cardLayoutB, TextView cardTextA, LinearLayout cardLayoutC, ImageView cardIcon, TextView cardTextB, TextView cardTextC, View cardViewB, TextView listHeaderText, RecyclerView recyclerList, TextView emptyText, ConstraintLayout emptyLayout, TextView tipTextA, TextView tipTextB, TextView tipTextC, TextView tipTextD, ConstraintLayout live2dLayout, Live2dView live2dView, ConstraintLayout avatarLayout, LinearLayout avatarRowA, LinearLayout avatarRowB, ImageView avatarIconA, TextView avatarTextA, LinearLayout avatarRowC, ImageView avatarIconB, TextView avatarTextB, LinearLayout avatarRowD, ImageView avatarIconC, TextView avatarTextC, LinearLayout avatarRowE, ImageView avatarIconD, TextView avatarTextD, LinearLayout avatarRowF, ImageView avatarIconE, TextView avatarTextE, LinearLayout avatarRowG, LinearLayout avatarRowH, ImageView avatarIconF, TextView avatarTextF, LinearLayout avatarRowI, ImageView avatarIconG, TextView avatarTextG, LinearLayout avatarRowJ, ImageView avatarIconH, TextView avatarTextH, TextView avatarTextI, ConstraintLayout bottomLayout, TextView bottomTextA, TextView bottomTextB, TextView bottomTextC, ShapeableImageView avatarImage, TextView nameText, TextView subtitleTextB, View dividerViewC, LinearLayout settingsRow, ConstraintLayout settingsLayout, ProgressBarBindingBase pillItemA, ProgressBarBindingBase pillItemB, ProgressBarBindingBase pillItemC, ProgressBarBindingBase pillItemD, LinearLayout pillRow, View pillDivider, TextView pillTextA, TextView pillTextB, TextView pillTextC, TextView pillTextD, TextView pillTextE, TextView pillTextF, TextView pillTextG, TextView pillTextH, HorizontalScrollView tagScroll, TextView tagText, ConstraintLayout tagLayout, RecyclerView tagListA, RecyclerView tagListB, TextView checkTextA, TextView checkTextB, TextView checkTextC, CheckBox agreeCheck, LinearLayout agreeRow, ConstraintLayout agreeLayout, AppCompatCheckBox agreeCheckBox, TextView agreeText, LinearLayout agreeRowB, android.widget.TextView webTextA, android.widget.TextView webTextB, TextView webTextC, LinearLayout optionRow, ConstraintLayout optionLayout, ImageView optionIcon, LinearLayout optionRowB, TextView optionTextA, TextView optionTextB, LinearLayout optionRowC, TextView optionTextC, TextView optionTextD, TextView optionTextE, LinearLayout optionRowD, TextView optionTextF, TextView optionTextG, LinearLayout optionRowE, TextView optionTextH) {
        // The third argument is ViewDataBinding's count of observable local fields, nine here, so
        // a subclass that registers observables must use indexes 0 to 8.
        super(bindingComponent, bindingRoot, 9);
        // Positional fields are filled first, in parameter order. No argument is null-checked, so
        // a null argument leaves a null field.
        this.backgroundView = backgroundView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.sixthButton = sixthButton;
        this.backImageButton = backImageButton;
        this.closeImageButton = closeImageButton;
        this.contentLayout = contentLayout;
        this.rootLayout = rootLayout;
        this.imageTextItemA = imageTextItemA;
        this.imageTextItemB = imageTextItemB;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.footerText = footerText;
        this.dividerViewA = dividerViewA;
        this.dividerViewB = dividerViewB;
        this.labelText = labelText;
        this.panelLayout = panelLayout;
        this.valueText = valueText;
        this.statsLayout = statsLayout;
        this.statsIcon = statsIcon;
        this.statsTextA = statsTextA;
        this.statsTextB = statsTextB;
        this.statsTextC = statsTextC;
        this.cardLayout = cardLayout;
        this.cardTitle = cardTitle;
        this.cardSubtitle = cardSubtitle;
        this.cardDivider = cardDivider;
        this.cardValue = cardValue;
        this.cardLayoutB = cardLayoutB;
        this.cardTextA = cardTextA;
        this.cardLayoutC = cardLayoutC;
        this.cardIcon = cardIcon;
        this.cardTextB = cardTextB;
        this.cardTextC = cardTextC;
        this.cardViewB = cardViewB;
        this.listHeaderText = listHeaderText;
        this.recyclerList = recyclerList;
        this.emptyText = emptyText;
        this.emptyLayout = emptyLayout;
        this.tipTextA = tipTextA;
        this.tipTextB = tipTextB;
        this.tipTextC = tipTextC;
        this.tipTextD = tipTextD;
        this.live2dLayout = live2dLayout;
        this.live2dView = live2dView;
        this.avatarLayout = avatarLayout;
        this.avatarRowA = avatarRowA;
        this.avatarRowB = avatarRowB;
        this.avatarIconA = avatarIconA;
        this.avatarTextA = avatarTextA;
        this.avatarRowC = avatarRowC;
        this.avatarIconB = avatarIconB;
        this.avatarTextB = avatarTextB;
        this.avatarRowD = avatarRowD;
        this.avatarIconC = avatarIconC;
        this.avatarTextC = avatarTextC;
        this.avatarRowE = avatarRowE;
        this.avatarIconD = avatarIconD;
        this.avatarTextD = avatarTextD;
        this.avatarRowF = avatarRowF;
        this.avatarIconE = avatarIconE;
        this.avatarTextE = avatarTextE;
        this.avatarRowG = avatarRowG;
        this.avatarRowH = avatarRowH;
        this.avatarIconF = avatarIconF;
        this.avatarTextF = avatarTextF;
        this.avatarRowI = avatarRowI;
        this.avatarIconG = avatarIconG;
        this.avatarTextG = avatarTextG;
        this.avatarRowJ = avatarRowJ;
        this.avatarIconH = avatarIconH;
        this.avatarTextH = avatarTextH;
        this.avatarTextI = avatarTextI;
        this.bottomLayout = bottomLayout;
        this.bottomTextA = bottomTextA;
        this.bottomTextB = bottomTextB;
        this.bottomTextC = bottomTextC;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.subtitleTextB = subtitleTextB;
        this.dividerViewC = dividerViewC;
        this.settingsRow = settingsRow;
        this.settingsLayout = settingsLayout;
        this.pillItemA = pillItemA;
        this.pillItemB = pillItemB;
        this.pillItemC = pillItemC;
        this.pillItemD = pillItemD;
        this.pillRow = pillRow;
        this.pillDivider = pillDivider;
        this.pillTextA = pillTextA;
        this.pillTextB = pillTextB;
        this.pillTextC = pillTextC;
        this.pillTextD = pillTextD;
        this.pillTextE = pillTextE;
        this.pillTextF = pillTextF;
        this.pillTextG = pillTextG;
        this.pillTextH = pillTextH;
        this.tagScroll = tagScroll;
        this.tagText = tagText;
        this.tagLayout = tagLayout;
        this.tagListA = tagListA;
        this.tagListB = tagListB;
        this.checkTextA = checkTextA;
        this.checkTextB = checkTextB;
        this.checkTextC = checkTextC;
        this.agreeCheck = agreeCheck;
        this.agreeRow = agreeRow;
        this.agreeLayout = agreeLayout;
        this.agreeCheckBox = agreeCheckBox;
        this.agreeText = agreeText;
        this.agreeRowB = agreeRowB;
        this.webTextA = webTextA;
        this.webTextB = webTextB;
        this.webTextC = webTextC;
        this.optionRow = optionRow;
        this.optionLayout = optionLayout;
        this.optionIcon = optionIcon;
        this.optionRowB = optionRowB;
        this.optionTextA = optionTextA;
        this.optionTextB = optionTextB;
        this.optionRowC = optionRowC;
        this.optionTextC = optionTextC;
        this.optionTextD = optionTextD;
        this.optionTextE = optionTextE;
        this.optionRowD = optionRowD;
        this.optionTextF = optionTextF;
        this.optionTextG = optionTextG;
        this.optionRowE = optionRowE;
        this.optionTextH = optionTextH;
        // Alias block: each name field is given a parameter already stored above, so each alias is
        // the same object as a positional field and no view is looked up or created. All these
        // fields are final, so an alias can only be set here.
        this.backgroundSurface = backgroundView;
        this.btnBack = primaryButton;
        this.btnEnterDrivingMode = secondaryButton;
        this.btnExitDrivingMode = thirdButton;
        this.btnFloat = fourthButton;
        this.btnHome = fifthButton;
        this.btnMenu = sixthButton;
        this.buttonSettings = backImageButton;
        this.buttonExit = closeImageButton;
        this.dailyCheckinSidebarEntry = contentLayout;
        this.dashboard = rootLayout;
        this.dashboardTitle = captionText;
        this.diamondCount = footerText;
        this.diaryBookmark = dividerViewA;
        this.diaryLeftAccent = dividerViewB;
        this.diaryLeftBody = labelText;
        this.diaryLeftContent = panelLayout;
        this.diaryLeftDate = valueText;
        this.diaryLeftEmpty = statsLayout;
        this.diaryLeftPhoto = statsIcon;
        this.diaryLeftSource = statsTextA;
        this.diaryLeftWeekday = statsTextB;
        this.diaryNext = statsTextC;
        this.diaryPage = cardLayout;
        this.diaryPageIndicator = cardTitle;
        this.diaryPrev = cardSubtitle;
        // diaryPrev above and diaryPrevious both get cardSubtitle.
        this.diaryPrevious = cardSubtitle;
        this.diaryRightAccent = cardDivider;
        this.diaryRightBody = cardValue;
        this.diaryRightContent = cardLayoutB;
        this.diaryRightDate = cardTextA;
        this.diaryRightEmpty = cardLayoutC;
        this.diaryRightPhoto = cardIcon;
        this.diaryRightSource = cardTextB;
        this.diaryRightWeekday = cardTextC;
        this.diarySpine = cardViewB;
        this.dressAction = listHeaderText;
        // dressAction and dressActionButton both get listHeaderText.
        this.dressActionButton = listHeaderText;
        this.dressAssetList = recyclerList;
        this.dressEmpty = emptyText;
        this.dressPage = emptyLayout;
        this.dressTabExpression = tipTextA;
        // tipTextB goes to three names. Text or selection set through dressTabFashion,
        // dressTabSkin or dressTabMain lands on one view, and the last write wins.
        this.dressTabFashion = tipTextB;
        this.dressTabSkin = tipTextB;
        this.dressTabMain = tipTextB;
        this.dressTabOther = tipTextC;
        this.floatingModeDialogText = tipTextD;
        this.floatingModeGuidance = live2dLayout;
        this.live2dSurface = live2dView;
        this.mainContent = avatarLayout;
        this.mainNav = avatarRowA;
        this.navChat = avatarRowB;
        this.navChatIcon = avatarIconA;
        this.navChatText = avatarTextA;
        this.navClub = avatarRowC;
        this.navClubIcon = avatarIconB;
        this.navClubText = avatarTextB;
        this.navDiary = avatarRowD;
        this.navDiaryIcon = avatarIconC;
        this.navDiaryText = avatarTextC;
        this.navDress = avatarRowE;
        this.navDressIcon = avatarIconD;
        this.navDressText = avatarTextD;
        this.navHome = avatarRowF;
        this.navHomeIcon = avatarIconE;
        this.navHomeText = avatarTextE;
        this.navMy = avatarRowG;
        this.navMore = avatarRowG;
        this.navPersonality = avatarRowH;
        this.navPersonalityIcon = avatarIconF;
        this.navPersonalityText = avatarTextF;
        this.navPet = avatarRowI;
        this.navPetIcon = avatarIconG;
        this.navPetText = avatarTextG;
        this.navShop = avatarRowJ;
        this.navShopIcon = avatarIconH;
        this.navShopText = avatarTextH;
        this.openmenuDialogText = avatarTextI;
        this.openmenuGuidance = bottomLayout;
        this.personalityAboutDesc = bottomTextA;
        this.personalityAboutTitle = bottomTextB;
        this.personalityAnalyze = bottomTextC;
        this.personalityAvatarImage = avatarImage;
        this.personalityAvatarMark = nameText;
        this.personalityGoChat = subtitleTextB;
        this.personalityHeaderDivider = dividerViewC;
        this.personalityObservingContent = settingsRow;
        this.personalityPage = settingsLayout;
        this.personalityStatEi = pillItemA;
        this.personalityStatJp = pillItemB;
        this.personalityStatSn = pillItemC;
        this.personalityStatTf = pillItemD;
        this.personalityStatsDivider = pillDivider;
        this.personalitySubtitle = pillTextA;
        // pillTextA is both personalitySubtitle and personalityTitle; the next two pairs share
        // pillTextB and pillTextC the same way.
        this.personalityTitle = pillTextA;
        this.personalityType = pillTextB;
        this.personalityTypeLabel = pillTextB;
        this.shopBalance = pillTextC;
        this.shopBalanceText = pillTextC;
        this.shopCategoryAccessory = pillTextD;
        this.shopCategoryClothes = pillTextE;
        this.shopCategoryFurniture = pillTextF;
        this.shopCategorySkin = pillTextG;
        this.shopCategorySuit = pillTextH;
        this.shopDressCategoriesScroll = tagScroll;
        this.shopEmpty = tagText;
        this.shopPage = tagLayout;
        this.shopProductList = tagListA;
        this.shopRechargeList = tagListB;
        // checkTextA goes to shopTabDiamond and, below, shopTabProducts; checkTextB goes to
        // shopTabDress and shopTabRecharge. A selected state set through one name shows through
        // its twin.
        this.shopTabDiamond = checkTextA;
        this.shopTabDress = checkTextB;
        this.shopTabRecharge = checkTextB;
        this.shopTabProducts = checkTextA;
        this.vipAction = checkTextC;
        this.vipAutoRenewCheckbox = agreeCheck;
        this.vipAutoRenewControl = agreeRow;
        this.vipAutoRenewRow = agreeLayout;
        this.vipAutoRenewSwitch = agreeCheckBox;
        this.vipBadge = agreeText;
        // vipBadge and vipTitle both get agreeText.
        this.vipTitle = agreeText;
        this.vipMembershipCard = agreeRowB;
        this.vipMembershipExpiry = webTextA;
        this.vipMembershipPlan = webTextB;
        this.vipNormalFeatures = webTextC;
        this.vipOrderList = optionRow;
        this.vipPage = optionLayout;
        this.vipPajamasGiftImage = optionIcon;
        this.vipPlanMonth = optionRowB;
        this.vipPlanMonthPrice = optionTextA;
        this.vipPlanMonthUnit = optionTextB;
        this.vipPlanQuarter = optionRowC;
        this.vipPlanQuarterPrice = optionTextC;
        this.vipPlanQuarterUnit = optionTextD;
        this.vipPlanTitle = optionTextE;
        this.vipPlanYear = optionRowD;
        this.vipPlanYearPrice = optionTextF;
        this.vipPlanYearUnit = optionTextG;
        this.vipPlans = optionRowE;
        this.vipPremiumFeatures = optionTextH;
    }
}
