package ui.activity;

import android.content.Intent;

/**
 * 可通过 Intent 启动 Activity 的对象。
 */
public interface ActivityLauncher {
    /**
     * requestCode comes back with the result so the caller can match it to this launch.
     */
    void startActivityForResult(Intent intent, int requestCode);

    void startActivity(Intent intent);
}
