/*
 * Plain holder of the account views of the "my" page. It is not a ViewBinding and keeps no root
 * view; the caller looks the views up and passes them in.
 */
package app.binding;

import androidx.constraintlayout.widget.Group;

import tech.ixtabex.component.widgets.basic.TextView;

/**
 * Views of the "my" page (fragment_my) that MyFragment keeps: the account texts and buttons and the
 * logged-in / logged-out groups.
 */
public final class MyBinding {

    public final TextView editUsername;

    /**
     * A ConstraintLayout Group: setting its visibility changes every view it references, so all
     * the logged-in views switch together, as do the guest ones in guestPanel.
     */
    public final Group userPanel;

    public final Group guestPanel;

    public final TextView loginButton;

    public final TextView logout;

    public final TextView nameText;

    public final TextView registerDaysText;

    public final TextView phoneText;

    public final TextView switchAccount;

    /**
     * Seven of the nine parameters are TextViews, so the argument order must match exactly; a swap
     * still compiles.
     */
    public MyBinding(TextView editUsername, Group userPanel, Group guestPanel,
            TextView loginButton, TextView logout, TextView nameText,
            TextView registerDaysText, TextView phoneText, TextView switchAccount) {
        this.editUsername = editUsername;
        this.userPanel = userPanel;
        this.guestPanel = guestPanel;
        this.loginButton = loginButton;
        this.logout = logout;
        this.nameText = nameText;
        this.registerDaysText = registerDaysText;
        this.phoneText = phoneText;
        this.switchAccount = switchAccount;
    }
}
