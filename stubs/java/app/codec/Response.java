package app.codec;

import analytics.internal.FieldHeader;
import analytics.internal.Job;

/**
 * Stand-in for a struct of the Umeng SDK's Thrift codec (TBase; not in the tree): a response,
 * StructScheme kind 0. resp_code is required (bit 0 of bits); message and extra are optional.
 */
public class Response implements Job {
    public static final FieldHeader RESP_CODE_FIELD = new FieldHeader("resp_code", (byte) 8, (short) 1);
    public static final FieldHeader MESSAGE_FIELD = new FieldHeader("message", (byte) 11, (short) 2);
    public static final FieldHeader EXTRA_FIELD = new FieldHeader("extra", (byte) 12, (short) 3);

    public int respCode;
    public String message;
    public VersionInfo extra;
    public byte bits;
}
