/*
 * Holds the default filter set, containing every TransportFilterCategory entry.
 */
package transit.filter

import app.meep.domain.models.companyZone.TransportFilterCategory

object TransportFilterSets {

    val defaultFilterCategories =
        TransportFilterCategory.entries.toSet() + TransportFilterCategory.OnDemand
}
