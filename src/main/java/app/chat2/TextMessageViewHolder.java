/*
 * Holds a text bubble's message and time views, found once when the holder is created.
 */
package app.chat2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yimengai.bulu.R;

import kotlin.jvm.internal.Intrinsics;

public final class TextMessageViewHolder extends RecyclerView.ViewHolder {
    public final TextView bubbleText;
    public final TextView bubbleTime;

    public TextMessageViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.bubble_text);
        // Each lookup throws at once if the layout lacks bubble_text or bubble_time, so both
        // fields are non-null after construction.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.bubbleText = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.bubble_time);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.bubbleTime = (TextView) findViewById2;
    }
}
