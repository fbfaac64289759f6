/*
 * Adds no behaviour: the three constructors pass straight to MaterialCardView, so the card can be
 * built from code or inflated from layout XML.
 */
package tech.ixtabex.component.widgets.card;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.card.MaterialCardView;

/** The library's card, a MaterialCardView. */
public class CardView extends MaterialCardView {

    public CardView(Context context) {
        super(context);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
