/*
 * Links a layout held by the superclass to three StateFlow values and six included child bindings,
 * and tracks pending work in the bitmask mDirtyFlags. setVariable stores a flow, registers it
 * under a local field id and sets a dirty bit. Later emissions come back through onFieldChange,
 * which sets bit 1 << id for that field. executeBindings copies and clears the mask, then uses the
 * Boolean flow to enable and show or hide several views and the two String flows to set two texts,
 * and finally rebinds every child. invalidateAll sets bit 0x800, which every mask tested in
 * executeBindings includes, so all views refresh. A static block records where included layouts
 * and id-bearing views sit in the bound-view array.
 */
package app.binding;

import android.util.SparseIntArray;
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

import app.main.MainViewModel;
import controller.MainController;
import tech.ixtabex.component.widgets.basic.Button;
import tech.ixtabex.component.widgets.basic.ImageButton;
import tech.ixtabex.component.widgets.basic.TextView;

public final class ActivityMainBinding
        extends HomeScreenBinding {

    /**
     * Describes the included layouts; only slots 5 and 6 are filled, in the static block, each
     * giving layout names, bound-view positions and layout resource ids in matching order.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps a view resource id to its position in the bound-view array; positions start at 15,
     * after the positions 9 to 14 taken by included layouts.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bitmask of pending changes, read and written only inside synchronized (this). Bits 0x1 to
     * 0x100 are local fields 0 to 8 (bit = 1 << id), 0x800 requests a full rebind, and 0x1000 and
     * 0x2000 appear only in the local copy made by executeBindings.
     */
    public long mDirtyFlags;

    /**
     * Takes every view and child binding of the layout and hands all of them to the superclass,
     * which keeps them as fields; this class stores none of them itself.
     */
    public ActivityMainBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            BackgroundSurfaceView backgroundSurface,
            Button tabChatButton,
            Button tabPetButton,
            Button tabHomeButton,
            Button tabDressButton,
            Button tabPersonalityButton,
            Button tabDiaryButton,
            ImageButton backImageButton,
            ImageButton closeImageButton,
            LinearLayout mainContent,
            ConstraintLayout sidebarLayout,
            ImageTextBinding imageTextItemA,
            ImageTextBinding imageTextItemB,
            TextView chatTitle,
            TextView chatSubtitle,
            TextView petTitle,
            TextView petSubtitle,
            View dividerOne,
            View dividerTwo,
            TextView homeTitle,
            ConstraintLayout homeLayout,
            TextView homeSubtitle,
            LinearLayout diamondLayout,
            ImageView diamondIcon,
            TextView diamondText,
            TextView batteryText,
            TextView dressText,
            ConstraintLayout dressLayout,
            TextView dressTitle,
            TextView dressTabText,
            View dressDivider,
            TextView dressEmptyText,
            ConstraintLayout personalityLayout,
            TextView personalityTitle,
            LinearLayout personalityPanel,
            ImageView personalityAvatarIcon,
            TextView personalityAvatarText,
            TextView personalityTypeText,
            View personalityDivider,
            TextView personalitySubtitle,
            RecyclerView personalityStatsList,
            TextView personalityStatsTitle,
            ConstraintLayout diaryLayout,
            TextView diaryTitle,
            TextView diaryPageText,
            TextView diaryDateText,
            TextView diaryBodyText,
            ConstraintLayout shopLayout,
            Live2dView live2dView,
            ConstraintLayout shopBalanceLayout,
            LinearLayout shopPanel,
            LinearLayout shopTabsLayout,
            ImageView shopTabIcon,
            TextView shopTabText,
            LinearLayout shopCategoryLayout,
            ImageView shopCategoryIcon,
            TextView shopCategoryText,
            LinearLayout shopProductLayout,
            ImageView shopProductIcon,
            TextView shopProductText,
            LinearLayout shopRechargeLayout,
            ImageView shopRechargeIcon,
            TextView shopRechargeText,
            LinearLayout vipLayout,
            ImageView vipIcon,
            TextView vipText,
            LinearLayout vipNormalLayout,
            LinearLayout vipPremiumLayout,
            ImageView vipNormalIcon,
            TextView vipNormalTitle,
            LinearLayout vipNormalFeatures,
            ImageView vipPremiumIcon,
            TextView vipPremiumTitle,
            LinearLayout vipPremiumFeatures,
            ImageView vipGiftIcon,
            TextView vipRuleTitle,
            TextView vipRuleDesc,
            ConstraintLayout vipMembershipLayout,
            TextView vipMembershipPlan,
            TextView vipMembershipExpiry,
            TextView vipAutoRenewLabel,
            ShapeableImageView vipAvatar,
            TextView vipAutoRenewHint,
            TextView vipPlanTitle,
            View vipPlanDivider,
            LinearLayout vipPlansLayout,
            ConstraintLayout vipActionLayout,
            ProgressBarBindingBase leftProgress,
            ProgressBarBindingBase centerProgress,
            ProgressBarBindingBase rightProgress,
            ProgressBarBindingBase extraProgress,
            LinearLayout vipOrderLayout,
            View dashboardDivider,
            TextView dashboardTitle,
            TextView openMenuGuidance,
            TextView openMenuDialog,
            TextView openMenuDialogText,
            TextView openMenuTouchButton,
            TextView floatingGuidance,
            TextView floatingDialog,
            TextView floatingDialogText,
            HorizontalScrollView floatingTouchScroll,
            TextView floatingTouchText,
            ConstraintLayout floatingTouchLayout,
            RecyclerView stopList,
            RecyclerView exitList,
            TextView enterText,
            TextView closeDashboardText,
            TextView openDashboardText,
            CheckBox autoRenewCheckBox,
            LinearLayout autoRenewLayout,
            ConstraintLayout autoRenewRow,
            AppCompatCheckBox autoRenewCompat,
            TextView autoRenewLabel,
            LinearLayout floatingWindowLayout,
            android.widget.TextView floatingWindowText,
            android.widget.TextView floatingWindowHint,
            TextView floatingWindowButtonText,
            LinearLayout floatingLayout,
            ConstraintLayout floatingBodyLayout,
            ImageView floatingBodyIcon,
            LinearLayout floatingFooterLayout,
            TextView floatingFooterText,
            TextView floatingFooterHint,
            LinearLayout floatingExtraLayout,
            TextView floatingExtraText,
            TextView floatingExtraHint,
            TextView floatingExtraSub,
            LinearLayout floatingSideLayout,
            TextView floatingSideText,
            TextView floatingSideHint,
            LinearLayout floatingEndLayout,
            TextView floatingEndText) {
        // Arguments must stay in the superclass's parameter order, since many share a type and a
        // swap would compile but bind the wrong view.
        super(
                bindingComponent,
                root,
                backgroundSurface,
                tabChatButton,
                tabPetButton,
                tabHomeButton,
                tabDressButton,
                tabPersonalityButton,
                tabDiaryButton,
                backImageButton,
                closeImageButton,
                mainContent,
                sidebarLayout,
                imageTextItemA, imageTextItemB,
                chatTitle,
                chatSubtitle,
                petTitle,
                petSubtitle,
                dividerOne,
                dividerTwo,
                homeTitle,
                homeLayout,
                homeSubtitle,
                diamondLayout,
                diamondIcon,
                diamondText,
                batteryText,
                dressText,
                dressLayout,
                dressTitle,
                dressTabText,
                dressDivider,
                dressEmptyText,
                personalityLayout,
                personalityTitle,
                personalityPanel,
                personalityAvatarIcon,
                personalityAvatarText,
                personalityTypeText,
                personalityDivider,
                personalitySubtitle,
                personalityStatsList,
                personalityStatsTitle,
                diaryLayout,
                diaryTitle,
                diaryPageText,
                diaryDateText, diaryBodyText,
                shopLayout,
                live2dView,
                shopBalanceLayout,
                shopPanel,
                shopTabsLayout,
                shopTabIcon,
                shopTabText,
                shopCategoryLayout,
                shopCategoryIcon,
                shopCategoryText,
                shopProductLayout,
                shopProductIcon,
                shopProductText,
                shopRechargeLayout,
                shopRechargeIcon,
                shopRechargeText, vipLayout,
                vipIcon, vipText,
                vipNormalLayout,
                vipPremiumLayout,
                vipNormalIcon,
                vipNormalTitle,
                vipNormalFeatures,
                vipPremiumIcon,
                vipPremiumTitle,
                vipPremiumFeatures,
                vipGiftIcon,
                vipRuleTitle,
                vipRuleDesc,
                vipMembershipLayout,
                vipMembershipPlan,
                vipMembershipExpiry,
                vipAutoRenewLabel, vipAvatar,
                vipAutoRenewHint, vipPlanTitle,
                vipPlanDivider,
                vipPlansLayout,
                vipActionLayout,
                leftProgress,
                centerProgress,
                rightProgress, extraProgress,
                vipOrderLayout,
                dashboardDivider,
                dashboardTitle,
                openMenuGuidance,
                openMenuDialog,
                openMenuDialogText,
                openMenuTouchButton,
                floatingGuidance,
                floatingDialog,
                floatingDialogText,
                floatingTouchScroll,
                floatingTouchText,
                floatingTouchLayout,
                stopList,
                exitList,
                enterText, closeDashboardText, openDashboardText,
                autoRenewCheckBox, autoRenewLayout,
                autoRenewRow, autoRenewCompat, autoRenewLabel, floatingWindowLayout,
                floatingWindowText, floatingWindowHint, floatingWindowButtonText, floatingLayout, floatingBodyLayout, floatingBodyIcon,
                floatingFooterLayout, floatingFooterText, floatingFooterHint, floatingExtraLayout, floatingExtraText, floatingExtraHint, floatingExtraSub,
                floatingSideLayout, floatingSideText, floatingSideHint, floatingEndLayout, floatingEndText);
    }

    /** Makes this binding the container of an included binding, so its rebinds run through this one. */
    public final void contain(androidx.databinding.ViewDataBinding included) {
        setContainedBinding(included);
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child gets the same owner so that its own observations follow the same lifecycle as
        // this binding's; a child left without one would not be driven the way this binding is.
        pillItemA.setLifecycleOwner(lifecycleOwner);
        pillItemC.setLifecycleOwner(lifecycleOwner);
        pillItemD.setLifecycleOwner(lifecycleOwner);
        pillItemB.setLifecycleOwner(lifecycleOwner);
        imageTextItemA.setLifecycleOwner(lifecycleOwner);
        imageTextItemB.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and zeroed as one step under the lock, so a change that lands
        // during the pass sets a fresh bit for the next pass instead of being wiped when the pass
        // ends.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each flow field is read once into a local, so the whole pass uses one reference even if
        // setVariable swaps a field meanwhile.
        kotlinx.coroutines.flow.StateFlow value2 = thirdState;
        kotlinx.coroutines.flow.StateFlow value1 = secondState;
        kotlinx.coroutines.flow.StateFlow value0 = firstState;
        boolean lifecycleEnable = false;
        int viewVisibility = 0;
    
        // 0x802 is the thirdState bit 0x2 plus the full-rebind bit; e.g. after setVariable(4, …)
        // alone the mask is 0x8, this test fails and the buttons keep their state.
        if ((dirtyFlags & 0x802L) != 0) {
            // safeUnbox turns a null flow or a null value into false, so with no Boolean available
            // the views below end up disabled and GONE.
            lifecycleEnable = safeUnbox(value2 != null ? (Boolean) value2.getValue() : null);
    
            if ((dirtyFlags & 0x802L) != 0) {
                // Records in the local copy which branch was taken; the extra bit is never written
                // back to mDirtyFlags.
                dirtyFlags |= lifecycleEnable ? 0x1000L : 0x2000L;
            }
    
            // GONE rather than INVISIBLE, so hidden views take no space in their parent.
            viewVisibility = lifecycleEnable ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        String value1Text = null;
        // The value is read only when its bit or the full-rebind bit is set; with a null flow the
        // text stays null and null is what reaches the adapter.
        if ((dirtyFlags & 0x808L) != 0 && value1 != null) {
            value1Text = (String) value1.getValue();
        }
        String value0Text = null;
        if ((dirtyFlags & 0x820L) != 0 && value0 != null) {
            value0Text = (String) value0.getValue();
        }
        // Enabled state and visibility come from the same Boolean; e.g. a true value gives enabled
        // and VISIBLE, a false one gives disabled and GONE. The two child roots only change
        // enabled state here, not visibility.
        if ((dirtyFlags & 0x802L) != 0) {
            backImageButton.setEnabled(lifecycleEnable);
            backImageButton.setVisibility(viewVisibility);
            closeImageButton.setEnabled(lifecycleEnable);
            closeImageButton.setVisibility(viewVisibility);
            imageTextItemA.getRoot().setEnabled(lifecycleEnable);
            imageTextItemB.getRoot().setEnabled(lifecycleEnable);
            emptyLayout.setVisibility(viewVisibility);
            avatarRowA.setVisibility(viewVisibility);
        }
        // 0x800 is only set by a full rebind, so the static button content is applied once
        if ((dirtyFlags & 0x800L) != 0) {
            // The drawable is loaded through AppCompatResources with the root view's context, so
            // the lookup uses that context's theme and resources.
            imageTextItemA.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(),com.yimengai.bulu.R.drawable.ic_dashboard_floating_mode));
            imageTextItemA.setText(getRoot().getResources().getString(com.yimengai.bulu.R.string.app_main_dashboard_button_floating_mode));
            imageTextItemB.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(),com.yimengai.bulu.R.drawable.ic_dashboard_user_center));
            imageTextItemB.setText(getRoot().getResources().getString(com.yimengai.bulu.R.string.app_main_dashboard_button_user_center));
        }
        // 0x820 is the firstState bit 0x20 plus the full-rebind bit;
        // TextViewBindingAdapter.setText compares with the current text before setting, so an
        // equal value does not reset the view.
        if ((dirtyFlags & 0x820L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText,value0Text);
        }
        // 0x808 is the secondState bit 0x8 plus the full-rebind bit; e.g. a mask of 0x8 updates
        // only this text, while the title and buttons stay as they are.
        if ((dirtyFlags & 0x808L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleText,value1Text);
        }
        // Children are rebound after this binding's own views, in the same order used by
        // setLifecycleOwner, hasPendingBindings and invalidateAll, so their pending changes finish
        // in the same pass. The child dirty bits 0x1 to 0x100 are not tested above; they only
        // cause this pass to run, and the children apply their own changes here.
        pillItemA.executePendingBindings();
        pillItemC.executePendingBindings();
        pillItemD.executePendingBindings();
        pillItemB.executePendingBindings();
        imageTextItemA.executePendingBindings();
        imageTextItemB.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The lock matches every writer of mDirtyFlags, so a bit set on another thread is seen
        // here.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks stop at the first child that reports pending work; false comes back only when
        // this binding and all six children are clean.
        if (pillItemA.hasPendingBindings()) {
            return true;
        }
        if (pillItemC.hasPendingBindings()) {
            return true;
        }
        if (pillItemD.hasPendingBindings()) {
            return true;
        }
        if (pillItemB.hasPendingBindings()) {
            return true;
        }
        if (imageTextItemA.hasPendingBindings()) {
            return true;
        }
        if (imageTextItemB.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR drops any single-field bits; nothing is lost, because
            // 0x800 is part of every mask tested in executeBindings.
            mDirtyFlags = 0x800L;
        }
        // Children are invalidated too, so their executePendingBindings calls during the next pass
        // redo all their views as well.
        pillItemA.invalidateAll();
        pillItemC.invalidateAll();
        pillItemD.invalidateAll();
        pillItemB.invalidateAll();
        imageTextItemA.invalidateAll();
        imageTextItemB.invalidateAll();
        // Schedules a pass instead of running it now, so several invalidations before the next
        // frame collapse into a single executeBindings.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the one given when the object was registered; ids 1, 3 and 5 are
        // the flows registered in setVariable. Each handler sets bit 1 << id, and an unknown id
        // returns false with the flags unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeImageTextItemA((ImageTextBinding) object, fieldId);
            case 1 :
                return onChangeThirdState((kotlinx.coroutines.flow.StateFlow) object, fieldId);
            case 2 :
                return onChangePillItemC((ProgressBarBindingBase) object, fieldId);
            case 3 :
                return onChangeSecondState((kotlinx.coroutines.flow.StateFlow) object, fieldId);
            case 4 :
                return onChangeImageTextItemB((ImageTextBinding) object, fieldId);
            case 5 :
                return onChangeFirstState((kotlinx.coroutines.flow.StateFlow) object, fieldId);
            case 6 :
                return onChangePillItemB((ProgressBarBindingBase) object, fieldId);
            case 7 :
                return onChangePillItemA((ProgressBarBindingBase) object, fieldId);
            case 8 :
                return onChangePillItemD((ProgressBarBindingBase) object, fieldId);
        }
        return false;
    }

    private boolean onChangeImageTextItemA(ImageTextBinding ImageTextItemA, int fieldId) {
        // Only field id 0, which data binding uses for a change of the whole object, marks this
        // child dirty; any other id returns false and leaves the flags as they are.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeThirdState(kotlinx.coroutines.flow.StateFlow thirdState, int fieldId) {
        // A new emission from thirdState sets 0x2, the same bit setVariable uses for this flow, so
        // executeBindings takes the visibility branch.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePillItemC(ProgressBarBindingBase PillItemC, int fieldId) {
        // Sets 0x4 = 1 << 2, matching the local id of this child in onFieldChange.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondState(kotlinx.coroutines.flow.StateFlow secondState, int fieldId) {
        // Sets 0x8, the bit that executeBindings tests together with 0x800 before re-reading the
        // subtitle value.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeImageTextItemB(ImageTextBinding ImageTextItemB, int fieldId) {
        // Sets 0x10 = 1 << 4, matching the local id of this child in onFieldChange.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFirstState(kotlinx.coroutines.flow.StateFlow firstState, int fieldId) {
        // Sets 0x20, the bit that executeBindings tests together with 0x800 before re-reading the
        // title value.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePillItemB(ProgressBarBindingBase PillItemB, int fieldId) {
        // Sets 0x40 = 1 << 6, matching the local id of this child in onFieldChange.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePillItemA(ProgressBarBindingBase PillItemA, int fieldId) {
        // Sets 0x80 = 1 << 7, matching the local id of this child in onFieldChange.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePillItemD(ProgressBarBindingBase PillItemD, int fieldId) {
        // Sets 0x100 = 1 << 8, the highest field bit; bit 0x200 and 0x400 are never set anywhere
        // shown.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variable ids map onto local field ids and dirty bits as follows: 2 goes to field 1 and
        // bit 0x2 (thirdState), 4 goes to field 3 and bit 0x8 (secondState), 5 goes to field 5 and
        // bit 0x20 (firstState).
        boolean variableSet = true;
        if (2 == variableId) {
            kotlinx.coroutines.flow.StateFlow ThirdState = (kotlinx.coroutines.flow.StateFlow) variable;
            // Registers the flow under local field id 1, replacing any earlier registration under
            // that id, so its later emissions reach onChangeThirdState. The cast throws
            // ClassCastException for a value that is not a StateFlow.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this,1, ThirdState);
            this.thirdState = ThirdState;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            // Notifies listeners of this binding that variable id 2 changed; the rebind itself is
            // only requested, and runs later.
            notifyPropertyChanged(2);
            requestRebind();
        }
        else if (4 == variableId) {
            kotlinx.coroutines.flow.StateFlow SecondState = (kotlinx.coroutines.flow.StateFlow) variable;
            // Same steps as for variable 2, with local field id 3 and bit 0x8; the id here must
            // match the onFieldChange case that calls onChangeSecondState.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this,3, SecondState);
            this.secondState = SecondState;
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(4);
            requestRebind();
        }
        else if (5 == variableId) {
            kotlinx.coroutines.flow.StateFlow FirstState = (kotlinx.coroutines.flow.StateFlow) variable;
            // Local field id 5 and bit 0x20 tie this flow to onChangeFirstState and to the title
            // branch in executeBindings.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this,5, FirstState);
            this.firstState = FirstState;
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(5);
            requestRebind();
        }
        else if (1 == variableId) {
            // accepted but not used by any binding expression
            MainController mainController = (MainController) variable;
        }
        else if (16 == variableId) {
            // accepted but not used by any binding expression
            MainViewModel viewModel = (MainViewModel) variable;
        }
        else {
            // Any id not handled above returns false, so the caller can tell that this binding
            // declares no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    static {
        // The constructor argument sets the length of the layouts, indexes and layoutIds arrays;
        // slots left unset stay null.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // slot 5 holds the four stat rows, slot 6 the two dashboard buttons
        String[][] layouts = (String[][]) sIncludes.layouts;
        // The three arrays are parallel: for a given slot, entry i of each names the same include.
        int[][] indexes = (int[][]) sIncludes.indexes;
        int[][] layoutIds = (int[][]) sIncludes.layoutIds;
        layouts[5] = new String[]{"layout_personality_stat_row","layout_personality_stat_row","layout_personality_stat_row","layout_personality_stat_row"};
        // Positions 9 to 12 in the bound-view array receive the roots of the four included stat
        // rows, in this order.
        indexes[5] = new int[]{9,10,11,12};
        layoutIds[5] = new int[]{com.yimengai.bulu.R.layout.layout_personality_stat_row,com.yimengai.bulu.R.layout.layout_personality_stat_row,com.yimengai.bulu.R.layout.layout_personality_stat_row,com.yimengai.bulu.R.layout.layout_personality_stat_row};
        layouts[6] = new String[]{"layout_partial_dashboard_button","layout_partial_dashboard_button"};
        // Positions 13 and 14 receive the two included button layouts; each position must differ
        // from every other position, including those in sViewsWithIds.
        indexes[6] = new int[]{13,14};
        layoutIds[6] = new int[]{com.yimengai.bulu.R.layout.layout_partial_dashboard_button,com.yimengai.bulu.R.layout.layout_partial_dashboard_button};
        // Each entry below puts one view into the bound-view array at the given position;
        // positions run in one unbroken sequence from 15.
        sViewsWithIds = new SparseIntArray();
        // Views listed here are bound by id even though no expression targets them, so they can be
        // reached through the binding's fields.
        sViewsWithIds.put(com.yimengai.bulu.R.id.background_surface, 15);
        sViewsWithIds.put(com.yimengai.bulu.R.id.live2d_surface, 16);
        sViewsWithIds.put(com.yimengai.bulu.R.id.main_content, 17);
        sViewsWithIds.put(com.yimengai.bulu.R.id.nav_chat, 18);
        sViewsWithIds.put(com.yimengai.bulu.R.id.nav_chat_icon, 19);
        sViewsWithIds.put(com.yimengai.bulu.R.id.nav_chat_text, 20);
        sViewsWithIds.put(com.yimengai.bulu.R.id.nav_pet, 21);
        sViewsWithIds.put(com.yimengai.bulu.R.id.nav_pet_icon, 22);
        sViewsWithIds.put(com.yimengai.bulu.R.id.nav_pet_text, 23);
        sViewsWithIds.put(com.yimengai.bulu.R.id.nav_home, 24);
        sViewsWithIds.put(com.yimengai.bulu.R.id.nav_home_icon, 25);
        sViewsWithIds.put(com.yimengai.bulu.R.id.nav_home_text, 26);
        sViewsWithIds.put(com.yimengai.bulu.R.id.nav_dress, 27);
        sViewsWithIds.put(com.yimengai.bulu.R.id.nav_dress_icon, 28);
        sViewsWithIds.put(com.yimengai.bulu.R.id.nav_dress_text, 29);
        sViewsWithIds.put(com.yimengai.bulu.R.id.nav_personality, 30);
        sViewsWithIds.put(com.yimengai.bulu.R.id.nav_personality_icon, 31);
        sViewsWithIds.put(com.yimengai.bulu.R.id.nav_personality_text, 32);
        sViewsWithIds.put(com.yimengai.bulu.R.id.nav_diary, 33);
        sViewsWithIds.put(com.yimengai.bulu.R.id.nav_diary_icon, 34);
        sViewsWithIds.put(com.yimengai.bulu.R.id.nav_diary_text, 35);
        sViewsWithIds.put(com.yimengai.bulu.R.id.nav_shop, 36);
        sViewsWithIds.put(com.yimengai.bulu.R.id.nav_shop_icon, 37);
        sViewsWithIds.put(com.yimengai.bulu.R.id.nav_shop_text, 38);
        // Entries are in layout order; adding a view means taking the next free position, not
        // reusing one in use.
        sViewsWithIds.put(com.yimengai.bulu.R.id.daily_checkin_sidebar_entry, 39);
        sViewsWithIds.put(com.yimengai.bulu.R.id.sidebar_resource_pill, 40);
        sViewsWithIds.put(com.yimengai.bulu.R.id.battery_text, 41);
        sViewsWithIds.put(com.yimengai.bulu.R.id.diamond_balance_text, 42);
        sViewsWithIds.put(com.yimengai.bulu.R.id.nav_my, 43);
        sViewsWithIds.put(com.yimengai.bulu.R.id.nav_my_icon, 44);
        sViewsWithIds.put(com.yimengai.bulu.R.id.nav_my_text, 45);
        sViewsWithIds.put(com.yimengai.bulu.R.id.nav_club, 46);
        sViewsWithIds.put(com.yimengai.bulu.R.id.nav_club_icon, 47);
        sViewsWithIds.put(com.yimengai.bulu.R.id.nav_club_text, 48);
        sViewsWithIds.put(com.yimengai.bulu.R.id.dress_title, 49);
        sViewsWithIds.put(com.yimengai.bulu.R.id.dress_panel, 50);
        sViewsWithIds.put(com.yimengai.bulu.R.id.dress_tabs, 51);
        sViewsWithIds.put(com.yimengai.bulu.R.id.dress_tab_fashion, 52);
        sViewsWithIds.put(com.yimengai.bulu.R.id.dress_tab_expression, 53);
        sViewsWithIds.put(com.yimengai.bulu.R.id.dress_tab_other, 54);
        sViewsWithIds.put(com.yimengai.bulu.R.id.dress_asset_list, 55);
        sViewsWithIds.put(com.yimengai.bulu.R.id.dress_empty, 56);
        sViewsWithIds.put(com.yimengai.bulu.R.id.dress_action_button, 57);
        sViewsWithIds.put(com.yimengai.bulu.R.id.personality_page, 58);
        sViewsWithIds.put(com.yimengai.bulu.R.id.personality_title, 59);
        sViewsWithIds.put(com.yimengai.bulu.R.id.personality_panel, 60);
        sViewsWithIds.put(com.yimengai.bulu.R.id.personality_avatar, 61);
        sViewsWithIds.put(com.yimengai.bulu.R.id.personality_avatar_image, 62);
        sViewsWithIds.put(com.yimengai.bulu.R.id.personality_avatar_mark, 63);
        sViewsWithIds.put(com.yimengai.bulu.R.id.personality_type, 64);
        sViewsWithIds.put(com.yimengai.bulu.R.id.personality_subtitle, 65);
        sViewsWithIds.put(com.yimengai.bulu.R.id.personality_analyze, 66);
        sViewsWithIds.put(com.yimengai.bulu.R.id.personality_header_divider, 67);
        sViewsWithIds.put(com.yimengai.bulu.R.id.personality_dimensions_title, 68);
        sViewsWithIds.put(com.yimengai.bulu.R.id.personality_stats_divider, 69);
        sViewsWithIds.put(com.yimengai.bulu.R.id.personality_about_card, 70);
        sViewsWithIds.put(com.yimengai.bulu.R.id.personality_about_title, 71);
        sViewsWithIds.put(com.yimengai.bulu.R.id.personality_about_desc, 72);
        sViewsWithIds.put(com.yimengai.bulu.R.id.personality_observing_content, 73);
        sViewsWithIds.put(com.yimengai.bulu.R.id.personality_observing_title, 74);
        sViewsWithIds.put(com.yimengai.bulu.R.id.personality_observing_desc, 75);
        sViewsWithIds.put(com.yimengai.bulu.R.id.personality_go_chat, 76);
        // The diary pages repeat the same set of child views on the left and on the right, each
        // with its own position.
        sViewsWithIds.put(com.yimengai.bulu.R.id.diary_page, 77);
        sViewsWithIds.put(com.yimengai.bulu.R.id.diary_title, 78);
        sViewsWithIds.put(com.yimengai.bulu.R.id.diary_page_indicator, 79);
        sViewsWithIds.put(com.yimengai.bulu.R.id.diary_book, 80);
        sViewsWithIds.put(com.yimengai.bulu.R.id.diary_spine, 81);
        sViewsWithIds.put(com.yimengai.bulu.R.id.diary_bookmark, 82);
        sViewsWithIds.put(com.yimengai.bulu.R.id.diary_left_page, 83);
        sViewsWithIds.put(com.yimengai.bulu.R.id.diary_left_content, 84);
        sViewsWithIds.put(com.yimengai.bulu.R.id.diary_left_date, 85);
        sViewsWithIds.put(com.yimengai.bulu.R.id.diary_left_weekday, 86);
        sViewsWithIds.put(com.yimengai.bulu.R.id.diary_left_accent, 87);
        sViewsWithIds.put(com.yimengai.bulu.R.id.diary_left_body, 88);
        sViewsWithIds.put(com.yimengai.bulu.R.id.diary_left_source, 89);
        sViewsWithIds.put(com.yimengai.bulu.R.id.diary_left_photo_frame, 90);
        sViewsWithIds.put(com.yimengai.bulu.R.id.diary_left_photo, 91);
        sViewsWithIds.put(com.yimengai.bulu.R.id.diary_left_empty, 92);
        sViewsWithIds.put(com.yimengai.bulu.R.id.diary_right_page, 93);
        sViewsWithIds.put(com.yimengai.bulu.R.id.diary_right_content, 94);
        sViewsWithIds.put(com.yimengai.bulu.R.id.diary_right_date, 95);
        sViewsWithIds.put(com.yimengai.bulu.R.id.diary_right_weekday, 96);
        sViewsWithIds.put(com.yimengai.bulu.R.id.diary_right_accent, 97);
        sViewsWithIds.put(com.yimengai.bulu.R.id.diary_right_body, 98);
        sViewsWithIds.put(com.yimengai.bulu.R.id.diary_right_source, 99);
        sViewsWithIds.put(com.yimengai.bulu.R.id.diary_right_photo_frame, 100);
        sViewsWithIds.put(com.yimengai.bulu.R.id.diary_right_photo, 101);
        sViewsWithIds.put(com.yimengai.bulu.R.id.diary_right_empty, 102);
        sViewsWithIds.put(com.yimengai.bulu.R.id.diary_prev, 103);
        sViewsWithIds.put(com.yimengai.bulu.R.id.diary_next, 104);
        sViewsWithIds.put(com.yimengai.bulu.R.id.shop_page, 105);
        sViewsWithIds.put(com.yimengai.bulu.R.id.shop_title, 106);
        sViewsWithIds.put(com.yimengai.bulu.R.id.shop_balance, 107);
        sViewsWithIds.put(com.yimengai.bulu.R.id.shop_balance_text, 108);
        sViewsWithIds.put(com.yimengai.bulu.R.id.shop_panel, 109);
        sViewsWithIds.put(com.yimengai.bulu.R.id.shop_top_tabs, 110);
        sViewsWithIds.put(com.yimengai.bulu.R.id.shop_tab_dress, 111);
        sViewsWithIds.put(com.yimengai.bulu.R.id.shop_tab_diamond, 112);
        sViewsWithIds.put(com.yimengai.bulu.R.id.shop_dress_categories_scroll, 113);
        sViewsWithIds.put(com.yimengai.bulu.R.id.shop_dress_categories, 114);
        sViewsWithIds.put(com.yimengai.bulu.R.id.shop_category_suit, 115);
        sViewsWithIds.put(com.yimengai.bulu.R.id.shop_category_skin, 116);
        sViewsWithIds.put(com.yimengai.bulu.R.id.shop_category_clothes, 117);
        sViewsWithIds.put(com.yimengai.bulu.R.id.shop_category_accessory, 118);
        sViewsWithIds.put(com.yimengai.bulu.R.id.shop_category_furniture, 119);
        sViewsWithIds.put(com.yimengai.bulu.R.id.shop_product_list, 120);
        sViewsWithIds.put(com.yimengai.bulu.R.id.shop_recharge_list, 121);
        sViewsWithIds.put(com.yimengai.bulu.R.id.shop_empty, 122);
        // Positions keep rising through the remaining groups of views, with no gaps and no
        // repeats.
        sViewsWithIds.put(com.yimengai.bulu.R.id.vip_page, 123);
        sViewsWithIds.put(com.yimengai.bulu.R.id.vip_title, 124);
        sViewsWithIds.put(com.yimengai.bulu.R.id.vip_badge, 125);
        sViewsWithIds.put(com.yimengai.bulu.R.id.vip_panel, 126);
        sViewsWithIds.put(com.yimengai.bulu.R.id.vip_normal_card, 127);
        sViewsWithIds.put(com.yimengai.bulu.R.id.vip_normal_title, 128);
        sViewsWithIds.put(com.yimengai.bulu.R.id.vip_normal_features, 129);
        sViewsWithIds.put(com.yimengai.bulu.R.id.vip_premium_card, 130);
        sViewsWithIds.put(com.yimengai.bulu.R.id.vip_premium_title, 131);
        sViewsWithIds.put(com.yimengai.bulu.R.id.vip_premium_features, 132);
        sViewsWithIds.put(com.yimengai.bulu.R.id.vip_pajamas_gift_image, 133);
        sViewsWithIds.put(com.yimengai.bulu.R.id.vip_rule_title, 134);
        sViewsWithIds.put(com.yimengai.bulu.R.id.vip_rule_desc, 135);
        sViewsWithIds.put(com.yimengai.bulu.R.id.vip_membership_card, 136);
        sViewsWithIds.put(com.yimengai.bulu.R.id.vip_membership_plan, 137);
        sViewsWithIds.put(com.yimengai.bulu.R.id.vip_membership_expiry, 138);
        sViewsWithIds.put(com.yimengai.bulu.R.id.vip_auto_renew_control, 139);
        sViewsWithIds.put(com.yimengai.bulu.R.id.vip_auto_renew_switch, 140);
        sViewsWithIds.put(com.yimengai.bulu.R.id.vip_plan_title, 141);
        sViewsWithIds.put(com.yimengai.bulu.R.id.vip_plans, 142);
        sViewsWithIds.put(com.yimengai.bulu.R.id.vip_plan_month, 143);
        sViewsWithIds.put(com.yimengai.bulu.R.id.vip_plan_month_price, 144);
        sViewsWithIds.put(com.yimengai.bulu.R.id.vip_plan_month_unit, 145);
        sViewsWithIds.put(com.yimengai.bulu.R.id.vip_plan_quarter, 146);
        sViewsWithIds.put(com.yimengai.bulu.R.id.vip_plan_quarter_price, 147);
        sViewsWithIds.put(com.yimengai.bulu.R.id.vip_plan_quarter_unit, 148);
        sViewsWithIds.put(com.yimengai.bulu.R.id.vip_plan_year, 149);
        sViewsWithIds.put(com.yimengai.bulu.R.id.vip_plan_year_price, 150);
        sViewsWithIds.put(com.yimengai.bulu.R.id.vip_plan_year_unit, 151);
        sViewsWithIds.put(com.yimengai.bulu.R.id.vip_action, 152);
        sViewsWithIds.put(com.yimengai.bulu.R.id.vip_auto_renew_row, 153);
        sViewsWithIds.put(com.yimengai.bulu.R.id.vip_auto_renew_checkbox, 154);
        sViewsWithIds.put(com.yimengai.bulu.R.id.vip_auto_renew_label, 155);
        sViewsWithIds.put(com.yimengai.bulu.R.id.vip_auto_renew_hint, 156);
        sViewsWithIds.put(com.yimengai.bulu.R.id.vip_order_list, 157);
        sViewsWithIds.put(com.yimengai.bulu.R.id.dashboard_title, 158);
        sViewsWithIds.put(com.yimengai.bulu.R.id.openmenu_guidance, 159);
        sViewsWithIds.put(com.yimengai.bulu.R.id.openmenu_dialog, 160);
        sViewsWithIds.put(com.yimengai.bulu.R.id.openmenu_dialog_text, 161);
        sViewsWithIds.put(com.yimengai.bulu.R.id.openmenu_touch_button, 162);
        sViewsWithIds.put(com.yimengai.bulu.R.id.floating_mode_guidance, 163);
        sViewsWithIds.put(com.yimengai.bulu.R.id.float_mode_dialog, 164);
        sViewsWithIds.put(com.yimengai.bulu.R.id.floating_mode_dialog_text, 165);
        sViewsWithIds.put(com.yimengai.bulu.R.id.floating_mode_touch_button, 166);
        sViewsWithIds.put(com.yimengai.bulu.R.id.btn_stop, 167);
        sViewsWithIds.put(com.yimengai.bulu.R.id.btn_exit_driving_mode, 168);
        sViewsWithIds.put(com.yimengai.bulu.R.id.btn_enter_driving_mode, 169);
        sViewsWithIds.put(com.yimengai.bulu.R.id.btn_close_dashboard, 170);
        sViewsWithIds.put(com.yimengai.bulu.R.id.btn_open_dashboard, 171);
        // This is the last position in use, so the bound-view array needs at least 173 entries for
        // every position above to fit.
        sViewsWithIds.put(com.yimengai.bulu.R.id.btn_floating_window, 172);
    }
}
