/*
 * Declares a settings row with an action button, a title and the SettingsItemModel it shows.
 * Subclasses decide how the model is applied to the row.
 */
package app.binding;

import android.view.View;

import app.settings.SettingsItemModel;

import tech.ixtabex.component.widgets.basic.ImageButton;
import tech.ixtabex.component.widgets.basic.TextView;

public abstract class SettingsItemBaseBinding extends androidx.databinding.ViewDataBinding {
    public final ImageButton actionButton;
    public SettingsItemModel mSettingsItem;
    public final TextView titleText;

    public SettingsItemBaseBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, ImageButton actionButton, TextView titleText) {
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.titleText = titleText;
    }
}
