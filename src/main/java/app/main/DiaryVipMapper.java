/*
 * Turns a VIP UI state into a VipMembershipPresentation for display, and also acts as a
 * DiaryEventListener whose callbacks do nothing beyond null checks. The static mapping reads the
 * current instant and system zone, requires an active VIP status, derives the expiration data,
 * then takes a plan id from the auto-renew plan or, failing that, from the orders. It returns null
 * whenever the status is missing, not VIP, or the expiration result is null.
 */
package app.main;

import java.time.Instant;
import java.time.ZoneId;
import java.util.List;

import com.ixtabex.carpet.ui.diary.DiaryEventListener;
import com.ixtabex.carpet.ui.diary.FlipState;
import com.ixtabex.carpet.ui.diary.PageChanged;

import app.repository.ConfigLambda;
import app.repository.VipOrderRecord;
import app.repository.VipStatus;
import app.repository.VipUiState;
import kotlin.jvm.internal.Intrinsics;

public final class DiaryVipMapper implements DiaryEventListener {
    public static VipMembershipPresentation toVipMembership(final VipUiState state) {
        String planId;
        // The clock and zone are read once, so the expiration result is computed against a single
        // moment; the null check on state only runs after them.
        Instant instant = Instant.now();
        Intrinsics.checkNotNullExpressionValue(instant, "now(...)");
        ZoneId systemDefault = ZoneId.systemDefault();
        Intrinsics.checkNotNullExpressionValue(systemDefault, "systemDefault(...)");
        Intrinsics.checkNotNullParameter(state, "state");

        VipStatus uiState = state.status;
        if (uiState == null) {
            return null;
        }

        // A non-VIP status is handled the same way as a missing one: both paths return null.
        if (!(uiState.vip)) {
            uiState = null;
        }

        if (uiState == null) {
            return null;
        }

        // com.bumptech.glide.f_2.i receives expiresAt, now and the zone; a null result ends the
        // mapping with null, so a presentation is never built without expiresOn and remainingDays.
        VipExpirationPresentation parsedDate = com.bumptech.glide.f_2.i(uiState.expiresAt, instant, systemDefault);
        if (parsedDate == null) {
            return null;
        }

        // Only vip_month, vip_quarter and vip_year pass through unchanged; style_preview is
        // reported as vip_month, and any other value leaves planId null so the order fallback
        // below runs.
        String obj = v9.l_2.r0(uiState.autoRenew.planId).toString();
        if (Intrinsics.areEqual(obj, "vip_month")) {
            planId = obj;
        } else if (Intrinsics.areEqual(obj, "vip_quarter")) {
            planId = obj;
        } else if (Intrinsics.areEqual(obj, "vip_year")) {
            planId = obj;
        } else if (Intrinsics.areEqual(obj, "style_preview")) {
            planId = "vip_month";
        } else {
            planId = null;
        }

        // otherwise take the plan of the most recently paid or created order
        if (planId == null) {
            List orders = state.orders;
            u9.k_2 orderSequence = x8.m_2.F(orders);
            ConfigLambda filterRule = new ConfigLambda(28);
            u9.g_2 filteredSequence = new u9.g_2(orderSequence, true, filterRule);
            u9.b_2 iterator = new u9.b_2(filteredSequence);

            // Linear max search: the first order is the starting best, and a later order replaces
            // it only when its score is strictly greater as a String, so on a tie the earlier
            // order is kept. The score is paidAt, or createdAt when paidAt is null. Example:
            // scores "b", "c", "c" select the second order.
            Object bestItem = null;
            if (iterator.hasNext()) {
                bestItem = iterator.next();
                if (iterator.hasNext()) {
                    VipOrderRecord firstOrder = (VipOrderRecord) bestItem;
                    String bestScore = firstOrder.paidAt;
                    if (bestScore == null) {
                        bestScore = firstOrder.createdAt;
                    }

                    do {
                        Object candidate = iterator.next();
                        VipOrderRecord candidateOrder = (VipOrderRecord) candidate;
                        String candidateScore = candidateOrder.paidAt;
                        if (candidateScore == null) {
                            candidateScore = candidateOrder.createdAt;
                        }

                        if (((Comparable) bestScore).compareTo(candidateScore) < 0) {
                            bestItem = candidate;
                            bestScore = candidateScore;
                        }
                    } while (iterator.hasNext());
                }
            }

            // When no order remains after filtering, bestItem stays null and so does planId; a
            // selected order may itself carry a null planId.
            VipOrderRecord latestOrder = (VipOrderRecord) bestItem;
            planId = (latestOrder != null) ? latestOrder.planId : null;
        }

        return new VipMembershipPresentation(planId, parsedDate.expiresOn, parsedDate.remainingDays);
    }

    /**
     * The diary callbacks are empty; onPageChanged and onStateChanged only reject null arguments.
     */
    @Override
    public void onImageClick(String url) {

    }

    @Override
    public void onPageChanged(PageChanged message) {
        Intrinsics.checkNotNullParameter(message, "message");
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onRenderError(String reason, String details) {
    }

    @Override
    public void onStateChanged(FlipState state) {
        Intrinsics.checkNotNullParameter(state, "state");
    }
}
