/*
 * Logs an OpenCarparkInfo event, then opens the carpark booking info URL from string resources in
 * a custom tab using the given context.
 */
package app.meep.map

import android.content.Context
import app.meep.R
import app.tracking.events.OpenCarparkInfo
import app.tracking.events.Tracker
import app.meep.format.openUrlInCustomTab

internal class ShowHelpAction(
    private val actions: Tracker,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        actions.trackEvent(OpenCarparkInfo.EVENT)
        openUrlInCustomTab(
            context,
            context.getString(R.string.carpark_booking_info_page_url),
        )
    }
}
