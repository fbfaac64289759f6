/*
 * Immutable value holder for the three views of one navigation entry: the container, its icon and
 * its label. All three must be non-null at construction, and equality, hashing and toString are
 * all derived field by field in the order root, icon, label.
 */
package app.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;

import tech.ixtabex.component.widgets.basic.TextView;

public final class NavViews {
    public final View root;
    public final ImageView icon;
    public final TextView label;

    public NavViews(LinearLayout root, ImageView icon, TextView label) {
        Intrinsics.checkNotNullParameter(root, "root");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(label, "label");
        this.root = root;
        this.icon = icon;
        this.label = label;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NavViews)) {
            return false;
        }

        final NavViews o = (NavViews) other;
        if (!Intrinsics.areEqual(this.root, o.root)) {
            return false;
        } else if (!Intrinsics.areEqual(this.icon, o.icon)) {
            return false;
        } else if (!Intrinsics.areEqual(this.label, o.label)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the hashes with multiplier 31 as (root*31 + icon)*31 + label, so the same views
        // placed in different slots give a different hash.
        return ((this.root.hashCode() * 31) + this.icon.hashCode()) * 31 + this.label.hashCode();
    }

    @Override
    public final String toString() {
        return "NavViews(root=" + this.root + ", icon=" + this.icon + ", label=" + this.label + ")";
    }
}
