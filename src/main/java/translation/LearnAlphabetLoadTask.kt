package translation

import all.language.translator.hub.filipinotoportuguesetranslator.LearnAlphabetActivity
import android.widget.ProgressBar
import android.widget.TextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LearnAlphabetLoadTask(
    private val activity: LearnAlphabetActivity,
    private val item: AlphabetItem,
    private val view0: TextView,
    private val view1: TextView,
    private val view2: TextView,
    private val view3: TextView,
    private val view4: TextView,
    private val progressBar: ProgressBar
) {
    suspend fun run() {
        // Each step waits for the previous one. Steps two and four read view1's text when they
        // start, while steps one and three use item.letter.
        withContext(Dispatchers.IO) { loadWord(item.letter, view0) }
        withContext(Dispatchers.IO) { loadPhonetic(view1.text.toString(), view2) }
        withContext(Dispatchers.IO) { TextTranslateLoadTask(item.letter, view3).run() }
        withContext(Dispatchers.IO) { TextTranslateProgressTask(view1.text.toString(), view4, progressBar).run() }
    }
}
