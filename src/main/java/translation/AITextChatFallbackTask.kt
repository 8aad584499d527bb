/*
 * Builds a translation request for the chat text and, if that succeeds, hands the message to
 * speakAiReply on the main thread; a thrown exception instead marks the message failed.
 */
package translation

import all.language.translator.hub.filipinotoportuguesetranslator.AITextChatTranslateActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AITextChatFallbackTask(
    private val text: String,
    private val speak: Boolean,
    private val activity: AITextChatTranslateActivity,
    private val messageId: Int,
    private val language: String
) {
    suspend fun run() {
        try {
            TranslateRequest(
                0,
                text,
                "tl"
            )
        } catch (e: Exception) {
            // Keeps the speak flag, and run returns before any speech starts.
            activity.updateMessage(
                messageId,
                TranslationResult("Translation failed", speak, false)
            )

            e.printStackTrace()
            return
        }

        withContext(Dispatchers.Main) {
            speakAiReply(speak, activity, messageId, language)
        }
    }
}
