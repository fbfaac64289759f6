// Stand-in for the Live2D Cubism SDK for Java (automatic eye blink); no registry serves it.
package com.live2d.sdk.cubism.framework.effect;

import com.live2d.sdk.cubism.framework.ICubismModelSetting;
import com.live2d.sdk.cubism.framework.id.CubismId;
import com.live2d.sdk.cubism.framework.model.CubismModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets the settings' EyeBlink parameters to 1 (open), and to 0 for 0.1 s every 4 s.
 */
public class CubismEyeBlink {
    private static final float INTERVAL_SECONDS = 4.0f;
    private static final float CLOSED_SECONDS = 0.1f;

    private final List<CubismId> parameterIds = new ArrayList<>();
    private float userTimeSeconds;

    public static CubismEyeBlink create(ICubismModelSetting modelSetting) {
        CubismEyeBlink eyeBlink = new CubismEyeBlink();
        for (int i = 0; i < modelSetting.getEyeBlinkParameterCount(); i++) {
            eyeBlink.parameterIds.add(modelSetting.getEyeBlinkParameterId(i));
        }
        return eyeBlink;
    }

    private CubismEyeBlink() {
    }

    public void updateParameters(CubismModel model, float deltaTimeSeconds) {
        userTimeSeconds += deltaTimeSeconds;
        float value = userTimeSeconds % INTERVAL_SECONDS < INTERVAL_SECONDS - CLOSED_SECONDS ? 1.0f : 0.0f;
        for (CubismId id : parameterIds) {
            model.setParameterValue(id, value);
        }
    }
}
