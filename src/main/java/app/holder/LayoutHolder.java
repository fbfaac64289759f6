package app.holder;

/**
 * Holds the view whose text break strategy a text layout follows (a TextInputLayout).
 */
public final class LayoutHolder {
    public Object owner;
}
