package colors;

import android.view.View;

import com.google.android.material.color.MaterialColors;

/**
 * Theme colour lookups, handed on to Material's MaterialColors.
 */
public final class ThemeColors {

    private ThemeColors() {
    }

    /** The colour the view's theme gives the attribute. */
    public static int resolve(View view, int attr) {
        return MaterialColors.getColor(view, attr);
    }

    /** overlay drawn at the given alpha over background. */
    public static int layer(int background, int overlay, float alpha) {
        return MaterialColors.layer(background, overlay, alpha);
    }
}
