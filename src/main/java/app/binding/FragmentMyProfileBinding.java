/*
 * Holds the views of the profile page, each handed in by the caller, and also fills the fields of
 * the inherited layouts.ProfileBinding so that code working through that base reaches the same
 * views. The constructor passes battBarFill up to the base, then stores every view under its own
 * name. It then points five base fields at views it already holds. No view is looked up or created
 * here.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of the profile page (fragment_my_profile), one field per id, in the order
 * MyProfileFragment passes them.
 */
public final class FragmentMyProfileBinding extends layouts.ProfileBinding {

    public final ShapeableImageView avatar;

    public final FrameLayout avatarPicker;

    public final FrameLayout battBarBg;

    public final View battBarFill;

    public final TextView battVal;

    public final TextView daysNum;

    public final LinearLayout editBtn;

    public final LinearLayout languageBtn;

    public final TextView languageVal;

    /**
     * Also stored as the base's inactivePanel.
     */
    public final LinearLayout loginPrompt;

    public final LinearLayout loginPromptBtn;

    public final LinearLayout logoutBtn;

    /** logoutBtn under the name ProfileFlowCoroutine uses. */
    public final LinearLayout logoutButton;

    public final LinearLayout planActionBtn;

    public final ImageView planActionIcon;

    public final TextView planActionText;

    public final TextView planExpiry;

    public final LinearLayout planRow;

    public final TextView planVal;

    /**
     * Also stored as the base's activePanel.
     */
    public final LinearLayout profilePanel;

    public final LinearLayout settingsBtn;

    public final TextView userId;

    public final TextView userName;

    public final LinearLayout vipBadge;

    /**
     * Parameters follow the layout ids in alphabetical order, not screen order; many share a type,
     * so two swapped arguments still compile and bind the wrong view.
     */
    public FragmentMyProfileBinding(ShapeableImageView avatar, FrameLayout avatarPicker, FrameLayout battBarBg,
            View battBarFill, TextView battVal, TextView daysNum,
            LinearLayout editBtn, LinearLayout languageBtn, TextView languageVal,
            LinearLayout loginPrompt, LinearLayout loginPromptBtn, LinearLayout logoutBtn,
            LinearLayout planActionBtn, ImageView planActionIcon, TextView planActionText,
            TextView planExpiry, LinearLayout planRow, TextView planVal,
            LinearLayout profilePanel, LinearLayout settingsBtn, TextView userId,
            TextView userName, LinearLayout vipBadge) {
        // battBarFill is the one view handed to the base constructor, and it goes up before any
        // field of this class is set.
        super(battBarFill);
        this.avatar = avatar;
        this.avatarPicker = avatarPicker;
        this.battBarBg = battBarBg;
        this.battBarFill = battBarFill;
        this.battVal = battVal;
        this.daysNum = daysNum;
        this.editBtn = editBtn;
        this.languageBtn = languageBtn;
        this.languageVal = languageVal;
        this.loginPrompt = loginPrompt;
        this.loginPromptBtn = loginPromptBtn;
        this.logoutBtn = logoutBtn;
        // Same object as logoutBtn, so a click listener set through either name replaces one set
        // through the other.
        this.logoutButton = logoutBtn;
        this.planActionBtn = planActionBtn;
        this.planActionIcon = planActionIcon;
        this.planActionText = planActionText;
        this.planExpiry = planExpiry;
        this.planRow = planRow;
        this.planVal = planVal;
        this.profilePanel = profilePanel;
        this.settingsBtn = settingsBtn;
        this.userId = userId;
        this.userName = userName;
        this.vipBadge = vipBadge;
        // These base fields are set after the super call and reuse the references above:
        // activePanel is the profile panel, inactivePanel the login prompt, and the three texts
        // are the user name, user id and days views.
        this.activePanel = profilePanel;
        this.inactivePanel = loginPrompt;
        this.nicknameText = userName;
        this.userIdText = userId;
        this.daysText = daysNum;
    }
}
