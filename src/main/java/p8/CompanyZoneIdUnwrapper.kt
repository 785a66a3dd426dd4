/*
 * Returns the raw string value wrapped by a CompanyZoneId.
 */
package p8

import app.meep.domain.models.companyZone.CompanyZoneId

object CompanyZoneIdUnwrapper : (CompanyZoneId) -> String {
    override fun invoke(it: CompanyZoneId): String = it.value
}
