package gb;

import app.repository.UserInfo;
import app.user.UserKeyKt;

/**
 * Static helpers of the plan and avatar code: the title of a VIP plan and the owner key of a user.
 */
public final class PlanTitleResolver {
    private PlanTitleResolver() {
    }

    /** The title string of a plan id; null for an unknown plan. */
    public static Integer resolve(String planId) {
        return app.vip.PlanTitleResolver.titleResOf(planId);
    }

    /** The key that an avatar selection of this user carries as its ownerKey. */
    public static String ownerKeyOf(UserInfo userInfo) {
        return UserKeyKt.userKey(userInfo);
    }
}
