/*
 * Does a blocking GET to serverUrl/lang/text inside the constructor and stores the reply body in
 * the shared lastText. Readers such as applyTranslatedText and speakAiReply take the result from
 * there, so they must run after construction.
 */
package translation

import java.net.URL
import java.net.URLEncoder

internal class TranslateRequest(mode: Int, text: String, lang: String) {
    init {
        // Mode 1 puts the text into the path as given; any other mode URL-encodes it as UTF-8.
        val q = if (mode == 1) text else URLEncoder.encode(text, "UTF-8")
        lastText = URL("${Constants.serverUrl}/$lang/$q").readText()
    }

    companion object {
        @Volatile
        var lastText = ""
    }
}

data class TranslationResult(val text: String, val speak: Boolean, val success: Boolean)

data class AlphabetItem(val letter: String)
