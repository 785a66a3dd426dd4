/*
 * Binds one transport type to a toggle callback, so a switch that reports only its new boolean
 * also passes which type changed.
 */
package app.search.filters

import app.meep.domain.models.companyZone.TransportType

class OnTransportToggleChanged(
    private val onToggle:(TransportType,Boolean)->Unit,
    private val type: TransportType
) : (Boolean) -> Unit {
    override fun invoke(isSelected:Boolean) {
        onToggle(type,isSelected)
    }

}
