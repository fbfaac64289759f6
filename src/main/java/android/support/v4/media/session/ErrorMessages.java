package android.support.v4.media.session;

import android.content.Context;

import app.realtime.ChatErrorsKt;

/**
 * The text shown for a room socket error: the server's message, or the generic "not ready" text
 * when it sent none (the chat socket's rule).
 */
public final class ErrorMessages {
    private ErrorMessages() {
    }

    public static String describeError(Context context, String errorType, int code, String message) {
        return ChatErrorsKt.describe(context, errorType, code, message);
    }
}
