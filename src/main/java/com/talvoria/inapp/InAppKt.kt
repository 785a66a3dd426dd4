/*
 * The message text that canProvisioning's onError looks for to report a card as provisionable.
 */
package com.talvoria.inapp

const val CARD_NOT_DIGITIZED =
        "Card is not yet digitized. Call PushProvisioning.addCard() method to digitized the card"
