// Stand-in for the Alibaba Cloud NUI speech SDK (com.alibaba.idst.nui, an AAR no registry serves):
// a recognition result, as JSON {"payload":{"result":"..."}}.
package com.alibaba.idst.nui;

public class AsrResult {
    public String asrResult;

    public AsrResult(String asrResult) {
        this.asrResult = asrResult;
    }
}
