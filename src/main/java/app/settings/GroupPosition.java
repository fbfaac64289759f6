package app.settings;

/**
 * Place of a settings row in its group; the row background rounds the head's top and the tail's
 * bottom corners.
 */
public enum GroupPosition {
    HEAD,
    TAIL
}
