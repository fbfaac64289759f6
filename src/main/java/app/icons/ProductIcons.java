package app.icons;

/** The bundled icons of AssetIcons under the names the main screen's product list uses. */
public final class ProductIcons {
    private ProductIcons() {
    }

    public static Integer forProductId(String productId) {
        return AssetIcons.iconForId(productId);
    }

    public static Integer forName(String name) {
        return AssetIcons.iconForName(name);
    }

    /** forProductId under the name the shop fragment's product list uses. */
    public static Integer iconForId(String productId) {
        return forProductId(productId);
    }

    /** forName under the name the shop fragment's product list uses. */
    public static Integer iconForName(String name) {
        return forName(name);
    }
}
