/*
 * Runs the application's start-up work. onCreate stores the instance in a static not-null delegate
 * and blocks on a coroutine that loads the config whose language becomes the app locale. It then
 * derives display scale values, registers lifecycle callbacks, restores night mode, starts the
 * Cubism framework, turns off debug switches on optional Umeng modules, launches background work,
 * adds a shutdown hook and starts the VIP refresh job. initUmengSdk runs the Umeng analytics
 * start-up separately: it checks which optional modules are present, stores the app key and
 * channel in preferences, initializes each module it finds by reflection, sends start-up events
 * and finally switches on login tracking. Both methods share static state in UmengInitializer and
 * DisplayScaler, and the injected analytics and vipRepository fields must be non-null before the
 * code that reads them runs.
 */
package com.ixtabex.carpet;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.live2d.sdk.cubism.framework.CubismFramework;
import com.live2d.sdk.cubism.framework.CubismFrameworkConfig;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.EmptyCoroutineContext;

import common.ActivitySettingsBinding;
import common.FragmentChatBinding;

import androidx.appcompat.app.AppCompatDelegate;

import androidx.core.os.LocaleListCompat;

import toast.ToastHandler;
import toast.ToastManager;

import logging.CubismLogFunction;

import ui.display.ActivityLifecycleTracker;
import ui.display.DisplayScaler;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Objects;

import app.di.AppInitAction;
import app.di.AppLifecycleCallbacks;
import app.di.ChatTurnTiming;
import app.di.Dispatchers;

import analytics.internal.CcgUtils;
import analytics.internal.Coroutines;
import analytics.internal.DiaryEntriesResponseCompanion;
import analytics.internal.FirstResumeTrigger;
import analytics.internal.NetworkDispatcher;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import app.repository.LoginAnalytics;
import app.repository.SuspendTask;
import app.repository.VipStatusRepository;

import umeng.init.UmengInitTask;
import umeng.init.UmengInitializer;

import app.analytics.ContextHolder;
import app.analytics.DressAdapter;
import app.analytics.TaskRunnable;

import app.dialog.TaskDispatcher;

import app.carpet.CarpetConfig;

import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;

import events.EventContext;
import events.EventSender;

import config.ErrorConfig;
import config.UmengFlags;

import errors.ErrorReporter;

import remote.RemoteFlags;

import com.umeng.analytics.MobclickAgent;

import asms.AsmsEntry;

import logs.MobclickLogger;

/**
 * Both public fields are never assigned in this class. They are read through Kotlin-style
 * uninitialized checks, which throw instead of returning null, so whatever builds the application
 * must fill them first.
 */
public final class CarpetApplication extends Dispatchers {
    /**
     * The static holder is passed as the receiver object whenever the delegate below is written,
     * together with the property metadata in ChatTurnTiming.properties[0].
     */
    public static final ChatTurnTiming appConfigHolder = new ChatTurnTiming();
    /**
     * This is a Kotlin notNull delegate, so reading it before onCreate stores the instance throws
     * IllegalStateException.
     */
    public static final ReadWriteProperty appStateDelegate = Delegates.INSTANCE.notNull();

    /**
     * initUmengSdk reads this at its end; a null value there throws
     * UninitializedPropertyAccessException.
     */
    public LoginAnalytics analytics;
    /**
     * onCreate reads this to start the refresh job; a null value there throws
     * UninitializedPropertyAccessException.
     */
    public VipStatusRepository vipRepository;

