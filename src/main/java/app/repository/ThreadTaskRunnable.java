/*
 * Runs one of two deferred tasks, chosen by kind, using three untyped slots whose types depend on
 * that kind. With kind 0 it tears down shake detection: it cancels the detector's pending clear
 * callback, unregisters the detector from the SensorManager, then stops the HandlerThread. Any
 * other kind takes the engine from an EngineTask and passes the request's job key and the
 * resource's source list to it, returning that call's result.
 */
package app.repository;

import android.os.HandlerThread;

import functions.Producer;
import kotlin.jvm.internal.Intrinsics;
import kotlinbase.Unit;
import requests.DecodeRequest;
import requests.EngineTask;
import requests.ResourceSource;

import java.util.List;

public final class ThreadTaskRunnable implements Producer {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ThreadTaskRunnable(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ShakeDetector shakeDetector = (ShakeDetector) this.first;
                SensorHelper sensorHelper = (SensorHelper) this.second;
                HandlerThread handlerThread = (HandlerThread) this.third;
                // The callback is removed and the listener unregistered before the thread quits.
                // quitSafely lets messages that are already due finish but drops later delayed
                // ones.
                shakeDetector.handler.removeCallbacks(shakeDetector.clearRunnable);
                sensorHelper.sensorManager.unregisterListener(shakeDetector);
                handlerThread.quitSafely();
                return Unit.INSTANCE;
            default:
                EngineTask engineTask = (EngineTask) this.first;
                ResourceSource resourceSource = (ResourceSource) this.second;
                DecodeRequest decodeRequest = (DecodeRequest) this.third;
                com.bumptech.glide.e_2 engine = engineTask.engine;
                // Throws a NullPointerException if the task has no engine.
                Intrinsics.checkNotNull(engine);
                List list = resourceSource.sources();
                return engine.j(decodeRequest.job.key, list);
        }
    }
}
