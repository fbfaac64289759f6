/*
 * Stateless singleton DialogTag; callers compare it by identity with INSTANCE.
 */
package app.dialog;

public final class DismissTag implements DialogTag {

    public static final DismissTag INSTANCE = new DismissTag();

}
