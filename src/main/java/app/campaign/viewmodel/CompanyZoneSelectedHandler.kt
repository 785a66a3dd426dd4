/*
 * Records a BottomSheetMelteViaFilter event with the chosen company zone id and the selected
 * resource's ids.
 */
package app.campaign.viewmodel

import app.meep.domain.models.MeepResource
import app.tracking.events.BottomSheetMelteViaFilter
import app.tracking.events.Tracker

final class CompanyZoneSelectedHandler(
    private val tracker: Tracker,
    private val selectedResource: MeepResource.Item,
) : (String) -> Unit {
    override fun invoke(companyZoneId: String) {
        // Only a Group carries ids. For any other item itemIds is null, and toString() then sends
        // the text "null".
        val itemIds = (selectedResource as? MeepResource.Item.Group)?.ids
        val bottomSheetMelteViaFilter =
            BottomSheetMelteViaFilter(resourceIds = itemIds.toString(), czId = companyZoneId)
        tracker.trackEvent(bottomSheetMelteViaFilter)
    }
}
