/*
 * Turns zone payment methods into view objects and picks localized title and add-button strings
 * from each method type. Both string lookups match on the type without an else branch, so every
 * type must be covered.
 */
package app.common.mycard.ui.model

import android.content.Context

import app.meep.R
import app.meep.domain.models.paymentmethod.ZonePaymentMethod

/**
 * TorbeRa and MotionCard share the zone card title, and CreditCard and Unknown both fall back to
 * the generic payment methods string.
 */
fun ZonePaymentMethodView.localizedTitle(context: Context): String = context.getString(
    when (type) {
        is ZonePaymentMethod.Type.TorbeRa, is ZonePaymentMethod.Type.MotionCard -> R.string.zone_card_title
        ZonePaymentMethod.Type.CreditCard -> R.string.payment_methods
        ZonePaymentMethod.Type.VirtualizedTransportCard -> R.string.virtualized_card_title
        ZonePaymentMethod.Type.DigitalTransportCard -> R.string.digital_card_title
        ZonePaymentMethod.Type.AlsaPlusCard -> R.string.my_card_list_alsa_plus_title
        ZonePaymentMethod.Type.Unknown -> R.string.payment_methods
    }
)

/**
 * Unlike the title, TorbeRa and MotionCard get distinct add strings here, and Unknown falls back
 * to the generic add text.
 */
fun ZonePaymentMethodView.getAddText(context: Context): String = context.getString(
    when (type) {
        ZonePaymentMethod.Type.CreditCard -> R.string.add_payment_method
        is ZonePaymentMethod.Type.TorbeRa -> R.string.add_zaldevex_card
        is ZonePaymentMethod.Type.MotionCard -> R.string.add_zone_card
        ZonePaymentMethod.Type.VirtualizedTransportCard -> R.string.add_virtualized_card
        ZonePaymentMethod.Type.DigitalTransportCard -> R.string.add_digital_card
        ZonePaymentMethod.Type.AlsaPlusCard -> R.string.my_card_list_add_alsa_plus_card
        ZonePaymentMethod.Type.Unknown -> R.string.add
    }
)

/**
 * The card limit is read from the type, and deleteFromList is true only for CreditCard, so every
 * other type gives false.
 */
fun ZonePaymentMethod.toUi() = ZonePaymentMethodView(
    type = type,
    paymentMethodUpdateType = paymentMethodUpdateType,
    token = token,
    maxCardsCount = type.maxCardsCount,
    deleteFromList = type is ZonePaymentMethod.Type.CreditCard
)
