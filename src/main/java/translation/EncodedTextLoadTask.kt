/*
 * Lowercases the first character of the text, URL-encodes it as UTF-8 and builds a translation
 * request with it, then calls applyTranslatedText on the main thread with the view and progress
 * bar.
 */
package translation

import android.os.Build
import android.widget.ProgressBar
import android.widget.TextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

internal class EncodedTextLoadTask(
    private val text: String,
    private val view: TextView,
    private val progressBar: ProgressBar
) {
    suspend fun run() {
        // Needs non-empty text, since text[0] throws otherwise. Example: "Bom dia" becomes "bom
        // dia", then "bom+dia" after encoding.
        val processedText = text[0].lowercaseChar() + text.substring(1)

        val encodedText = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            URLEncoder.encode(processedText, StandardCharsets.UTF_8)
        } else {
            @Suppress("DEPRECATION")
            URLEncoder.encode(processedText, "UTF-8")
        }

        TranslateRequest(
            1,
            encodedText,
            "pt"
        )

        withContext(Dispatchers.Main) {
            applyTranslatedText(view, progressBar)
        }
    }
}
