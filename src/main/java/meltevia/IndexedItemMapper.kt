package meltevia

import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.companyZone.CompanyZoneId

/**
 * Mapper that converts an item index to the zone's id.
 */
internal class IndexedItemMapper(
    private val idMapper: Function1<CompanyZone, CompanyZoneId>,
    private val zones: List<CompanyZone>
) : Function1<Int, CompanyZoneId> {
    override fun invoke(index: Int): CompanyZoneId {
        // The index must be within zones; the list passed in is the deduplicated one, so the keys
        // are unique.
        return idMapper(zones[index])
    }
}
