package app.main

// The privacy dialog actions ShellCoroutine kind 6 hands to UappPrivacyDialogFragment.

/** Kinds 18 (confirm: logout, SDK init, diary reload), 19 (user agreement), 20 (privacy policy). */
typealias ShellCallback = ShellViewProvider

/** Kind 0: the dialog's default deny action, which ends the process. */
typealias ShellStaticCallback = app.dialog.ProviderFactory
