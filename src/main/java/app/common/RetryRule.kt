package app.common

/** How often runWithRetry runs a call that failed: at most attempts times in all. */
class RetryRule(val attempts: Int)
