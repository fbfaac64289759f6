package tech.ixtabex.component.widgets.toolbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/** An icon button of a ToolBarTitleLine (back arrow, menu actions). */
public class ActionItemView extends AppCompatImageButton {

    public ActionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
