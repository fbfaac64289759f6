package app.carpet;

import a2.Strings;

/**
 * Handles exceptions that nothing else caught in a scope. Mode picks the log message.
 */
public final class ErrorLogger extends b9.a_2 implements da.u_2 {
    public final int mode;

    public ErrorLogger(b9.h_2 key, int mode) {
        super(key);
        this.mode = mode;
    }

    @Override
    public final void W(Throwable exceptionIn) {
        // Mode 0 logs a DataStore save failure. Every other mode logs a ChatRepo message with the
        // exception's message appended.
        int m = this.mode;
        if (m == 0) {
            pc.d_2.a.r(exceptionIn, "[DataStore] uncaught save failure");
        } else {
            pc.d_2.a.r(exceptionIn, Strings.concat("[ChatRepo] uncaught in scope: ", exceptionIn.getMessage()));
        }
    }
}
