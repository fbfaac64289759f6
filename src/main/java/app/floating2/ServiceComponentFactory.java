/*
 * Zero-argument factory for the floating window service, where the type chosen at construction
 * picks what invoke builds or does. Type 0 returns a scaled display context, 1 the floating
 * manager wired to the service's repositories, audio player and lifecycle scope, 2 a
 * FloatingServiceComponents, 3 stops the service and opens MainShellActivity, and any other value
 * only stops the service. Instances of type 3 and 4 are created in case 1 and passed to the
 * manager's constructor, giving it callables that stop the service with or without opening the
 * main screen.
 */
package app.floating2;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.ixtabex.carpet.service.FloatingWindowService;
import com.ixtabex.carpet.ui.MainShellActivity;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.playback.MiniMaxAudioPlayer;
import app.repository.AsrRepository;
import app.repository.ChatRepository;
import app.repository.CarDrivingStateRepository;
import app.repository.DiamondRewardRepository;
import ui.display.DisplayScaler;

public final class ServiceComponentFactory implements Function0 {
    public final FloatingWindowService service;
    public final int type;

    public ServiceComponentFactory(FloatingWindowService ms, int i) {
        this.type = i;
       
        service = ms;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        Unit unit = Unit.INSTANCE;
        FloatingWindowService comp = this.service;
        switch (type) {
            case 0:
                int i = FloatingWindowService.DEFAULT_FLAGS;
                return DisplayScaler.createScaledContext(comp);
            case 1:
                int i2 = FloatingWindowService.DEFAULT_FLAGS;
                // The manager's Context is the value held by the service's menuController, not the
                // service itself.
                Context context = (Context) comp.menuController.getValue();
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(comp);
                CarDrivingStateRepository drivingStateRepository = comp.carDrivingStateRepository;
                ChatRepository cacheRepository = comp.requireChatRepository();
                AsrRepository asrRepo = comp.asrRepository;
                DiamondRewardRepository dressRepo = comp.diamondRewardRepository;
                MiniMaxAudioPlayer audioPlayer = comp.audioPlayer;
                // Every dependency is read from the service when invoke runs, so the service's
                // fields must already be set by then.
                return new FloatingLive2dManager(context, scope, drivingStateRepository, cacheRepository, asrRepo, dressRepo, audioPlayer, new ServiceComponentFactory(comp, 3), new ServiceComponentFactory(comp, 4));
            case 2:
                int i3 = FloatingWindowService.DEFAULT_FLAGS;
                return new FloatingServiceComponents(comp);
            case 3:
                int i4 = FloatingWindowService.DEFAULT_FLAGS;
                // The service is stopped first, yet it still serves as the context for starting
                // the activity, with extra_model_show_entrance_motion set to false.
                comp.stopSelf();
                Intent intent = new Intent(comp, MainShellActivity.class);
                intent.setFlags(268435456);
                intent.putExtra("extra_model_show_entrance_motion", false);
           
                comp.startActivity(intent);
                // Types 3 and above do their work for the side effect and return Unit.
                return unit;
            default:
                int i5 = FloatingWindowService.DEFAULT_FLAGS;
                comp.stopSelf();
                return unit;
        }
    }
}
