package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for the Umeng analytics agent (com.umeng:analytics), which the app initializes by
 * reflection. It records nothing and sends nothing.
 */
public final class MobclickAgent {
    private MobclickAgent() {
    }

    private static void init(Context context) {
    }

    private static void setGameScenarioType(Context context) {
    }

    private static void disableExceptionCatch() {
    }

    /** Custom event with parameters (FloatingWindowService: carpetmode_usage_duration). Sends nothing. */
    public static void onEventObject(Context context, String eventId, java.util.Map<String, Object> params) {
    }

    /** Custom event without parameters (MainActivity: app_userview, user_center). Sends nothing. */
    public static void onEvent(Context context, String eventId) {
    }

    /** Custom event with string parameters (app_usage_duration). Sends nothing. */
    public static void onEvent(Context context, String eventId, java.util.Map<String, String> params) {
    }
}
