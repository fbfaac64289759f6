package app.realtime

import android.content.Context
import com.yimengai.bulu.R

/**
 * The text shown for a chat socket error: the server's message, or the generic "not ready" text
 * when the server sent none.
 */
fun describe(context: Context, msgKey: String?, code: Int, msg: String?): String {
    if (!msg.isNullOrBlank()) return msg
    return context.getString(R.string.app_chat_error_not_ready)
}
