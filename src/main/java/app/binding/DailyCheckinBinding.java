package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yimengai.bulu.R;

/**
 * Views of the daily check-in layout (layout_dialog_daily_checkin): the board image and the
 * overlay frame on which the day stamps are drawn over it.
 */
public abstract class DailyCheckinBinding extends ViewDataBinding {

    public final View checkinBoard;

    public final FrameLayout checkinOverlay;

    public final FrameLayout rootLayout;

    public DailyCheckinBinding(DataBindingComponent bindingComponent, View bindingRoot, FrameLayout checkinOverlay,
            FrameLayout rootLayout) {
        super(bindingComponent, bindingRoot, 0);
        this.checkinBoard = bindingRoot.findViewById(R.id.checkin_board);
        this.checkinOverlay = checkinOverlay;
        this.rootLayout = rootLayout;
    }
}
