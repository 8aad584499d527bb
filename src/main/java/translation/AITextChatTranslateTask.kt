/*
 * Builds a translation request with target "pt" for a chat message, then passes the message ID,
 * speak flag and language to speakAiReply; an exception while building the request replaces the
 * message with a failure result instead.
 */
package translation

import all.language.translator.hub.filipinotoportuguesetranslator.AITextChatTranslateActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AITextChatTranslateTask(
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
                "pt"
            )
        } catch (e: Exception) {
            // A failed request marks the message as failed and returns.
            activity.updateMessage(
                messageId,
                TranslationResult("Translation failed", speak, false)
            )

            e.printStackTrace()
            return
        }

        // Runs on the main thread once the request succeeded.
        withContext(Dispatchers.Main) {
            // speakAiReply receives the same speak flag that a failure result would carry.
            speakAiReply(speak, activity, messageId, language)
        }
    }
}
