/*
 * Starts the analytics SDK only when a non-empty app key is resolved: it reads a debug system
 * property, resolves key and channel, sets up the internal modules, registers one
 * activity-lifecycle listener, and picks a dispatch work mode from a marker file in the app's
 * files directory. It then queues a context holder and, in foreground mode, a foreground-switch
 * handler. The initialized flag is written under stateLock only after every step, and
 * FragmentChatBinding is notified last.
 */
package umeng.init;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bumptech.glide.m_2;

import common.Utils;

import java.io.File;
import java.util.ArrayList;

import analytics.internal.Coroutines;
import analytics.internal.ConfigListenerRegistry;
import analytics.internal.ContextHolder;
import analytics.internal.DailyCheckinStatusResponseSerializer;
import analytics.internal.DiaryEntriesResponseCompanion;
import analytics.internal.DiaryEntriesResponseSerializer;
import analytics.internal.ForegroundSwitchHandler;
import analytics.internal.RewardItemModel;
import analytics.internal.ShopRechargeListener;

import umeng.beacon.BeaconHandler;
import umeng.support.FragmentChatBinding;
import umeng.support.SysProps;

/**
 * 友盟埋点 SDK 分析 を統合
 *
 */
public abstract class UmengInitializer {

    public static boolean initialized = false;

    /**
     * Both keep their empty defaults until a call resolves a non-empty app key, and are then
     * overwritten together.
     */
    public static String appKey = "";

    public static String channel = "";

    public static boolean pending;

    public static int initStage;

    /** debug.umeng.rtlog が "1" の時 true */
    public static volatile boolean debugRtlog = false;

    public static boolean sendEnabled;

    public static final Object stateLock = new Object();

    public static final Object beaconLock = new Object();

    public static final Object channelLock = new Object();

    /**
     * Reads under the same lock used for the final write in initAndSendInternal, so another thread
     * sees the finished flag.
     */
    public static boolean isInitialized() {
        synchronized (stateLock) {
            return initialized;
        }
    }

    /**
     * True when the file named by ShopRechargeListener.initFile is missing from the app's private
     * files directory; only existence is tested, not content.
     */
    public static boolean isInitFileAbsent(Context context) {
        String internalPath = context.getFilesDir().getAbsolutePath();
        String separator = File.separator;
        File file = new File(internalPath + separator + ShopRechargeListener.initFile);
        return !file.exists();
    }

    public static boolean isBeaconFileAbsent(Context context) {
        String internalPath = context.getFilesDir().getAbsolutePath();
        String separator = File.separator;
        File file = new File(internalPath + separator + ShopRechargeListener.beaconFile);
        return !file.exists();
    }

