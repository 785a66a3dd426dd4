/*
 * Copies the network card additional data field by field into the domain CardAdditionalData,
 * keeping a null url as null.
 */
@file:JvmName("NetworkCardAdditionalDataKt")

package app.meep.remote.models.paymentmethod

import app.meep.domain.models.paymentmethod.CardAdditionalData

public fun NetworkCardAdditionalData.toCardAdditionalData(): CardAdditionalData =
    CardAdditionalData(
        uuid = uuid,
        url = url
    )
