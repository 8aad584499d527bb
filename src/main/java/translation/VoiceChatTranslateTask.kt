/*
 * Shows loading, fetches a chat reply for the text on an IO thread, then hides loading and adds
 * the reply as a message; any exception hides loading and adds an error message instead.
 */
package translation

import all.language.translator.hub.filipinotoportuguesetranslator.AIVoiceChatTranslateActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class VoiceChatTranslateTask(
    private val activity: AIVoiceChatTranslateActivity,
    private val text: String
) {
    suspend fun run() {
        try {
            activity.showLoading()

            val response = withContext(Dispatchers.IO) {
                requestChatReply(activity, text)
            }

            activity.hideLoading()

            activity.addMessage(response.text, false)
        } catch (e: Exception) {
            activity.hideLoading()

            activity.addMessage(
                "Error: Could not get a response.",
                false
            )
        }
    }
}
