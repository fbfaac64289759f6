package viewbinding;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of the diary book page (fragment_diary_flip) that DiaryFlipFragment drives: the loading and
 * error states, the page buttons and the host of the web view.
 */
public final class FragmentDiaryFlipBinding extends binding.ManifestInfo {

    public final LinearLayout diaryFlipError;

    public final TextView diaryFlipErrorText;

    public final LinearLayout diaryFlipLoading;

    public final ImageButton diaryFlipNext;

    public final ImageButton diaryFlipPrev;

    public final TextView diaryFlipRetry;

    public final FrameLayout diaryFlipWebviewHost;

    public FragmentDiaryFlipBinding(LinearLayout diaryFlipError, TextView diaryFlipErrorText, LinearLayout diaryFlipLoading,
            ImageButton diaryFlipNext, ImageButton diaryFlipPrev, TextView diaryFlipRetry,
            FrameLayout diaryFlipWebviewHost) {
        // The retry listener reads the error view as first and the loading view as third.
        super(diaryFlipError, null, diaryFlipLoading, null, null, null, null);
        this.diaryFlipError = diaryFlipError;
        this.diaryFlipErrorText = diaryFlipErrorText;
        this.diaryFlipLoading = diaryFlipLoading;
        this.diaryFlipNext = diaryFlipNext;
        this.diaryFlipPrev = diaryFlipPrev;
        this.diaryFlipRetry = diaryFlipRetry;
        this.diaryFlipWebviewHost = diaryFlipWebviewHost;
    }
}
