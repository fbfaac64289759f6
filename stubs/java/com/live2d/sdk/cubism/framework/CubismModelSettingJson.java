// Stand-in for the Live2D Cubism SDK for Java (model3.json reader); no registry serves it.
package com.live2d.sdk.cubism.framework;

import com.live2d.sdk.cubism.framework.id.CubismId;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Parses a model3.json: FileReferences (Moc, Textures, Physics, Pose, UserData, Expressions,
 * Motions), Groups (EyeBlink, LipSync), HitAreas and Layout. Paths are returned as written in the
 * file. A motion entry may carry FadeInTime, FadeOutTime and Priority (2 when absent).
 */
public class CubismModelSettingJson implements ICubismModelSetting {
    private static final int DEFAULT_MOTION_PRIORITY = 2;

    private final JSONObject json;
    private final JSONObject fileReferences;
    private final JSONObject motions;
    private final List<String> motionGroupNames = new ArrayList<>();

    public CubismModelSettingJson(byte[] buffer) {
        try {
            json = new JSONObject(new String(buffer, StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid model setting JSON", e);
        }
        JSONObject references = json.optJSONObject("FileReferences");
        fileReferences = references != null ? references : new JSONObject();
        motions = fileReferences.optJSONObject("Motions");
        if (motions != null) {
            Iterator<String> keys = motions.keys();
            while (keys.hasNext()) {
                motionGroupNames.add(keys.next());
            }
        }
    }

    @Override
    public String getModelFileName() {
        return optString(fileReferences, "Moc");
    }

    @Override
    public int getTextureCount() {
        JSONArray textures = fileReferences.optJSONArray("Textures");
        return textures != null ? textures.length() : 0;
    }

    @Override
    public String getTextureFileName(int index) {
        JSONArray textures = fileReferences.optJSONArray("Textures");
        return textures != null && !textures.isNull(index) ? textures.optString(index, null) : null;
    }

    @Override
    public int getHitAreasCount() {
        JSONArray hitAreas = json.optJSONArray("HitAreas");
        return hitAreas != null ? hitAreas.length() : 0;
    }

    @Override
    public CubismId getHitAreaId(int index) {
        return CubismFramework.getIdManager().getId(optString(json.optJSONArray("HitAreas").optJSONObject(index), "Id"));
    }

    @Override
    public String getHitAreaName(int index) {
        return optString(json.optJSONArray("HitAreas").optJSONObject(index), "Name");
    }

    @Override
    public String getPhysicsFileName() {
        return optString(fileReferences, "Physics");
    }

    @Override
    public String getPoseFileName() {
        return optString(fileReferences, "Pose");
    }

    @Override
    public int getExpressionCount() {
        JSONArray expressions = fileReferences.optJSONArray("Expressions");
        return expressions != null ? expressions.length() : 0;
    }

    @Override
    public String getExpressionName(int index) {
        return optString(fileReferences.optJSONArray("Expressions").optJSONObject(index), "Name");
    }

    @Override
    public String getExpressionFileName(int index) {
        return optString(fileReferences.optJSONArray("Expressions").optJSONObject(index), "File");
    }

    @Override
    public int getMotionGroupCount() {
        return motionGroupNames.size();
    }

    @Override
    public String getMotionGroupName(int index) {
        return index >= 0 && index < motionGroupNames.size() ? motionGroupNames.get(index) : null;
    }

    @Override
    public int getMotionCount(String groupName) {
        JSONArray group = motions != null ? motions.optJSONArray(groupName) : null;
        return group != null ? group.length() : 0;
    }

    @Override
    public String getMotionFileName(String groupName, int index) {
        return optString(motionEntry(groupName, index), "File");
    }

    @Override
    public float getMotionFadeInTimeValue(String groupName, int index) {
        JSONObject entry = motionEntry(groupName, index);
        return entry != null && entry.has("FadeInTime") ? (float) entry.optDouble("FadeInTime", -1.0) : -1.0f;
    }

    @Override
    public float getMotionFadeOutTimeValue(String groupName, int index) {
        JSONObject entry = motionEntry(groupName, index);
        return entry != null && entry.has("FadeOutTime") ? (float) entry.optDouble("FadeOutTime", -1.0) : -1.0f;
    }

    @Override
    public int getMotionPriority(String groupName, int index) {
        JSONObject entry = motionEntry(groupName, index);
        return entry != null ? entry.optInt("Priority", DEFAULT_MOTION_PRIORITY) : DEFAULT_MOTION_PRIORITY;
    }

    @Override
    public String getUserDataFile() {
        return optString(fileReferences, "UserData");
    }

    @Override
    public boolean getLayoutMap(Map<String, Float> outLayoutMap) {
        JSONObject layout = json.optJSONObject("Layout");
        if (layout == null) {
            return false;
        }
        Iterator<String> keys = layout.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            outLayoutMap.put(key, (float) layout.optDouble(key));
        }
        return true;
    }

    @Override
    public int getEyeBlinkParameterCount() {
        JSONArray ids = groupIds("EyeBlink");
        return ids != null ? ids.length() : 0;
    }

    @Override
    public CubismId getEyeBlinkParameterId(int index) {
        return CubismFramework.getIdManager().getId(groupIds("EyeBlink").optString(index));
    }

    @Override
    public int getLipSyncParameterCount() {
        JSONArray ids = groupIds("LipSync");
        return ids != null ? ids.length() : 0;
    }

    @Override
    public CubismId getLipSyncParameterId(int index) {
        return CubismFramework.getIdManager().getId(groupIds("LipSync").optString(index));
    }

    private JSONObject motionEntry(String groupName, int index) {
        JSONArray group = motions != null ? motions.optJSONArray(groupName) : null;
        return group != null ? group.optJSONObject(index) : null;
    }

    private JSONArray groupIds(String name) {
        JSONArray groups = json.optJSONArray("Groups");
        if (groups == null) {
            return null;
        }
        for (int i = 0; i < groups.length(); i++) {
            JSONObject group = groups.optJSONObject(i);
            if (group != null && name.equals(group.optString("Name"))) {
                return group.optJSONArray("Ids");
            }
        }
        return null;
    }

    private static String optString(JSONObject object, String key) {
        return object != null && object.has(key) && !object.isNull(key) ? object.optString(key) : null;
    }
}
