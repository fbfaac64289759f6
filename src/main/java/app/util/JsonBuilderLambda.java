package app.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonBuilder;

/**
 * Json { ... } configuration blocks, chosen by kind. Kind 7 configures the shared diary-event
 * Json (DiaryEventDefaults.json), which only parses bridge messages from the diary page.
 */
public final class JsonBuilderLambda implements Function1 {
    public final int kind;

    public JsonBuilderLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        JsonBuilder builder = (JsonBuilder) obj;
        // kind 7: messages from the page may carry keys the app does not read.
        builder.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    }
}
