// Stand-in for the Live2D Cubism SDK for Java (model settings interface); no registry serves it.
package com.live2d.sdk.cubism.framework;

import com.live2d.sdk.cubism.framework.id.CubismId;

import java.util.Map;

/**
 * Read access to a model's settings file (model3.json).
 */
public interface ICubismModelSetting {
    String getModelFileName();

    int getTextureCount();

    String getTextureFileName(int index);

    int getHitAreasCount();

    CubismId getHitAreaId(int index);

    String getHitAreaName(int index);

    String getPhysicsFileName();

    String getPoseFileName();

    int getExpressionCount();

    String getExpressionName(int index);

    String getExpressionFileName(int index);

    int getMotionGroupCount();

    String getMotionGroupName(int index);

    int getMotionCount(String groupName);

    String getMotionFileName(String groupName, int index);

    /**
     * -1 when the entry has no FadeInTime.
     */
    float getMotionFadeInTimeValue(String groupName, int index);

    /**
     * -1 when the entry has no FadeOutTime.
     */
    float getMotionFadeOutTimeValue(String groupName, int index);

    int getMotionPriority(String groupName, int index);

    String getUserDataFile();

    /**
     * Puts the Layout entries into the map; false when the file has no Layout.
     */
    boolean getLayoutMap(Map<String, Float> outLayoutMap);

    int getEyeBlinkParameterCount();

    CubismId getEyeBlinkParameterId(int index);

    int getLipSyncParameterCount();

    CubismId getLipSyncParameterId(int index);
}
