package activity;

import androidx.activity.result.ActivityResultCallback;

import app.floating2.FloatingLive2dManager;
import com.ixtabex.carpet.ui.RecordAudioRequestActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Two small callbacks in one class, picked by kind: 8 is the floating bear's action callback (a
 * tap on the bear opens the menu bar), 9 the RECORD_AUDIO result of RecordAudioRequestActivity
 * (a grant enters the floating voice call if asked; the activity closes either way).
 */
public final class ActionCallback implements ActivityResultCallback, Function1<Object, Object> {
    public final int kind;
    public final Object receiver;

    public ActionCallback(int kind, Object receiver) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final void onActivityResult(Object result) {
        RecordAudioRequestActivity activity = (RecordAudioRequestActivity) this.receiver;
        if (Boolean.TRUE.equals(result)) {
            activity.enterVoiceCallIfRequested();
        }
        activity.finish();
    }

    @Override
    public final Object invoke(Object action) {
        ((FloatingLive2dManager) this.receiver).showMenu();
        return Unit.INSTANCE;
    }
}
