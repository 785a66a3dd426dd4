/*
 * Network response holding a name and its list of top-up options.
 */
package app.meep.remote.models.paymentmethod

internal data class NetworkTopUpOptionsResponse(
    val name: String,
    val topUpList: List<NetworkTopUpOption>
)
