/*
 * Network form of a card: customer number plus its additional data.
 */
package app.meep.remote.models.paymentmethod

internal data class NetworkAlsaPlusCard(
    val customerNumber: String,
    val additionalData: NetworkAdditionalData
)
