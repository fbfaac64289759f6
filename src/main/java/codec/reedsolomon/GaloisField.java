package codec.reedsolomon;

/**
 * The Galois field GF(size) of the Reed-Solomon code, built from its primitive polynomial. logTable[x]
 * is the power of the generator a that gives x.
 */
public final class GaloisField {
    public final int[] expTable;
    public final int[] logTable;

    public GaloisField(int primitive, int size) {
        this.expTable = new int[size];
        this.logTable = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x <<= 1;
            if (x >= size) {
                x = (x ^ primitive) & (size - 1);
            }
        }
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
    }
}
