/*
 * Holds the membership page views under two sets of names: one field per layout id, and alias
 * fields that reuse those same references. The constructor assigns the id fields, then assigns
 * each alias from a parameter, so both names always reach one view. Every id field except
 * vipMembershipAgreement has at least one alias, and the auto-renew switch has two. No view is
 * created or looked up here, and setting state through an alias is the same as setting it through
 * the id field.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the membership page (fragment_vip), one field per id, in the order VipFragment
 * passes them.
 */
public final class VipBinding {

    /**
     * Aliased as actionButton.
     */
    public final tech.ixtabex.component.widgets.basic.TextView vipAction;

    /**
     * Aliased as footerRow, which is typed only as View.
     */
    public final tech.ixtabex.component.widgets.basic.TextView vipAutoRenewAgreement;

    /**
     * Platform CheckBox, aliased as autoRenewCheck; it is a different view from the AppCompat
     * switch vipAutoRenewSwitch.
     */
    public final CheckBox vipAutoRenewCheckbox;

    /**
     * Aliased as cancelRow.
     */
    public final LinearLayout vipAutoRenewControl;

    /**
     * Aliased as upgradeRow.
     */
    public final ConstraintLayout vipAutoRenewRow;

    /**
     * The only view with two aliases, subscribeSwitch and autoRenewEnabledSwitch; they hold the
     * same object, so a checked-change listener set through one replaces any set through another.
     */
    public final AppCompatCheckBox vipAutoRenewSwitch;

    /**
     * Aliased as badgeText.
     */
    public final tech.ixtabex.component.widgets.basic.TextView vipBadge;

    /**
     * The only id field with no alias, so it is reached by this name alone.
     */
    public final tech.ixtabex.component.widgets.basic.TextView vipMembershipAgreement;

    /**
     * Aliased as membershipCard.
     */
    public final LinearLayout vipMembershipCard;

    /**
     * Platform TextView, as is its alias expiryText.
     */
    public final TextView vipMembershipExpiry;

    /**
     * Platform TextView, as is its alias planNameText.
     */
    public final TextView vipMembershipPlan;

    public final tech.ixtabex.component.widgets.basic.TextView vipNormalFeatures;

    /**
     * Aliased as giftContainer.
     */
    public final LinearLayout vipOrderList;

    /**
     * Aliased as giftBadge.
     */
    public final ImageView vipPajamasGiftImage;

    public final LinearLayout vipPlanMonth;

    public final tech.ixtabex.component.widgets.basic.TextView vipPlanMonthPrice;

    /**
     * Reached as monthDesc too; the quarter and year unit texts map to quarterDesc and yearDesc in
     * the same way.
     */
    public final tech.ixtabex.component.widgets.basic.TextView vipPlanMonthUnit;

    public final LinearLayout vipPlanQuarter;

    public final tech.ixtabex.component.widgets.basic.TextView vipPlanQuarterPrice;

    public final tech.ixtabex.component.widgets.basic.TextView vipPlanQuarterUnit;

    /**
     * Aliased as benefitRow, which narrows it to View.
     */
    public final tech.ixtabex.component.widgets.basic.TextView vipPlanTitle;

    public final LinearLayout vipPlanYear;

    public final tech.ixtabex.component.widgets.basic.TextView vipPlanYearPrice;

    public final tech.ixtabex.component.widgets.basic.TextView vipPlanYearUnit;

    /**
     * Aliased as vipCard.
     */
    public final LinearLayout vipPlans;

    public final tech.ixtabex.component.widgets.basic.TextView vipPremiumFeatures;

    /*
     * The names UiStateBinder (VipFragment's state) uses. badgeText, actionButton, autoRenewCheck,
     * subscribeSwitch, cancelRow, membershipCard, planNameText, expiryText, the plan rows, the
     * feature titles and the gift views follow bind's map of fragment_vip. The purchase views
     * follow MainActivity's VIP page, which shows the same ones under the same condition:
     * upgradeRow is the auto-renew row, benefitRow the plan title, vipCard the plan list and
     * footerRow the auto-renew agreement text.
     */
    public final tech.ixtabex.component.widgets.basic.TextView badgeText;
    public final tech.ixtabex.component.widgets.basic.TextView actionButton;
    public final CheckBox autoRenewCheck;
    public final AppCompatCheckBox subscribeSwitch;
    /** The auto-renew switch under VipClickListener's name. */
    public final AppCompatCheckBox autoRenewEnabledSwitch;
    public final LinearLayout cancelRow;
    public final ConstraintLayout upgradeRow;
    /**
     * Declared as View, so only View methods are reachable through this name without a cast back
     * to the widgets TextView.
     */
    public final View benefitRow;
    public final LinearLayout vipCard;
    /**
     * Also a widgets TextView stored as View.
     */
    public final View footerRow;
    public final LinearLayout membershipCard;
    public final TextView planNameText;
    public final TextView expiryText;
    public final LinearLayout monthPlan;
    public final tech.ixtabex.component.widgets.basic.TextView monthPrice;
    public final tech.ixtabex.component.widgets.basic.TextView monthDesc;
    public final LinearLayout quarterPlan;
    public final tech.ixtabex.component.widgets.basic.TextView quarterPrice;
    public final tech.ixtabex.component.widgets.basic.TextView quarterDesc;
    public final LinearLayout yearPlan;
    public final tech.ixtabex.component.widgets.basic.TextView yearPrice;
    public final tech.ixtabex.component.widgets.basic.TextView yearDesc;
    public final tech.ixtabex.component.widgets.basic.TextView normalFeaturesTitle;
    public final tech.ixtabex.component.widgets.basic.TextView premiumFeaturesTitle;
    public final ImageView giftBadge;
    public final LinearLayout giftContainer;

