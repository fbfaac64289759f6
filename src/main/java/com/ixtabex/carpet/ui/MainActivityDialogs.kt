package com.ixtabex.carpet.ui

import app.dialog.FullscreenDialogFragment

/**
 * The tag MainActivity shows its dialogs under: the dialog's simple class name, the same value as
 * FullscreenDialogFragment.tag, so a second show of the same dialog class finds the first.
 */
val FullscreenDialogFragment.dialogTag: String
    get() = javaClass.simpleName
