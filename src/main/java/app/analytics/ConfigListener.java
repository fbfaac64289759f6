/*
 * Handles a config callback: a non-null JSON object is logged and sent to EventSender with code
 * 201 and the context held by the DressAdapter; a null one is only logged.
 */
package app.analytics;

import android.content.Context;

import events.EventSender;

import logs.MobclickLogger;

import org.json.JSONObject;

public final class ConfigListener {
    public final DressAdapter holder;

    public ConfigListener(DressAdapter holder) {
        this.holder = holder;
    }

    public final void onConfigReady(JSONObject jsonObject) {
        // The null check comes first, so a missing config never reaches EventSender.
        if (jsonObject != null) {
            MobclickLogger.logInfo("MobclickRT", "onConfigReady:" + jsonObject.toString());
            Context context = this.holder.context;
            EventSender.send(context, 201, null, jsonObject);
            return;
        }
        MobclickLogger.logInfo("MobclickRT", "onConfigReady: empty config!");
    }
}
