package app.icons;

import com.yimengai.bulu.R;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Icons bundled with the app for shop products and dress assets, by a keyword of their id or name.
 * Items without a bundled icon show their image URL or their initial.
 */
public final class AssetIcons {
    private static final Map<String, Integer> BUNDLED = new LinkedHashMap<>();

    static {
        BUNDLED.put("battery", R.drawable.ic_shop_battery_pack);
        BUNDLED.put("电池", R.drawable.ic_shop_battery_pack);
    }

    private AssetIcons() {
    }

    public static Integer iconForId(String id) {
        return lookup(id);
    }

    public static Integer iconForName(String name) {
        return lookup(name);
    }

    private static Integer lookup(String key) {
        if (key == null) {
            return null;
        }
        String lower = key.toLowerCase(Locale.ROOT);
        for (Map.Entry<String, Integer> entry : BUNDLED.entrySet()) {
            if (lower.contains(entry.getKey())) {
                return entry.getValue();
            }
        }
        return null;
    }
}
