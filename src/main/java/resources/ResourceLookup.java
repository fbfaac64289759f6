/*
 * A static pass-through to MaterialResources with no state, and the private constructor keeps it
 * from being instantiated.
 */
package resources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import com.google.android.material.resources.MaterialResources;

/**
 * Resource reads from styled attributes, handed on to Material's MaterialResources.
 */
public final class ResourceLookup {

    private ResourceLookup() {
    }

    /**
     * The context resolves any theme reference at index in attributes.
     */
    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        return MaterialResources.getColorStateList(context, attributes, index);
    }
}
