/*
 * Holds the date header's text view, looked up once when the holder is created.
 */
package app.chat2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yimengai.bulu.R;

import kotlin.jvm.internal.Intrinsics;

public final class DateHeaderViewHolder extends RecyclerView.ViewHolder {
    public final TextView dateHeaderText;

    public DateHeaderViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.date_header_text);
        // Throws at construction if the layout lacks date_header_text, rather than failing later
        // when the holder is bound.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.dateHeaderText = (TextView) findViewById;
    }
}
