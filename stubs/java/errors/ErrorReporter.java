package errors;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Umeng common SDK's internal error reporter (not in the tree): the error is
 * only logged.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Context context, Throwable error) {
        Log.w("UMConfigure", "umeng internal error", error);
    }
}
