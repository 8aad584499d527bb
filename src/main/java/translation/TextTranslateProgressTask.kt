/*
 * Prepares text for a translation request by lowercasing its first character and URL-encoding it,
 * then calls applyTranslatedText on the main thread with the view and progress bar.
 */
package translation

import android.os.Build
import android.widget.ProgressBar
import android.widget.TextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

internal class TextTranslateProgressTask(
    private val text: String,
    private val view: TextView,
    private val progressBar: ProgressBar
) {
    suspend fun run() {
        // Empty text throws here. Example: "Casa azul" becomes "casa azul", encoded as
        // "casa+azul".
        val processedText = text[0].lowercaseChar() + text.substring(1)

        val encodedText = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            URLEncoder.encode(processedText, StandardCharsets.UTF_8)
        } else {
            @Suppress("DEPRECATION")
            URLEncoder.encode(processedText, "UTF-8")
        }

        TranslateRequest(
            mode = 1,
            text = encodedText,
            lang = "pt"
        )

        withContext(Dispatchers.Main) {
            applyTranslatedText(view, progressBar)
        }
    }
}
