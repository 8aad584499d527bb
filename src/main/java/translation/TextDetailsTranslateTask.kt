/*
 * Runs two steps on IO threads, the second starting only after the first returns: translateInto
 * fills outputView from inputView's text, then EncodedTextLoadTask gets that text with statusView
 * and the progress bar.
 */
package translation

import all.language.translator.hub.filipinotoportuguesetranslator.TextDetailsActivity
import android.widget.ProgressBar
import android.widget.TextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TextDetailsTranslateTask(
    private val activity: TextDetailsActivity,
    private val inputView: TextView,
    private val outputView: TextView,
    private val statusView: TextView,
    private val progressBar: ProgressBar
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            translateInto(inputView.text.toString(), outputView)
        }
        withContext(Dispatchers.IO) {
            // inputView's text is read again here and must be non-empty, or EncodedTextLoadTask
            // throws on its first character.
            EncodedTextLoadTask(inputView.text.toString(), statusView, progressBar).run()
        }
    }
}
