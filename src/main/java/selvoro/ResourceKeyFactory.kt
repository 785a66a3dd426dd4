/*
 * Supplies Koin parameters holding the resource id, then the company zone id, for constructing the
 * view model.
 */
package selvoro

import app.meep.domain.models.companyZone.CompanyZoneId
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class ResourceKeyFactory(
    private val resourceId: String,
    private val companyZoneId: CompanyZoneId
) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder =
        parametersOf(resourceId, companyZoneId)
}
