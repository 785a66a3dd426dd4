/*
 * Click action that reports the transport type of the item at a given position, read at click
 * time.
 */
package app.ui.transit

import app.meep.domain.models.companyZone.TransportType

class SelectTransportLambda(
    private val callback: (TransportType) -> Unit,
    private val transports: List<TransportFilterUI>,
    private val index: Int,
) : () -> Unit {

    override fun invoke() = callback(transports[index].type)
}
