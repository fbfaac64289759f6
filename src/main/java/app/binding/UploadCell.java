package app.binding;

import android.widget.FrameLayout;

/**
 * The upload cell of the avatar grid; AvatarDialog dims and disables its root while saving.
 */
public final class UploadCell {
    public FrameLayout root;
}
