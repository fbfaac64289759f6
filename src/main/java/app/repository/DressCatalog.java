/*
 * Static registry that maps dress asset ids to model configs and holds one fallback config. The
 * registry decides which model an equipped outfit loads. The static block builds the id set, the
 * fallback and the id-to-config map once, when the class loads. isDressAsset checks the map, and
 * findOutfitModel scans an asset list and returns either the matching map entry or the fallback.
 */
package app.repository;

import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

// Known dress assets and the model each one loads.
public final class DressCatalog {
    public static final DressCatalog INSTANCE;

    /**
     * Holds six ids. dressModelsById also has dress_pajamas, so for that id, membership in this
     * set and isDressAsset give different answers.
     */
    public static final Set dressAssetIds;

    public static final DressModelConfig defaultDressModel;

    /**
     * Seven entries keyed by asset id. The field is declared as Object, so every use casts it to
     * Map.
     */
    public static final Object dressModelsById;

    static {
        DressCatalog catalog = new DressCatalog();
        INSTANCE = catalog;
        dressAssetIds = ArraysKt.toSet(new String[]{"dress_panda", "dress_dinosaur", "dress_capybara", "dress_tiger", "dress_shark", "dress_pig"});
        // The fallback has a null asset id. defaultModel, declared later in the class, is
        // initialized after this static block in textual order, so it refers to this same object
        // and is not null.
        defaultDressModel = new DressModelConfig(null, "default_b", "models/default_b");
        DressModelConfig dressModelConfig = new DressModelConfig("dress_panda", "dress_panda", "models/dress_panda");
        DressModelConfig dressModelConfig2 = new DressModelConfig("dress_dinosaur", "dress_dinosaur", "models/dress_dinosaur");
        DressModelConfig dressModelConfig3 = new DressModelConfig("dress_capybara", "dress_capybara", "models/dress_capybara");
        DressModelConfig dressModelConfig4 = new DressModelConfig("dress_tiger", "dress_tiger", "models/dress_tiger");
        DressModelConfig dressModelConfig5 = new DressModelConfig("dress_shark", "dress_shark", "models/dress_shark");
        DressModelConfig dressModelConfig6 = new DressModelConfig("dress_pig", "dress_pig", "models/dress_pig");
        DressModelConfig dressModelConfig7 = new DressModelConfig("dress_pajamas", "dress_pajamas", "models/dress_pajamas");
        dressModelsById = MapsKt.mapOf(new Pair[]{new Pair("dress_panda", dressModelConfig), new Pair("dress_dinosaur", dressModelConfig2), new Pair("dress_capybara", dressModelConfig3), new Pair("dress_tiger", dressModelConfig4), new Pair("dress_shark", dressModelConfig5), new Pair("dress_pig", dressModelConfig6), new Pair("dress_pajamas", dressModelConfig7)});
    }

    /**
     * The model used when no dress applies; the same object as defaultDressModel.
     */
    public static final DressModelConfig defaultModel = defaultDressModel;

    public static boolean isDressAsset(String assetId) {
        Intrinsics.checkNotNullParameter(assetId, "assetId");
        // Looks the id up in the map, not in dressAssetIds, so dress_pajamas counts as a dress
        // here.
        return ((Map) dressModelsById).containsKey(assetId);
    }

    // Model of the first equipped outfit that is a known dress, otherwise the default model.
    public static DressModelConfig findOutfitModel(List assets) {
        Intrinsics.checkNotNullParameter(assets, "assets");
        String assetId = null;
        // Stops at the first asset that is equipped, is an OUTFIT part and has a known dress id,
        // so list order decides when several match. Every element is cast to DressAsset, so an
        // element of another type throws ClassCastException.
        for (Object element : assets) {
            DressAsset asset = (DressAsset) element;
            if (asset.equipped && asset.part == AssetType.OUTFIT && isDressAsset(asset.id)) {
                assetId = asset.id;
                break;
            }
        }
        // An empty list or a list with no match leaves assetId null and falls through to the
        // fallback. Example: an equipped OUTFIT with id dress_tiger returns the dress_tiger
        // config, while an equipped OUTFIT with an id absent from the map returns default_b.
        if (assetId != null) {
            DressModelConfig model = (DressModelConfig) ((Map) dressModelsById).get(assetId);
            if (model != null) {
                return model;
            }
        }
        return defaultDressModel;
    }
}
