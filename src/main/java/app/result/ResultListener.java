package app.result;

import androidx.activity.result.ActivityResultCallback;

/**
 * androidx's ActivityResultCallback under the name the shell uses: onResult receives the result.
 */
public interface ResultListener extends ActivityResultCallback<Object> {
    void onResult(Object result);

    @Override
    default void onActivityResult(Object result) {
        onResult(result);
    }
}
