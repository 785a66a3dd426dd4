/*
 * A singleton function that returns a company zone's id; the lazy row uses it both for item keys
 * and to drop zones with a repeated id.
 */
package meltevia

import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.companyZone.CompanyZoneId

/**
 * Mapper that extracts the zone id.
 */
internal object CompanyZoneIdMapper : Function1<CompanyZone, CompanyZoneId> {
    override fun invoke(companyZone: CompanyZone): CompanyZoneId {
        return companyZone.id
    }
}
