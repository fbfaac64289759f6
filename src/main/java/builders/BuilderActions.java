package builders;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonBuilder;

/**
 * Json{...} configuration blocks, picked by kind. Kind 26 configures the Json of the HTTP API
 * (RealtimeClient): fields the app does not know are skipped.
 */
public final class BuilderActions implements Function1 {
    public final int kind;

    public BuilderActions(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        JsonBuilder builder = (JsonBuilder) obj;
        switch (this.kind) {
            default:
                builder.setIgnoreUnknownKeys(true);
                return Unit.INSTANCE;
        }
    }
}
