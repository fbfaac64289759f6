/*
 * Static helpers live in the companion of an abstract base whose instances print their simple
 * class name and hash from it. Most helpers stand alone, but getColumnIndexOrThrow builds on
 * findColumnIndex, which calls findColumnIndexExact twice. readAllBytes fills its buffer through
 * copyStream, and findChildView forwards to findViewByIdRecursive. The rest cover tracing,
 * navigation lookup, tinting, line spacing, OkHttp bodies, header checks and file error wrapping.
 */
package app.analytics

import android.graphics.drawable.Drawable
import android.os.Trace
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.R
import androidx.navigation.NavController as y
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import androidx.sqlite.SQLiteStatement as c_2
import okhttp3.MediaType as p
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.internal.checkOffsetAndCount

abstract class AppUtils {
    // Selects how toString() and hashCode() behave.
    @JvmField val kind: Int = 8

    companion object {
        @JvmField val NONE: Int = 0

        @JvmField var verbose: Boolean = false

        @JvmField var strictMode: Boolean = false

        @JvmStatic
        suspend fun <T> runWithFileErrors(file: File, block: suspend () -> T): T {
            try {
                return block()
            } catch (e: IOException) {
                // A DataStore CorruptionException passes through unchanged so its type survives.
                // Every other IOException is rethrown wrapped with the file path, and non-IO
                // exceptions are not caught.
                if (e is androidx.datastore.core.CorruptionException) throw e
                // The file's state is queried, but every state is wrapped the same way.
                if (file.exists()) {
                    file.isFile
                    file.canRead()
                    file.canWrite()
                }
                throw IOException("Failed to access file: $file", e)
            }
        }

        @JvmStatic
        fun beginTraceSection(name: String) {
            // Android tracing rejects section names over 127 characters, so a 200-character name
            // keeps only its first 127.
            Trace.beginSection(name.takeIf { it.length <= 127 }
                ?: (name.substring(0, 127)))
        }

        @JvmStatic
        fun findColumnIndex(statement: c_2, name: String): Int {
            // Tries the name as given, then wrapped in backticks, so a lookup for id also matches
            // a column reported as `id`.
            return findColumnIndexExact(statement, name)
                .takeIf { it >= 0 }
                ?: findColumnIndexExact(statement, "`$name`").takeIf { it >= 0 }
                ?: -1
        }

        @JvmStatic
        fun findColumnIndexExact(statement: c_2, name: String): Int {
            val count = statement.getColumnCount()
            for (idx in 0 until count) {
                // Matching is exact and case-sensitive; with duplicate names the lowest index
                // wins.
                if (name == statement.getColumnName(idx)) return idx
            }
            return -1
        }

        @JvmStatic
        @Throws(IOException::class)
        fun copyStream(s: InputStream, buffer: ByteArrayOutputStream) {
            val bytes = ByteArray(8192)
            var n = s.read(bytes)
            // read returns -1 only at end of stream; a zero-byte read writes nothing and the loop
            // reads again.
            while (n >= 0) {
                buffer.write(bytes, 0, n)
                n = s.read(bytes)
            }
        }

        /** findViewByIdRecursive under the name the friend request rows use. */
        @JvmStatic
        fun findChildView(view: View, id: Int): View? = findViewByIdRecursive(view, id)

        @JvmStatic
        fun findViewByIdRecursive(view: View, id: Int): View? {
            // Only direct children are searched, in child order, each through its own subtree; the
            // view's own id is never matched, and a non-group view yields null.
            if (view is ViewGroup) {
                for (i in 0 until view.getChildCount()) {
                    val result = view.getChildAt(i).findViewById<View>(id)
                    if (result != null) return result
                }
            }
            return null
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun findNavController(view: View): y {
            // Walks from the view itself up each View parent. A tag holding a WeakReference is
            // dereferenced, and the nearest controller found wins.
            return generateSequence(view) { it.parent as? View }
                .mapNotNull { it.getTag(R.id.nav_controller_view_tag).let { t -> if (t is java.lang.ref.WeakReference<*>) t.get() else t } as? y }
                .firstOrNull()
                ?: throw IllegalStateException("View $view does not have a NavController set")
        }

        @JvmStatic
        fun getColumnIndexOrThrow(statement: c_2, name: String): Int {
            val idx = findColumnIndex(statement, name)
            if (idx >= 0) return idx

            // Reached only when both the plain and backtick forms are missing; the message lists
            // every column, comma-separated.
            val columnCount = statement.getColumnCount()
            val columnNames = ArrayList<String>(columnCount)
            for (i in 0 until columnCount) {
                columnNames.add(statement.getColumnName(i))
            }
            val availableColumns = columnNames.joinToString()

            throw IllegalArgumentException(
                "Column '$name' does not exist. Available columns: [$availableColumns]"
            )
        }

        @JvmStatic
        fun setDrawableTint(drawable: Drawable, color: Int) {
            drawable.setTint(color)
        }

        @JvmStatic
        fun isEndToEndHeader(name: String?): Boolean {
            // Comparison ignores case: the listed hop-by-hop names give false, and any other name,
            // including null, gives true.
            return !"Connection".equals(name, ignoreCase = true) &&
                !"Keep-Alive".equals(name, ignoreCase = true) &&
                !"Proxy-Authenticate".equals(name, ignoreCase = true) &&
                !"Proxy-Authorization".equals(name, ignoreCase = true) &&
                !"TE".equals(name, ignoreCase = true) &&
                !"Trailers".equals(name, ignoreCase = true) &&
                !"Transfer-Encoding".equals(name, ignoreCase = true) &&
                !"Upgrade".equals(name, ignoreCase = true)
        }

        @JvmStatic
        fun toRequestBody(
            contentLength: Int,
            contentType: p?,
            body: ByteArray
        ): okhttp3.RequestBody {
            // Throws when contentLength is negative or above body.size; a 10-byte array with
            // contentLength 4 sends only its first 4 bytes.
            checkOffsetAndCount(body.size.toLong(), 0, contentLength.toLong())
            return body.toRequestBody(contentType, 0, contentLength)
        }

        @JvmStatic
        fun setFontLineSpacing(editText: TextView, height: Int) {
            androidx.core.util.Preconditions.checkArgumentNonnegative(height)
            // This is the font's interline spacing in pixels. Height 24 against 20 adds 4 extra
            // pixels, height 16 adds -4, and equal values leave spacing alone.
            val fontMetrics = editText.paint.getFontMetricsInt(null)
            if (height != fontMetrics) {
                editText.setLineSpacing((height - fontMetrics).toFloat(), 1f)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readAllBytes(s: InputStream): ByteArray {
            // available() only sizes the starting capacity; the buffer still grows as copyStream
            // writes.
            val bufSize = Math.max(8192, s.available())
            val buffer = ByteArrayOutputStream(bufSize)
            copyStream(s, buffer)
            return buffer.toByteArray()
        }
    }

    override fun hashCode(): Int {
        return when (kind) {
            8 -> toString().hashCode()
            else -> super.hashCode()
        }
    }

    override fun toString(): String {
        return when (kind) {
            // kind is always 8 here, so this is the simple class name; simpleName is null for
            // anonymous classes, making !! throw.
            8 -> this::class.simpleName!!
            else -> super.toString()
        }
    }
}
