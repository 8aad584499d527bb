/*
 * Translates one block of text. Translate first checks the input, then shows the progress bar and
 * runs TextDetailsTranslateTask on the main dispatcher with the input, output, status and progress
 * views.
 */
package all.language.translator.hub.filipinotoportuguesetranslator

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.*
import kotlinx.coroutines.*
import translation.TextDetailsTranslateTask

class TextDetailsActivity : Activity() {
    val input by lazy { EditText(this) }
    val translate by lazy { Button(this).apply { text = "Translate"; setOnClickListener { translate() } } }
    val output by lazy { TextView(this) }
    val status by lazy { TextView(this) }
    val progress by lazy { ProgressBar(this).apply { visibility = View.GONE } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(column(input, translate, output, status, progress))
    }

    // The tasks need a first character.
    private fun translate() {
        // isBlank also rejects input that is only whitespace, e.g. three spaces; the field error
        // is set and the progress bar stays hidden.
        if (input.text.isBlank()) {
            input.error = "Enter some text"
            return
        }
        progress.visibility = View.VISIBLE
        MainScope().launch { TextDetailsTranslateTask(this@TextDetailsActivity, input, output, status, progress).run() }
    }
}
