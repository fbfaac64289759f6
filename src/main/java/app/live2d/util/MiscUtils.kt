/*
 * Gathers static helpers for Live2D texture caching, Room and SQLite calls, resource type checks,
 * Bundle and WebView access, and message dispatch, plus abstract hooks a subclass implements. The
 * dispatch helpers share the companion's three mutable fields. The first dispatch for a message
 * group records its session, then one background handler thread is started lazily and messages are
 * posted to it. The texture helpers read and replace the persistent map in Dispatchers.cache,
 * deleting GL texture names before dropping their entries, so they must run where the GL context
 * is current. The set helpers build new LinkedHashSets and leave their receivers untouched.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.live2d.util

import analytics.internal.DispatchHandler
import android.content.Context
import android.database.SQLException
import android.graphics.Bitmap
import android.opengl.GLES20
import android.os.Build
import android.os.Bundle
import android.os.HandlerThread
import android.os.Parcel
import android.os.Parcelable
import android.os.Process
import android.util.Log
import android.util.TypedValue
import android.webkit.WebView
import androidx.core.os.BundleCompat
import androidx.room.RoomDatabase
import androidx.room.util.getCoroutineContext
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.reflect.InvocationHandler
import java.util.Collections
import java.util.Locale
import java.util.Objects
import kotlinx.coroutines.flow.update
import live2d.model.Dispatchers
import live2d.model.Live2dModel
import live2d.model.TextureId
import logging.Logger2
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import org.xmlpull.v1.XmlPullParserException

/** Miscellaneous utility functions. */
abstract class MiscUtils {
    companion object {
        /**
         * Maps a message group (msgType / 100) to the first session seen for that group;
         * dispatchDelayed creates it lazily under the class lock.
         */
        @JvmField
        var dispatchers: HashMap<Int, Any>? = null
        /**
         * Handler bound to dispatchThread's looper; while it is null, dispatchDelayed drops
         * messages.
         */
        @JvmField
        var dispatchHandler: DispatchHandler? = null
        /**
         * Background thread named "ccg_dispatch", started on the first dispatch; nothing here
         * stops it.
         */
        @JvmField
        var dispatchThread: HandlerThread? = null

        /**
         * Returns an immutable one-element set, so adding or removing throws
         * UnsupportedOperationException.
         */
        @JvmStatic fun singletonSet(ref: Any?): Set<Any?> {
            return Collections.singleton(ref)
        }

        /**
         * Never returns normally. For code 5 and msg "busy" the text is "Error code: 5, message:
         * busy"; a null msg leaves out the message part.
         */
        @Throws(SQLException::class)
        fun throwSqlError(code: Int, msg: String?) {
            val sb = StringBuilder()
            sb.append("Error code: " + code)

            if (msg != null) {
                sb.append(", message: " + msg)
            }

            throw SQLException(sb.toString())
        }

        /**
         * Decides whether a FileNotFoundException becomes a DirectBootError. Unless the per-user
         * system property reads "true", the directory at path is probed by creating a test file,
         * and only a failed create swaps the exception. In every other case, including a null
         * path, e itself is returned.
         */
        fun directBootException(path: String?, e: FileNotFoundException): Exception {
            var deviceProtectedDataAvailable = false
            try {
                // SystemProperties is reached by reflection; any failure in this block is attached
                // to e as suppressed, and the property then counts as not "true".
                val method = Class.forName("android.os.SystemProperties")
                    .getMethod("get", String::class.java, String::class.java)

                var userId: Int
                try {
                    // The user id is taken as the first int a UserHandle writes into a parcel; the
                    // parcel is recycled even if writing or reading fails.
                    val parcel = Parcel.obtain()
                    try {
                        val userHandle = Process.myUserHandle()
                        userHandle.writeToParcel(parcel, 0)
                        parcel.setDataPosition(0)
                        userId = parcel.readInt()
                    } finally {
                        parcel.recycle()
                    }
                } catch (t: Throwable) {
                    Log.d(
                        "DirectBootExceptionUtil",
                        "Error when reading current user id. Selected default user id `0`.",
                    )
                    userId = 0
                }

                // For user 10 this reads "sys.user.10.ce_available", with "false" as the default
                // when the property is unset.
                val result = method.invoke(null, "sys.user." + userId + ".ce_available", "false")
                deviceProtectedDataAvailable = (result as String).equals("true")
            } catch (t: Throwable) {
                e.addSuppressed(t)
            }

            if (deviceProtectedDataAvailable || path == null) {
                return e
            }

            // A leftover test file is deleted first, so createNewFile tests whether the directory
            // can be written instead of finding a file that already exists.
            val siblingFile = File(path, "siblingTestFile.txt")
            if (siblingFile.exists()) {
                siblingFile.delete()
            }

            try {
                siblingFile.createNewFile()
            } catch (ignored: IOException) {
                return DirectBootError(e)
            } finally {
                // The probe file is removed on every path, including the early return above.
                siblingFile.delete()
            }

            return e
        }

        /**
         * The new scope reuses the given scope's whole context, Job included, so cancelling either
         * scope cancels work in both.
         */
        @JvmStatic fun createFlowHolder(scope: CoroutineScope): CoroutineScope {
            return CoroutineScope(scope.coroutineContext)
        }

        fun dispatch(context: Context?, msgType: Int, session: Any?, data: Any?) {
            dispatchDelayed(context, msgType, session, data, 0L)
        }

        fun dispatchDelayed(
            context: Context?,
            msgType: Int,
            session: Any?,
            data: Any?,
            delay: Long,
        ) {
            // Messages with no context or no session are dropped silently.
            if (context == null || session == null) return

            synchronized(MiscUtils::class.java) {
                if (dispatchers == null) {
                    dispatchers = HashMap()
                }

                // Groups message types by hundreds: 1203 and 1299 both map to key 12. Only the
                // first session for a key is kept, and later sessions are ignored.
                val key = msgType / 100
                if (!dispatchers!!.containsKey(key)) {
                    dispatchers!!.put(key, session)
                }
            }

            // The fields are checked without the lock first and created under it; a failure to
            // start the thread is swallowed, leaving dispatch a no-op.
            if (dispatchThread == null || dispatchHandler == null) {
                synchronized(MiscUtils::class.java) {
                    try {
                        if (dispatchThread == null) {
                            dispatchThread = HandlerThread("ccg_dispatch")
                            dispatchThread!!.start()
                            if (dispatchHandler == null) {
                                dispatchHandler = DispatchHandler(dispatchThread!!.looper, 2)
                            }
                        }
                    } catch (_: Throwable) {
                    }
                }
            }

            try {
                val handler = dispatchHandler
                if (handler == null) return

                val message = handler.obtainMessage()
                // The full msgType travels in arg1 and data in obj. The delay is in milliseconds,
                // and 0 queues the message at once. Errors while sending are swallowed.
                message.what = 256
                message.arg1 = msgType
                message.obj = data
                dispatchHandler!!.sendMessageDelayed(message, delay)
            } catch (_: Throwable) {
            }
        }

        /**
         * Forwards unchanged to dispatchDelayed.
         */
        fun postDispatch(
            context: Context?,
            msgType: Int,
            session: Any?,
            data: Any?,
            delay: Long,
        ) {
            dispatchDelayed(context, msgType, session, data, delay)
        }

        fun nonEmptyOrEmpty(set: PersistentSet<Any?>): PersistentSet<Any?> {
            // An empty set returns the shared empty set, not the argument.
            if (set.size > 0) {
                return set
            }

            return persistentSetOf()
        }

        /**
         * Keeps an attribute's value type consistent. A null currentType adopts newType, an equal
         * type is kept, and a different type throws with attr.data in the message.
         */
        @Throws(XmlPullParserException::class)
        fun checkTypeMatch(
            attr: TypedValue,
            currentType: Any?,
            newType: Any?,
            expectedTypeName: String?,
            resourceName: String?,
        ): Any? {
            if (currentType != null && currentType != newType) {
                throw XmlPullParserException(
                    "Type is $expectedTypeName but found $resourceName: ${attr.data}"
                )
            }

            if (currentType == null) {
                return newType
            }

            return currentType
        }

        /**
         * Deletes GL texture names and removes their cache entries. A null hash clears the whole
         * cache; otherwise only entries whose key carries that modelHash are removed.
         */
        @JvmStatic fun clearTextureCache(modelHash: Int?) {
            if (modelHash == null) {
                val cache = Dispatchers.Companion.cache
                val count = cache.value.size
                val textureIds = cache.value.values.map { it.textureId }
                // Deletion reads ids from the snapshot just taken, before the map is updated, so
                // each entry dropped below has its texture freed.
                GLES20.glDeleteTextures(count, textureIds.toIntArray(), 0)
                cache.update { it.clear() }
                Logger2.info("[Live2dTexture] All texture cache is cleared.")
                return
            }

            val removed = Dispatchers.Companion.cache.value.filterKeys { it.modelHash == modelHash }
            val count = removed.size
            val values = removed.values.map { it.textureId }
            GLES20.glDeleteTextures(count, values.toIntArray(), 0)
            // Removes exactly the keys collected above through a builder, storing a new persistent
            // map.
            Dispatchers.Companion.cache.update { it.builder().apply { keys.removeAll(removed.keys) }.build() }
            Logger2.info("[Live2dTexture] Texture cache of $modelHash is cleared.")
        }

        /**
         * Releases a model taken out of its view, on the GL thread, and drops the textures cached
         * for it (their ids die with the GL context). A null model is ignored.
         */
        @JvmStatic fun releaseModel(model: Live2dModel?) {
            if (model == null) return
            model.release()
            clearTextureCacheFor(model)
        }

        /**
         * A non-null model is keyed by Objects.hash(model), which is 31 + model.hashCode(): a
         * model whose hashCode is 7 gives 38. Entries match only if their modelHash was computed
         * the same way, and a null model clears every texture.
         */
        @JvmStatic fun clearTextureCacheFor(model: Live2dModel?) {
            if (model == null) {
                clearTextureCache(null)
            } else {
                clearTextureCache(Objects.hash(model))
            }
        }

        /**
         * glGetError returns one pending error flag per call, so it is called until it returns 0.
         * The returned list is read-only and is empty when no error was pending.
         */
        fun drainGlErrors(): List<Int> {
            val errors = mutableListOf<Int>()
            while (true) {
                val code = GLES20.glGetError()
                if (code == 0) break
                errors.add(code)
            }
            return errors.toList()
        }

        /**
         * Prepares one statement, steps it once and closes it; result rows are not read.
         */
        @JvmStatic fun SQLiteConnection.execSql(sql: String) {
            val stmt = prepare(sql)
            // The failure is recorded so the close below adds its own failure to it; on success the
            // statement is just closed.
            var cause: Throwable? = null
            try {
                stmt.step()
            } catch (t: Throwable) {
                cause = t
                throw t
            } finally {
                if (cause == null) stmt.close() else runCatching { stmt.close() }.exceptionOrNull()?.let { cause.addSuppressed(it) }
            }
        }

        /**
         * Loads the class from the WebView provider's class loader without initializing it, then
         * calls its static factory method by reflection. Failures to find the class or method, or
         * an exception thrown during the call, reach the caller.
         */
        fun createWebViewFactoryHandler(): InvocationHandler? {
            val loader = WebView.getWebViewClassLoader()
            val clazz = Class.forName(
                "org.chromium.support_lib_glue.SupportLibReflectionUtil",
                false,
                loader,
            )
            val method = clazz.getDeclaredMethod("createWebViewProviderFactory")
            return method.invoke(null) as InvocationHandler?
        }

        /** Splits this string into its type, subtype and name/value parameters. */
        fun String.parseMimeType(): MediaType = this.toMediaType()

        /** Picks the coroutine context in which work on [payload] runs. */
        suspend fun selectDispatcher(payload: RoomDatabase, forceSync: Boolean): kotlin.coroutines.CoroutineContext =
            payload.getCoroutineContext(forceSync)

        /**
         * On API 34 and later, the typed BundleCompat lookup is used. Earlier versions read the
         * value untyped and keep it only if it is a Parcelable, so a missing key or a value of
         * another type gives null.
         */
        fun getParcelableCompat(key: String?, bundle: Bundle): Any? {
            if (Build.VERSION.SDK_INT >= 34) {
                return BundleCompat.getParcelable(bundle, key, Parcelable::class.java)
            }
            val type = Parcelable::class.java
            val result = bundle.getParcelable<Parcelable?>(key)
            if (type.isInstance(result)) {
                return result
            }
            return null
        }

        /** Logs a failed texture upload with its stage, bitmap size and GL errors. */
        fun logUploadFailure(
            textureId: TextureId,
            bitmap: Bitmap,
            stage: String,
            errors: List<Int>,
        ) {
            // Each GL error code is printed in hex, so 1282 appears as 0x502.
            Logger2.error(
                "[Live2dTexture] Texture upload failed: $textureId, stage=$stage, size=${bitmap.width}x${bitmap.height}, errors=${
                    errors.joinToString(transform = { "0x" + Integer.toHexString(it) })
                }"
            )
        }

