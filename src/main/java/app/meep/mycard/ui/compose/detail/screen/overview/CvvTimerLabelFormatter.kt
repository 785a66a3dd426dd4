/*
 * Turns a count of remaining seconds into the timer label of the CVV reveal button.
 */
package app.meep.mycard.ui.compose.detail.screen.overview

import android.content.Context
import app.meep.R

internal class CvvTimerLabelFormatter(
    private val context: Context,
) : (Long) -> String {
    /**
     * The seconds go in as text, so 30 becomes "30" in the label.
     */
    override fun invoke(seconds: Long): String =
        context.getString(
            R.string.card_detail_overview_reveal_cvv_timer_button_label,
            seconds.toString(),
        )
}
