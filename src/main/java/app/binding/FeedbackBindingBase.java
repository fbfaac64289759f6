/*
 * Holds the feedback screen's three widgets as final fields and observes no data.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tech.ixtabex.component.widgets.basic.EditText;
import tech.ixtabex.component.widgets.basic.TextInputLayout;
import tech.ixtabex.component.widgets.list.Recyclerview;

public abstract class FeedbackBindingBase extends ViewDataBinding {

    public static final int bindingVersion = 0;

    public final Recyclerview chipGroup;

    public final EditText feedbackEdit;

    public final TextInputLayout feedbackInputLayout;

    public FeedbackBindingBase(DataBindingComponent bindingComponent, View bindingRoot, Recyclerview chipGroup, EditText feedbackEdit, TextInputLayout feedbackInputLayout) {
        // Zero observable local fields are reserved, and FeedbackBinding registers none.
        super(bindingComponent, bindingRoot, 0);
        this.chipGroup = chipGroup;
        this.feedbackEdit = feedbackEdit;
        this.feedbackInputLayout = feedbackInputLayout;
    }
}
