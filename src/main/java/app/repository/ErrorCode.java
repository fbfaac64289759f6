package app.repository;

/** Error code of a failed sign-in; code is the server's response code, Unexpected stands for any other failure. */
public enum ErrorCode {
    Unexpected(-1);

    public final int code;

    ErrorCode(int code) {
        this.code = code;
    }
}