    /**
     * Almost every failure inside the Umeng sequence is caught and swallowed, so the method
     * normally returns. It throws only when analytics is unset, or when something outside the
     * guarded blocks fails, such as the 32804 event send. Login tracking is enabled on every
     * normal exit, including early ones.
     */
    public final void initUmengSdk() {
        Context context = getApplicationContext();

        // initStage is written under beaconLock, the same lock the missing-beacon-file check reads
        // it under. The value stored here is what that check reports as preInitInvoked.
        synchronized (UmengInitializer.beaconLock) {
            UmengInitializer.initStage = 1;
        }

        // This is the first attempt. The isInitialized checks further down call
        // initAndSendInternal again when this attempt has not yet taken effect.
        UmengInitializer.initAndSendInternal(context);

        // break umengInit jumps straight to the login-tracking code at the end and skips remote
        // config, event 32804 and the pending flag. break initSteps, and any Throwable caught by
        // the outer handler, skip only the rest of the first stage. Both of those still go on to
        // remote config.
        umengInit:
        {
            initSteps:
            {
                try {
                    Context appContext;
                    try {
                        // Guard duplicate init in the same process
                        if (UmengInitializer.pending) {
                            // pending is set only after a full pass through the block. A call that
                            // left early, for example because initialization never took effect,
                            // can therefore run the whole sequence again later.
                            break umengInit;
                        }

                        appContext = getApplicationContext();

                        Coroutines.initCoroutines(appContext);
                        // When this check passes, the method takes a short path. It makes sure
                        // initialization has taken effect, sends event 32802 and skips module
                        // setup, preference writes, remote config and the pending flag.
                        if (FragmentChatBinding.isAvailable()) {
                            if (!UmengInitializer.isInitialized()) {
                                UmengInitializer.initAndSendInternal(appContext);
                                if (!UmengInitializer.isInitialized()) {
                                    break umengInit;
                                }
                            }

                            EventSender.send(
                                    appContext,
                                    32802,
                                    ContextHolder.getInstance(appContext).provider,
                                    null
                            );
                            break umengInit;
                        }

                        try {
                            Class<?> asmsClass = AsmsEntry.class;
                            if (asmsClass == null) {
                                Log.e("UMConfigure",
                                        "--->>> SDK \u521d\u59cb\u5316\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u662f\u5426\u96c6\u6210umeng-asms-1.2.x.aar\u5e93\u3002<<<--- ");
                                new UmengInitTask(0, appContext).start();
                                break umengInit;
                            }
                        } catch (Throwable asmsErr) {
                        }

                        // The push module is looked up by name, so when it is absent the class is
                        // null and nothing happens. getDeclaredField throws instead of returning
                        // null when the field is missing, so the catch maps a missing isZyb field
                        // to false. That case logs an error and starts UmengInitTask(1).
                        try {
                            Class<?> pushClass;
                            try {
                                pushClass = Class.forName("com.umeng.message.PushAgent");
                            } catch (ClassNotFoundException ex) {
                                pushClass = null;
                            }
                            if (pushClass != null) {
                                boolean hasZybField;
                                try {
                                    hasZybField = pushClass.getDeclaredField("isZyb") != null;
                                } catch (Throwable ex) {
                                    hasZybField = false;
                                }
                                if (!hasZybField) {
                                    Log.e("UMLog",
                                            "\u57fa\u7840\u7ec4\u4ef6\u5e939.3.x\u7248\u672c\u4ec5\u652f\u63016.2.0\u53ca\u66f4\u9ad8\u7248\u672c\u63a8\u9001SDK\u30017.1.0\u53ca\u66f4\u9ad8\u7248\u672c\u5206\u4eabSDK\u3002");
                                    new UmengInitTask(1, appContext).start();
                                }
                            }
                        } catch (Throwable pushCheckErr) {
                        }

                        // This repeats the isZyb check for the share module. A missing field here
                        // starts UmengInitTask(2).
                        try {
                            Class<?> shareClass;
                            try {
                                shareClass = Class.forName("com.umeng.socialize.UMShareAPI");
                            } catch (ClassNotFoundException ex) {
                                shareClass = null;
                            }
                            if (shareClass != null) {
                                boolean hasZybField;
                                try {
                                    hasZybField = shareClass.getDeclaredField("isZyb") != null;
                                } catch (Throwable ex) {
                                    hasZybField = false;
                                }
                                if (!hasZybField) {
                                    Log.e("UMLog",
                                            "\u57fa\u7840\u7ec4\u4ef6\u5e939.3.x\u7248\u672c\u4ec5\u652f\u63016.2.0\u53ca\u66f4\u9ad8\u7248\u672c\u63a8\u9001SDK\u30017.1.0\u53ca\u66f4\u9ad8\u7248\u672c\u5206\u4eabSDK\u3002");
                                    new UmengInitTask(2, appContext).start();
                                }
                            }
                        } catch (Throwable shareCheckErr) {
                        }

                        // This is the second attempt. If initialization still has not taken
                        // effect, everything after it is skipped, including the stored keys and
                        // module setup.
                        if (!UmengInitializer.isInitialized()) {
                            UmengInitializer.initAndSendInternal(appContext);
                            if (!UmengInitializer.isInitialized()) {
                                break umengInit;
                            }
                        }

                        EventContext.init(appContext);

                        String debugTag = ActivitySettingsBinding.TAG;
                        // The key is written only when both the context and the key are non-null.
                        // A failed write is passed to ErrorReporter and not rethrown, so a
                        // preferences failure does not stop initialization.
                        String key = UmengInitializer.appKey;
                        if (appContext != null && key != null) {
                            try {
                                ActivitySettingsBinding.putString(appContext, "appkey", key);
                            } catch (Exception beaconErr) {
                                String[] tags = ErrorConfig.tags;
                                ErrorReporter.report(appContext, beaconErr);
                            } catch (Throwable beaconThrow) {
                                String[] tags = ErrorConfig.tags;
                                ErrorReporter.report(appContext, beaconThrow);
                            }
                        }
                        // prevKey stays null when the context is null or the read fails. A
                        // non-empty current key then counts as changed and gets stored.
                        String prevKey = null;
                        if (appContext != null) {
                            try {
                                prevKey = ActivitySettingsBinding.getString(appContext, "last_appkey");
                            } catch (Exception readErr) {
                                String[] tags = ErrorConfig.tags;
                                ErrorReporter.report(appContext, readErr);
                            } catch (Throwable readThrow) {
                                String[] tags = ErrorConfig.tags;
                                ErrorReporter.report(appContext, readThrow);
                            }
                        }

                        // Example: appKey "abc" with stored "xyz" overwrites last_appkey with
                        // "abc". Matching keys write nothing. An empty or null appKey is never
                        // stored, because the isEmpty check short-circuits before equals runs.
                        if (!TextUtils.isEmpty(UmengInitializer.appKey) && !UmengInitializer.appKey.equals(prevKey)) {
                            TextUtils.isEmpty(prevKey);
                            String curKey = UmengInitializer.appKey;
                            if (appContext != null && curKey != null) {
                                try {
                                    ActivitySettingsBinding.putString(appContext, "last_appkey", curKey);
                                } catch (Exception storeErr) {
                                    String[] tags = ErrorConfig.tags;
                                    ErrorReporter.report(appContext, storeErr);
                                } catch (Throwable storeThrow) {
                                    String[] tags = ErrorConfig.tags;
                                    ErrorReporter.report(appContext, storeThrow);
                                }
                            }
                        }

                        // The channel is stored under "channel" with the same null guards and
                        // error reporting as the app key.
                        String chan = UmengInitializer.channel;
                        if (appContext != null && chan != null) {
                            try {
                                ActivitySettingsBinding.putString(appContext, "channel", chan);
                            } catch (Exception chanErr) {
                                String[] tags = ErrorConfig.tags;
                                ErrorReporter.report(appContext, chanErr);
                            } catch (Throwable chanThrow) {
                                String[] tags = ErrorConfig.tags;
                                ErrorReporter.report(appContext, chanThrow);
                            }
                        }

                        // Optional Umeng modules are initialized reflectively when present
                        try {
                            // The core agent class is referenced directly, but its init is found
                            // by reflection and made accessible, so a non-public init can still be
                            // called. All steps share one try. If Class.forName for the game agent
                            // throws, setGameScenarioType and disableExceptionCatch are both
                            // skipped.
                            Class<?> umengCoreCls = MobclickAgent.class;
                            Method initMeth = umengCoreCls.getDeclaredMethod("init", Context.class);
                            if (initMeth != null) {
                                initMeth.setAccessible(true);
                                initMeth.invoke(umengCoreCls, appContext);

                                // FirstResumeTrigger is enabled only when the remote flag is on.
                                // Either way the choice is logged.
                                if (RemoteFlags.isEnabled("header_first_resume")) {
                                    MobclickLogger.logDebug("MobclickRT", "--->>> FirstResumeTrigger enabled.");
                                    FirstResumeTrigger.getInstance(appContext).enable();
                                } else {
                                    MobclickLogger.logDebug("MobclickRT", "--->>> FirstResumeTrigger disabled.");
                                }
                            }

                            Class.forName("com.umeng.analytics.game.UMGameAgent");
                            Method setTypeMeth = umengCoreCls.getDeclaredMethod("setGameScenarioType", Context.class);
                            if (setTypeMeth != null) {
                                setTypeMeth.setAccessible(true);
                                setTypeMeth.invoke(umengCoreCls, appContext);
                            }

                            // The flags string is searched for the letter "e". For example, "abe"
                            // gives index 2, so exception catching is disabled, while "ab" gives
                            // -1 and leaves it on.
                            if (UmengFlags.flags.indexOf("e") >= 0) {
                                Method disExcMeth = umengCoreCls.getDeclaredMethod("disableExceptionCatch", new Class[0]);
                                if (disExcMeth != null) {
                                    disExcMeth.setAccessible(true);
                                    disExcMeth.invoke(umengCoreCls, new Object[0]);
                                }
                            }
                        } catch (Throwable coreErr) {
                        }

                        // Push is initialized through its static init(Context). The receiver
                        // passed to invoke is ignored for a static method.
                        try {
                            Class<?> pushAgentCls = Class.forName("com.umeng.message.PushAgent");
                            Method pushInitMeth = pushAgentCls.getDeclaredMethod("init", Context.class);
                            if (pushInitMeth != null) {
                                pushInitMeth.setAccessible(true);
                                pushInitMeth.invoke(pushAgentCls, appContext);
                            }
                        } catch (Throwable pushInitErr) {
                        }

                        // Unlike the neighbouring blocks, this one catches only Exception. An
                        // Error thrown here reaches the outer Throwable handler, which skips every
                        // later first-stage step but still runs remote config.
                        try {
                            Class<?> msgSpCls = Class.forName("com.umeng.message.MessageSharedPrefs");
                            Method getInstMeth = msgSpCls.getDeclaredMethod("getInstance", Context.class);
                            if (getInstMeth != null) {
                                // getInstance is invoked without setAccessible, so it must already
                                // be callable from here. If it returns null, no app key, channel
                                // or secret is set.
                                Object msgSp = getInstMeth.invoke(msgSpCls, appContext);
                                if (msgSp != null) {
                                    Method setKeyMeth = msgSpCls.getDeclaredMethod("setMessageAppKey", String.class);
                                    if (setKeyMeth != null) {
                                        setKeyMeth.setAccessible(true);
                                        setKeyMeth.invoke(msgSp, UmengInitializer.appKey);
                                    }
                                    Method setChMeth = msgSpCls.getDeclaredMethod("setMessageChannel", String.class);
                                    if (setChMeth != null) {
                                        setChMeth.setAccessible(true);
                                        setChMeth.invoke(msgSp, UmengInitializer.channel);
                                    }
                                    if (!TextUtils.isEmpty("YOUR_UMENG_MESSAGE_SECRET")) {
                                        Method setSecretMeth = msgSpCls.getDeclaredMethod("setMessageAppSecret", String.class);
                                        if (setSecretMeth != null) {
                                            setSecretMeth.setAccessible(true);
                                            setSecretMeth.invoke(msgSp, "YOUR_UMENG_MESSAGE_SECRET");
                                        }
                                    }
                                }
                            }
                        } catch (Exception msgErr) {
                        }

                        // The share API class is looked up once and used for two steps. If it is
                        // missing, both the APPKEY write and the share init are skipped.
                        try {
                            Class<?> shareApiCls = null;
                            try {
                                shareApiCls = Class.forName("com.umeng.socialize.UMShareAPI");
                            } catch (ClassNotFoundException ex9) {
                            }
                            String appKey = UmengInitializer.appKey;
                            if (shareApiCls != null) {
                                try {
                                    Field appKeyField = shareApiCls.getField("APPKEY");
                                    // APPKEY is written through Field.set. For a static field the
                                    // object argument is ignored, so passing the field's name as
                                    // that argument has no effect on the write.
                                    appKeyField.set(appKeyField.getName(), appKey);
                                } catch (Exception ex10) {
                                }
                            }
                            if (shareApiCls != null) {
                                // A failure from the share init is swallowed and does not affect
                                // the error and crash modules that follow.
                                Method initShareMeth = shareApiCls.getDeclaredMethod("init", Context.class, String.class);
                                if (initShareMeth != null) {
                                    initShareMeth.setAccessible(true);
                                    initShareMeth.invoke(shareApiCls, appContext, UmengInitializer.appKey);
                                }
                            }
                        } catch (Throwable shareErr) {
                        }

                        String[] errorTags = ErrorConfig.tags;

                        // The error module is initialized through its static init(Context) only
                        // when that class can be loaded.
                        try {
                            Class<?> errorCls = Class.forName("com.umeng.error.UMError");
                            Method errorInitMeth = errorCls.getDeclaredMethod("init", Context.class);
                            if (errorInitMeth != null) {
                                errorInitMeth.setAccessible(true);
                                errorInitMeth.invoke(errorCls, appContext);
                            }
                        } catch (Throwable errorInitErr) {
                        }

                        // UMCrash is initialized with the app key and channel only when UMEfs
                        // cannot be loaded. When UMEfs is present, this step does nothing.
                        try {
                            Class<?> efsCls;
                            try {
                                efsCls = Class.forName("com.umeng.umefs.UMEfs");
                            } catch (ClassNotFoundException ex) {
                                efsCls = null;
                            }
                            if (efsCls == null) {
                                Class<?> crashCls;
                                try {
                                    crashCls = Class.forName("com.umeng.umcrash.UMCrash");
                                } catch (ClassNotFoundException ex) {
                                    crashCls = null;
                                }
                                if (crashCls != null) {
                                    Method crashInitMeth = crashCls.getDeclaredMethod("init",
                                            Context.class, String.class, String.class);
                                    if (crashInitMeth != null) {
                                        crashInitMeth.setAccessible(true);
                                        crashInitMeth.invoke(crashCls, appContext,
                                                UmengInitializer.appKey, UmengInitializer.channel);
                                    }
                                }
                            }
                        } catch (Throwable crashInitErr) {
                        }

                        // EventFacade.init is static, so a null receiver is passed. The success
                        // message is logged only when invoke returns without throwing.
                        try {
                            Method facadeInitMeth = Class.forName("com.umeng.vt.facade.EventFacade")
                                    .getDeclaredMethod("init", Application.class, String.class,
                                            String.class, int.class, String.class);
                            if (facadeInitMeth != null) {
                                facadeInitMeth.invoke(null, appContext, UmengInitializer.appKey,
                                        UmengInitializer.channel, 1, "YOUR_UMENG_MESSAGE_SECRET");
                                MobclickLogger.logDebug("MobclickRT",
                                        "--->>>\u521d\u59cb\u5316 EventFacade \u6210\u529f.");
                            }
                        } catch (Throwable facadeErr) {
                        }

                        // VTTracker.init is called the same way with the app key, and it too logs
                        // only on success.
                        try {
                            Method trackerInitMeth = Class.forName("com.umeng.vt.common.VTTracker")
                                    .getDeclaredMethod("init", Application.class, String.class);
                            if (trackerInitMeth != null) {
                                trackerInitMeth.invoke(null, appContext, UmengInitializer.appKey);
                                MobclickLogger.logDebug("MobclickRT",
                                        "--->>>\u521d\u59cb\u5316 VTTracker \u6210\u529f.");
                            }
                        } catch (Throwable trackerErr) {
                        }

                        // sendEnabled is set under channelLock only after all module setup has
                        // run, so it is never set on the early-exit paths.
                        synchronized (UmengInitializer.channelLock) {
                            UmengInitializer.sendEnabled = true;
                        }

                        // When the beacon file is absent, the warnings are logged under
                        // beaconLock, with the first one only when initStage is still 0. A JSON
                        // payload reporting initStage and two zero policy fields is then sent as
                        // event 32793. Any failure while building or sending it is ignored.
                        if (UmengInitializer.isBeaconFileAbsent(appContext)) {
                            synchronized (UmengInitializer.beaconLock) {
                                if (UmengInitializer.initStage == 0) {
                                    Log.e("UMConfigure", "检测到SDK初始化过程遗漏UMConfigure.preInit函数，请参考【友盟+】合规指南: https://developer.umeng.com/docs/119267/detail/182050");
                                }
                                Log.e("UMConfigure", "检测到未调用隐私授权API，详情见：https://developer.umeng.com/docs/119267/detail/182050");

                                try {
                                    JSONObject evtObj = new JSONObject();
                                    evtObj.put("preInitInvoked", UmengInitializer.initStage);
                                    evtObj.put("policyGrantInvoked", 0);
                                    evtObj.put("policyGrantResult", 0);

                                    EventSender.send(
                                            appContext,
                                            32793,
                                            ContextHolder.getInstance(appContext).provider,
                                            evtObj
                                    );
                                } catch (Throwable evtErr) {
                                }
                            }
                        }

                        // The branches are exclusive. A missing init file sends event 32781.
                        // Otherwise the normal flow sends 32791, but only if RemoteFlags.ready,
                        // read under its lock, is true, and it starts a TaskRunnable thread when
                        // the header_device_oaid flag is on.
                        if (UmengInitializer.isInitFileAbsent(appContext)) {
                            MobclickLogger.logInfo("MobclickRT", "--->>> 走零号报文发送逻辑");
                            EventSender.send(
                                    appContext,
                                    32781,
                                    ContextHolder.getInstance(appContext).provider,
                                    null
                            );
                        } else if (ActivitySettingsBinding.isNormalFlow(appContext)) {
                            MobclickLogger.logInfo("MobclickRT", "--->>> 走正常逻辑.");
                            boolean ready;
                            synchronized (RemoteFlags.lock) {
                                ready = RemoteFlags.ready;
                            }
                            if (ready) {
                                EventSender.send(
                                        appContext,
                                        32791,
                                        ContextHolder.getInstance(appContext).provider,
                                        null
                                );
                            }
                            if (RemoteFlags.isEnabled("header_device_oaid")) {
                                int flag = DressAdapter.flag;
                                new Thread(new TaskRunnable(appContext, false, 0)).start();
                            }
                        }
                    } catch (Exception initErr) {
                        // Any Exception not caught by an inner block lands here and skips the
                        // counter and network dispatch below. It does not skip the remote-config
                        // step.
                        break initSteps;
                    }

                    // In the normal flow, cl_count is raised by one, for example from 4 to 5, and
                    // apply() writes it without blocking. Request 105 is then dispatched.
                    if (ActivitySettingsBinding.isNormalFlow(appContext)) {
                        SharedPreferences prefs = CcgUtils.getNccPreferences(appContext);
                        if (prefs != null) {
                            int clc = prefs.getInt("cl_count", 0);
                            prefs.edit().putInt("cl_count", clc + 1).apply();
                        }
                        NetworkDispatcher.dispatch(
                                this,
                                105,
                                DiaryEntriesResponseCompanion.create(),
                                null
                        );
                    }
                } catch (Throwable initThrow) {
                }
            }

            // Remote config is set up on every path except the umengInit breaks. It fetches the
            // singleton reflectively and calls its init. An Exception here is swallowed, but an
            // Error is not caught.
            try {
                Context remoteContext = getApplicationContext();
                Class<?> defRemoteCls = Class.forName("com.umeng.cconfig.UMRemoteConfig");
                Method getInstMeth = defRemoteCls.getDeclaredMethod("getInstance", new Class[0]);
                if (getInstMeth != null) {
                    Object remoteInstance = getInstMeth.invoke(defRemoteCls, new Object[0]);
                    if (remoteInstance != null) {
                        Method initRemoteMeth = defRemoteCls.getDeclaredMethod("init", Context.class);
                        if (initRemoteMeth != null) {
                            initRemoteMeth.setAccessible(true);
                            initRemoteMeth.invoke(remoteInstance, remoteContext);
                        }
                    }
                }
            } catch (Exception remoteErr) {
            }

            // Event 32804 is sent with this application as the context. pending is then set, so
            // later calls stop at the duplicate guard.
            EventSender.send(
                    this,
                    32804,
                    ContextHolder.getInstance(this).provider,
                    null
            );
            if (!UmengInitializer.pending) {
                UmengInitializer.pending = true;
            }
            System.currentTimeMillis();
        }

        // compareAndSet only moves trackingEnabled from false to true, so repeated calls leave it
        // true. Because of that, the following get() is true and startTime is reset to the current
        // time on every call.
        LoginAnalytics loginAnalytics = this.analytics;
        if (loginAnalytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            loginAnalytics = null;
        }
        loginAnalytics.trackingEnabled.compareAndSet(false, true);
        LoginAnalytics loginAnalytics2 = this.analytics;
        if (loginAnalytics2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            loginAnalytics2 = null;
        }
        if (loginAnalytics2.trackingEnabled.get()) {
            loginAnalytics2.startTime.set(System.currentTimeMillis());
        }
    }

