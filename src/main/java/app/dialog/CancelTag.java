/*
 * Stateless singleton DialogTag; callers compare it by identity with INSTANCE.
 */
package app.dialog;

public final class CancelTag implements DialogTag{

    public static final CancelTag INSTANCE = new CancelTag();
}
