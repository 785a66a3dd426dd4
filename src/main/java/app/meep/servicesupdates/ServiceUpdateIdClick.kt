/*
 * A click handler that passes the captured update's id to the selection callback each time it is
 * invoked.
 */
package app.meep.servicesupdates

import app.meep.domain.models.serviceUpdate.ServiceUpdate

class ServiceUpdateIdClick(
    private val onIdSelected: (String) -> Unit,
    private val update: ServiceUpdate
) : () -> Unit {
    override fun invoke() {
        onIdSelected.invoke(update.id)
    }
}
