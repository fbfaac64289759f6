// Stand-in for the Alibaba Cloud NUI speech SDK (com.alibaba.idst.nui, an AAR no registry serves):
// the callbacks through which the SDK reports and asks for audio.
package com.alibaba.idst.nui;

public interface INativeNuiCallback {
    void onNuiEventCallback(Constants.NuiEvent event, int resultCode, int arg2, KwsResult kwsResult, AsrResult asrResult);

    /**
     * Fills buffer with up to length bytes of 16 kHz 16-bit mono PCM; returns the count, or a
     * negative number when no audio is available.
     */
    int onNuiNeedAudioData(byte[] buffer, int length);

    void onNuiAudioStateChanged(Constants.AudioState state);

    void onNuiAudioRMSChanged(float rms);

    void onNuiVprEventCallback(Constants.NuiVprEvent event);

    void onNuiLogTrackCallback(Constants.LogLevel level, String log);
}
