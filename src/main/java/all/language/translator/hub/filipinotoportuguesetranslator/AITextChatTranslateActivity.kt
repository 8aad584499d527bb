/*
 * Sends typed text for translation and shows it as a chat. Each Send appends the user's text and a
 * "…" placeholder row, then runs a task on the IO dispatcher. When the Portuguese to Filipino box
 * is checked that task is AITextChatFallbackTask with "tl", otherwise AITextChatTranslateTask with
 * "pt". The task gets the placeholder's index and the Speak flag, and updateMessage later replaces
 * the placeholder with the result.
 */
package all.language.translator.hub.filipinotoportuguesetranslator

import android.app.Activity
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.widget.*
import kotlinx.coroutines.*
import translation.*

class AITextChatTranslateActivity : Activity() {
    lateinit var tts: TextToSpeech
    val input by lazy { EditText(this) }
    val toFilipino by lazy { CheckBox(this).apply { text = "Portuguese to Filipino" } }
    val speak by lazy { CheckBox(this).apply { text = "Speak" } }
    val send by lazy { Button(this).apply { text = "Send"; setOnClickListener { send() } } }
    val messages by lazy { column() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tts = TextToSpeech(this, null)
        setContentView(column(input, toFilipino, speak, send, messages))
    }

    private fun send() {
        val text = input.text.toString()
        val speak = speak.isChecked
        val filipino = toFilipino.isChecked
        addMessage(text)
        // The placeholder's index is its message id; it stays valid because rows are only ever
        // appended, e.g. the first send uses rows 0 and 1, the second rows 2 and 3.
        val replyId = addMessage("…")
        val activity = this
        MainScope().launch(Dispatchers.IO) {
            if (filipino) AITextChatFallbackTask(text, speak, activity, replyId, "tl").run()
            else AITextChatTranslateTask(text, speak, activity, replyId, "pt").run()
        }
    }

    private fun addMessage(text: String): Int {
        messages.addView(TextView(this).apply { this.text = text })
        return messages.childCount - 1
    }

    // Posts to the UI thread because it may be reached from the IO coroutine started in send.
    fun updateMessage(messageId: Int, result: TranslationResult) = runOnUiThread {
        (messages.getChildAt(messageId) as TextView).text = result.text
    }
}
