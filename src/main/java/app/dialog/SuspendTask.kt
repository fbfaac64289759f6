/*
 * Turns one integer kind into one of fifteen suspend actions behind a single function type, so
 * each call site can pass a plain suspend lambda. Each branch casts arg, data and extra to the
 * types that kind expects, so a task built with the wrong kind or payload fails with a
 * ClassCastException when it is invoked. Several kinds take a CoroutineScope and start per-index
 * flow collectors for a screen. Others edit DataStore preferences, compare DataStore versions, run
 * a block on a raw SQLite connection, write a PNG file or decode an avatar image.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.dialog

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import androidx.datastore.core.Data
import androidx.datastore.preferences.core.MutablePreferences
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.room.coroutines.RawConnectionAccessor
import androidx.sqlite.SQLiteConnection
import app.avatar.AvatarDecodeError
import app.avatar.AvatarDecodeException
import app.avatar.AvatarHeaderDecodedListener
import app.avatar.AvatarImageProcessor
import app.carpet.AppLanguage
import app.carpet.FloatingWindowProps
import app.carpet.UserSessionStore
import app.chat2.ChatFlowCollector
import app.chat2.VoiceCallFlowCollector
import app.floating2.FloatingLive2dManager
import app.floating2.FloatingLive2dTask
import app.repository.PaymentStatus
import app.repository.UserInfo
import app.ui.SafeRequestCoroutine as AccountFlowCoroutine
import app.ui.AccountViewModel
import app.ui.ProfileFlowCoroutine
import com.ixtabex.carpet.ui.chat.ChatFragment
import com.ixtabex.carpet.ui.chat.VoiceCallFragment
import com.ixtabex.carpet.ui.module.MyProfileFragment
import com.yimengai.bulu.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import ui.display.DaysSinceCalculator
import java.io.File
import java.util.Locale

/**
 * Suspend lambda adapters.
 *
 * Kinds 1, 10 and 12 carry their input in [data]; the other kinds take it from the invocation argument.
 */
