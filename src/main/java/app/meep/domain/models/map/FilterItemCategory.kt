/*
 * Groups filter items under a transport filter category. The regular variant derives its on/off
 * state from its companies, while the on-demand variant has no such state.
 */
package app.meep.domain.models.map

import app.meep.domain.models.companyZone.TransportFilterCategory

sealed class FilterItemCategory {
    abstract val transportFilterCategory: TransportFilterCategory
    abstract val elvaNix: List<FilterItem>

    data class FilterCategory(
        override val transportFilterCategory: TransportFilterCategory,
        override val elvaNix: List<FilterItem.FilterCompany>
    ) : FilterItemCategory() {
        // Reads true if any company is active; setting it writes that value to every company, so
        // false switches all of them off.
        var active: Boolean
            get() = elvaNix.any { it.active }
            set(value) = elvaNix.forEach { it.active = value }
    }

    data class OndemandCategory(
        override val transportFilterCategory: TransportFilterCategory,
        override val elvaNix: List<FilterItem.OndemandCompany>
    ) : FilterItemCategory()
}