    /**
     * Parameters run in alphabetical order of the id names; many share a type, so a swapped pair
     * compiles and binds the wrong view under both its names.
     */
    public VipBinding(tech.ixtabex.component.widgets.basic.TextView vipAction, tech.ixtabex.component.widgets.basic.TextView vipAutoRenewAgreement, CheckBox vipAutoRenewCheckbox,
            LinearLayout vipAutoRenewControl, ConstraintLayout vipAutoRenewRow, AppCompatCheckBox vipAutoRenewSwitch,
            tech.ixtabex.component.widgets.basic.TextView vipBadge, tech.ixtabex.component.widgets.basic.TextView vipMembershipAgreement, LinearLayout vipMembershipCard,
            TextView vipMembershipExpiry, TextView vipMembershipPlan, tech.ixtabex.component.widgets.basic.TextView vipNormalFeatures,
            LinearLayout vipOrderList, ImageView vipPajamasGiftImage, LinearLayout vipPlanMonth,
            tech.ixtabex.component.widgets.basic.TextView vipPlanMonthPrice, tech.ixtabex.component.widgets.basic.TextView vipPlanMonthUnit, LinearLayout vipPlanQuarter,
            tech.ixtabex.component.widgets.basic.TextView vipPlanQuarterPrice, tech.ixtabex.component.widgets.basic.TextView vipPlanQuarterUnit, tech.ixtabex.component.widgets.basic.TextView vipPlanTitle,
            LinearLayout vipPlanYear, tech.ixtabex.component.widgets.basic.TextView vipPlanYearPrice, tech.ixtabex.component.widgets.basic.TextView vipPlanYearUnit,
            LinearLayout vipPlans, tech.ixtabex.component.widgets.basic.TextView vipPremiumFeatures) {
        // The id fields come first; the alias block below reads the parameters, not these fields,
        // so the two blocks could run in either order.
        this.vipAction = vipAction;
        this.vipAutoRenewAgreement = vipAutoRenewAgreement;
        this.vipAutoRenewCheckbox = vipAutoRenewCheckbox;
        this.vipAutoRenewControl = vipAutoRenewControl;
        this.vipAutoRenewRow = vipAutoRenewRow;
        this.vipAutoRenewSwitch = vipAutoRenewSwitch;
        this.vipBadge = vipBadge;
        this.vipMembershipAgreement = vipMembershipAgreement;
        this.vipMembershipCard = vipMembershipCard;
        this.vipMembershipExpiry = vipMembershipExpiry;
        this.vipMembershipPlan = vipMembershipPlan;
        this.vipNormalFeatures = vipNormalFeatures;
        this.vipOrderList = vipOrderList;
        this.vipPajamasGiftImage = vipPajamasGiftImage;
        this.vipPlanMonth = vipPlanMonth;
        this.vipPlanMonthPrice = vipPlanMonthPrice;
        this.vipPlanMonthUnit = vipPlanMonthUnit;
        this.vipPlanQuarter = vipPlanQuarter;
        this.vipPlanQuarterPrice = vipPlanQuarterPrice;
        this.vipPlanQuarterUnit = vipPlanQuarterUnit;
        this.vipPlanTitle = vipPlanTitle;
        this.vipPlanYear = vipPlanYear;
        this.vipPlanYearPrice = vipPlanYearPrice;
        this.vipPlanYearUnit = vipPlanYearUnit;
        this.vipPlans = vipPlans;
        this.vipPremiumFeatures = vipPremiumFeatures;
        // Each alias gets the same reference as its id field; nothing is copied or wrapped.
        this.badgeText = vipBadge;
        this.actionButton = vipAction;
        this.autoRenewCheck = vipAutoRenewCheckbox;
        this.subscribeSwitch = vipAutoRenewSwitch;
        // A second name for the same switch as subscribeSwitch.
        this.autoRenewEnabledSwitch = vipAutoRenewSwitch;
        this.cancelRow = vipAutoRenewControl;
        this.upgradeRow = vipAutoRenewRow;
        // A TextView stored under a View type.
        this.benefitRow = vipPlanTitle;
        this.vipCard = vipPlans;
        // The agreement text stored as a View.
        this.footerRow = vipAutoRenewAgreement;
        this.membershipCard = vipMembershipCard;
        this.planNameText = vipMembershipPlan;
        this.expiryText = vipMembershipExpiry;
        this.monthPlan = vipPlanMonth;
        this.monthPrice = vipPlanMonthPrice;
        this.monthDesc = vipPlanMonthUnit;
        this.quarterPlan = vipPlanQuarter;
        this.quarterPrice = vipPlanQuarterPrice;
        this.quarterDesc = vipPlanQuarterUnit;
        this.yearPlan = vipPlanYear;
        this.yearPrice = vipPlanYearPrice;
        this.yearDesc = vipPlanYearUnit;
        this.normalFeaturesTitle = vipNormalFeatures;
        this.premiumFeaturesTitle = vipPremiumFeatures;
        this.giftBadge = vipPajamasGiftImage;
        // The order list container doubles as the gift container.
        this.giftContainer = vipOrderList;
    }
}
