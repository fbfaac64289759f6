/*
 * Empty marker type implemented by the dialog tag singletons and by ValueTag.
 */
package app.dialog;

public interface DialogTag {
}
