/*
 * Shows chat messages in the menu history list with two row layouts: messages with role USER get
 * view type 1 and the user bubble layout, every other role gets type 0 and the bot bubble layout.
 * Binding sets only the bubble text. List changes are diffed by the callback passed to the
 * constructor.
 */
package app.floating2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yimengai.bulu.R;

import app.chat2.ChatMessage;
import app.chat2.MessageRole;
import app.diff.ItemDiffCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;
import kotlin.text.StringsKt;

public final class MenuHistoryAdapter extends history.HistoryAdapter {

    /**
     * A shared ItemDiffCallback made with argument 1, for callers that build this adapter.
     */
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(1);
    public MenuHistoryAdapter(DiffUtil.ItemCallback it) {
            super( it);
    }
    @Override
    public final int getItemViewType(int position) {
        return  ((ChatMessage) getItem(position)).role == MessageRole.USER ? 1 : 0;
    }
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        
        TextLineHolder txt = (TextLineHolder) holder;
        ChatMessage msg = (ChatMessage) getItem(position);
        TextView textView = txt.textView;
        String content = msg.content;
        // Blank or whitespace-only content is shown as a single space, so the bubble never gets
        // empty text.
        if (StringsKt.isBlank(content)) {
            textView.setText(" ");
        } else {
            textView.setText(content);
        }
    }
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup ctx, int viewType) {
        int i = viewType;
        View inflate = LayoutInflater.from(ctx.getContext()).inflate(i == 1 ? R.layout.item_menu_history_user : R.layout.item_menu_history_bot, ctx, false);
        // Both layouts must contain a TextView with id bubbleText; the holder keeps only that
        // view.
        View bubbleText = inflate.findViewById(R.id.bubbleText);
        TextView textView = (TextView) bubbleText;
        return new TextLineHolder(textView);
    }
}
