/*
 * Bundles status, card data and extra data; any part may be null.
 */
package app.meep.domain.models.paymentmethod

data class CardWithStatus(
    val status: CardStatus?,
    val cardData: CardData?,
    val additionalData: CardAdditionalData?
)
