/*
 * List item wrapping one ChatMessage. Equality and hashCode defer to the message, so an item whose
 * message changed in any field, such as streamed content or the streaming flag, compares unequal
 * to its earlier version.
 */
package app.chat2;

import kotlin.jvm.internal.Intrinsics;

public final class MessageItem implements ViewBindingBase {
    public final ChatMessage message;

    public MessageItem(ChatMessage message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageItem)) {
            return false;
        }
        MessageItem messageItem = (MessageItem) other;
        if (!Intrinsics.areEqual(this.message, messageItem.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return "MessageItem(message=" + this.message + ")";
    }
}
