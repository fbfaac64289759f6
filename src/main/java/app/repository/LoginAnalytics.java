/*
 * Sends login and sign-up events to the MobclickAgent analytics SDK, with the phone number as the
 * only parameter, but only while trackingEnabled is true. The flag starts false, so both methods
 * do nothing until some caller switches it on. The atomic fields let several threads read and set
 * these values without locking.
 */
package app.repository;

import android.content.Context;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

// Reports login and sign-up events while tracking is enabled.
public final class LoginAnalytics {
    public final Context context;

    public final AtomicLong lastLoginAt;

    public final AtomicLong lastSignupAt;

    public final AtomicBoolean trackingEnabled;

    /** When tracking was switched on; CarpetApplication stamps it at start-up. */
    public final AtomicLong startTime = new AtomicLong(0L);

    public LoginAnalytics(Context context) {
        this.context = context;
        this.lastLoginAt = new AtomicLong(0L);
        this.lastSignupAt = new AtomicLong(0L);
        this.trackingEnabled = new AtomicBoolean(false);
    }

    public final void trackLogin(String phone) {
        // The flag is read at call time; events arriving while it is off are dropped, not queued
        // for later.
        if (!this.trackingEnabled.get()) {
            return;
        }
        // Builds a read-only map with the single entry param_phone. phone is not checked, so a
        // null value is passed through to the SDK as it is.
        kotlin.collections.builders.MapBuilder params = new kotlin.collections.builders.MapBuilder();
        params.put("param_phone", phone);
        java.util.Map builtParams = params.build();
        com.umeng.analytics.MobclickAgent.onEventObject(this.context, "user_login", builtParams);
    }

    public final void trackSignup(String phone) {
        if (!this.trackingEnabled.get()) {
            return;
        }
        // Same shape as trackLogin; only the event name differs.
        kotlin.collections.builders.MapBuilder params = new kotlin.collections.builders.MapBuilder();
        params.put("param_phone", phone);
        java.util.Map builtParams = params.build();
        com.umeng.analytics.MobclickAgent.onEventObject(this.context, "user_signup", builtParams);
    }
}
