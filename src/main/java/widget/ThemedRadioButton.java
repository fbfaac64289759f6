/*
 * Radio button that can tint its button with colors taken from the current theme. The constructor
 * applies a tint given in the layout attributes and records whether theme colors are wanted.
 * Attaching to a window then applies the theme tint only if no button tint is set, and the theme
 * tint list is built once from three theme colors and kept.
 */
package widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import colors.ThemeColors;

import com.yimengai.bulu.R;

import compat.CompatRadioButton;

import overlay.ThemeOverlays;

import resources.ResourceLookup;

import styleable.Styleables;

import styling.StyledAttributes;

/* Radio button aligned with Material theme */
public class ThemedRadioButton extends CompatRadioButton {
    private static final int def_style_res = R.style.Widget_MaterialComponents_CompoundButton_RadioButton;
    
    /**
     * States are matched top to bottom, a negative id means the state must be absent, and row i is
     * paired with tints[i].
     */
    public static final int[][] stateList = new int[][] {
        new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };
    
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;
    
    public ThemedRadioButton(Context ctx, AttributeSet attrs) {
        super(ThemeOverlays.wrap(ctx, attrs, R.attr.radioButtonStyle, def_style_res), attrs);
        Context context = getContext();
        // Attribute index 0 is an explicit button tint and index 1 the theme-color switch; the
        // array is recycled once both are read.
        TypedArray attributes = StyledAttributes.obtain(context, attrs, Styleables.RADIO_BUTTON, R.attr.radioButtonStyle, def_style_res, new int[0]);
        if (attributes.hasValue(0)) {
            setButtonTintList(ResourceLookup.getColorStateList(context, attributes, 0));
        }
        useMaterialThemeColors = attributes.getBoolean(1, false);
        attributes.recycle();
    }
    
    private ColorStateList getMaterialThemeColorsTintList() {
        // Built only on first use, so later theme changes do not rebuild it.
        if (tintList == null) {
            int[] tints = new int[4];
            int activated = ThemeColors.resolve(this, R.attr.colorControlActivated);
            int onSurface = ThemeColors.resolve(this, R.attr.colorOnSurface);
            int surface = ThemeColors.resolve(this, R.attr.colorSurface);
            // Enabled and checked uses the activated color at 1.0; enabled and unchecked uses
            // on-surface at 0.54, and both disabled states use on-surface at 0.38, each combined
            // with the surface color.
            tints[0] = ThemeColors.layer(surface, activated, 1.0F);
            tints[1] = ThemeColors.layer(surface, onSurface, 0.54F);
            tints[2] = ThemeColors.layer(surface, onSurface, 0.38F);
            tints[3] = ThemeColors.layer(surface, onSurface, 0.38F);
            tintList = new ColorStateList(stateList, tints);
        }
        return tintList;
    }
    
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // An explicit tint, from the layout or set in code, takes precedence over theme colors.
        if (useMaterialThemeColors && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }
    
    public void setUseMaterialThemeColors(boolean use) {
        useMaterialThemeColors = use;
        if (use) {
            setButtonTintList(getMaterialThemeColorsTintList());
        } else {
            // Turning theme colors off clears the tint entirely instead of restoring a layout
            // tint.
            setButtonTintList(null);
        }
    }
}
