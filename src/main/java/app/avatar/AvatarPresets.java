package app.avatar;

import java.util.Collections;
import java.util.List;

import com.yimengai.bulu.R;

/**
 * The bundled avatars the avatar dialog offers, in grid order; the first is shown when the user has
 * no avatar. presetList and presets are the same list.
 */
public final class AvatarPresets {
    public static final List<AvatarPreset> presetList =
            Collections.singletonList(new AvatarPreset("default", R.drawable.default_avatar));

    public static final List<AvatarPreset> presets = presetList;

    private AvatarPresets() {
    }
}
