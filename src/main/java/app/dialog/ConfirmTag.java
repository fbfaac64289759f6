/*
 * Stateless singleton DialogTag; callers compare it by identity with INSTANCE.
 */
package app.dialog;

public final class ConfirmTag implements DialogTag {

    public static final ConfirmTag INSTANCE = new ConfirmTag();
}
