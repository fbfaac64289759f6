/*
 * Holds a voice bubble's text, play button and time views, found once at creation so that binding
 * does not search the view tree again.
 */
package app.chat2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yimengai.bulu.R;

import kotlin.jvm.internal.Intrinsics;

public final class VoiceMessageViewHolder extends RecyclerView.ViewHolder {
    public final TextView bubbleText;
    public final TextView bubbleTime;
    public final ImageView playButton;

    public VoiceMessageViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.bubble_text);
        // Each lookup throws at once if bubble_text, btn_play or bubble_time is missing. btn_play
        // must be an ImageView and the other two must be TextViews, or the casts throw
        // ClassCastException.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.bubbleText = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.btn_play);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.playButton = (ImageView) findViewById2;
        View findViewById3 = view.findViewById(R.id.bubble_time);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.bubbleTime = (TextView) findViewById3;
    }
}
