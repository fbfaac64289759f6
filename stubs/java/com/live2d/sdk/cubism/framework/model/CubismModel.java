// Stand-in for the Live2D Cubism SDK for Java (model of Cubism Core); no registry serves it.
// No moc is read: the model has a 1 x 1 canvas, full opacity and keeps its parameter values in a
// map (unknown ids read 0).
package com.live2d.sdk.cubism.framework.model;

import com.live2d.sdk.cubism.framework.id.CubismId;

import java.util.HashMap;
import java.util.Map;

public class CubismModel {
    private final float canvasWidth;
    private final float canvasHeight;
    private final Map<CubismId, Float> parameterValues = new HashMap<>();
    private final Map<CubismId, Float> savedParameters = new HashMap<>();

    CubismModel(float canvasWidth, float canvasHeight) {
        this.canvasWidth = canvasWidth;
        this.canvasHeight = canvasHeight;
    }

    public float getCanvasWidth() {
        return canvasWidth;
    }

    public float getCanvasHeight() {
        return canvasHeight;
    }

    public float getModelOpacity() {
        return 1.0f;
    }

    public float getParameterValue(CubismId parameterId) {
        Float value = parameterValues.get(parameterId);
        return value != null ? value : 0.0f;
    }

    public void setParameterValue(CubismId parameterId, float value) {
        parameterValues.put(parameterId, value);
    }

    public void addParameterValue(CubismId parameterId, float value) {
        addParameterValue(parameterId, value, 1.0f);
    }

    public void addParameterValue(CubismId parameterId, float value, float weight) {
        parameterValues.put(parameterId, getParameterValue(parameterId) + value * weight);
    }

    public void saveParameters() {
        savedParameters.clear();
        savedParameters.putAll(parameterValues);
    }

    public void loadParameters() {
        parameterValues.clear();
        parameterValues.putAll(savedParameters);
    }

    /**
     * Applies the parameters to the drawables; there are none.
     */
    public void update() {
    }
}
