/*
 * Full-screen check-in board dialog. It strips the base dialog's title styling, every button and
 * the window background, so only the inflated board is visible. Filling the board is deferred to a
 * task posted on the board view. The callback runs when DialogActionListener action 0 fires on
 * this dialog, just before the dialog dismisses itself.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import java.util.List;

import app.binding.DailyCheckinBinding;
import app.player.binding.ConfirmDialogBinding;
import app.repository.DailyCheckinSnapshot;

import com.yimengai.bulu.R;

import kotlin.jvm.functions.Function0;

public final class DailyCheckinDialog extends FullscreenDialogFragment {

    /**
     * The posted ViewUpdateTask receives this dialog instance, which carries the snapshot to it.
     */
    public final DailyCheckinSnapshot snapshot;
    public final Function0 callback;

    /**
     * Seven day slots. Days 1 to 6 fill two columns (left 724–1080, right 1100–1486) over three
     * rows, each 124 tall. Day 7 spans both columns (724–1486) in a taller bottom row, 174 high.
     */
    public static final List dayRects =
            kotlin.collections.CollectionsKt.listOf(new DayRect[]{
                    new DayRect(1, new RectF(724.0f, 284.0f, 1080.0f, 408.0f)),
                    new DayRect(2, new RectF(1100.0f, 284.0f, 1486.0f, 408.0f)),
                    new DayRect(3, new RectF(724.0f, 420.0f, 1080.0f, 544.0f)),
                    new DayRect(4, new RectF(1100.0f, 420.0f, 1486.0f, 544.0f)),
                    new DayRect(5, new RectF(724.0f, 556.0f, 1080.0f, 680.0f)),
                    new DayRect(6, new RectF(1100.0f, 556.0f, 1486.0f, 680.0f)),
                    new DayRect(7, new RectF(724.0f, 704.0f, 1486.0f, 878.0f))
            });

    public DailyCheckinDialog(DailyCheckinSnapshot snapshot, Function0 callback) {
        this.snapshot = snapshot;
        this.callback = callback;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The transparent window background lets the board's own artwork set the visible
                // shape instead of the default dialog frame.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    @Override
    public void bindDialogContent(ConfirmDialogBinding binding) {
        super.bindDialogContent(binding);

        View titleArea = binding.titleArea;
        titleArea.setBackground(null);
        titleArea.setPadding(0, 0, 0, 0);

        View container = binding.container;
        container.setPadding(0, 0, 0, 0);
        container.setBackgroundColor(0);

        // Each button is hidden on its own, and then the confirm button's parent row is hidden
        // too, so no empty bar keeps its space.
        binding.buttonBar.setVisibility(View.GONE);

        binding.closeButton.setVisibility(View.GONE);

        binding.helpButton.setVisibility(View.GONE);

        View confirmButton = binding.confirmButton;
        confirmButton.setVisibility(View.GONE);

        binding.cancelButton.setVisibility(View.GONE);

        ViewParent parent = confirmButton.getParent();
        View parentView = null;
        if ((parent instanceof View)) {
            parentView = (View) parent;
        }
        // The row is hidden only when the parent is a View; any other parent is left as it is.
        if (parentView != null) {
            parentView.setVisibility(View.GONE);
        }
    }

    @Override
    public WidthMode getWidthMode() {
        return WidthMode.WrapContent;
    }

    @Override
    public int getLayoutWidth() {
        // A fixed width of 1586 dp, converted to pixels and used together with WrapContent mode.
        return dpToPx(1586);
    }
    @Override
    public View createContentView() {
        LayoutInflater inflater = getLayoutInflater();
        DailyCheckinBinding binding = (DailyCheckinBinding) DataBindingUtil.inflate(inflater,
                R.layout.layout_dialog_daily_checkin, null, false);

        // Posting defers the board update to a later pass of the UI thread, after the newly
        // inflated view has been attached.
        binding.checkinBoard.post(new ViewUpdateTask(0, this, binding));

        View root = binding.getRoot();

        return root;
    }
}
