/*
 * Context extensions that build preset CardItemUI values for the digital and virtualized transport
 * cards. Each reads its title and message from string resources and leaves all other fields at
 * their defaults.
 */
package app.meep.common.models.cards

import android.content.Context
import app.meep.R
import app.meep.domain.models.paymentmethod.ZonePaymentMethod

/**
 * Strings are resolved on each call, so they follow the receiving Context's current configuration.
 */
fun Context.getDigitalCard(): CardItemUI =
    CardItemUI(
        zonePaymentMethodType = ZonePaymentMethod.Type.DigitalTransportCard,
        title = getString(R.string.digital_subscription),
        firstTextMessage = getString(R.string.digital_subscription_message)
    )

fun Context.getVirtualizedCard(): CardItemUI =
    CardItemUI(
        zonePaymentMethodType = ZonePaymentMethod.Type.VirtualizedTransportCard,
        title = getString(R.string.virtualized_card),
        firstTextMessage = getString(R.string.virtualized_card_message)
    )
