package layouts;

import android.view.View;

/**
 * The profile page's view binding as the page's listeners read it: progressBar is the fill of
 * the battery bar, sized from the energy balance.
 */
public abstract class ProfileBinding {
    public final View progressBar;

    /**
     * The views the profile collectors show the account in: activePanel (signed in) and
     * inactivePanel (the login prompt), the nickname, the user id and the day count. The page's
     * binding sets them from its own views.
     */
    public View activePanel;
    public View inactivePanel;
    public android.widget.TextView nicknameText;
    public android.widget.TextView userIdText;
    public android.widget.TextView daysText;

    protected ProfileBinding(View progressBar) {
        this.progressBar = progressBar;
    }
}
