package app.chat2

/**
 * An entry of the chat list: a day header (DateHeader) or a message (MessageItem).
 */
sealed interface ViewBindingBase
