/*
 * Builds lists of DressAsset and checks which DressModelConfig DressCatalog.findOutfitModel picks:
 * the model folder of the first equipped asset it knows, or the shared default model.
 */
package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;

/** Which Live2D model the pet wears for the equipped dress assets. */
public class DressCatalogTest {
    /**
     * Only the id and the equipped flag vary. The id is passed twice, and every asset is a SKIN in
     * the DEFAULT position.
     */
    private static DressAsset asset(String id, AssetType part, boolean equipped) {
        return new DressAsset(id, id, AssetCategory.SKIN, part, ActorPosition.DEFAULT, "", "", true, equipped);
    }

    @Test
    public void firstEquippedKnownOutfitPicksItsModelFolder() {
        // The unequipped tiger dress is skipped, and the equipped hat gives no model. So the shark
        // dress, the first equipped known outfit, wins over the later pig.
        DressModelConfig model = DressCatalog.findOutfitModel(Arrays.asList(
                asset("dress_tiger", AssetType.OUTFIT, false),
                asset("hat_red", AssetType.OUTFIT, true),
                asset("dress_shark", AssetType.OUTFIT, true),
                asset("dress_pig", AssetType.OUTFIT, true)));
        assertEquals("models/dress_shark", model.basePath);
    }

    @Test
    public void nothingEquippedFallsBackToTheDefaultModel() {
        // assertSame shows the default is a single shared instance, returned both for an empty
        // list and when nothing is equipped.
        assertSame(DressCatalog.defaultDressModel, DressCatalog.findOutfitModel(Collections.emptyList()));
        assertSame(DressCatalog.defaultDressModel,
                DressCatalog.findOutfitModel(Collections.singletonList(asset("dress_panda", AssetType.OUTFIT, false))));
        assertEquals("models/default_b", DressCatalog.defaultDressModel.basePath);
    }
}
