package app.analytics;

import android.content.Context;

import app.live2d.util.d_2;
import app.live2d.util.h_2;
import app.live2d.util.i;

import org.json.JSONObject;

public final class ConfigListener {
    public final DressAdapter holder;

    public ConfigListener(DressAdapter holder) {
        this.holder = holder;
    }

    /**
     * A null config is only logged; a non-null one is logged and passed on with code 201 and the
     * holder's context, which may be null.
     */
    public final void onConfigReady(JSONObject jsonObject) {
        if (jsonObject != null) {
            b0.a_2.q("MobclickRT", "onConfigReady:" + jsonObject.toString());
            Context context = this.holder.context;
            String str = i.d;
            d_2.b(context, 201, h_2.a, jsonObject);
            return;
        }
        b0.a_2.q("MobclickRT", "onConfigReady: empty config!");
    }
}
