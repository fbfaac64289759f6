package app.lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonBuilder;

/**
 * Small callbacks merged into one class, chosen by kind. Kind 18 configures the room events' Json
 * (RoomEvents.json), which writes the envelopes sent to Unity and reads the ones Unity sends back.
 */
public final class MergedLambda implements Function1 {
    public final int kind;

    public MergedLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        JsonBuilder builder = (JsonBuilder) obj;
        // kind 18: Unity's messages may carry keys the app does not read.
        builder.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    }
}
