/*
 * Describes one diary scene (id, title, location, image asset and a map of entries) that
 * DefaultDiarySceneSerializer builds and writes. The constructor takes the serializer's presence
 * mask and refuses to build a scene unless all five elements were read. equals, hashCode and
 * toString all cover the same five fields.
 */
package app.repository;

import java.util.Map;

import app.network.dto.ServiceFactory;
import a2.Strings;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

@Serializable
public final class DefaultDiaryScene {

    /**
     * Gives access to DefaultDiarySceneSerializer via serializer().
     */
    public static final DefaultDiarySceneCompanion Companion = new DefaultDiarySceneCompanion();

    // 仅下标 4（entries）需要延迟创建的序列化器
    public static final Lazy[] serializers = {
            null,
            null,
            null,
            null,
            kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ServiceFactory(12))
    };
    public final String imageAsset;
    public final Map entries;
    public final int sceneId;
    public final String title;
    public final String location;

    /**
     * seen1 carries one bit per element in descriptor order (1 sceneId, 2 title, 4 location, 8
     * imageAsset, 16 entries); only the full mask 31 is accepted.
     */
    public DefaultDiaryScene(int seen1, int i, String str, String str2, String str3, Map map) {
        if ((31 & seen1) == 31) {
            this.sceneId = i;
            this.title = str;
            this.location = str2;
            this.imageAsset = str3;
            this.entries = map;
            return;
        }
        // For example seen1 = 23 lacks bit 8, so image_asset is reported missing and no scene is
        // created.
        PluginExceptionsKt.throwMissingFieldException(seen1, 31, DefaultDiarySceneSerializer.INSTANCE.getDescriptor());
        // Unreachable after the throwing helper; it stops the path here so the final fields stay
        // unassigned on failure.
        throw null;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DefaultDiaryScene)) {
            return false;
        }
        DefaultDiaryScene defaultDiaryScene = (DefaultDiaryScene) other;
        return sceneId == defaultDiaryScene.sceneId &&
                kotlin.jvm.internal.Intrinsics.areEqual(this.title, defaultDiaryScene.title) &&
                kotlin.jvm.internal.Intrinsics.areEqual(this.location, defaultDiaryScene.location) &&
                kotlin.jvm.internal.Intrinsics.areEqual(this.imageAsset, defaultDiaryScene.imageAsset) &&
                kotlin.jvm.internal.Intrinsics.areEqual(this.entries, defaultDiaryScene.entries);
    }

    /**
     * Folds sceneId, title, location and imageAsset through the Strings helpers and adds the
     * entries hash last, reading exactly the fields that equals compares.
     */
    public int hashCode() {
        return this.entries.hashCode() +
                Strings.combineStringHash(Strings.combineStringHash(Strings.combineStringHash(Integer.hashCode(this.sceneId) * 31, 31, this.title), 31, this.location), 31, this.imageAsset);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DefaultDiaryScene(sceneId=");
        sb.append(this.sceneId);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", location=");
        // The helper appends location and the following labels and imageAsset, which keeps the
        // output in the same field order as the constructor.
        Strings.appendFields(sb, this.location, ", imageAsset=", this.imageAsset, ", entries=");
        sb.append(this.entries);
        sb.append(")");
        return sb.toString();
    }
}
