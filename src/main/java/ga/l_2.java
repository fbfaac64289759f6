package ga;

import app.chat.ChatMessageEntity;
import kotlin.jvm.functions.Function1;

/**
 * Small one-argument lambdas with one captured long, picked by kind. Kinds 4 and 5 are the chat
 * merge's filters of the persisted and the live messages: a message passes when its ordering time
 * (sort_key) is not before the captured time.
 */
public final class l_2 implements Function1<Object, Object> {
    public final int kind;
    public final long value;

    public l_2(int kind, long value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.kind) {
            case 4:
            case 5:
            default:
                return Boolean.valueOf(((ChatMessageEntity) obj).sortKey >= this.value);
        }
    }
}