class SuspendTask(
    private val kind: Int,
    private val data: Any?,
    private val extra: Any? = null
) : suspend (Any?) -> Any? {
    /**
     * Stores the block in extra under kind 9. On invoke, the argument must be a
     * RawConnectionAccessor, and the block's return value becomes the task's result.
     */
    constructor(block: (SQLiteConnection) -> Any?) : this(9, null, block)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(arg: Any?): Any? = when (kind) {
        // The login mode flow is cast to an untyped MutableStateFlow, so any DialogTag can be
        // assigned without a type check.
        0 -> { val binding = arg as DialogTag; val fragment = extra as LoginDialogFragment; (fragment.loginMode as MutableStateFlow<Any?>).value = binding; Unit }
        1 -> { (data as PaymentDialog).applyPaymentStatus(extra as PaymentStatus); Unit }
        // A null user leaves both texts unchanged. The day count is clamped to at least 1, so an
        // account created today (daysSince 0) shows a duration of 1.
        2 -> { val dialog = extra as UserDialog; val user = arg as UserInfo?; if (user != null) { dialog.primaryText.value = user.nickname.ifEmpty { dialog.requireContext().getString(R.string.app_main_dialog_user_no_username) }; val daysSince = DaysSinceCalculator.daysSince(user.createdAt); dialog.secondaryText.value = dialog.requireContext().getString(R.string.app_main_dialog_user_register_duration, kotlin.math.max(1, daysSince)) }; Unit }
        // DESTROYED is the only state below INITIALIZED. A live lifecycle gets the scope
        // registered as its observer, and a destroyed one cancels the caller's coroutine context
        // instead.
        3 -> { val lifecycleScope = extra as LifecycleCoroutineScopeImpl; if (lifecycleScope.lifecycle.currentState >= Lifecycle.State.INITIALIZED) lifecycleScope.lifecycle.addObserver(lifecycleScope) else (arg as CoroutineScope).coroutineContext.cancel(null); Unit }
        4 -> {
            val scope = arg as CoroutineScope
            val fragment = extra as MyProfileFragment
            // Indices 1 to 5 start five collectors, each in its own coroutine, so one suspended
            // collect cannot hold up the others.
            for (index in 1..5) {
                scope.launch { ProfileFlowCoroutine(fragment, index)(this) }
            }
            Unit
        }

        5 -> { val scope = arg as CoroutineScope; val vm = extra as AccountViewModel; scope.launch { AccountFlowCoroutine(vm, 0)(this) }; scope.launch { AccountFlowCoroutine(vm, 1)(this) }; Unit }
        // Returns a Boolean rather than Unit. It is true only when arg is a Data whose version is
        // at most extra's, so version 3 against 5 gives true, 6 against 5 gives false, and a
        // non-Data arg gives false.
        6 -> { arg is Data<*> && arg.version <= (extra as Data<*>).version }
        7 -> { (arg as MutablePreferences)[UserSessionStore.appLanguageKey] = (extra as AppLanguage).code; Unit }
        // The props are stored as a JSON string using the store's shared serializer, so the reader
        // must decode them with the same serializer.
        8 -> { val props = extra as FloatingWindowProps; (arg as MutablePreferences)[UserSessionStore.floatingWindowPropsKey] = UserSessionStore.json.encodeToString(FloatingWindowProps.serializer(), props); Unit }
        9 -> { val sqliteDb = (arg as RawConnectionAccessor).rawConnection; (extra as (SQLiteConnection) -> Any?).invoke(sqliteDb) }
        10 -> {
            val file = data as File
            val bitmap = extra as Bitmap
            try {
                // PNG is lossless, so the quality value 100 is ignored. A failure is printed and
                // rethrown to the caller; the file may be left empty or partial.
                file.outputStream().use { out -> if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) throw java.io.IOException("Bitmap compression failed") }
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
            Unit
        }
        // Starts two independent floating-window tasks, 1 and 2, in the caller's scope.
        11 -> { val scope = arg as CoroutineScope; val self = extra as FloatingLive2dManager; scope.launch { FloatingLive2dTask(self, 1)(this) }; scope.launch { FloatingLive2dTask(self, 2)(this) }; Unit }
        12 -> {
            val processor = data as AvatarImageProcessor
            val uri = extra as Uri
            // The size is -1 when the query returns null, the SIZE column is missing or the cursor
            // has no rows.
            val size = processor.context.contentResolver.query(uri, arrayOf(android.provider.OpenableColumns.SIZE), null, null, null)?.use { cursor ->
                val columnIndex = cursor.getColumnIndex(android.provider.OpenableColumns.SIZE)
                if (columnIndex >= 0 && cursor.moveToFirst()) cursor.getLong(columnIndex) else -1L
            } ?: -1L
            // Any failure to open the descriptor counts as an unknown size (-1). maxOf then
            // rejects the source if either figure exceeds the limit, and lets it through when both
            // are unknown.
            val assetSize = try {
                processor.context.contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length } ?: -1L
            } catch (e: Throwable) { -1L }
            // Sources above 5 MiB are rejected
            if (maxOf(size, assetSize) > 5242880L) throw AvatarDecodeException(AvatarDecodeError.TOO_LARGE)
            // A null MIME type skips the allow-list check, so sources of unknown type still go on
            // to decoding.
            val mime = processor.context.contentResolver.getType(uri)?.lowercase(Locale.ROOT)
            if (mime != null && mime !in AvatarImageProcessor.allowedMimeTypes) throw AvatarDecodeException(AvatarDecodeError.UNSUPPORTED)
            val source = ImageDecoder.createSource(processor.context.contentResolver, uri)
            val decoded = ImageDecoder.decodeBitmap(source, AvatarHeaderDecodedListener(processor))
            // The cropped bitmap is the task's return value.
            AvatarImageProcessor.cropToAvatar(processor, decoded)
        }
        13 -> {
            val scope = arg as CoroutineScope
            val fragment = extra as ChatFragment
            // Indices 0 to 5 start six chat collectors in the caller's scope.
            for (index in 0..5) {
                scope.launch { ChatFlowCollector(fragment, index)(this) }
            }
            Unit
        }
        else -> {
            // Every kind not matched above lands here, so the argument must be a CoroutineScope
            // and extra a VoiceCallFragment.
            val scope = arg as CoroutineScope
            val fragment = extra as VoiceCallFragment
            // Indices 0 to 4 start five voice-call collectors.
            for (index in 0..4) {
                scope.launch { VoiceCallFlowCollector(fragment, index)(this) }
            }
            Unit
        }
    }
}

// Kind 5 runs the account view model's refresh requests (0 = account, 1 = VIP) in the launched scope.
private suspend operator fun AccountFlowCoroutine.invoke(scope: CoroutineScope) = run()
