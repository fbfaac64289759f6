package app.ui;

/**
 * Returns values from a lazily held owner, fetched through getValue on every call.
 */
public final class ViewModelStoreSupplier extends m9.k_2 implements l9.a_2 {
    public final int index;
    public final Object owner;

    public ViewModelStoreSupplier(w8.e_2 owner, int index) {
        super(0);
        this.index = index;
        this.owner = owner;
    }

    /**
     * Even indexes return k() of the owner. Odd indexes, and any index above 10, return h() when
     * the owner is an androidx.lifecycle.k_2, else z1.a_2.b.
     */
    @Override // l9.a_2
    public final Object a() {
        switch (this.index) {
            case 0:
                return ((androidx.lifecycle.g1_2) ((w8.e_2) this.owner).getValue()).k();
            case 1: {
                androidx.lifecycle.g1_2 storeOwner = (androidx.lifecycle.g1_2) ((w8.e_2) this.owner).getValue();
                // Owners that are not an androidx.lifecycle.k_2 fall back to z1.a_2.b instead of
                // failing.
                androidx.lifecycle.k_2 extrasOwner = storeOwner instanceof androidx.lifecycle.k_2 ? (androidx.lifecycle.k_2) storeOwner : null;
                return extrasOwner != null ? extrasOwner.h() : z1.a_2.b;
            }
            case 2:
                return ((androidx.lifecycle.g1_2) ((w8.e_2) this.owner).getValue()).k();
            case 3: {
                androidx.lifecycle.g1_2 storeOwner = (androidx.lifecycle.g1_2) ((w8.e_2) this.owner).getValue();
                androidx.lifecycle.k_2 extrasOwner = storeOwner instanceof androidx.lifecycle.k_2 ? (androidx.lifecycle.k_2) storeOwner : null;
                return extrasOwner != null ? extrasOwner.h() : z1.a_2.b;
            }
            case 4:
                return ((androidx.lifecycle.g1_2) ((w8.e_2) this.owner).getValue()).k();
            case 5: {
                androidx.lifecycle.g1_2 storeOwner = (androidx.lifecycle.g1_2) ((w8.e_2) this.owner).getValue();
                androidx.lifecycle.k_2 extrasOwner = storeOwner instanceof androidx.lifecycle.k_2 ? (androidx.lifecycle.k_2) storeOwner : null;
                return extrasOwner != null ? extrasOwner.h() : z1.a_2.b;
            }
            case 6:
                return ((androidx.lifecycle.g1_2) ((w8.e_2) this.owner).getValue()).k();
            case 7: {
                androidx.lifecycle.g1_2 storeOwner = (androidx.lifecycle.g1_2) ((w8.e_2) this.owner).getValue();
                androidx.lifecycle.k_2 extrasOwner = storeOwner instanceof androidx.lifecycle.k_2 ? (androidx.lifecycle.k_2) storeOwner : null;
                return extrasOwner != null ? extrasOwner.h() : z1.a_2.b;
            }
            case 8:
                return ((androidx.lifecycle.g1_2) ((w8.e_2) this.owner).getValue()).k();
            case 9: {
                androidx.lifecycle.g1_2 storeOwner = (androidx.lifecycle.g1_2) ((w8.e_2) this.owner).getValue();
                androidx.lifecycle.k_2 extrasOwner = storeOwner instanceof androidx.lifecycle.k_2 ? (androidx.lifecycle.k_2) storeOwner : null;
                return extrasOwner != null ? extrasOwner.h() : z1.a_2.b;
            }
            case 10:
                return ((androidx.lifecycle.g1_2) ((w8.e_2) this.owner).getValue()).k();
            default: {
                androidx.lifecycle.g1_2 storeOwner = (androidx.lifecycle.g1_2) ((w8.e_2) this.owner).getValue();
                androidx.lifecycle.k_2 extrasOwner = storeOwner instanceof androidx.lifecycle.k_2 ? (androidx.lifecycle.k_2) storeOwner : null;
                return extrasOwner != null ? extrasOwner.h() : z1.a_2.b;
            }
        }
    }
}
