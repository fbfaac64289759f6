package ui.carousel;

/**
 * One keyline of a carousel (as Material's KeylineState.Keyline): the item size it asks for, its
 * place in the carousel and the offset of that place, and how much of the item is cut off.
 */
public final class Keyline {
    public final float mask;
    public final float loc;
    public final float locOffset;
    public final float cutoff;

    public Keyline(float loc, float locOffset, float mask, float cutoff) {
        this.loc = loc;
        this.locOffset = locOffset;
        this.mask = mask;
        this.cutoff = cutoff;
    }
}
