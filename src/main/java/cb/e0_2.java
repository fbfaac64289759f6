package cb;

/**
 * HTTP/2 settings (okhttp's Settings) under the name the callers use: b(other) merges the values
 * the other settings set, a() is the initial window size (65535 unless set).
 */
public final class e0_2 {
    public static final int INITIAL_WINDOW_SIZE = 7;
    public static final int COUNT = 10;

    public int set;
    public final int[] values = new int[COUNT];

    public boolean isSet(int id) {
        return (this.set & (1 << id)) != 0;
    }

    public e0_2 c(int id, int value) {
        if (id >= 0 && id < COUNT) {
            this.set |= 1 << id;
            this.values[id] = value;
        }
        return this;
    }

    public int a() {
        return (this.set & (1 << INITIAL_WINDOW_SIZE)) != 0 ? this.values[INITIAL_WINDOW_SIZE] : 65535;
    }

    public void b(e0_2 other) {
        for (int i = 0; i < COUNT; i++) {
            if (other.isSet(i)) {
                c(i, other.values[i]);
            }
        }
    }
}
