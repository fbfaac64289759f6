/*
 * Groups a VIP status with its plan and order lists into one value, compared and hashed field by
 * field.
 */
package app.repository;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VipSnapshot {
    public final VipStatus status;
    public final List plans;
    public final List orders;

    /**
     * status may be null, while plans and orders are null-checked.
     */
    public VipSnapshot(VipStatus vipStatus, List plans, List orders) {
        Intrinsics.checkNotNullParameter(plans, "plans");
        Intrinsics.checkNotNullParameter(orders, "orders");
        this.status = vipStatus;
        this.plans = plans;
        this.orders = orders;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VipSnapshot)) {
            return false;
        }
        VipSnapshot vipSnapshot = (VipSnapshot) obj;
        // areEqual lets two snapshots with null status match; plans and orders compare as lists.
        if (Intrinsics.areEqual(this.status, vipSnapshot.status) && Intrinsics.areEqual(this.plans, vipSnapshot.plans) && Intrinsics.areEqual(this.orders, vipSnapshot.orders)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        VipStatus vipStatus = this.status;
        // A null status hashes as 0, keeping hashCode consistent with the null-tolerant equals.
        return this.orders.hashCode() + a2.Strings.addListHash(this.plans, (vipStatus == null ? 0 : vipStatus.hashCode()) * 31, 31);
    }

    public final String toString() {
        return "VipSnapshot(status=" + this.status + ", plans=" + this.plans + ", orders=" + this.orders + ")";
    }
}
