package app.main

/** The view model's event names for [ToastEvent] (the events UiStateCollector shows). */
typealias MainEvent = ToastEvent

typealias RewardState = ToastEvent
