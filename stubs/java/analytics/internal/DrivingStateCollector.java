package analytics.internal;

/**
 * Stand-in for a struct of the Umeng SDK's Thrift codec (TBase; not in the tree): the struct that
 * app.codec.StructScheme handles for every kind outside 0 to 5. serial_num, ts_secs and length
 * are required; bits 0 to 2 record that they arrived and bit 3 that flags is set.
 */
public class DrivingStateCollector implements Job {
    public static final FieldHeader TITLE_FIELD = new FieldHeader("title", (byte) 11, (short) 1);
    public static final FieldHeader SUBTITLE_FIELD = new FieldHeader("subtitle", (byte) 11, (short) 2);
    public static final FieldHeader SUMMARY_FIELD = new FieldHeader("summary", (byte) 11, (short) 3);
    public static final FieldHeader SERIAL_NUM_FIELD = new FieldHeader("serial_num", (byte) 8, (short) 4);
    public static final FieldHeader TS_SECS_FIELD = new FieldHeader("ts_secs", (byte) 8, (short) 5);
    public static final FieldHeader LENGTH_FIELD = new FieldHeader("length", (byte) 8, (short) 6);
    public static final FieldHeader PAYLOAD_FIELD = new FieldHeader("payload", (byte) 11, (short) 7);
    public static final FieldHeader LABEL_FIELD = new FieldHeader("label", (byte) 11, (short) 8);
    public static final FieldHeader CATEGORY_FIELD = new FieldHeader("category", (byte) 11, (short) 9);
    public static final FieldHeader FLAGS_FIELD = new FieldHeader("flags", (byte) 8, (short) 10);

    public String title;
    public String subtitle;
    public String summary;
    public int serialNum;
    public int tsSecs;
    public int length;
    public byte[] payload;
    public String label;
    public String category;
    public int flags;
    public byte bits;

    /**
     * The scheme checks the required primitives through bits; no object field is required, so
     * there is nothing left to check here.
     */
    public void validate() throws ProtocolFailure {
    }
}
