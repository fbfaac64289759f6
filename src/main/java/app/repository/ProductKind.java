package app.repository;

/** What a shop product is: a dress, a diamond pack or a resource, as the shop tabs. */
public enum ProductKind {
    DRESS,
    DIAMOND,
    RESOURCE
}
