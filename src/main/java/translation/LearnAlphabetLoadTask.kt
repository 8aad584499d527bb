package translation

import all.language.translator.hub.filipinotoportuguesetranslator.LearnAlphabetActivity
import android.widget.ProgressBar
import android.widget.TextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LearnAlphabetLoadTask(
    private val activity: LearnAlphabetActivity,
    private val item: AlphabetItem,
    private val wordView: TextView,
    private val letterView: TextView,
    private val saidView: TextView,
    private val portugueseView: TextView,
    private val letterPortugueseView: TextView,
    private val progressBar: ProgressBar
) {
    suspend fun run() {
        // Each step waits for the previous one. Steps two and four read letterView's text when
        // they start, while steps one and three use item.letter.
        withContext(Dispatchers.IO) { loadWord(item.letter, wordView) }
        withContext(Dispatchers.IO) { loadPhonetic(letterView.text.toString(), saidView) }
        withContext(Dispatchers.IO) { TextTranslateLoadTask(item.letter, portugueseView).run() }
        withContext(Dispatchers.IO) { TextTranslateProgressTask(letterView.text.toString(), letterPortugueseView, progressBar).run() }
    }
}
