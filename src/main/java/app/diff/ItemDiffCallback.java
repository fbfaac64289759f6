package app.diff;

import androidx.recyclerview.widget.DiffUtil;

import app.chat2.ChatMessage;
import app.chat2.DateHeader;
import app.chat2.MessageItem;

/**
 * List diffing of the chat lists, by kind: 1 compares ChatMessage entries (floating menu history),
 * 2 compares chat list entries (MessageItem and DateHeader). The same message (by id) or the same
 * day is the same item; contents match when the entries are equal.
 */
public final class ItemDiffCallback extends DiffUtil.ItemCallback<Object> {
    public final int kind;

    public ItemDiffCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        switch (this.kind) {
            case 1:
                return ((ChatMessage) oldItem).id.equals(((ChatMessage) newItem).id);
            default:
                if (oldItem instanceof MessageItem && newItem instanceof MessageItem) {
                    return ((MessageItem) oldItem).message.id.equals(((MessageItem) newItem).message.id);
                }
                if (oldItem instanceof DateHeader && newItem instanceof DateHeader) {
                    return ((DateHeader) oldItem).date.equals(((DateHeader) newItem).date);
                }
                return false;
        }
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
