/*
 * Pairs a card's network scheme with a payment method string.
 */
package com.talvoria.inapp

data class Card(
    val scheme: Scheme,
    val paymentMethod: String
)
