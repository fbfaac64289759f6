package ab;

/**
 * A holder of two values under its short name: Glide's decode job factory keeps in c the disk
 * cache provider and in d the pool the jobs return to.
 */
public final class k_2 {
    public Object c;
    public Object d;

    public k_2(Object c, Object d) {
        this.c = c;
        this.d = d;
    }
}
