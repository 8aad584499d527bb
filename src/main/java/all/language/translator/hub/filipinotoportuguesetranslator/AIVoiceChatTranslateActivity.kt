/*
 * Runs a spoken chat. Talk opens the platform speech recognizer, and the first recognized phrase
 * is shown as the user's row and passed to VoiceChatTranslateTask on the main dispatcher. Rows
 * added through addMessage that are not from the user also start VoiceChatTranslateSequence with
 * language "tl", index 0 and flag true. showLoading and hideLoading only toggle the progress bar
 * and are not called within this class.
 */
package all.language.translator.hub.filipinotoportuguesetranslator

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent.*
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.*
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.*
import translation.*

class AIVoiceChatTranslateActivity : Activity() {
    lateinit var tts: TextToSpeech
    val talk by lazy { Button(this).apply { text = "Talk"; setOnClickListener { listen() } } }
    val loading by lazy { ProgressBar(this).apply { visibility = View.GONE } }
    val messages by lazy { column() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tts = TextToSpeech(this, null)
        setContentView(column(talk, loading, messages))
    }

    private fun listen() =
        startActivityForResult(Intent(ACTION_RECOGNIZE_SPEECH).putExtra(EXTRA_LANGUAGE_MODEL, LANGUAGE_MODEL_FREE_FORM), 1)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Returns without adding anything when there is no result intent or its result list is
        // missing or empty.
        val text = data?.getStringArrayListExtra(EXTRA_RESULTS)?.firstOrNull() ?: return
        addMessage(text, true)
        MainScope().launch { VoiceChatTranslateTask(this@AIVoiceChatTranslateActivity, text).run() }
    }

    fun showLoading() { loading.visibility = View.VISIBLE }

    fun hideLoading() { loading.visibility = View.GONE }

    // Replies are read out; a failed read-out is printed and dropped.
    fun addMessage(text: String, fromUser: Boolean) {
        messages.addView(TextView(this).apply { this.text = text })
        if (fromUser) return
        // Wraps the reply in a Kotlin Ref.ObjectRef, the holder type the sequence takes.
        val reply = Ref.ObjectRef<String>().apply { element = text }
        MainScope().launch {
            // A failure inside the sequence is caught here, so it cannot crash the main scope's
            // coroutine.
            runCatching { VoiceChatTranslateSequence(this@AIVoiceChatTranslateActivity, reply, 0, true, "tl").run() }
                .onFailure(Throwable::printStackTrace)
        }
    }
}
