/*
 * Collects sidebar flows and restyles the tab views. Kind 0 reapplies the fragment's labels to the
 * root on every session state. Any other kind treats each value as the selected item id and
 * repaints every tab, so only the matching one looks active. emit never suspends and returns Unit.
 */
package app.sidebar;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtabex.carpet.ui.sidebar.SidebarFragment;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import java.util.Map;

import kotlin.Unit;

import kotlin.collections.MapsKt;

import session.SessionState;

public final class SidebarTabStyler
    implements FlowCollector
{
    public final View view;
    public final SidebarFragment fragment;
    public final int kind;

    /**
     * The third argument is stored as kind and selects the collection mode.
     */
    public SidebarTabStyler(
        final SidebarFragment fragment,
        final View view,
        final int ageInHours)
    {
        this.kind = ageInHours;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final Object emit(
        final Object state,
        final Continuation nc)
    {

        switch (this.kind)
        {
        case 0 ->
        {
            final SidebarFragment thiz = this.fragment;
            final View root = this.view;

            // The state itself is not read; each emission only triggers applyLabels.
            final SessionState t = (SessionState) state;

            thiz.applyLabels(root);

        }
        default ->
        {
            final SidebarFragment thiz = this.fragment;
            final View root = this.view;
            final int activeId = ((Number) state).intValue();

            // Every id in itemIds needs entries in both iconIds and labelIds, because
            // MapsKt.getValue throws NoSuchElementException for a missing key.
            for (final Object item : thiz.itemIds)
            {
                final int id = ((Number) item).intValue();
                final boolean active = id == activeId;

                final LinearLayout container = root.findViewById(id);

                final int iconRes = ((Number) MapsKt.getValue((Map) thiz.iconIds, id)).intValue();
                final ImageView icon = root.findViewById(iconRes);

                final int labelRes = ((Number) MapsKt.getValue((Map) thiz.labelIds, id)).intValue();
                final TextView label = root.findViewById(labelRes);

                final GradientDrawable pill;
                if (active)
                {
                    final GradientDrawable g = new GradientDrawable();
                    g.setShape(GradientDrawable.RECTANGLE);
                    g.setColor(Color.parseColor("#D4956A"));
                    // 16 dp is converted to pixels with the display density; for example, density
                    // 2.0 gives 32 px.
                    final float radius = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        16f,
                        thiz.getResources().getDisplayMetrics()
                    );

                    g.setCornerRadius(radius);

                    pill = g;
                }
                else
                {
                    // A null background clears any pill left from an earlier activation.
                    pill = null;
                }
                container.setBackground(pill);

                // Active tabs draw icon and label in white on the pill; inactive ones use the two
                // fixed colors.
                final int iconTint = active ?

                    Color.WHITE : Color.parseColor("#8C5A35");
                icon.setImageTintList(ColorStateList.valueOf(iconTint));

                final int labelColor = active ?

                    Color.WHITE : Color.parseColor("#666666");
                label.setTextColor(labelColor);
            }

        }
        }

        return Unit.INSTANCE;
    }
}
