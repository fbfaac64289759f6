/*
 * Runs the floating avatar window as a foreground service and fills it with repositories taken
 * from the singleton component. onCreate injects once, inflates the window binding into a lazily
 * created manager, gives it a GL-surface coroutine scope and an avatar model, and launches its
 * start-up coroutine. onStartCommand posts an ongoing notification, calls startForeground and
 * launches the block that shows the window unless its root is already attached; it can also switch
 * the chat into a voice call. onDestroy tears down the surface, scope, menu, status job and model,
 * clears the voice and input flags and reports how long the window was up. Each lifecycle callback
 * is forwarded to ServiceLifecycleDispatcher before its super call, so observers of getLifecycle
 * see the service's events.
 */
package com.ixtabex.carpet.service;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.content.res.Configuration;
import android.os.IBinder;
import android.view.LayoutInflater;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ServiceLifecycleDispatcher;

import activity.ActionCallback;

import app.playback.MiniMaxAudioPlayer;

import app.bear.DefaultBearModel;


import app.binding.Live2dBinding;

import com.ixtabex.carpet.live2d.Live2dView;
import com.ixtabex.carpet.ui.MainShellActivity;
import com.yimengai.bulu.R;

import androidx.core.content.ContextCompat;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;

import androidx.databinding.DataBindingUtil;

import app.di.ServiceComponentImpl;
import app.di.AppComponent;

import events.EventParams;

import floating.FloatingGestureListener;
import app.floating2.FloatingLive2dManager;
import app.floating2.FloatingMenuController;
import app.floating2.FloatingServiceComponents;
import floating.FloatingWindowEntryPoint;
import app.floating2.ServiceComponentFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

import logging.Logger2;

import ui.display.GlSurfaceContext;

import app.repository.AsrRepository;
import app.repository.CarDrivingStateRepository;
import app.repository.ChatRepository;
import app.repository.DiamondRewardRepository;
import repository.LaunchBlock;
import app.repository.LoginAnalytics;

import kotlinx.coroutines.CoroutineScope;

import com.umeng.analytics.MobclickAgent;

public final class FloatingWindowService extends Service implements GeneratedComponentManager, LifecycleOwner {
    /** Read by the service lambdas to make sure this class is initialised. */
    public static final int DEFAULT_FLAGS = 0;
    public CarDrivingStateRepository carDrivingStateRepository;
    /**
     * Built on first getValue; onCreate, onStartCommand, onConfigurationChanged and onDestroy all
     * use this one manager, so the binding, scope and model set in onCreate are what the later
     * callbacks see.
     */
    public final Lazy floatingLive2dManager;
    public AsrRepository asrRepository;
    public ChatRepository chatRepo;
    public DiamondRewardRepository diamondRewardRepository;
    public final Lazy menuController;
    public final Lazy notificationComponents;
    public MiniMaxAudioPlayer audioPlayer;
    public LoginAnalytics analytics;
    /**
     * Must be told of each create, bind, start and destroy before the matching super call, or
     * getLifecycle lags behind the service.
     */
    public final ServiceLifecycleDispatcher lifecycleRegistry;
    /**
     * Used with lock for double-checked creation in generatedComponent: at most one
     * ServiceComponentManager is built even if several threads ask at once.
     */
    public volatile ServiceComponentManager componentManager;
    public final Object lock;
    /**
     * Makes injectDependencies read the providers only once per service instance.
     */
    public boolean injected = false;

    /**
     * The three lazies are only declared here; nothing is built until its first getValue, which
     * happens after injection in onCreate.
     */
    public FloatingWindowService() {
        this.lifecycleRegistry = new ServiceLifecycleDispatcher(this);
        this.menuController = LazyKt.lazy(new ServiceComponentFactory(this, 0));
        this.floatingLive2dManager = LazyKt.lazy(new ServiceComponentFactory(this, 1));
        this.notificationComponents = LazyKt.lazy(new ServiceComponentFactory(this, 2));
        this.lock = new Object();
        this.injected = false;
    }

    /**
     * Returns the field without a null check; it is set only by injectDependencies, so a call
     * before onCreate returns null.
     */
    public final ChatRepository requireChatRepository() {
        return this.chatRepo;
    }