        /**
         * Returns a new set without the element equal to removal, keeping the receiver's iteration
         * order; if there is no match, the result is a copy.
         */
        @JvmStatic inline fun <T> Set<T>.minusElement(removal: T): LinkedHashSet<T> {
            // The capacity suits the default 0.75 load factor: 9 elements give 9 * 4 / 3 + 1 = 13.
            val result = LinkedHashSet<T>(size * 4 / 3 + 1)
            var removed = false
            for (element in this) {
                // After one match is skipped, the removed flag lets any later equal element
                // through.
                if (removed || element != removal) {
                    result.add(element)
                } else {
                    removed = true
                }
            }
            return result
        }

        /**
         * Runs [action] on [db], either straight on the current connection or
         * inside the context chosen by [selectDispatcher].
         */
        suspend fun performAction(
            db: RoomDatabase,
            action: (SQLiteConnection) -> Any?,
            readOnly: Boolean,
            inTransaction: Boolean,
        ): Any? {
            return performSuspending(db, readOnly, inTransaction, action)
        }

        @JvmStatic inline fun <T> Set<T>.plusElement(element: T): LinkedHashSet<T> {
            // One slot is added for the new element: 3 elements give 4 * 4 / 3 + 1 = 6. If the
            // element is already present, the result holds the same elements as the receiver.
            val result = LinkedHashSet<T>((size + 1) * 4 / 3 + 1)
            result.addAll(this)
            result.add(element)
            return result
        }

        /**
         * The capacity assumes no overlap, so duplicates only leave spare room. The receiver's
         * elements come first, in their order, followed by new ones from elements.
         */
        @JvmStatic inline fun <T> Set<T>.plusAll(elements: Collection<T>): LinkedHashSet<T> {
            val result = LinkedHashSet<T>((size + elements.size) * 4 / 3 + 1)
            result.addAll(this)
            result.addAll(elements)
            return result
        }
    }

    /**
     * Abstract hooks that a concrete subclass must implement; the companion's helpers do not call
     * them.
     */
    abstract fun putThread(waiter: Any, thread: Thread)

    abstract fun casNode(queue: Any, node: Any): Boolean

    abstract fun casValue(queue: Any, expect: Any?, update: Any?): Boolean

    abstract fun casWaiters(queue: Any, expect: Any?, update: Any?): Boolean

    @Throws(IOException::class)
    abstract fun decodeUtf8(index: Int, bytes: ByteArray, size: Int): String

    abstract fun encodeUtf8(text: String, bytes: ByteArray, offset: Int, length: Int): Int

    abstract fun putNext(waiter: Any, next: Any?)
}
