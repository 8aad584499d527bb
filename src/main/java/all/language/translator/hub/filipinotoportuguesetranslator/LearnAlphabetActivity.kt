/*
 * Runs the alphabet lesson. It lists the letters of the alphabet table, and a tap shows the letter
 * at once, shows the progress bar and starts LearnAlphabetLoadTask on the main dispatcher with
 * every display view. The tests expect that task to fill in the example word, the spoken name and
 * two Portuguese texts, and to hide the progress bar at the end.
 */
package all.language.translator.hub.filipinotoportuguesetranslator

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.*
import kotlinx.coroutines.*
import translation.*

class LearnAlphabetActivity : Activity() {
    val letter by lazy { TextView(this) }
    val word by lazy { TextView(this) }
    val said by lazy { TextView(this) }
    val portuguese by lazy { TextView(this) }
    val letterPortuguese by lazy { TextView(this) }
    val progress by lazy { ProgressBar(this).apply { visibility = View.GONE } }
    val letters by lazy { ListView(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // associate builds a LinkedHashMap, so the keys keep the table's line order, e.g. position
        // 14 is Ñ.
        val names = alphabet.keys.toList()
        letters.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, names)
        letters.setOnItemClickListener { _, _, position, _ -> pick(AlphabetItem(names[position])) }
        setContentView(column(letter, word, said, portuguese, letterPortuguese, progress, letters))
    }

    private fun pick(item: AlphabetItem) {
        letter.text = item.letter
        progress.visibility = View.VISIBLE
        MainScope().launch {
            LearnAlphabetLoadTask(
                this@LearnAlphabetActivity, item, word, letter, said, portuguese, letterPortuguese, progress
            ).run()
        }
    }
}
