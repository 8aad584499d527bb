/*
 * Shared settings: the default language code and the base URL that TranslateRequest and
 * requestChatReply build on.
 */
package translation

object Constants {
    const val defaultLanguage = "pt"

    /**
     * Written by the tests and read by requests running on IO threads.
     */
    @Volatile
    var serverUrl = "http://localhost:8080"
}
