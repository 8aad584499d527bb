/*
 * Builds a vertical LinearLayout holding the given views in argument order; with none, it starts
 * empty.
 */
package all.language.translator.hub.filipinotoportuguesetranslator

import android.app.Activity
import android.view.View
import android.widget.LinearLayout

fun Activity.column(vararg views: View) = LinearLayout(this).apply {
    orientation = LinearLayout.VERTICAL
    views.forEach(::addView)
}