    /**
     * ServiceLifecycleDispatcher requires ON_CREATE to be posted before super.onCreate runs.
     */
    public final void dispatchCreate() {
        this.lifecycleRegistry.onServicePreSuperOnCreate();
        super.onCreate();
    }

    /**
     * Pulls each repository from the singleton component reached through generatedComponent. The
     * create dispatch at the end runs whether or not injection had already happened.
     */
    public final void injectDependencies() {
        if (!injected) {
            injected = true;
            AppComponent singletonComponent =
                    ((ServiceComponentImpl) (FloatingWindowEntryPoint) generatedComponent()).singletonComponent;
            carDrivingStateRepository = (CarDrivingStateRepository) singletonComponent.carDrivingStateRepositoryProvider.get();
            analytics = (LoginAnalytics) singletonComponent.loginAnalyticsProvider.get();
            chatRepo = (ChatRepository) singletonComponent.chatRepositoryProvider.get();
            asrRepository = (AsrRepository) singletonComponent.asrRepositoryProvider.get();
            diamondRewardRepository = (DiamondRewardRepository) singletonComponent.diamondRewardRepositoryProvider.get();
            audioPlayer = (MiniMaxAudioPlayer) singletonComponent.audioPlayerProvider.get();
        }
        dispatchCreate();
    }

    @Override
    public final Object generatedComponent() {
        // The first check skips the lock on the common path; the second, inside the lock, stops
        // two threads that both saw null from each building a manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void dispatchDestroy() {
        // Posts ON_STOP, then ON_DESTROY.
        lifecycleRegistry.onServicePreSuperOnDestroy();
        super.onDestroy();
    }

    @Override
    public final Lifecycle getLifecycle() {
        return lifecycleRegistry.getLifecycle();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // No binder is offered, but the dispatcher is still told so the lifecycle reaches STARTED.
        lifecycleRegistry.onServicePreSuperOnBind();
        return null;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies the window's current x and y through moveTo, then recomputes the menu
        // position, so a rotation or screen-size change lays out both again from the stored
        // coordinates.
        FloatingLive2dManager manager = (FloatingLive2dManager) floatingLive2dManager.getValue();
        manager.moveTo(manager.getLayoutParams().x, manager.getLayoutParams().y);
        manager.updateMenuPosition();
    }

    @Override
    public final void onCreate() {
        // Must run first: it fills analytics and the repositories used below and dispatches
        // ON_CREATE.
        injectDependencies();
        FloatingLive2dManager manager = (FloatingLive2dManager) floatingLive2dManager.getValue();
        Live2dBinding binding = manager.live2dModel;
        // Inflates only when the manager has no binding yet; a null parent with attach false
        // leaves the root detached, so it can be added to the window manager as its own window.
        if (binding == null) {
            LayoutInflater from = LayoutInflater.from(manager.context);
            binding = (Live2dBinding) DataBindingUtil.inflate(from, R.layout.layout_floating_window, null, false);
            manager.live2dModel = binding;
        }
        // Media-overlay Z order places the GL surface above the window's other surfaces; touches
        // on it go to the manager's drag handler.
        binding.live2dSurface.setZOrderMediaOverlay(true);
        binding.live2dSurface.setOnTouchListener(manager.dragHandler);
        CoroutineContext context = manager.lifecycleOwner.getCoroutineContext();
        Live2dView live2dSurface = binding.live2dSurface;
        // Scope bound to the GL surface of the Live2D view
        CoroutineScope surfaceScope = CoroutineScopeKt.CoroutineScope(context.plus(new GlSurfaceContext(live2dSurface)));
        // The scope takes the manager lifecycle owner's context plus the surface element;
        // onDestroy cancels it through getModelScope.
        manager.setModelScope(surfaceScope);
        // A fresh avatar model is made on each create with the global entrance turned off; taps go
        // to a gesture listener and actions to a callback, both holding the manager, and onDestroy
        // clears and disposes the model.
        DefaultBearModel bearModel = new DefaultBearModel();
        bearModel.globalEntranceAllowed = false;
        bearModel.setTapCallback(new FloatingGestureListener(manager, 0));
        bearModel.callbacks.onAction = new ActionCallback(8, manager);
        manager.callState = bearModel;
        // The window's start-up: the avatar restarts once the Live2D framework is up, and the pet
        // follows the driving state.
        BuildersKt.launch(manager.lifecycleOwner, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new app.dialog.SuspendTask(11, null, manager));
        // Session timing: with tracking on, the create time is stored so onDestroy can report the
        // elapsed milliseconds; with it off, nothing is recorded.
        LoginAnalytics analytics = this.analytics;
        if (!analytics.trackingEnabled.get()) {
            return;
        }
        analytics.lastSignupAt.set(System.currentTimeMillis());
    }

