package app.dialog

import app.repository.FeedbackContent
import kotlin.coroutines.CoroutineContext

/**
 * Builds the feedback dialog from a Kotlin suspend submit function; the dialog keeps it as the raw
 * Function2 (content, continuation) its Java side invokes.
 */
@Suppress("UNCHECKED_CAST")
fun FeedbackDialog(coroutineContext: CoroutineContext, submit: suspend (FeedbackContent) -> Boolean): FeedbackDialog =
    FeedbackDialog(coroutineContext, submit as Function2<Any?, Any?, Any?>)