    /**
     * Steps run in a fixed order: the delegate is filled first, then the blocking config load,
     * locale, display metrics, callbacks, night mode, Cubism, Umeng debug switches, and the
     * background and refresh jobs.
     */
    @Override
    public final void onCreate() {
        super.onCreate();

        ReadWriteProperty delegate = appStateDelegate;
        ChatTurnTiming holder = appConfigHolder;
        // The instance is stored right after super.onCreate, so anything reading the delegate
        // during the rest of start-up finds it set.
        delegate.setValue(holder, ChatTurnTiming.properties[0], this);

        CarpetConfig carpetConfig;
        try {
            // runBlocking keeps onCreate on the calling thread until AppInitAction with mode 0
            // completes. Its result is cast to CarpetConfig, so any other result type throws
            // ClassCastException.
            carpetConfig = (CarpetConfig) BuildersKt.runBlocking(
                    EmptyCoroutineContext.INSTANCE,
                    new AppInitAction(this, null, 0)
            );
        } catch (InterruptedException interrupted) {
            // runBlocking declares the interrupt for Java callers; start-up cannot go on without
            // the config.
            throw new IllegalStateException(interrupted);
        }
        // A null config throws here, before its language is read.
        Intrinsics.checkNotNullParameter(carpetConfig, "language");
        // The language field is parsed as a comma-separated list of BCP 47 tags, for example
        // "en-US,fr", and the result is applied process-wide through AppCompatDelegate.
        LocaleListCompat locales = LocaleListCompat.forLanguageTags(carpetConfig.language);
        Objects.requireNonNull(locales);
        AppCompatDelegate.setApplicationLocales(locales);

        // Each metric that is zero or negative falls back to a default: density to 1, densityDpi
        // to 160, and scaledDensity to the chosen density. This guarantees densityScale is
        // positive.
        DisplayScaler displayScaler = DisplayScaler.INSTANCE;
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        float density = dm.density;
        Float densityValue = density > 0f ? density : null;
        DisplayScaler.densityScale = densityValue != null ? densityValue.floatValue() : 1f;

        float densityDpi = dm.densityDpi;
        Float densityDpiValue = densityDpi > 0f ? densityDpi : null;
        DisplayScaler.baseDensityDpi = densityDpiValue != null ? densityDpiValue.floatValue() : 160f;

        float scaledDensity = dm.scaledDensity;
        Float scaledDensityValue = scaledDensity > 0f ? scaledDensity : null;
        DisplayScaler.defaultScale = scaledDensityValue != null
                ? scaledDensityValue.floatValue() : DisplayScaler.densityScale;

        // xdpi is checked for a positive value but feeds none of the DisplayScaler fields.
        float xdpi = dm.xdpi;
        Float xdpiValue = xdpi > 0f ? xdpi : null;
        if (xdpiValue == null) {
            displayScaler = DisplayScaler.INSTANCE;
        }

        // The ratio compares text scaling with screen density. For example, scaledDensity 3.3 over
        // density 2.75 gives 1.2. It is passed with 0.85 and 1.3 to c_2.d, whose result becomes
        // fontScale. The density fallback above means this division never divides by zero.
        float scaleRatio = DisplayScaler.defaultScale / DisplayScaler.densityScale;
        DisplayScaler.fontScale = com.bumptech.glide.c_2.d(
                scaleRatio, 0.85f, 1.3f);

        // The static check means the display tracker is created and registered at most once, for
        // as long as the field stays set.
        if (DisplayScaler.lifecycleTracker == null) {
            DisplayScaler.lifecycleTracker =
                    new ActivityLifecycleTracker();
            registerActivityLifecycleCallbacks(DisplayScaler.lifecycleTracker);
        }

        // The block runs only while f_2.a is null, and it sets f_2.a at once. This keeps the toast
        // callbacks from being registered twice while that field holds a value.
        if (com.bumptech.glide.f_2.a == null) {
            com.bumptech.glide.f_2.a = this;
            ToastManager toastManager = ToastManager.getInstance();
            registerActivityLifecycleCallbacks(toastManager);
            com.bumptech.glide.f_2.b = new ToastHandler();
        }

        SharedPreferences prefsName = getSharedPreferences("app_settings", 0);
        Intrinsics.checkNotNullExpressionValue(prefsName, "getSharedPreferences(...)");

        // When no value is stored, night mode 1 is used. Writing it back below means the first
        // launch saves that default, and later launches read the saved value.
        int nightMode = prefsName.getInt(
                "night_mode", 1);

        AppCompatDelegate.setDefaultNightMode(nightMode);

        SharedPreferences settingsPrefs =
                getSharedPreferences("app_settings", 0);
        settingsPrefs.edit().putInt("night_mode",
                nightMode).apply();

        // The framework starts with INFO-level logging and a CubismLogFunction built with 5.
        CubismFramework.Option cubismOption = new CubismFramework.Option();
        cubismOption.loggingLevel =
                CubismFrameworkConfig.LogLevel.INFO;
        CubismLogFunction logFn = new CubismLogFunction(5);
        cubismOption.setLogFunction(logFn);
        CubismFramework.startUp(cubismOption);

        // Each optional Umeng module is looked up by name, so a missing module just skips its
        // step. The outer catch swallows anything else, so none of this can stop start-up.
        try {
            Class<?> pushAgentClass = null;
            try {
                pushAgentClass = Class.forName("com.umeng.message.PushAgent");
            } catch (ClassNotFoundException ex) {
            }

            Object pushAgentInstance = null;
            if (pushAgentClass != null) {
                Constructor<?> ctor;
                try {
                    ctor = pushAgentClass.getDeclaredConstructor(new Class[0]);
                } catch (NoSuchMethodException ex) {
                    ctor = null;
                }
                // The no-arg constructor is forced accessible only to get an instance on which to
                // call setDebugMode(false). If construction fails, the instance stays null and
                // that call is skipped.
                if (ctor != null) {
                    ctor.setAccessible(true);
                    try {
                        pushAgentInstance = ctor.newInstance(new Object[0]);
                    } catch (IllegalArgumentException | InstantiationException | IllegalAccessException | InvocationTargetException ex) {
                        pushAgentInstance = null;
                    }
                }
            }

            Method setDebugMeth = null;
            if (pushAgentClass != null) {
                try {
                    setDebugMeth = pushAgentClass.getDeclaredMethod("setDebugMode", Boolean.TYPE);
                } catch (NoSuchMethodException ex) {
                    setDebugMeth = null;
                }
                if (setDebugMeth != null) {
                    setDebugMeth.setAccessible(true);
                }
            }
            if (setDebugMeth != null && pushAgentInstance != null) {
                try {
                    setDebugMeth.invoke(pushAgentInstance, false);
                } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException ex) {
                }
            }

            Class<?> shareCfgClass = null;
            try {
                shareCfgClass = Class.forName("com.umeng.socialize.Config");
            } catch (ClassNotFoundException ex3) {
            }
            if (shareCfgClass != null) {
                try {
                    Field debugField = shareCfgClass.getField("DEBUG");
                    // DEBUG is static, so the object passed to set is ignored and only the value
                    // false matters.
                    debugField.set(debugField.getName(), Boolean.FALSE);
                } catch (Exception ex4) {
                }
            }

            Class<?> crashClass = null;
            try {
                crashClass = Class.forName("com.umeng.umcrash.UMCrash");
            } catch (ClassNotFoundException ex5) {
            }
            if (crashClass != null) {
                Method setDebugUmMeth;
                try {
                    setDebugUmMeth = crashClass.getDeclaredMethod("setDebug", Boolean.TYPE);
                } catch (NoSuchMethodException ex) {
                    setDebugUmMeth = null;
                }
                if (setDebugUmMeth != null) {
                    setDebugUmMeth.setAccessible(true);
                }
                if (setDebugUmMeth != null) {
                    try {
                        // setDebug is invoked with a null receiver, which reflection allows for
                        // static methods. Invocation errors are swallowed.
                        setDebugUmMeth.invoke(null, false);
                    } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException ex) {
                    }
                }
            }
        } catch (Throwable umengErr) {
        }

        // AppInitAction in mode 1 runs in GlobalScope and is not awaited, so onCreate continues
        // while it works.
        BuildersKt.launch(
                GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (Function2) new AppInitAction(this, null, 1));

        Runtime runtime = Runtime.getRuntime();
        TaskDispatcher task = new TaskDispatcher(7, this);
        // addShutdownHook takes a Thread, so UmengInitTask is passed as the hook here, wrapping
        // TaskDispatcher(7, this). It runs only when the JVM shuts down in an orderly way.
        runtime.addShutdownHook(new UmengInitTask(3, task));

        // An unset repository throws here, so vipRepository must be assigned before onCreate
        // reaches this point.
        VipStatusRepository repository = this.vipRepository;
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vipRepository");
            repository = null;
        }

        Job refreshJob = repository.refreshJob;

        // A new refresh is launched in the repository's own scope only when there is no job or the
        // previous one is no longer active. This keeps two refreshes from running at once, and the
        // new Job is saved back for the next check.
        if (refreshJob == null
                || !refreshJob.isActive()) {
            repository.refreshJob = BuildersKt.launch(
                    repository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (Function2) new SuspendTask(10, null, repository));
        }

        // The application-wide callbacks are registered last, after locale, night mode and the
        // other start-up work have been applied.
        AppLifecycleCallbacks lifecycleCb = new AppLifecycleCallbacks(this);
        registerActivityLifecycleCallbacks(lifecycleCb);
    }
}
