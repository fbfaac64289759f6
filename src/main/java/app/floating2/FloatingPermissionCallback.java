/*
 * A one-argument callback whose behaviour is set by type at construction. Type 0 takes a Boolean
 * and opens RecordAudioRequestActivity from the manager's context, passing the Boolean as the
 * enter-voice-call extra. Any other type takes a Throwable and clears the bear model's
 * driveController when a model exists; both paths return Unit.
 */
package app.floating2;

import android.content.Context;
import android.content.Intent;

import com.ixtabex.carpet.ui.RecordAudioRequestActivity;

import app.bear.DefaultBearModel;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class FloatingPermissionCallback implements Function1 {
    public final int type;

    public final FloatingLive2dManager owner;
    public FloatingPermissionCallback(FloatingLive2dManager fm, int i) {
        this.type = i;

        owner = fm;
    }
    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                // The argument must be a non-null Boolean: null fails on unboxing and another type
                // fails the cast.
                boolean enterVoice = (Boolean) obj;
                Context context = this.owner.context;
                Intent intent = new Intent(context, RecordAudioRequestActivity.class);
                intent.setFlags(268435456);
                intent.putExtra("com.ixtabex.carpet.ENTER_VOICE_CALL_AFTER_RECORD_AUDIO_GRANT", enterVoice);
                context.startActivity(intent);
                return Unit.INSTANCE;
            default:
                Throwable e = (Throwable) obj;
                DefaultBearModel callState = this.owner.callState;
                if (callState != null) {
                    callState.driveController = null;
                }
                return Unit.INSTANCE;
        }
    }
}
