/*
 * Failure value pairing an error code with a message, usable both as an AuthResult and as a
 * RoomAiChatAiAudioDeltaDtoCompanion. A shared INSTANCE holds a fixed Unexpected code and message.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorResult implements AuthResult, RoomAiChatAiAudioDeltaDtoCompanion {
    public final ErrorCode code;

    public final String message;

    /**
     * Only message is null-checked. code may be null: equals still works because it compares with
     * !=, but hashCode would throw on a null code.
     */
    public ErrorResult(ErrorCode code, String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.code = code;
        this.message = message;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorResult)) {
            return false;
        }
        ErrorResult errorResult = (ErrorResult) other;
        if (this.code != errorResult.code) {
            return false;
        }
        return Intrinsics.areEqual(this.message, errorResult.message);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Enum hashCode is identity-based, so this value stays consistent within one run but may
        // differ between runs; do not persist it.
        return this.code.hashCode() * 31 + this.message.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Error(code=" + this.code + ", message=" + this.message + ")";
    }

    /** Any other failed dress request. */
    public static final ErrorResult INSTANCE = new ErrorResult(ErrorCode.Unexpected, "dress request failed");
}
