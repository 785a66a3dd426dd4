package tracking

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.format.rememberTracker
import app.tracking.events.PpTacEvent
import app.tracking.events.TacEvent
import app.tracking.events.Tracker

/** A reserve leg's action events, sent through the app's tracker with the leg's index and company zone. */
class ScreenEvents(private val tracker: Tracker) {
    /** The operator's terms ticked. */
    fun trackTermsAccepted(index: Int, companyZone: CompanyZone) =
        tracker.trackEvent(PpTacEvent(index, companyZone.id, companyZone.transportMode))

    /** A link of the operator's terms opened. */
    fun trackLegalLinkOpened(index: Int, companyZone: CompanyZone) =
        tracker.trackEvent(TacEvent(index, companyZone.id, companyZone.transportMode))

    /** The airport information opened: no event of its own stands in the app's events, so nothing is sent. */
    fun trackAirportInfo() = Unit
}

@Composable
fun rememberScreenEvents(): ScreenEvents {
    val tracker = rememberTracker()
    return remember(tracker) { ScreenEvents(tracker) }
}
