/*
 * Robolectric tests that drive each screen against a local HTTP server. That server answers
 * /lang/text with "[lang] text" and /chat/text with "You said: text". start points serverUrl at it
 * before creating the activity, and until idles the main looper and polls, because the work runs
 * in coroutines, some on IO threads. The failure cases point serverUrl at port 1 on localhost,
 * where connections are refused.
 */
package translation

import all.language.translator.hub.filipinotoportuguesetranslator.*
import android.app.Activity
import android.content.Intent
import android.os.Looper.getMainLooper
import android.speech.RecognizerIntent.*
import android.view.View.GONE
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAdView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

/**
 * Started lazily on first use and shared by every test in the process.
 */
private val server by lazy { StandInServer.start() }

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private inline fun <reified T : Activity> start(): T {
        Constants.serverUrl = server
        return Robolectric.buildActivity(T::class.java).setup().get()
    }

    private fun until(done: () -> Boolean) {
        // Gives up after 200 rounds of 25 ms, about five seconds.
        repeat(200) {
            shadowOf(getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        fail()
    }

    /**
     * Gives "null" for a missing child, so polling an index not yet added just keeps waiting.
     */
    private fun ViewGroup.text(i: Int) = "${(getChildAt(i) as TextView?)?.text}"

    @Test
    fun textDetails() {
        val a = start<TextDetailsActivity>()
        a.translate.performClick()
        assertEquals("Enter some text", "${a.input.error}")
        a.input.setText("Bola azul")
        a.translate.performClick()
        until { a.progress.visibility == GONE }
        // Both views are expected to hold the lowercased text tagged with pt.
        assertEquals("[pt] bola azul" to "[pt] bola azul", "${a.output.text}" to "${a.status.text}")
    }

    @Test
    fun textChatBothWaysAndFailure() {
        val a = start<AITextChatTranslateActivity>()
        a.speak.isChecked = true
        a.input.setText("Bom dia")
        a.send.performClick()
        // Each send adds two rows, so the reply of the n-th send sits at index 2n−1: 1, 3, 5 and
        // 7.
        until { a.messages.text(1) == "[pt] Bom dia" }
        a.toFilipino.isChecked = true
        a.send.performClick()
        until { a.messages.text(3) == "[tl] Bom dia" }
        Constants.serverUrl = "http://127.0.0.1:1"
        a.send.performClick()
        until { a.messages.text(5) == "Translation failed" }
        a.toFilipino.isChecked = false
        a.send.performClick()
        until { a.messages.text(7) == "Translation failed" }
        // The failed sends were not spoken, so only the two successful replies are in the spoken
        // list.
        assertEquals(listOf("[pt] Bom dia", "[tl] Bom dia"), shadowOf(a.tts).spokenTextList)
    }

    @Test
    fun voiceChatAndFailure() {
        val a = start<AIVoiceChatTranslateActivity>()
        val talk = {
            a.talk.performClick()
            val request = shadowOf(a).nextStartedActivityForResult.intent
            shadowOf(a).receiveResult(request, Activity.RESULT_OK, Intent().putStringArrayListExtra(EXTRA_RESULTS, arrayListOf("Kumusta")))
        }
        talk()
        // One spoken entry is expected for Filipino and one for Portuguese.
        until { shadowOf(a.tts).spokenTextList.size == 2 }
        assertEquals("You said: Kumusta", a.messages.text(1))
        assertEquals(listOf("[tl] You said: Kumusta", "[pt] You said: Kumusta"), shadowOf(a.tts).spokenTextList)
        Constants.serverUrl = "http://127.0.0.1:1"
        talk()
        // The second exchange's reply is row 3, and loading must end hidden even after the
        // failure.
        until { a.messages.text(3) == "Error: Could not get a response." }
        assertEquals(GONE, a.loading.visibility)
    }

    @Test
    fun alphabet() {
        val a = start<LearnAlphabetActivity>()
        // One entry for each of the table's 28 lines, which include Ñ and NG.
        assertEquals(28, a.letters.adapter.count)
        a.letters.performItemClick(null, 14, 0)
        until { a.progress.visibility == GONE }
        val shown = listOf(a.letter, a.word, a.said, a.portuguese, a.letterPortuguese)
        // Both Portuguese views are expected to show the lowercased letter tagged with pt.
        assertEquals(listOf("Ñ", "piña", "enye", "[pt] ñ", "[pt] ñ"), shown.map { "${it.text}" })
    }

    @Test
    fun historyAd() {
        val container = start<TextHistoryListActivity>().findViewById<ViewGroup>(2131230980)
        assertNotNull((container.getChildAt(0) as NativeAdView).nativeAd)
    }
}
