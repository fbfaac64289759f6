package list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

/**
 * A list row holding the daily reward entry; onDailyRewardClick runs when it is tapped.
 */
public class CopyTradeLeaderListHolder extends RecyclerView.ViewHolder {
    public final Function0 onDailyRewardClick;

    public CopyTradeLeaderListHolder(View itemView, Function0 onDailyRewardClick) {
        super(itemView);
        this.onDailyRewardClick = onDailyRewardClick;
    }
}