    public static void initAndSendInternal(Context context) {
        if (context == null) return;
        // Uses the application context from here on, so the holder, the listener registration and
        // the file checks do not hold on to a short-lived Activity passed in.
        Context appContext = context.getApplicationContext();

        // debug.umeng.rtlog が "1" なら RT ログを有効化
        if ("1".equals(SysProps.get("debug.umeng.rtlog", "0"))) {
            debugRtlog = true;
        }

        // APPKey と チャネル を resolve、チャネルが空なら "Unknown"
        String appKeyValue = resolveAppKey(appContext);
        String channelValue = resolveChannel(appContext);
        // Example: a null or "" channel becomes "Unknown", while "JDO" passes through unchanged.
        if (TextUtils.isEmpty(channelValue)) {
            channelValue = "Unknown";
        }

        // An empty or null key skips every step below and leaves appKey, channel and initialized
        // untouched; a non-empty key runs the numbered steps in order, and a repeat call runs them
        // again.
        if (!TextUtils.isEmpty(appKeyValue)) {
            appKey = appKeyValue;
            channel = channelValue;

            // 1 Coroutines を初期化
            Coroutines.setup(appContext);

            // 2 RewardItemModel を初期化
            RewardItemModel.init(appContext);

            // 3 ncc の ActivityLifecycleCallbacks を一度だけ登録
            if (ConfigListenerRegistry.listener == null) {
                synchronized (ConfigListenerRegistry.class) {
                    // The second null check under the class lock stops two threads that both saw
                    // null from building and registering two listeners.
                    if (ConfigListenerRegistry.listener == null) {
                        DailyCheckinStatusResponseSerializer newListener = new DailyCheckinStatusResponseSerializer();
                        newListener.listeners = new ArrayList<>();
                        newListener.foreground = false;
                        newListener.activeCount = 0;
                        newListener.handler = new Handler(Looper.getMainLooper());
                        newListener.task = new m_2(11, newListener);
                        // Stored before registration, so the field is non-null even if
                        // registration fails below; later calls then skip this block and do not
                        // try registering again.
                        ConfigListenerRegistry.listener = newListener;
                        if (appContext instanceof Application) {
                            ((Application) appContext).registerActivityLifecycleCallbacks(ConfigListenerRegistry.listener);
                        } else {
                            // Fallback for a context that is not itself an Application; if its
                            // application context is not one either, only an error is logged.
                            Context appCtx = appContext.getApplicationContext();
                            if (appCtx instanceof Application) {
                                ((Application) appCtx).registerActivityLifecycleCallbacks(ConfigListenerRegistry.listener);
                            } else {
                                Utils.logError("MobclickRT", "[ncc]: Failed to register ActivityLifecycleCallbacks, context is not Application");
                            }
                        }
                    }
                }
            }

            // 4 beacon file の有無で work mode を決める (0: init dispatch, 1: foreground dispatch)
            DiaryEntriesResponseSerializer dispatcher = DiaryEntriesResponseCompanion.instance;
            try {
                // Checks a literal file name in the files directory, not the
                // ShopRechargeListener.beaconFile name that step 7 checks.
                File beaconFile = new File(appContext.getFilesDir(), ".um_ncc_init_beacon_987654321");
                if (beaconFile.exists()) {
                    DiaryEntriesResponseSerializer.workMode = 0;  // init dispatch
                    Utils.logInfo("MobclickRT", "[ncc]: Beacon file exists, work mode set to init dispatch");
                } else {
                    DiaryEntriesResponseSerializer.workMode = 1;  // foreground dispatch (default)
                    Utils.logInfo("MobclickRT", "[ncc]: Beacon file not exists, work mode set to foreground dispatch (default)");
                }
            } catch (Throwable t) {
                // Any failure above, such as getFilesDir throwing, falls back to foreground mode
                // 1, the same as a missing file.
                DiaryEntriesResponseSerializer.workMode = 1;  // error時 default
                Utils.logError("MobclickRT", "[ncc]: Error checking beacon file, work mode set to foreground dispatch (default): " + t.getMessage());
            }

            // 5 ContextHolder を pending 列に登録
            ContextHolder holder = new ContextHolder(appContext);
            // Each call adds a new holder, so two calls queue two holders for the same application
            // context.
            synchronized (ConfigListenerRegistry.lock) {
                ConfigListenerRegistry.pending.add(holder);
            }

            // 6 foreground dispatch mode (work mode = 1) の時のみ ForegroundSwitchHandler を登録
            if (DiaryEntriesResponseSerializer.workMode == 1) {
                // A new handler is made on each call, so the contains checks below skip a
                // duplicate only if ForegroundSwitchHandler.equals treats handlers over the same
                // dispatcher as equal.
                ForegroundSwitchHandler handler = new ForegroundSwitchHandler(dispatcher);
                ArrayList dispatched = ConfigListenerRegistry.dispatched;
                synchronized (dispatched) {
                    if (!dispatched.contains(handler)) {
                        dispatched.add(handler);
                    }
                }
                DailyCheckinStatusResponseSerializer currentListener = ConfigListenerRegistry.listener;
                if (currentListener != null) {
                    ArrayList listenerList = currentListener.listeners;
                    if (!listenerList.contains(handler)) {
                        listenerList.add(handler);
                    }
                }
            }

            // 7 beacon file がある時は BeaconHandler に処理を渡す
            if (!isBeaconFileAbsent(appContext)) {
                BeaconHandler.handle(appContext);
            }

            // Reached only after steps 1 to 7 finish; an exception from any of them leaves
            // initialized false.
            synchronized (stateLock) {
                initialized = true;
            }

            // Runs after the flag is set, so isInitialized already returns true inside this
            // callback.
            FragmentChatBinding.onInitialized();
        }
    }

    /**
     * Returns the literal key when it is non-empty; otherwise reads UMENG_APPKEY from the manifest
     * meta-data, trimmed, giving null for a missing value, or for a null metaData bundle, which
     * throws inside the try and is caught.
     */
    private static String resolveAppKey(Context context) {
        String fromParam = "YOUR_UMENG_APPKEY";
        if (!TextUtils.isEmpty(fromParam)) {
            return fromParam;
        }
        try {
            ApplicationInfo ai = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (ai != null) {
                String value = ai.metaData.getString("UMENG_APPKEY");
                return value != null ? value.trim() : null;
            }
        } catch (Throwable ignore) {
        }
        return null;
    }

    private static String resolveChannel(Context context) {
        String fromParam = "JDO";
        if (!TextUtils.isEmpty(fromParam)) {
            return fromParam;
        }
        try {
            ApplicationInfo ai = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (ai != null) {
                BaseBundle bundle = ai.metaData;
                if (bundle != null) {
                    // Read with Bundle.get and toString, so a numeric meta-data value such as 42
                    // yields "42".
                    Object value = bundle.get("UMENG_CHANNEL");
                    if (value != null) {
                        String text = value.toString();
                        return text != null ? text.trim() : null;
                    }
                }
            }
        } catch (Throwable ignore) {
        }
        return null;
    }
}
