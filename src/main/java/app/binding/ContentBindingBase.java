package app.binding;

import android.view.View;

import j1.h_2;

public abstract class ContentBindingBase extends h_2 {

    public static final int bindingVersion = 0;

    /**
     * contentIndex goes straight into the third super argument, which the other bases fix as a
     * constant.
     */
    public ContentBindingBase(Object bindingComponent, View bindingRoot, int contentIndex) {
        super(bindingComponent, bindingRoot, contentIndex);
    }
}
