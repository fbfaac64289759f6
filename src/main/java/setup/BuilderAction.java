package setup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonBuilder;

/**
 * Json { ... } configuration blocks, chosen by kind. Kind 8 configures the Json that
 * DiaryWebRenderer uses to encode the diary book payload for the page.
 */
public final class BuilderAction implements Function1 {
    public final int kind;

    public BuilderAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        JsonBuilder builder = (JsonBuilder) obj;
        // kind 8: nulls are left out of the payload instead of being written as null.
        builder.setExplicitNulls(false);
        return Unit.INSTANCE;
    }
}
