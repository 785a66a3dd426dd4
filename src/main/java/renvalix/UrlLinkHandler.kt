/*
 * Tracks taps on links in user information text. Each call logs exactly one event carrying the
 * selected index and the company zone's id and transport mode.
 */
package renvalix

import app.meep.domain.models.companyZone.CompanyZone
import app.tracking.events.OtgPpEvent
import app.tracking.events.TacEvent
import app.tracking.events.Tracker
import ui.UserInformationTextUrl

private class UrlLinkHandler(
    private val tracker: Tracker,
    private val selectedIndex: Int,
    private val companyZone: CompanyZone
) : (UserInformationTextUrl) -> Unit {
    override fun invoke(userInformationTextUrl: UserInformationTextUrl) {
        tracker.trackEvent(
            if (userInformationTextUrl == UserInformationTextUrl.PRIVACY_POLICY) {
                OtgPpEvent(selectedIndex, companyZone.id, companyZone.transportMode)
            } else {
                TacEvent(selectedIndex, companyZone.id, companyZone.transportMode)
            }
        )
    }
}
