package tech.ixtabex.component.widgets.toolbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * A Toolbar whose content is one line: start items, the title, end items. The title view is
 * added by the caller (addTitleView); the end container holds action buttons.
 */
public class ToolBarTitleLine extends Toolbar {

    /** The three containers of the line. */
    public static final class Views {
        public final LinearLayout startContainer;
        public final FrameLayout titleContainer;
        public final LinearLayout endContainer;

        Views(LinearLayout startContainer, FrameLayout titleContainer, LinearLayout endContainer) {
            this.startContainer = startContainer;
            this.titleContainer = titleContainer;
            this.endContainer = endContainer;
        }
    }

    private final Views binding;

    // Set through Toolbar's own setters, which its constructor also calls for the style's values.
    private int titleTextAppearance;

    private ColorStateList titleTextColor;

    // Title given by Toolbar's constructor before the line exists; shown once it does.
    private CharSequence pendingTitle;

    public ToolBarTitleLine(Context context) {
        this(context, null);
    }

    public ToolBarTitleLine(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.toolbarStyle);
    }

    public ToolBarTitleLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setContentInsetsRelative(0, 0);
        LinearLayout line = new LinearLayout(context);
        line.setOrientation(LinearLayout.HORIZONTAL);
        line.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout start = new LinearLayout(context);
        start.setGravity(Gravity.CENTER_VERTICAL);
        FrameLayout title = new FrameLayout(context);
        LinearLayout end = new LinearLayout(context);
        end.setGravity(Gravity.CENTER_VERTICAL);
        line.addView(start, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        line.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        line.addView(end, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(line, new Toolbar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        binding = new Views(start, title, end);
        if (pendingTitle != null) {
            setTitle(pendingTitle);
        }
    }

    public Views getBinding() {
        return binding;
    }

    public int getTitleTextAppearance() {
        return titleTextAppearance;
    }

    public ColorStateList getTitleTextColor() {
        return titleTextColor;
    }

    /** The title line always centres its title. */
    public boolean isTitleCentered() {
        return true;
    }

    @Override
    public void setTitleTextAppearance(Context context, int resId) {
        super.setTitleTextAppearance(context, resId);
        titleTextAppearance = resId;
    }

    @Override
    public void setTitleTextColor(ColorStateList color) {
        super.setTitleTextColor(color);
        titleTextColor = color;
    }

    /** Shows title as a single ellipsized line, centred in the title slot. */
    @Override
    public void setTitle(CharSequence title) {
        if (binding == null) {
            pendingTitle = title;
            return;
        }
        tech.ixtabex.component.widgets.basic.TextView view = new tech.ixtabex.component.widgets.basic.TextView(getContext(), null, 0);
        view.setId(View.generateViewId());
        if (titleTextAppearance != 0) {
            view.setTextAppearance(titleTextAppearance);
        }
        if (titleTextColor != null) {
            view.setTextColor(titleTextColor);
        }
        view.setSingleLine();
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setText(title);
        view.setGravity(Gravity.CENTER);
        addTitleView(this, view, Gravity.CENTER, ViewGroup.LayoutParams.MATCH_PARENT, 24);
    }

    public List<View> getStartView() {
        List<View> views = new ArrayList<>();
        for (int i = 0; i < binding.startContainer.getChildCount(); i++) {
            views.add(binding.startContainer.getChildAt(i));
        }
        return views;
    }

    /** Replaces the start items (a back arrow, for one). */
    public void setStartView(List<View> views) {
        binding.startContainer.removeAllViews();
        for (View view : views) {
            binding.startContainer.addView(view);
        }
    }

    public void setNavigationItems(List<? extends View> views) {
        setStartView(new ArrayList<View>(views));
    }

    /** Puts view in the title slot, replacing the one there, with the given gravity and width. */
    public static void addTitleView(ToolBarTitleLine line, View view, int gravity, int width, int marginDp) {
        line.binding.titleContainer.removeAllViews();
        int margin = Math.round(marginDp * line.getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT, gravity | Gravity.CENTER_VERTICAL);
        params.setMarginEnd(margin);
        line.binding.titleContainer.addView(view, params);
    }

    /** Lays the line out again after its items changed. */
    public static void onPostedUpdate(ToolBarTitleLine line) {
        line.binding.endContainer.setVisibility(line.binding.endContainer.getChildCount() == 0 ? View.GONE : View.VISIBLE);
        line.requestLayout();
    }
}
