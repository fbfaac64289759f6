// Stand-in for the Alibaba Cloud NUI speech SDK (com.alibaba.idst.nui, an AAR no registry serves):
// a wake-word result. There is no wake-word detection, so none is ever made.
package com.alibaba.idst.nui;

public class KwsResult {
}
