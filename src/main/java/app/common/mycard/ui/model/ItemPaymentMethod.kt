/*
 * Models every row of a payment-method list as a sealed hierarchy, so a `when` over it can cover
 * every kind of row. Each row exposes an id, a view type and a zone payment-method token.
 * EmptyPaymentMethod wraps only a zone view, Title wraps a zone paired with its payment method,
 * and the Card subtypes pair a zone view with a payment method view of a narrowed type. Ids and
 * tokens are read lazily from the wrapped objects.
 */
package app.common.mycard.ui.model

import app.meep.common.models.cards.PaymentMethodView
import paymentmethods.ZonePaymentMethodWithPaymentMethod

sealed class ItemPaymentMethod {

    /**
     * For Card rows the id is the payment method's token, so the same card in two zones yields
     * equal ids.
     */
    abstract val id: String

    abstract val viewType: ItemPaymentMethodType

    abstract val zonePaymentMethodToken: String

    data class EmptyPaymentMethod(
        val zonePaymentMethod: ZonePaymentMethodView
    ) : ItemPaymentMethod() {

        /**
         * Computed once on first read; as a body property it is left out of the data class's
         * equals, hashCode and toString, which depend only on zonePaymentMethod.
         */
        override val id by lazy { zonePaymentMethod.token }

        /**
         * Plain initialised field, so each instance stores its constant view type.
         */
        override val viewType = ItemPaymentMethodType.TYPE_EMPTY_PAYMENT_METHOD

        override val zonePaymentMethodToken by lazy { zonePaymentMethod.token }
    }

    // Item Title
    data class Title(
        val zonePaymentMethodWithPaymentMethod: ZonePaymentMethodWithPaymentMethod
    ) : ItemPaymentMethod() {

        override val id by lazy { zonePaymentMethodWithPaymentMethod.paymentMethod.token }

        override val viewType = ItemPaymentMethodType.TYPE_TITLE

        override val zonePaymentMethodToken by lazy { zonePaymentMethodWithPaymentMethod.paymentMethod.token }
    }

    /**
     * Cards
     */
    sealed class Card : ItemPaymentMethod() {

        /**
         * Declared on Card so callers can read the zone and payment method of any card row without
         * matching its subtype.
         */
        abstract val zonePaymentMethodView: ZonePaymentMethodView

        abstract val paymentMethod: PaymentMethodView

        data class ZoneCard(
            override val zonePaymentMethodView: ZonePaymentMethodView,
            override val paymentMethod: PaymentMethodView.ZoneCardView,
        ) : Card() {

            override val id by lazy { paymentMethod.token }

            override val viewType = ItemPaymentMethodType.TYPE_ZONE_CARD

            override val zonePaymentMethodToken by lazy { zonePaymentMethodView.token }
        }

        data class VirtualizedCard(
            override val zonePaymentMethodView: ZonePaymentMethodView,
            override val paymentMethod: PaymentMethodView.VirtualizedTransportCardView,
        ) : Card() {

            override val id by lazy { paymentMethod.token }

            override val viewType = ItemPaymentMethodType.TYPE_VIRTUALIZED_CARD

            override val zonePaymentMethodToken by lazy { zonePaymentMethodView.token }
        }

        data class DigitalCard(
            override val zonePaymentMethodView: ZonePaymentMethodView,
            override val paymentMethod: PaymentMethodView.DigitalTransportCardView,
        ) : Card() {

            override val id by lazy { paymentMethod.token }

            override val viewType = ItemPaymentMethodType.TYPE_DIGITAL_CARD

            override val zonePaymentMethodToken by lazy { zonePaymentMethodView.token }
        }

        data class AlsaPlusCard(
            override val zonePaymentMethodView: ZonePaymentMethodView,
            override val paymentMethod: PaymentMethodView.AlsaPlusCardView,
        ) : Card() {

            override val id by lazy { paymentMethod.token }

            override val viewType = ItemPaymentMethodType.TYPE_ALSA_PLUS_CARD

            override val zonePaymentMethodToken by lazy { zonePaymentMethodView.token }
        }

        /**
         * Accepts any PaymentMethodView, including the narrower types above, so the caller must
         * pick the specific card class when one applies.
         */
        data class PaymentMethod(
            override val zonePaymentMethodView: ZonePaymentMethodView,
            override val paymentMethod: PaymentMethodView,
        ) : Card() {

            override val id by lazy { paymentMethod.token }

            override val viewType = ItemPaymentMethodType.TYPE_PAYMENT_METHOD

            /**
             * Reads the token from the zone view, not from the payment method, so it can differ
             * from id.
             */
            override val zonePaymentMethodToken by lazy { zonePaymentMethodView.token }
        }
    }
}
