package app.vip;

import com.yimengai.bulu.R;

/** Titles of the VIP plans, whose ids are fixed: vip_month, vip_quarter and vip_year. */
public final class PlanTitleResolver {
    private PlanTitleResolver() {
    }

    /** The title string of a plan id; null for an unknown plan. */
    public static Integer titleResOf(String planId) {
        if ("vip_month".equals(planId)) {
            return R.string.app_vip_plan_month;
        }
        if ("vip_quarter".equals(planId)) {
            return R.string.app_vip_plan_quarter;
        }
        if ("vip_year".equals(planId)) {
            return R.string.app_vip_plan_year;
        }
        return null;
    }

    public static Integer resolve(String planId) {
        return titleResOf(planId);
    }
}
