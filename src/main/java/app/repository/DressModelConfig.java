/*
 * Immutable triple of an optional asset id, a model name and a base path, with field-wise
 * equality, hashing and text form. DressCatalog builds one config per dress id and one fallback
 * config whose asset id is null.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;

// Which model a dress asset loads, and where its files live.
public final class DressModelConfig {
    public final String assetId;

    public final String modelName;

    public final String basePath;

    /**
     * Nothing is null-checked. Only assetId is treated as nullable by hashCode, so a null
     * modelName or basePath makes hashCode throw.
     */
    public DressModelConfig(String assetId, String modelName, String basePath) {
        this.assetId = assetId;
        this.modelName = modelName;
        this.basePath = basePath;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (other == DressModelConfig.this) {
            return true;
        }
        if (!(other instanceof DressModelConfig)) {
            return false;
        }
        DressModelConfig dressModelConfig = (DressModelConfig) other;
        if (!Intrinsics.areEqual(DressModelConfig.this.assetId, dressModelConfig.assetId)) {
            return false;
        }
        if (!Intrinsics.areEqual(DressModelConfig.this.modelName, dressModelConfig.modelName)) {
            return false;
        }
        return Intrinsics.areEqual(DressModelConfig.this.basePath, dressModelConfig.basePath);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // A null assetId contributes 0. Example: the fallback config hashes as
        // ("default_b".hashCode() * 31) + "models/default_b".hashCode(), because the leading 0 *
        // 31 term adds nothing.
        return ((((DressModelConfig.this.assetId == null ? 0 : DressModelConfig.this.assetId.hashCode()) * 31) + DressModelConfig.this.modelName.hashCode()) * 31) + DressModelConfig.this.basePath.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "DressModelConfig(assetId=" + DressModelConfig.this.assetId + ", modelName=" + DressModelConfig.this.modelName + ", basePath=" + DressModelConfig.this.basePath + ')';
    }
}
