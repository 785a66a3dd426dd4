/*
 * Serializable map filter entries of two kinds: toggleable company filters and on-demand
 * companies. Both share an id, name, icons and an optional promotion. FilterCompany's active flag
 * is mutable yet still part of its data-class equality, so toggling it changes equals and
 * hashCode.
 */
package app.meep.domain.models.map

import app.meep.domain.models.Icon
import app.meep.domain.models.promotions.Promotion
import java.io.Serializable

sealed class FilterItem : Serializable {
    abstract val id: String
    abstract val name: String
    abstract val icons: List<Icon>
    abstract val promotion: Promotion?

    data class FilterCompany(
        override val id: String,
        override val name: String,
        var active: Boolean,
        override val icons: List<Icon>,
        override val promotion: Promotion?
    ) : FilterItem()

    /**
     * Has no active flag; it records instead whether it is valid for disabled passengers.
     */
    data class OndemandCompany(
        override val id: String,
        override val name: String,
        override val icons: List<Icon>,
        val validForDisabledPassengers: Boolean,
        override val promotion: Promotion?
    ) : FilterItem()
}
