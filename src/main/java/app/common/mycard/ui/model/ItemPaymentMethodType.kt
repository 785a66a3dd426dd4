/*
 * Seven row kinds for payment method lists: titles, empty placeholders and card variants.
 */
package app.common.mycard.ui.model

enum class ItemPaymentMethodType {
    TYPE_TITLE,
    TYPE_ZONE_CARD,
    TYPE_PAYMENT_METHOD,
    TYPE_EMPTY_PAYMENT_METHOD,
    TYPE_VIRTUALIZED_CARD,
    TYPE_DIGITAL_CARD,
    TYPE_ALSA_PLUS_CARD
}
