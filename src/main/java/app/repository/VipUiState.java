/*
 * Immutable state for a VIP subscription screen: loaded status, plan and order lists, the chosen
 * plan id, busy flags for loading, processing, signing and canceling, and an auto-renew checkbox.
 * New states are made through copy, and hasVipSubscription reads auto-renew from the nested
 * status.
 */
package app.repository;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;

public final class VipUiState {
    public final boolean loading;
    public final boolean canceling;
    public final VipStatus status;
    public final boolean processing;
    public final String selectedPlanId;
    public final boolean signing;
    public final List plans;
    public final List orders;
    public final boolean autoRenewChecked;

    public VipUiState() {
        // Default: nothing loaded, null status, empty lists, plan "vip_month" preselected, all
        // flags false.
        this(false, null, EmptyList.INSTANCE, EmptyList.INSTANCE, "vip_month", false, false, false, false);
    }

    /**
     * Each set mask bit keeps the old field instead of the argument: 1 loading, 2 status, 4 plans,
     * 8 orders, 16 selectedPlanId, 32 processing, 64 autoRenewChecked, 128 signing, 256 canceling.
     * For example mask 479 (all bits but 32) changes only processing.
     */
    public static VipUiState copy(VipUiState vipUiState, boolean loading, VipStatus status, List plans, List orders, String selectedPlanId, boolean processing, boolean autoRenewChecked, boolean signing, boolean canceling, int mask) {
        boolean newLoading = (mask & 1) != 0 ? vipUiState.loading : loading;
        VipStatus newStatus = (mask & 2) != 0 ? vipUiState.status : status;
        List newPlans = (mask & 4) != 0 ? vipUiState.plans : plans;
        List newOrders = (mask & 8) != 0 ? vipUiState.orders : orders;
        String newSelectedPlanId = (mask & 16) != 0 ? vipUiState.selectedPlanId : selectedPlanId;
        boolean newProcessing = (mask & 32) != 0 ? vipUiState.processing : processing;
        boolean newAutoRenewChecked = (mask & 64) != 0 ? vipUiState.autoRenewChecked : autoRenewChecked;
        boolean newSigning = (mask & 128) != 0 ? vipUiState.signing : signing;
        boolean newCanceling = (mask & 256) != 0 ? vipUiState.canceling : canceling;
        // These calls throw NullPointerException for a null source state even when mask is 0 and
        // no field was read from it.
        vipUiState.getClass();
        vipUiState.getClass();
        // Lists and selectedPlanId are checked here, not in the constructor, so only copy rejects
        // nulls for them.
        Intrinsics.checkNotNullParameter(newPlans, "plans");
        Intrinsics.checkNotNullParameter(newOrders, "orders");
        Intrinsics.checkNotNullParameter(newSelectedPlanId, "selectedPlanId");
        return new VipUiState(newLoading, newStatus, newPlans, newOrders, newSelectedPlanId, newProcessing, newAutoRenewChecked, newSigning, newCanceling);
    }

    public final boolean hasVipSubscription() {
        VipAutoRenewStatus autoRenew;
        VipStatus vipStatus = this.status;
        // True only when status and its autoRenew both exist and autoRenew.enabled is set; the vip
        // flag is not read, so a VIP without auto-renew gives false.
        return vipStatus != null && (autoRenew = vipStatus.autoRenew) != null && autoRenew.enabled;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VipUiState) {
                VipUiState vipUiState = (VipUiState) obj;
                // Compares all nine fields; status may be null on both sides.
                if (this.loading == vipUiState.loading && Intrinsics.areEqual(this.status, vipUiState.status) && Intrinsics.areEqual(this.plans, vipUiState.plans) && Intrinsics.areEqual(this.orders, vipUiState.orders) && Intrinsics.areEqual(this.selectedPlanId, vipUiState.selectedPlanId) && this.processing == vipUiState.processing && this.autoRenewChecked == vipUiState.autoRenewChecked && this.signing == vipUiState.signing && this.canceling == vipUiState.canceling) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hash = Boolean.hashCode(this.loading) * 31;
        VipStatus vipStatus = this.status;
        // A null status hashes as 0 before the lists, plan id and flags are folded in, in
        // constructor order.
        int statusHash = (hash + (vipStatus == null ? 0 : vipStatus.hashCode())) * 31;
        int plansHash = a2.Strings.addListHash(this.plans, statusHash, 31);
        return a2.Strings.combineHash(a2.Strings.combineHash(a2.Strings.combineHash(a2.Strings.combineHash(a2.Strings.combineHash(a2.Strings.addListHash(this.orders, plansHash, 31), 31, this.selectedPlanId), 31, this.processing), 31, this.autoRenewChecked), 31, this.signing), 31, this.canceling);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("VipUiState(loading=");
        builder.append(this.loading);
        builder.append(", status=");
        builder.append(this.status);
        builder.append(", plans=");
        builder.append(this.plans);
        builder.append(", orders=");
        builder.append(this.orders);
        builder.append(", selectedPlanId=");
        builder.append(this.selectedPlanId);
        builder.append(", processing=");
        builder.append(this.processing);
        builder.append(", autoRenewChecked=");
        builder.append(this.autoRenewChecked);
        builder.append(", signing=");
        builder.append(this.signing);
        builder.append(", canceling=");
        return a2.Strings.finish(builder, this.canceling, ", refundingOrderNo=null)");
    }

    /**
     * Primary constructor stores values as given with no null checks, so a null list passed here
     * is kept as is.
     */
    public VipUiState(boolean loading, VipStatus status, List plans, List orders, String selectedPlanId, boolean processing, boolean autoRenewChecked, boolean signing, boolean canceling) {
        this.loading = loading;
        this.status = status;
        this.plans = plans;
        this.orders = orders;
        this.selectedPlanId = selectedPlanId;
        this.processing = processing;
        this.autoRenewChecked = autoRenewChecked;
        this.signing = signing;
        this.canceling = canceling;
    }
}
