/*
 * Calls translateAndSpeak twice in a row on IO threads for one voice chat request, first with the
 * given language and then with Constants.defaultLanguage.
 */
package translation

import all.language.translator.hub.filipinotoportuguesetranslator.AIVoiceChatTranslateActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class VoiceChatTranslateSequence(
    private val activity: AIVoiceChatTranslateActivity,
    private val request: Ref.ObjectRef<String>,
    private val mode: Int,
    private val speak: Boolean,
    private val language: String
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            // request is a shared reference, so each step reads element when it starts and sees
            // any change made in between.
            translateAndSpeak(request.element, speak, activity, mode, language)
        }
        // Starts only after the first step returns. This step uses Constants.defaultLanguage, not
        // the language passed in.
        withContext(Dispatchers.IO) {
            translateAndSpeak(request.element, speak, activity, mode, Constants.defaultLanguage)
        }
    }
}
