/*
 * Helpers for the screens: a letter table for the lesson, view updates from
 * TranslateRequest.lastText, and chat steps that fetch, show and speak replies. Results pass from
 * a TranslateRequest to these readers only through the shared lastText, so each reader must follow
 * the request that filled it.
 */
package translation

import all.language.translator.hub.filipinotoportuguesetranslator.*
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import java.net.URL
import java.net.URLEncoder
import java.util.Locale
import kotlinx.coroutines.*

// The Filipino alphabet: letter, example word, how the letter is said.
internal val alphabet = """
A aso ey
B bata bi
C Cebu si
D daga di
E eroplano i
F Filipino ef
G gatas dzi
H hipon eyts
I isda ay
J jeep dzey
K kabayo key
L langgam el
M manok em
N niyog en
Ñ piña enye
NG ngipin endzi
O oso o
P pusa pi
Q queso kyu
R relo ar
S saging es
T tasa ti
U ubas yu
V vinta vi
W walis dobolyu
X x-ray eks
Y yelo way
Z zipper zi
""".trim().lines().map { it.split(" ") }.associate { (letter, word, said) -> letter to (word to said) }

internal fun applyTranslatedText(view: TextView) {
    view.text = TranslateRequest.lastText
}

/**
 * Hides the progress bar only after the text is set; both steps touch views, so this needs the
 * main thread.
 */
internal fun applyTranslatedText(view: TextView, progressBar: ProgressBar) {
    applyTranslatedText(view)
    progressBar.visibility = View.GONE
}

internal suspend fun translateInto(text: String, view: TextView) = TextTranslateLoadTask(text, view).run()

/**
 * A letter missing from the table gives null and clears the view; e.g. "NG" gives "ngipin".
 */
internal suspend fun loadWord(letter: String, view: TextView) =
    withContext(Dispatchers.Main) { view.text = alphabet[letter]?.first }

/**
 * Takes a letter key despite the parameter name, e.g. "Ñ" gives "enye".
 */
internal suspend fun loadPhonetic(text: String, view: TextView) =
    withContext(Dispatchers.Main) { view.text = alphabet[text]?.second }

/**
 * The locale is set before each call, and QUEUE_ADD plays successive texts one after another
 * instead of cutting off the current one.
 */
private fun TextToSpeech.say(text: String, language: String) {
    setLanguage(Locale.forLanguageTag(language))
    speak(text, TextToSpeech.QUEUE_ADD, null, null)
}

/**
 * Shows the text left by the last TranslateRequest in the given row, marked successful, and speaks
 * it only when speak is set.
 */
internal fun speakAiReply(speak: Boolean, activity: AITextChatTranslateActivity, messageId: Int, language: String) {
    val text = TranslateRequest.lastText
    activity.updateMessage(messageId, TranslationResult(text, speak, true))
    if (speak) activity.tts.say(text, language)
}

/**
 * Blocking GET to serverUrl/chat/ with the text URL-encoded; a connection failure is thrown to the
 * caller by readText.
 */
internal fun requestChatReply(activity: AIVoiceChatTranslateActivity, text: String) =
    TranslationResult(URL("${Constants.serverUrl}/chat/${URLEncoder.encode(text, "UTF-8")}").readText(), false, true)

/**
 * The request must come first, because the spoken text is whatever it left in lastText.
 */
internal fun translateAndSpeak(text: String, speak: Boolean, activity: AIVoiceChatTranslateActivity, mode: Int, language: String) {
    TranslateRequest(mode, text, language)
    if (speak) activity.tts.say(TranslateRequest.lastText, language)
}
