/*
 * Lowercases the text's first character, URL-encodes it as UTF-8, builds a translation request and
 * then calls applyTranslatedText on the main thread with only the target view, no progress bar.
 */
package translation

import android.os.Build
import android.widget.TextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

internal class TextTranslateLoadTask(
    private val text: String,
    private val view: TextView
) {
    suspend fun run() {
        val processedText = text[0].lowercaseChar() + text.substring(1)

        // Below API 33 the charset-name overload is used; both encode as UTF-8.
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
            applyTranslatedText(view)
        }
    }
}
