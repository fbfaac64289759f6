// Stand-in for the Live2D Cubism SDK for Java (framework entry point); no registry serves it.
// There is no native Cubism Core behind it: it keeps the options, the started/initialised state
// and one id manager.
package com.live2d.sdk.cubism.framework;

import com.live2d.sdk.cubism.core.ICubismLogger;
import com.live2d.sdk.cubism.framework.id.CubismIdManager;

public final class CubismFramework {
    public static final class Option {
        public ICubismLogger logFunction;
        public CubismFrameworkConfig.LogLevel loggingLevel;

        public void setLogFunction(ICubismLogger logFunction) {
            this.logFunction = logFunction;
        }
    }

    private static final CubismIdManager idManager = new CubismIdManager();
    private static Option option;
    private static boolean started;
    private static boolean initialized;

    private CubismFramework() {
    }

    public static synchronized boolean startUp(Option startOption) {
        if (started) {
            log("CubismFramework.startUp() is already done.");
            return true;
        }
        option = startOption;
        started = true;
        log("CubismFramework.startUp() is complete.");
        return true;
    }

    public static synchronized void initialize() {
        if (!started) {
            return;
        }
        if (initialized) {
            log("CubismFramework.initialize() skipped, already initialized.");
            return;
        }
        initialized = true;
        log("CubismFramework.initialize() is complete.");
    }

    public static CubismIdManager getIdManager() {
        return idManager;
    }

    static void log(String message) {
        Option current = option;
        if (current != null && current.logFunction != null) {
            current.logFunction.print(message);
        }
    }
}
