package com.bumptech.glide;

import kotlin.ExceptionsKt;

/**
 * Static helpers gathered under one name; each is picked by its call site.
 */
public final class d_2 {
    private d_2() {
    }

    /** Makes view shrink to pressedScale while pressed (app.anim.PressScale.c). */
    public static void c(android.view.View view, float pressedScale) {
        app.anim.PressScale.c(view, pressedScale);
    }

    /** Attaches exception to throwable as suppressed (kotlin.ExceptionsKt.addSuppressed). */
    public static void d(Throwable throwable, Throwable exception) {
        ExceptionsKt.addSuppressed(throwable, exception);
    }

    /** Checks that radix is a valid radix for number text (kotlin.text.CharsKt.checkRadix). */
    public static int f(int radix) {
        return kotlin.text.CharsKt.checkRadix(radix);
    }
}