    @Override
    public final void onDestroy() {
        // Teardown order: release and pause the GL view, cancel the scope its coroutines run in,
        // then detach the root.
        FloatingLive2dManager manager = (FloatingLive2dManager) floatingLive2dManager.getValue();
        Live2dBinding binding = manager.live2dModel;
        if (binding != null) {
            Live2dView live2dView = binding.live2dSurface;
            live2dView.release();
            live2dView.onPause();
            CoroutineScopeKt.cancel(manager.getModelScope(), null);
            // Removes the root only when it is attached; WindowManager.removeView throws for a
            // view it does not hold, as when the window was never shown.
            if (binding.root.getParent() != null) {
                manager.getWindowManager().removeView(binding.root);
            }
        }
        // The menu is marked hidden and dismissed, its root reference dropped, and both button
        // holders emptied.
        manager.menuShown = false;
        FloatingMenuController menuBar = manager.menuBar;
        menuBar.dismiss();
        menuBar.rootView = null;
        manager.homeButton.clear();
        manager.logOutButton.clear();
        Job statusJob = manager.statusJob;
        if (statusJob != null) {
            statusJob.cancel(null);
        }
        // The tap callback is removed and the last touch time and position are zeroed before the
        // model is disposed.
        DefaultBearModel bearModel = manager.callState;
        if (bearModel != null) {
            bearModel.setTapCallback(null);
            bearModel.setLastTouchTime(0L);
            bearModel.setLastTouchX(0.0f);
            bearModel.setLastTouchY(0.0f);
        }
        DefaultBearModel bearModel2 = manager.callState;
        if (bearModel2 != null) {
            bearModel2.dispose();
        }

        // Drops the manager's references to the binding, model and status job once they are torn
        // down.
        manager.live2dModel = null;
        manager.callState = null;
        manager.statusJob = null;
        // Both chat flags go off, so neither a voice call nor input stays active after the window
        // is gone.
        requireChatRepository().setVoiceCallActive(false);
        requireChatRepository().setInputActive(false);
        LoginAnalytics analytics = this.analytics;
        // Example: created at 1,000,000 ms and destroyed at 1,060,000 ms sends the usage-duration
        // event with duration "60000", the string form of the millisecond difference.
        if (analytics.trackingEnabled.get()) {
            long millis = System.currentTimeMillis() - analytics.lastSignupAt.get();
            Context context = analytics.context;
            EventParams params = new EventParams();
            params.put("duration", String.valueOf(millis));
            MobclickAgent.onEventObject(context, "carpetmode_usage_duration", params.build());
        }
        // Runs last, so ON_STOP and ON_DESTROY reach observers only after all the cleanup above.
        dispatchDestroy();
    }

