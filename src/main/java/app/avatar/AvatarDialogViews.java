package app.avatar;

import android.view.View;

/**
 * Views of dialog_change_avatar that AvatarDialog keeps: a grid, b cancel button, c close button,
 * d preview image, e save button.
 */
public final class AvatarDialogViews {
    public View a;
    public View b;
    public View c;
    public View d;
    public View e;
}
