package app.dialog;

/**
 * Size class of the window a dialog is shown in; FullscreenDialogFragment picks the profile and
 * the width rule by it (by ordinal in getLayoutWidth).
 */
public enum DialogSizeClass {
    Phone,
    Pad,
    Car
}
