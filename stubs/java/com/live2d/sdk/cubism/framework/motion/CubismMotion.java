// Stand-in for the Live2D Cubism SDK for Java (motion read from a motion3.json); no registry serves it.
// Only the Meta block is read (Duration, Loop, FadeInTime, FadeOutTime); curves are not played.
package com.live2d.sdk.cubism.framework.motion;

import com.live2d.sdk.cubism.framework.id.CubismId;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class CubismMotion extends ACubismMotion {
    private final float duration;
    private final boolean loop;
    private int priority;
    private String name;
    private final List<CubismId> eyeBlinkParameterIds = new ArrayList<>();
    private final List<CubismId> lipSyncParameterIds = new ArrayList<>();

    /**
     * A file without Meta.Duration lasts 0 s; bytes that are not JSON are refused.
     */
    public static CubismMotion create(byte[] buffer) {
        JSONObject json;
        try {
            json = new JSONObject(new String(buffer, StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid motion JSON", e);
        }
        JSONObject meta = json.optJSONObject("Meta");
        if (meta == null) {
            meta = new JSONObject();
        }
        CubismMotion motion = new CubismMotion((float) meta.optDouble("Duration", 0.0), meta.optBoolean("Loop", false));
        if (meta.has("FadeInTime")) {
            motion.setFadeInTime((float) meta.optDouble("FadeInTime"));
        }
        if (meta.has("FadeOutTime")) {
            motion.setFadeOutTime((float) meta.optDouble("FadeOutTime"));
        }
        return motion;
    }

    private CubismMotion(float duration, boolean loop) {
        this.duration = duration;
        this.loop = loop;
    }

    @Override
    public float getDuration() {
        return loop ? -1.0f : duration;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The ids are only stored here, and nothing in this stub reads them. In the SDK, a playing
     * motion writes the values of its EyeBlink and LipSync curves to these parameters.
     */
    public void setEffectIds(List<CubismId> eyeBlinkParameterIds, List<CubismId> lipSyncParameterIds) {
        this.eyeBlinkParameterIds.clear();
        this.eyeBlinkParameterIds.addAll(eyeBlinkParameterIds);
        this.lipSyncParameterIds.clear();
        this.lipSyncParameterIds.addAll(lipSyncParameterIds);
    }
}
