/*
 * Runs speech recognition through the NUI SDK and reports it as AsrEvent values on events. start
 * initializes the SDK once it first succeeds, sets recognition parameters for push-to-talk or
 * continuous mode, and opens a dialog. The SDK then calls back here to open, pause and close
 * audio, to pull PCM from the AudioRecord built for the current mode, and to report results and
 * errors. In continuous mode, a final result or a dialog end posts a restart 200 ms later on the
 * main looper. That restart is coalesced through the restartState flags and cancelled by
 * clearRestart, by errors or by a new start.
 */
package app.speech;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.audiofx.AcousticEchoCanceler;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;

import com.alibaba.idst.nui.AsrResult;
import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.INativeNuiCallback;
import com.alibaba.idst.nui.KwsResult;
import com.alibaba.idst.nui.NativeNui;

import app.repository.AsrCredential;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import java.io.File;
import java.util.Objects;

import logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public final class NuiAsrEngine implements INativeNuiCallback {

    public final Context context;
    /**
     * The single SDK handle; initialize runs on it until it first returns 0, and later start calls
     * reuse it.
     */
    public NativeNui nui = new NativeNui();

    /**
     * No replay and 32 extra slots with DROP_OLDEST, so tryEmit never suspends or fails: slow
     * collectors lose the oldest events, and events emitted while nobody collects are not kept.
     */
    public final MutableSharedFlow<AsrEvent> _events = SharedFlowKt.MutableSharedFlow(0, 32, BufferOverflow.DROP_OLDEST);
    /**
     * Read-only view handed to collectors, so emitting stays inside this class.
     */
    public final SharedFlow<AsrEvent> events = FlowKt.asSharedFlow(_events);

    /**
     * Set only after initialize returns 0; a failed init leaves it false, so the next start tries
     * initialization again.
     */
    public volatile boolean sdkInitialized = false;

    // 主线程 Handler，用于投递延迟重启任务
    public final Handler mainHandler = new Handler(android.os.Looper.getMainLooper());
    /**
     * Guards restartTask only; the restart flags use restartState's own monitor, and this code
     * never holds the two at the same time.
     */
    public final Object lock = new Object();
    /**
     * Holds generation, scheduled, awaitingStarted and lastDialogEx; after construction these are
     * read and written only under restartState's monitor.
     */
    public final RestartState restartState = new RestartState();

    /**
     * Whether finished rounds restart themselves; start sets it, ASR and mic errors clear it, and
     * audio-source and AEC selection also read it.
     */
    public volatile boolean continuous = false;
    /**
     * Credential from the last start; scheduleRestart reads it to build the restart task.
     */
    public volatile AsrCredential credential = null;

    // 存引用，以便 removeCallbacks
    public RestartTask restartTask = null;

    /** The pending restart as the repository cancels it when a dialog is stopped or cancelled. */
    public final SessionTimer sessionTimer = new SessionTimer();

    /** Cancels the engine's pending restart (clearRestart). */
    public final class SessionTimer {
        /**
         * Same effect as recordStop, logged under its own reason.
         */
        public void cancel() {
            clearRestart("dialog end");
        }
    }

    /**
     * Capture device shared by the SDK audio callbacks: created on STATE_OPEN, read by
     * onNuiNeedAudioData, and dropped by releaseAudioRecord.
     */
    public AudioRecord audioRecord = null;
    // 避免同一个 AudioRecord 先 PTT 被复用，再切常聊时仍沿用旧录音模式
    public Boolean recordContinuous = null;
    // 实际采用的 audioSource，release/log 处可见
    public Integer audioSource = null;
    // 常开模式下附加在录音会话上的回声消除
    public AcousticEchoCanceler echoCanceler = null;

    public NuiAsrEngine(Context context) {
        this.context = context;
        // Long.MIN_VALUE marks that no dialog_ex time has been recorded, which turns off the 600
        // ms coalescing check in scheduleRestart.
        restartState.lastDialogEx = Long.MIN_VALUE;
    }

    /**
     * Returns false and emits an ErrorEvent when SDK init or startDialog returns non-zero, and
     * true once startDialog succeeds; a JSONException from building the configs is rethrown
     * unchanged.
     */
    public final boolean start(AsrCredential credential, boolean continuousMode) {
        try {
            if (!sdkInitialized) {
                String deviceId;
                try {
                    deviceId = Settings.Secure.getString(
                            context.getContentResolver(),
                            Settings.Secure.ANDROID_ID
                    );
                } catch (Throwable e) {
                    deviceId = null;
                }
                // Falls back to a fixed id when the secure setting is unreadable, null or empty,
                // so device_id is never empty.
                if (deviceId == null || deviceId.isEmpty()) deviceId = "acme_unknown";

                // SDK 调试目录放在应用缓存目录下
                File dir = context.getExternalCacheDir();
                if (dir == null) dir = context.getCacheDir();
                Objects.requireNonNull(dir);
                File debugDir = new File("nls_debug");
                // 相对路径（无根前缀）时拼接到缓存目录之后
                String path = debugDir.getPath();
                char separatorChar = File.separatorChar;
                // Measures the path's root prefix: one leading separator gives 1, a doubled one
                // spans host and share, a separator after ':' or a trailing ':' spans a drive
                // prefix, and anything else gives 0, meaning relative.
                int firstSeparator = kotlin.text.StringsKt.indexOf(path, separatorChar, 0, false);
                int rootLength;
                if (firstSeparator == 0) {
                    if (path.length() > 1 && path.charAt(1) == separatorChar) {
                        int hostEnd = kotlin.text.StringsKt.indexOf(path, separatorChar, 2, false);
                        if (hostEnd >= 0) {
                            int shareEnd = kotlin.text.StringsKt.indexOf(path, separatorChar, hostEnd + 1, false);
                            rootLength = shareEnd >= 0 ? shareEnd + 1 : path.length();
                        } else {
                            rootLength = 1;
                        }
                    } else {
                        rootLength = 1;
                    }
                } else if (firstSeparator > 0 && path.charAt(firstSeparator - 1) == ':') {
                    rootLength = firstSeparator + 1;
                } else if (firstSeparator == -1 && kotlin.text.StringsKt.endsWith(path, ':', false)) {
                    rootLength = path.length();
                } else {
                    rootLength = 0;
                }
                // For "nls_debug" no separator or colon is found, so rootLength is 0 and base
                // <cache> becomes <cache>/nls_debug; a separator is added only when base lacks a
                // trailing one.
                if (rootLength <= 0) {
                    String base = dir.toString();
                    if (!base.isEmpty() && !kotlin.text.StringsKt.endsWith(base, separatorChar, false)) {
                        debugDir = new File(base + separatorChar + debugDir);
                    } else {
                        debugDir = new File(base + debugDir);
                    }
                }
                // Also creates missing parent folders; the boolean result is ignored.
                if (!debugDir.exists()) {
                    debugDir.mkdirs();
                }

                // Init config carries the credential, the device id, the gateway url, the service
                // mode, WAV saving off, the debug folder and log tracking at NONE.
                JSONObject cfg = new JSONObject();
                cfg.put("app_key",    credential.appKey);
                cfg.put("token",      credential.token);
                cfg.put("device_id",  deviceId);
                cfg.put("url",        "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1");
                cfg.put("service_mode", "4");
                cfg.put("save_wav",   "false");
                cfg.put("debug_path", debugDir.getAbsolutePath());
                cfg.put("log_track_level",
                        String.valueOf(Constants.LogLevel.toInt(Constants.LogLevel.LOG_LEVEL_NONE)));

                String cfgStr = cfg.toString();

                Logger.channel.info(
                        "[AsrNls] initialize debug_path=" + debugDir.getAbsolutePath());
                // Passes this object as the callback target, so the INativeNuiCallback methods
                // below receive every SDK callback; SDK logging is capped at WARNING.
                int ret = nui.initialize(this, cfgStr, Constants.LogLevel.LOG_LEVEL_WARNING, false);
                if (ret != 0) {
                    Logger.channel.warn("[AsrNls] initialize failed: " + ret);
                    _events.tryEmit(new ErrorEvent(ret, "SDK init failed"));
                    return false;
                }
                sdkInitialized = true;
                Logger.channel.info("[AsrNls] initialize ok, sdk=" + nui.GetVersion());
            }

            // A restart still posted from an earlier recognition is cancelled before the
            // generation moves on.
            clearRestart("new-recognition");
            synchronized (restartState) {
                // Each restart request records the generation it was made under, so bumping it
                // here lets requests from before this start be told apart.
                restartState.generation++;
                restartState.scheduled = false;
                restartState.awaitingStarted = false;
                restartState.lastDialogEx = Long.MIN_VALUE;
            }
            // Set before startDialog, so callbacks from the new dialog already see the new mode
            // and credential.
            this.continuous = continuousMode;
            this.credential = credential;

            // 常开模式启用 VAD 及静音阈值
            JSONObject params = new JSONObject();
            JSONObject nls = new JSONObject();
            // 16 kHz PCM matches the AudioRecord built in onNuiAudioStateChanged, which records
            // 16000 Hz mono 16-bit.
            nls.put("sample_rate",                      16000);
            nls.put("sr_format",                        "pcm");
            nls.put("enable_intermediate_result",       true);
            nls.put("enable_punctuation_prediction",    true);
            nls.put("enable_voice_detection",           continuousMode);
            if (continuousMode) {
                nls.put("max_start_silence",        10000);
                nls.put("max_end_silence",          1500);
                nls.put("speech_noise_threshold",   0.7);
            }
            params.put("nls_config",   nls);
            params.put("service_type", 0);

            nui.setParams(params.toString());
            return startDialog(credential);
        } catch (JSONException e) {
            // sneakyThrow always throws; the throw keyword only tells the method that no value
            // comes back here.
            throw sneakyThrow(e);
        }
    }

    /**
     * Opens one dialog in the TYPE_P2T VAD mode with the given credential; start ends here after
     * setting parameters.
     */
    public final boolean startDialog(AsrCredential credential) {
        try {
            JSONObject dp = new JSONObject();
            dp.put("token", credential.token);
            dp.put("app_key", credential.appKey);

            int ret = nui.startDialog(Constants.VadMode.TYPE_P2T, dp.toString());
            if (ret != 0) {
                Logger.channel.warn("[AsrNls] startDialog failed: " + ret);
                _events.tryEmit(new ErrorEvent(ret, "startDialog failed"));
                return false;
            }
            SystemClock.elapsedRealtime();
            synchronized (restartState) {
                // Stays true until EVENT_ASR_STARTED arrives; in this class it is only read for
                // the coalesced-restart log.
                restartState.awaitingStarted = true;
            }
            Logger.channel.info("[AsrNls] startDialog ok (continuous=" + continuous + ")");
            return true;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * 常开模式下延迟 200ms 投递重启任务；已有待执行的重启时只记日志合并。
     */
    public final void scheduleRestart(String reason) {
        // Push-to-talk never restarts; this return also covers the case where an error has just
        // turned continuous off.
        if (!continuous) return;
        AsrCredential cred = credential;
        if (cred == null) {
            Logger.channel.warn("[AsrNls] restart skipped: no credential, reason=" + reason);
            return;
        }

        RestartRequest request = null;
        // Decides under the state lock whether this call owns the restart: a repeated dialog_ex
        // within 600 ms of lastDialogEx, or a restart already scheduled, yields no request.
        synchronized (restartState) {
            long now = SystemClock.elapsedRealtime();
            if ("dialog_ex".equals(reason)
                    && restartState.lastDialogEx != Long.MIN_VALUE
                    && now - restartState.lastDialogEx < 600) {
                // 600ms 内重复的 dialog_ex 合并为一次
                request = null;
            } else if (!restartState.scheduled) {
                restartState.scheduled = true;
                // The request carries the generation current at this moment, so a restart firing
                // after a newer start holds an older number.
                request = new RestartRequest(restartState.generation);
            }
        }

        // Null means the call was merged or suppressed. For example, ASR_RESULT schedules a
        // restart, and a DIALOG_EX arriving 100 ms later finds scheduled true and only logs.
        if (request == null) {
            boolean scheduled;
            boolean awaitingStarted;
            synchronized (restartState) {
                scheduled = restartState.scheduled;
                awaitingStarted = restartState.awaitingStarted;
            }
            Logger.channel.info("[AsrNls] restart coalesced reason=" + reason
                    + " scheduled=" + scheduled
                    + " awaitingStarted=" + awaitingStarted);
            return;
        }

        // The task reference is stored under lock so that clearRestart can remove exactly this
        // posted runnable, which runs on the main looper 200 ms later.
        synchronized (lock) {
            restartTask = new RestartTask(this, request, reason, cred);
            mainHandler.postDelayed(restartTask, 200);
            Logger.channel.info("[AsrNls] restart scheduled (" + reason + ", generation=" + request.generation + ")");
        }
    }

    /**
     * Removes the posted task, if any, and resets scheduled and awaitingStarted so the next
     * scheduleRestart may post again; generation and lastDialogEx are left untouched.
     */
    public final void clearRestart(String reason) {
        synchronized (lock) {
            if (restartTask != null) {
                mainHandler.removeCallbacks(restartTask);
            }
            restartTask = null;
        }
        synchronized (restartState) {
            restartState.scheduled = false;
            restartState.awaitingStarted = false;
        }
        Logger.channel.info("[AsrNls] restart cleared (" + reason + ")");
    }

    /**
     * Called by AsrRepository when it stops or cancels a dialog: drops any restart still posted,
     * so the ended recognition is not reopened.
     */
    public final void recordStop(String reason) {
        // Same as clearRestart; continuous and credential keep their values.
        clearRestart(reason);
    }

    // ================= NativeNuiCallback =================

    @Override public void onNuiAudioRMSChanged(float rms) {
        // Forwards the SDK's own level as-is; onNuiNeedAudioData also emits a dBFS level computed
        // from raw PCM, so collectors may see both.
        _events.tryEmit(new AudioLevelEvent(rms));
    }

    @Override public void onNuiEventCallback(Constants.NuiEvent event, int resultCode, int arg3,
                                             KwsResult kws, AsrResult asr) {
        // Result codes matter only in the error cases and in logs.
        switch (event) {
            case EVENT_ASR_STARTED:
                synchronized (restartState) {
                    // The dialog has started, so the wait that began after startDialog ends here.
                    restartState.awaitingStarted = false;
                }
                _events.tryEmit(AsrStarted.INSTANCE);
                break;
            case EVENT_VAD_START:
                Logger.channel.info("[AsrNls] VAD_START (speech started)");
                _events.tryEmit(AsrVad.INSTANCE);
                break;
            case EVENT_ASR_PARTIAL_RESULT: {
                // Partial results with missing, unparsable or empty text are dropped.
                String text = extractResult(asr != null ? asr.asrResult : null);
                if (text != null && !text.isEmpty()) {
                    _events.tryEmit(new PartialResultEvent(text));
                }
                break;
            }
            case EVENT_ASR_RESULT: {
                String text = extractResult(asr != null ? asr.asrResult : null);
                // A final result is always emitted, with empty text when none could be extracted.
                if (text == null) text = "";
                Logger.channel.info("[AsrNls] final: " + text);
                _events.tryEmit(new FinalResultEvent(text));
                // 常开模式下一轮结束后续会话
                if (continuous) {
                    scheduleRestart("asr_result");
                }
                break;
            }
            case EVENT_ASR_ERROR: {
                String body = (asr != null) ? asr.asrResult : null;
                Logger.channel.warn("[AsrNls] ASR_ERROR code=" + resultCode + " body=" + body);
                // Errors switch continuous mode off and cancel any pending restart, so the failed
                // session is not reopened; only a later start turns continuous back on.
                continuous = false;
                clearRestart("asr-error");
                _events.tryEmit(new ErrorEvent(resultCode,
                        body != null ? body : "asr error"));
                break;
            }
            case EVENT_MIC_ERROR:
                // MIC_ERROR = 2s 无音频输入；停止常开
                Logger.channel.warn("[AsrNls] MIC_ERROR code=" + resultCode
                        + " (2s 无音频输入)");
                continuous = false;
                clearRestart("mic-error");
                _events.tryEmit(AsrMicError.INSTANCE);
                break;
            // A dialog end in continuous mode asks for a restart; if asr_result has already
            // scheduled one, this request is merged into it.
            case EVENT_DIALOG_EX:
                Logger.channel.info("[AsrNls] dialog_ex code=" + resultCode
                        + ", continuous=" + continuous);
                if (continuous) {
                    scheduleRestart("dialog_ex");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Log-track callbacks are discarded; init also sets log_track_level to NONE.
     */
    @Override public void onNuiLogTrackCallback(Constants.LogLevel l, String m) {
    }

    /**
     * payload JSON 格式：{"payload":{"result":"你好世界。"}}
     */
    public static String extractResult(String json) {
        // Returns null for null, empty or unparsable input, or when there is no payload object; a
        // payload without result yields an empty string from optString.
        if (json == null || json.isEmpty()) return null;
        try {
            JSONObject payload = new JSONObject(json).optJSONObject("payload");
            return payload != null ? payload.optString("result") : null;
        } catch (Throwable e) {
            return null;
        }
    }

    @Override public void onNuiAudioStateChanged(Constants.AudioState state) {
        Logger.channel.info("[AsrNls] audio state → " + state);
        switch (state) {
            case STATE_OPEN: {
                // 录音模式/source 可能随对话方式变化；已初始化的 AudioRecord 不会自动重建，需要按策略处理
                String model = Build.MODEL;
                if (model == null) model = "";
                // Matches the device model case-insensitively against two car head-unit markers,
                // and only in continuous mode.
                final boolean isCar = continuous
                        && (kotlin.text.StringsKt.contains(model, "BYD", true)
                        || kotlin.text.StringsKt.contains(model, "DiLink", true));
                // A recorder built for the other mode is released, so the source order and AEC
                // match the current mode; recordContinuous is null when nothing is held.
                boolean needRecreate = audioRecord != null
                        && !Objects.equals(recordContinuous, continuous);
                if (needRecreate) {
                    Logger.channel.info("[AsrNls] recreate AudioRecord for mode change continuous="
                            + recordContinuous + "→" + continuous
                            + " source=" + (audioSource != null ? sourceName(audioSource) : "null"));
                    releaseAudioRecord("mode-change");
                }
                if (audioRecord == null) {
                    // 车机常开模式优先 MIC
                    int[] currentSources;
                    // Source try order: continuous on car units leads with MIC, other continuous
                    // leads with VOICE_COMMUNICATION, push-to-talk leads with MIC; DEFAULT is last
                    // in every list.
                    if (continuous && isCar) {
                        currentSources = new int[]{
                                android.media.MediaRecorder.AudioSource.MIC,
                                android.media.MediaRecorder.AudioSource.VOICE_COMMUNICATION,
                                android.media.MediaRecorder.AudioSource.VOICE_RECOGNITION,
                                android.media.MediaRecorder.AudioSource.UNPROCESSED,
                                android.media.MediaRecorder.AudioSource.DEFAULT
                        };
                    } else if (continuous) {
                        currentSources = new int[]{
                                android.media.MediaRecorder.AudioSource.VOICE_COMMUNICATION,
                                android.media.MediaRecorder.AudioSource.MIC,
                                android.media.MediaRecorder.AudioSource.VOICE_RECOGNITION,
                                android.media.MediaRecorder.AudioSource.UNPROCESSED,
                                android.media.MediaRecorder.AudioSource.DEFAULT
                        };
                    } else {
                        currentSources = new int[]{
                                android.media.MediaRecorder.AudioSource.MIC,
                                android.media.MediaRecorder.AudioSource.VOICE_RECOGNITION,
                                android.media.MediaRecorder.AudioSource.UNPROCESSED,
                                android.media.MediaRecorder.AudioSource.VOICE_COMMUNICATION,
                                android.media.MediaRecorder.AudioSource.DEFAULT
                        };
                    }
                    int sampleRate = 16000;
                    // 2560 bytes is 80 ms of 16 kHz mono 16-bit audio, at 32000 bytes per second.
                    int bufferSize = 2560;
                    int n = currentSources.length;
                    for (int i = 0; i < n; i++) {
                        int source = currentSources[i];
                        AudioRecord candidate;
                        try {
                            // A throwing constructor or a state other than STATE_INITIALIZED both
                            // count as failure for this source.
                            candidate = new AudioRecord(source, sampleRate,
                                    AudioFormat.CHANNEL_IN_MONO,
                                    AudioFormat.ENCODING_PCM_16BIT, bufferSize);
                        } catch (Throwable e) {
                            candidate = null;
                        }
                        if (candidate != null && candidate.getState() == AudioRecord.STATE_INITIALIZED) {
                            recordContinuous = continuous;
                            audioSource = source;
                            // Drops any canceler from an earlier session before one is attached to
                            // this recorder's session id.
                            releaseEchoCanceler("new-audio-session");
                            if (!continuous) {
                                Logger.channel.info("[AsrNls] AEC skipped for push-to-talk sessionId="
                                        + candidate.getAudioSessionId() + " source=" + sourceName(source));
                            } else if (!AcousticEchoCanceler.isAvailable()) {
                                Logger.channel.warn("[AsrNls] AEC unavailable for continuous call sessionId="
                                        + candidate.getAudioSessionId() + " source=" + sourceName(source));
                            } else {
                                AcousticEchoCanceler canceler;
                                try {
                                    canceler = AcousticEchoCanceler.create(candidate.getAudioSessionId());
                                } catch (Throwable e) {
                                    Logger.channel.error(e, "[AsrNls] AEC create failed sessionId="
                                            + candidate.getAudioSessionId() + " source=" + sourceName(source));
                                    canceler = null;
                                }
                                if (canceler == null) {
                                    Logger.channel.warn("[AsrNls] AEC create returned null sessionId="
                                            + candidate.getAudioSessionId() + " source=" + sourceName(source));
                                } else {
                                    boolean enabled;
                                    try {
                                        canceler.setEnabled(true);
                                        enabled = canceler.getEnabled();
                                    } catch (Throwable e) {
                                        Logger.channel.error(e, "[AsrNls] AEC enable failed sessionId="
                                                + candidate.getAudioSessionId() + " source=" + sourceName(source));
                                        enabled = false;
                                    }
                                    // A canceler that does not report enabled is released, so
                                    // echoCanceler is set only when enabling succeeded.
                                    if (!enabled) {
                                        try {
                                            canceler.release();
                                        } catch (Throwable ignored) {
                                            // 释放失败不影响录音
                                        }
                                        Logger.channel.warn("[AsrNls] AEC remains disabled sessionId="
                                                + candidate.getAudioSessionId() + " source=" + sourceName(source));
                                    } else {
                                        echoCanceler = canceler;
                                        Logger.channel.info("[AsrNls] AEC enabled sessionId="
                                                + candidate.getAudioSessionId() + " source=" + sourceName(source));
                                    }
                                }
                            }
                            Logger.channel.info("[AsrNls] AudioRecord source="
                                    + sourceName(currentSources[i])
                                    + " ok (continuous=" + continuous
                                    + ", sessionId=" + candidate.getAudioSessionId()
                                    + ", aec=" + (echoCanceler != null && echoCanceler.getEnabled())
                                    + ", car=" + true
                                    + ", model=" + android.os.Build.MODEL + ")");
                            // Assigned after the AEC setup; break ends the search at the first
                            // working source.
                            audioRecord = candidate;
                            break;
                        }
                        // A recorder that was created but not initialized is released before the
                        // next source is tried.
                        if (candidate != null) {
                            try {
                                candidate.release();
                            } catch (Throwable ignored) {
                                // 继续尝试下一个 source
                            }
                        }
                        Logger.channel.warn("[AsrNls] AudioRecord source="
                                + sourceName(currentSources[i]) + " failed, try next");
                    }
                    // No source worked; the exception leaves audioRecord null and propagates out
                    // of the SDK callback.
                    if (null == audioRecord) {
                        throw new IllegalStateException("AudioRecord init failed for all sources");
                    }
                }
                {
                    // Starts capture on a new or reused recorder; STATE_PAUSE only stops it, so
                    // the next open resumes the same recorder.
                    AudioRecord capture = audioRecord;
                    if (capture != null) {
                        capture.startRecording();
                    }
                }
                break;
            }
            case STATE_CLOSE: {
                // SDK 关闭音频时释放录音
                releaseAudioRecord("state-close");
                break;
            }
            case STATE_PAUSE: {
                AudioRecord capture = audioRecord;
                if (capture != null) {
                    // Stopped but kept, so the next STATE_OPEN reuses it unless the mode has
                    // changed.
                    capture.stop();
                }
                break;
            }
        }
    }

    public final void releaseAudioRecord(String reason) {
        // Snapshots and clears the fields first, so onNuiNeedAudioData sees null and returns -1
        // during release, and a second call finds nothing to release.
        AudioRecord record = audioRecord;
        Boolean continuousAtCreate = recordContinuous;
        Integer source = audioSource;
        audioRecord = null;
        recordContinuous = null;
        audioSource = null;
        // The echo canceler is released before the recorder whose session it is attached to.
        releaseEchoCanceler(reason);
        if (record != null) {
            try {
                // stop is called only while recording; a failure in stop or in release is logged
                // and does not skip the other step.
                if (record.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                    record.stop();
                }
            } catch (Throwable stopFailure) {
                Logger.channel.error(stopFailure,
                        "[AsrNls] AudioRecord stop failed reason=" + reason);
            }
            try {
                record.release();
            } catch (Throwable releaseFailure) {
                Logger.channel.error(releaseFailure,
                        "[AsrNls] AudioRecord release failed reason=" + reason);
            }
            Logger.channel.info("[AsrNls] AudioRecord released reason=" + reason
                    + " continuous=" + continuousAtCreate
                    + " source=" + (source != null ? sourceName(source) : "null"));
        }
    }

    public final void releaseEchoCanceler(String reason) {
        AcousticEchoCanceler canceler = echoCanceler;
        if (canceler == null) {
            return;
        }
        // Cleared before the release calls, so repeated calls return early even if release throws.
        echoCanceler = null;
        try {
            canceler.setEnabled(false);
        } catch (Throwable ignored) {
            // 关闭失败仍继续释放
        }
        try {
            canceler.release();
        } catch (Throwable releaseFailure) {
            Logger.channel.error(releaseFailure, "[AsrNls] AEC release failed reason=" + reason);
        }
        Logger.channel.info("[AsrNls] AEC released reason=" + reason);
    }

    /**
     * Readable labels for logs; values not listed print as UNKNOWN(n).
     */
    public static String sourceName(int source) {
        switch (source) {
            case android.media.MediaRecorder.AudioSource.VOICE_COMMUNICATION: return "VOICE_COMMUNICATION";
            case android.media.MediaRecorder.AudioSource.MIC: return "MIC";
            case android.media.MediaRecorder.AudioSource.VOICE_RECOGNITION: return "VOICE_RECOGNITION";
            case android.media.MediaRecorder.AudioSource.UNPROCESSED: return "UNPROCESSED";
            case android.media.MediaRecorder.AudioSource.DEFAULT: return "DEFAULT";
            default: return "UNKNOWN(" + source + ")";
        }
    }

    @Override public int onNuiNeedAudioData(byte[] buffer, int length) {
        AudioRecord capture = audioRecord;
        // -1 tells the SDK that no audio is available while no initialized recorder exists.
        if (capture == null || capture.getState() != AudioRecord.STATE_INITIALIZED) return -1;
        int ret = capture.read(buffer, 0, length);
        if (ret > 0) {
            double sum = 0;
            // Clamps the byte count to the buffer and rounds it down to even, e.g. 1023 becomes
            // 1022, so buffer[i + 1] stays in range.
            int bytes = kotlin.ranges.RangesKt.coerceIn(ret, 0, buffer.length) & ~1;
            int samples = 0;
            for (int i = 0; i < bytes; i += 2) {
                // Little-endian sample: the low byte is masked to 0..255 and the high byte keeps
                // its sign, e.g. bytes 0x00, 0x80 give -32768.
                int value = (short) ((buffer[i] & 0xFF) | (buffer[i + 1] << 8));
                double normalized = value / 32768.0;
                sum += normalized * normalized;
                samples++;
            }
            // 16 位 PCM 的 dBFS 电平，限制在 [-100, 0]
            float rms = (float) (sum == 0 || samples == 0 ? -100f :
                    kotlin.ranges.RangesKt.coerceIn(
                            (float) (20 * Math.log10(Math.sqrt(sum / samples))),
                            -100f,
                            0f));
            // Example: if every sample is 16384, normalized is 0.5, the mean square is 0.25, RMS
            // is 0.5, and 20·log10(0.5) ≈ -6.02 dBFS; an all-zero buffer gives -100.
            _events.tryEmit(new AudioLevelEvent(rms));
        }
        // The read count, or the AudioRecord error code, goes back to the SDK unchanged.
        return ret;
    }

    /**
     * Events of this kind are not used by this engine.
     */
    @Override public void onNuiVprEventCallback(Constants.NuiVprEvent e) {}

    // 在不声明 throws 的方法里原样抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is not checked at runtime, so the original exception object is thrown
        // as-is.
        throw (T) thrown;
    }

}
