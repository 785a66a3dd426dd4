/*
 * Formats a minute count through the lock_end_title resource, passing the number as text.
 */
package lordetra

import android.content.Context
import app.meep.R

internal class MinutesLabelFormatter(val context: Context) : (Long) -> String {
    override fun invoke(minutes: Long): String = context.getString(R.string.lock_end_title, "$minutes")

}