    @Override
    public final void onStart(Intent intent, int startId) {
        // Lets the dispatcher post ON_START before the base onStart runs.
        lifecycleRegistry.onServicePreSuperOnStart();
        super.onStart(intent, startId);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // The intent is null when the system restarts a sticky service, so every extra check tests
        // for null first. The stop extra ends the service without posting the notification or
        // showing the window.
        if (intent != null && intent.getBooleanExtra("com.ixtabex.carpet.STOP_FLOATING_WINDOW_SERVICE", false)) {
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }

        // Stops the service and opens the main activity; NEW_TASK is needed to start an activity
        // from a service, and the extra asks it to skip the entrance motion.
        if (intent != null && intent.getBooleanExtra("com.ixtabex.carpet.STOP_FLOATING_WINDOW_SERVICE_AND_OPEN_ACTIVITY", false)) {
            stopSelf();
            Intent startIntent = new Intent(this, MainShellActivity.class);
            startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startIntent.putExtra("extra_model_show_entrance_motion", false);
            startActivity(startIntent);
            return super.onStartCommand(intent, flags, startId);
        }

        // The notification is rebuilt on each start command: tapping it fires the start-service
        // intent and its single action fires the stop-service intent, while ongoing and public
        // visibility keep it pinned and fully shown on the lock screen.
        FloatingServiceComponents components = (FloatingServiceComponents) notificationComponents.getValue();
        Notification.Builder builder = new Notification.Builder(components.context, ((NotificationChannel) components.notificationChannelLazy.getValue()).getId());
        builder.setContentTitle(components.context.getString(R.string.app_floating_window_service_desc));
        builder.setContentText(components.context.getString(R.string.app_floating_window_service_content));
        builder.setSmallIcon(R.drawable.ic_launcher_foreground);
        builder.setContentIntent((PendingIntent) components.startServiceIntentLazy.getValue());
        Notification.Action action = new Notification.Action.Builder(R.drawable.ic_launcher_foreground, components.context.getString(R.string.app_floating_window_service_action_close), (PendingIntent) components.stopServiceIntentLazy.getValue()).build();
        builder.setActions(action);
        builder.setTicker(components.context.getString(R.string.app_name));
        builder.setOngoing(true);
        builder.setVisibility(Notification.VISIBILITY_PUBLIC);
        Notification notification = builder.build();

        boolean hasPreciseLocation;
        // Despite its name, this becomes true when either fine or coarse location is granted; 0 is
        // PERMISSION_GRANTED.
        if (ContextCompat.checkSelfPermission(components.context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
            hasPreciseLocation = true;
        } else {
            hasPreciseLocation = ContextCompat.checkSelfPermission(components.context, "android.permission.ACCESS_COARSE_LOCATION") == 0;
        }

        boolean hasLocation = hasPreciseLocation;

        // Example: with location granted the mask is SPECIAL_USE | MICROPHONE | LOCATION; without
        // it, the same mask minus LOCATION. MICROPHONE is dropped when record-audio is not granted.
        boolean hasMicrophone = ContextCompat.checkSelfPermission(components.context, "android.permission.RECORD_AUDIO") == 0;
        int serviceType = hasLocation ? (ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE | ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE | ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION) : (ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE | ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
        if (!hasMicrophone) {
            serviceType &= ~ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE;
        }
        // The log mirrors the final mask, for example "specialUse|microphone" when audio is
        // granted but no location is.
        Logger2.DEFAULT.info("[FloatingWindowService] startForeground types=specialUse" + (hasMicrophone ? "|microphone" : "") + (hasLocation ? "|location" : ""));

        // If the system refuses the foreground start, the error is logged and the method goes on,
        // so the window may still be shown without foreground status.
        try {
            startForeground(297521, notification, serviceType);
        } catch (ForegroundServiceStartNotAllowedException e) {
            Logger2.DEFAULT.error(e, "Foreground service start not allowed (possibly due to system limitations)");
        }

        // Shows the window only when onCreate made a binding and its root has no parent yet; a
        // second start command while it is attached only logs a warning.
        FloatingLive2dManager manager = (FloatingLive2dManager) floatingLive2dManager.getValue();
        Live2dBinding binding = manager.live2dModel;
        if (binding != null) {
            if (binding.root.getParent() != null) {
                Logger2.DEFAULT.warn("[FloatingLive2dManager] Live2d floating window is already present, cannot show again.");
            } else {
                BuildersKt.launch(manager.lifecycleOwner, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LaunchBlock(manager, binding, null, 13));
            }
        }

        // Input is switched off before the voice call is switched on; the audio-permission
        // activity sends this extra once recording is allowed.
        if (intent != null && intent.getBooleanExtra("com.ixtabex.carpet.ENTER_FLOATING_VOICE_CALL", false)) {
            Logger2.DEFAULT.info("[FloatingWindowService] microphone granted → enter voice call");
            requireChatRepository().setInputActive(false);
            requireChatRepository().setVoiceCallActive(true);
        }
        // Sticky: after the process is killed the system recreates the service and calls this
        // again with a null intent, which takes the plain show path.
        return START_STICKY;
    }
}
