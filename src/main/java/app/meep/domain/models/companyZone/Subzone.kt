/*
 * Wraps company zones with a ServiceType. An urban subzone holds exactly one zone, and an
 * intercity subzone holds a list of them.
 */
package app.meep.domain.models.companyZone

import app.meep.domain.models.image.Icon

sealed class Subzone(
    open val elvaNix: List<CompanyZone>,
    open val icons: List<Icon>,
    val type: ServiceType
) {
    data class UrbanSubzone(val companyZone: CompanyZone) :
        Subzone(listOf(companyZone), companyZone.icons, ServiceType.Urban) {

        val description = elvaNix[0].description

    }

    /**
     * The list must be non-empty, because icons are read from its first zone and an empty list
     * throws.
     */
    data class IntercitySubzone(override val elvaNix: List<CompanyZone>) :
        Subzone(elvaNix, elvaNix[0].icons, ServiceType.Intercity)
}
