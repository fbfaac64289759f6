/*
 * Declares the profile screen's views and two StateFlow holders, one for the display name and one
 * for the username. Subclasses implement the two setters that register and store the flows.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import tech.ixtabex.component.widgets.basic.Button;
import tech.ixtabex.component.widgets.basic.ImageView;

public abstract class ProfileBaseBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public kotlinx.coroutines.flow.StateFlow mUsernameData;
    public kotlinx.coroutines.flow.StateFlow mNameData;
    public final ImageView iconView;
    public final Button actionButton;
    public final ImageView avatarView;
    public final TextView nameText;
    public final tech.ixtabex.component.widgets.basic.TextView usernameText;

    static {
        DEFAULT_FLAGS = 0;
    }

    public abstract void setNameData(kotlinx.coroutines.flow.StateFlow nameData);

    public abstract void setUsernameData(kotlinx.coroutines.flow.StateFlow usernameData);

    public ProfileBaseBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, ImageView iconView, Button actionButton, ImageView avatarView, TextView nameText, tech.ixtabex.component.widgets.basic.TextView usernameText) {
        // Reserves two observable slots. ProfileBinding uses slot 0 for the username flow and slot
        // 1 for the name flow.
        super(_bindingComponent, _root, 2);
        this.iconView = iconView;
        this.actionButton = actionButton;
        this.avatarView = avatarView;
        this.nameText = nameText;
        this.usernameText = usernameText;
    }
}
