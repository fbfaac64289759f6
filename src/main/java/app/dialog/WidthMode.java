package app.dialog;

/**
 * How a dialog's content container takes its height: the remaining space, or its content's.
 */
public enum WidthMode {
    FillRemaining,
    WrapContent
}
