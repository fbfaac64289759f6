/*
 * Turns a list of chat messages into rows for a RecyclerView and binds them. submitMessages walks
 * the messages in order and puts a DateHeader before each run from the same local day in zoneId,
 * then hands the list to ListAdapter for diffing. getItemViewType maps each row to one of three
 * layouts, and onCreateViewHolder builds the matching holder. onBindViewHolder reads the injected
 * clock on every bind, so labels such as today or yesterday follow the time of binding, not the
 * time of submission.
 */
package app.chat2

import app.dialog.MultiClickListener
import com.yimengai.bulu.R
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import live2d.model.ActionRunnable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.time.ZoneId

/**
 * RecyclerView adapter for the chat conversation.
 */
internal class ChatListAdapter(
    val callback: (ChatMessage) -> Unit,
) : ListAdapter<ViewBindingBase, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    /**
     * Returns Any?, so each bind casts it to Number; a non-numeric value would throw a
     * ClassCastException.
     */
    private val clock: () -> Any? = CurrentTimeMillisFunction.currentTimeMillisFunction
    private val zoneId: ZoneId = java.time.ZoneId.systemDefault()
    private val formatters: ChatDateFormatters = ChatDateFormatters(zoneId, java.util.Locale.getDefault())

    /**
     * BULU messages use the voice layout with a play button, USER messages the plain text layout,
     * and headers their own layout; the when is exhaustive, so a new role or row type must be
     * added here.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when(item) {
            is MessageItem -> when(item.message.role) {
                MessageRole.BULU -> VIEW_TYPE_VOICE
                MessageRole.USER -> VIEW_TYPE_TEXT
            }

            is DateHeader -> VIEW_TYPE_HEADER
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val context = holder.itemView.context
        val clock = this.clock
        val formatters = this.formatters
        // Header rows end here. A header for the current day shows the today string, one for the
        // day before shows yesterday, other days of the current year use midDateFormatter, and
        // older days use longDateFormatter.
        if (holder is DateHeaderViewHolder && item is DateHeader) {
            val textView = holder.dateHeaderText
            val date = item.date
            val currentTime = (clock() as Number).toLong()
            val todayText = context.getString(R.string.app_chat_date_today)
            val yesterdayText = context.getString(R.string.app_chat_date_yesterday)

            val msgZoned = java.time.Instant.ofEpochMilli(currentTime)
                .atZone(formatters.zoneId)
            val today = msgZoned.toLocalDate()
            val yesterday = today.minusDays(1)

            textView.text = when (date) {
                today -> todayText
                yesterday -> yesterdayText
                else -> if (date.year == today.year) {
                    date.format(formatters.midDateFormatter)
                } else {
                    date.format(formatters.longDateFormatter)
                }
            }
            return
        }

        // Only MessageItem rows reach this point, because header rows returned above.
        val message = (item as MessageItem).message
        val timestamp = message.timestamp
        // role holds the message content and msgTimeStr holds the isStreaming flag; both are used
        // by name below.
        val role = message.content
        val msgTimeStr = message.isStreaming

        val currentTime = (clock() as Number).toLong()
        val yesterdayText = context.getString(R.string.app_chat_date_yesterday)

        val timeFormatter = formatters.timeFormatter
        val zone = formatters.zoneId

        val msgZoned = java.time.Instant.ofEpochMilli(timestamp)
            .atZone(zone)
        val msgDate = msgZoned.toLocalDate()
        val today = java.time.Instant.ofEpochMilli(currentTime)
            .atZone(zone)
            .toLocalDate()
        val yesterday = today.minusDays(1)

        // The day is compared in the same zone as the headers. For example, a message from the
        // previous day shows the yesterday text followed by its formatted time, while a message
        // from an earlier year falls through to fullDateFormatter.
        val time = when (msgDate) {
            today -> msgZoned.format(timeFormatter)
            yesterday -> "$yesterdayText ${msgZoned.format(timeFormatter)}"
            else -> {
                if (msgDate.year == today.year) {
                    msgZoned.format(formatters.shortDateFormatter)
                } else {
                    msgZoned.format(formatters.fullDateFormatter)
                }
            }
        }

        when (holder) {
            is VoiceMessageViewHolder -> with(holder) {
                val button = playButton
                // While streaming with no content yet, an ellipsis keeps the bubble from being
                // empty. INVISIBLE hides the play button but keeps its space, so the bubble does
                // not shift when streaming ends.
                bubbleText.text = if (msgTimeStr && role.isEmpty()) "…" else role

                bubbleTime.text = time
                button.visibility = when(msgTimeStr) {
                    true -> View.INVISIBLE
                    false -> View.VISIBLE
                }
                button.setOnClickListener(MultiClickListener(15, message, this@ChatListAdapter))
            }

            is TextMessageViewHolder -> {
                holder.bubbleText.text = role
                holder.bubbleTime.text = time
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any unknown viewType falls back to the user layout. This when must match the holder
        // choice below, or a holder would be built on the wrong layout.
        val view = when (viewType) {
            VIEW_TYPE_HEADER -> inflater.inflate(R.layout.item_chat_date_header, parent, false)
            VIEW_TYPE_VOICE  -> inflater.inflate(R.layout.item_chat_bubble_bot, parent, false)
            else             -> inflater.inflate(R.layout.item_chat_bubble_user, parent, false)
        }
        return when(viewType) {
            VIEW_TYPE_HEADER -> DateHeaderViewHolder(view)
            VIEW_TYPE_VOICE -> VoiceMessageViewHolder(view)
            else -> TextMessageViewHolder(view)
        }
    }

    /**
     * Puts a date header before each run of messages from the same local day
     * and submits the resulting list.
     */
    fun submitMessages(
        messages: List<ChatMessage>,
        nowProvider: () -> Any?,
    ) {
        // An empty message list submits an empty list and clears all rows, headers included.
        val newList: List<ViewBindingBase> = if (messages.isNotEmpty()) {
            val locale = java.util.Locale.getDefault()
            val isZh = locale.language == java.util.Locale.CHINESE.language
            val isJa = locale.language == java.util.Locale.JAPANESE.language

            val timeFormatter = java.time.format.DateTimeFormatter
                .ofPattern("HH:mm", locale)

            val shortDateFormatter = java.time.format.DateTimeFormatter
                .ofPattern(if (isZh || isJa) "M月d日 HH:mm" else "MMM d HH:mm", locale)

            val fullDateFormatter = java.time.format.DateTimeFormatter
                .ofPattern(if (isZh || isJa) "yyyy年M月d日 HH:mm" else "yyyy-MM-dd HH:mm", locale)

            val midDateFormatter = java.time.format.DateTimeFormatter
                .ofPattern(if (isZh) "M月d日 E" else if (isJa) "M月d日(E)" else "EEE, MMM d", locale)

            val longDateFormatter = java.time.format.DateTimeFormatter
                .ofPattern(
                    if (isZh) "yyyy年M月d日 E" else if (isJa) "yyyy年M月d日(E)" else "EEE, MMM d, yyyy",
                    locale,
                )

            val items = mutableListOf<ViewBindingBase>()
            // lastDate starts as null, so the first message always gets a header. A new header is
            // added only when the day changes from the previous message, so the input is expected
            // in time order. For example, days A, A, B, A give header A, two messages, header B,
            // one message, then header A again.
            var lastDate: java.time.LocalDate? = null

            for (m in messages) {
                val zonedMsg = java.time.Instant
                    .ofEpochMilli(m.timestamp)
                    .atZone(zoneId)

                val msgDate = zonedMsg.toLocalDate()

                if (msgDate != lastDate) {
                    items.add(DateHeader(msgDate))
                    lastDate = msgDate
                }

                items.add(MessageItem(m))
            }

            items
        } else {
            emptyList<ViewBindingBase>()
        }

        // ListAdapter diffs the new list against the current one with DIFF_CALLBACK, and the
        // Runnable passed here is its commit callback.
        submitList(newList, ActionRunnable(1, nowProvider))
    }

    companion object {

        /**
         * These values are only compared between getItemViewType and onCreateViewHolder, so they
         * need only be distinct.
         */
        private const val VIEW_TYPE_HEADER = 2
        private const val VIEW_TYPE_TEXT = 1
        private const val VIEW_TYPE_VOICE = 0

        private val DIFF_CALLBACK = app.diff.ItemDiffCallback(2) as androidx.recyclerview.widget.DiffUtil.ItemCallback<ViewBindingBase>
    }
}
