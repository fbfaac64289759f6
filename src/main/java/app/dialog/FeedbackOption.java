/*
 * Lists the feedback types, each tied to the string resource of its chip label. ENTRIES exposes
 * them in declaration order as Kotlin enum entries. Renaming a constant changes the name that is
 * sent.
 */
package app.dialog;

import com.yimengai.bulu.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Feedback types offered as chips; the selected ones are sent by name().
 */
public enum FeedbackOption {
    BUG(R.string.app_settings_dialog_feedback_option_bug),
    SUGGESTION(R.string.app_settings_dialog_feedback_option_suggestion),
    EXPERIENCE(R.string.app_settings_dialog_feedback_option_experience),
    OTHER(R.string.app_settings_dialog_feedback_option_other);

    public static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public final int labelRes;

    FeedbackOption(int labelRes) {
        this.labelRes = labelRes;
    }
}
