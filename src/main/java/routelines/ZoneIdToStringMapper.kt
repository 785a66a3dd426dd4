/*
 * Maps a zone id to its raw value, for route strings and lookups.
 */
package routelines

import app.meep.domain.models.companyZone.CompanyZoneId

internal object ZoneIdToStringMapper : (CompanyZoneId) -> String {
    override fun invoke(zone: CompanyZoneId): String = zone.value
}
