// Stand-in for the Live2D Cubism SDK for Java (expression read from an exp3.json); no registry serves it.
// The parameters of the expression are not applied.
package com.live2d.sdk.cubism.framework.motion;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class CubismExpressionMotion extends ACubismMotion {
    /**
     * Bytes that are not JSON are refused.
     */
    public static CubismExpressionMotion create(byte[] buffer) {
        JSONObject json;
        try {
            json = new JSONObject(new String(buffer, StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid expression JSON", e);
        }
        CubismExpressionMotion expression = new CubismExpressionMotion();
        if (json.has("FadeInTime")) {
            expression.setFadeInTime((float) json.optDouble("FadeInTime"));
        }
        if (json.has("FadeOutTime")) {
            expression.setFadeOutTime((float) json.optDouble("FadeOutTime"));
        }
        return expression;
    }

    private CubismExpressionMotion() {
    }

    /**
     * An expression holds until it is replaced.
     */
    @Override
    public float getDuration() {
        return -1.0f;
    }
}
