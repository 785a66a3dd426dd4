/*
 * Converts the network card-with-status model into the domain CardWithStatus, mapping each
 * nullable part only when it is present.
 */
@file:JvmName("NetworkCardWithStatusKt")

package app.meep.remote.models.paymentmethod

import app.meep.domain.models.paymentmethod.CardStatus
import app.meep.domain.models.paymentmethod.CardWithStatus

/**
 * Only the two listed codes map to a status. Any other string, including lowercase forms, becomes
 * null rather than failing.
 */
private fun String.toCardStatus(): CardStatus? = when (this) {
    "CREATED" -> CardStatus.CREATED
    "SECRET_CODE_REQUIRED" -> CardStatus.SECRET_CODE_REQUIRED
    else -> null
}

/**
 * A null cardData skips toCardData, so expiry parsing errors can arise only when card data is
 * present.
 */
public fun NetworkCardWithStatus.toCardWithStatus(): CardWithStatus = CardWithStatus(
        status = status?.toCardStatus(),
        cardData = cardData?.toCardData(),
        additionalData = additionalData?.toCardAdditionalData()
    )
