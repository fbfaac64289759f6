// Stand-in for the Alibaba Cloud NUI speech SDK (com.alibaba.idst.nui, an AAR no registry serves):
// the SDK's enums.
package com.alibaba.idst.nui;

public final class Constants {
    public enum NuiEvent {
        EVENT_ASR_STARTED,
        EVENT_VAD_START,
        EVENT_ASR_PARTIAL_RESULT,
        EVENT_ASR_RESULT,
        EVENT_ASR_ERROR,
        EVENT_MIC_ERROR,
        EVENT_DIALOG_EX
    }

    public enum AudioState {
        STATE_OPEN,
        STATE_PAUSE,
        STATE_CLOSE
    }

    public enum VadMode {
        TYPE_P2T
    }

    public enum NuiVprEvent {
    }

    public enum LogLevel {
        LOG_LEVEL_NONE,
        LOG_LEVEL_WARNING;

        public static int toInt(LogLevel level) {
            return level.ordinal();
        }
    }

    private Constants() {
    }
}
