/*
 * Resolves UmengInitializer.initAndSendInternal(Context) by reflection once, when the class loads,
 * and exposes it with its owner class as constants; any lookup failure is swallowed and leaves
 * initMethod null, so callers must check it before invoking.
 */
package umeng.init;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * initAndSendInternal を reflection で取得する.
 */
public abstract class InitMethodHolder {

    public static final Class ownerClass;
    public static final Method initMethod;

    static {
        Class tempOwner = null;
        Method tempInit = null;

        try {
            tempOwner = UmengInitializer.class;
            Class[] paramTypes = new Class[]{ Context.class };
            Method m = UmengInitializer.class.getDeclaredMethod("initAndSendInternal", paramTypes);
            if (m != null) {
                tempInit = m;
            }
        } catch (Throwable ignore) {}

        ownerClass = tempOwner;
        initMethod = tempInit;
    }
}
