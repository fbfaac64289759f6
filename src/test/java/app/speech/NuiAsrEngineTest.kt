/*
 * Runs NuiAsrEngine under Robolectric against a NativeNui whose next recognition result the test
 * can set. The first test checks that a successful start leads to a FinalResultEvent carrying that
 * text. The second feeds extractResult raw strings and checks which ones give the text, an empty
 * string or null.
 */
package app.speech

import app.repository.AsrCredential
import com.alibaba.idst.nui.NativeNui
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Speech recognition for the voice call: the engine opens the recorder, feeds the SDK and reports what it heard. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NuiAsrEngineTest {
    @Test
    fun continuousRecognitionReportsTheRecognisedText() = runBlocking {
        val engine = NuiAsrEngine(RuntimeEnvironment.getApplication())
        // UNDISPATCHED runs the collector at once up to its first suspension, so it is already
        // subscribed to events when start is called.
        val result = async(start = CoroutineStart.UNDISPATCHED) {
            engine.events.filterIsInstance<FinalResultEvent>().first()
        }
        // Set before start so the engine's recognition yields this text.
        NativeNui.setNextResult("打开空调")
        assertTrue(engine.start(AsrCredential(0L, "asr-token", "app-key"), true))
        // The timeout turns a missing event into a failure after 5 s instead of a hung test.
        assertEquals("打开空调", withTimeout(5_000) { result.await() }.text)
        // Ends the dialog started above so recognition does not keep running after the test.
        engine.nui.cancelDialog()
        Unit
    }

    @Test
    fun resultPayloadIsReadFromItsJson() {
        assertEquals("你好世界。", NuiAsrEngine.extractResult("{\"payload\":{\"result\":\"你好世界。\"}}"))
        // A payload without a result gives an empty string; text that is not JSON, or JSON with no
        // payload, gives null.
        assertEquals("", NuiAsrEngine.extractResult("{\"payload\":{}}"))
        assertNull(NuiAsrEngine.extractResult("not json"))
        assertNull(NuiAsrEngine.extractResult("{\"header\":{}}"))
    }
}
