/*
 * Picks Flex only when showPin is exactly true. False or null gives Card, and the other fields are
 * not used.
 */
@file:JvmName("NetworkZaldevexTypeKt")

package app.meep.remote.models.paymentmethod

import app.meep.domain.models.paymentmethod.ZaldevexType

fun NetworkZaldevexType.toZaldevexType() =
    if (this.showPin == true) ZaldevexType.Flex
    else ZaldevexType.Card
