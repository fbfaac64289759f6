// Stand-in for the Live2D Cubism SDK for Java (breathing effect); no registry serves it.
package com.live2d.sdk.cubism.framework.effect;

import com.live2d.sdk.cubism.framework.id.CubismId;
import com.live2d.sdk.cubism.framework.model.CubismModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds offset + peak * sin(2 pi t / cycle) to each parameter, times its weight.
 */
public class CubismBreath {
    public static class BreathParameterData {
        public final CubismId parameterId;
        public final float offset;
        public final float peak;
        public final float cycle;
        public final float weight;

        public BreathParameterData(CubismId parameterId, float offset, float peak, float cycle, float weight) {
            this.parameterId = parameterId;
            this.offset = offset;
            this.peak = peak;
            this.cycle = cycle;
            this.weight = weight;
        }
    }

    private final List<BreathParameterData> breathParameters = new ArrayList<>();
    private float currentTime;

    public static CubismBreath create() {
        return new CubismBreath();
    }

    private CubismBreath() {
    }

    public void setParameters(List<BreathParameterData> breathParameters) {
        this.breathParameters.clear();
        this.breathParameters.addAll(breathParameters);
    }

    public void updateParameters(CubismModel model, float deltaTimeSeconds) {
        currentTime += deltaTimeSeconds;
        double phase = currentTime * 2.0 * Math.PI;
        for (BreathParameterData data : breathParameters) {
            float value = data.offset + data.peak * (float) Math.sin(phase / data.cycle);
            model.addParameterValue(data.parameterId, value, data.weight);
        }
    }
}
