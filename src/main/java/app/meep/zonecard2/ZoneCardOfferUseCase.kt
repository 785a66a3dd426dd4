/*
 * Keeps the payment and zone card product data sources, the profile store and a fixed set of
 * accepted zone payment method types together for loading one offer for a zone card. Invoking the
 * use case hands this instance, the offer id and the zone card token's raw value to
 * ZoneCardLoadLambda and returns its result. OfferPaymentInfo carries a product, an optional zone
 * card and its list of payment methods.
 */
package app.meep.zonecard2

import app.auth.UserProfileStore
import app.meep.domain.models.paymentmethod.PaymentMethod
import app.meep.domain.models.paymentmethod.PaymentMethodToken
import app.meep.domain.models.paymentmethod.ZoneCardProduct
import app.meep.domain.models.paymentmethod.ZonePaymentMethod
import paymentcards.source.PaymentMethodDataSource
import paymentcards.source.ZoneCardProductDataSource

public class ZoneCardOfferUseCase(
    val paymentRepository: PaymentMethodDataSource,
    val zoneRepository: ZoneCardProductDataSource,
    val client: UserProfileStore
) {
    /**
     * Only these two zone payment method types are accepted.
     */
    val supportedTypes: Set<ZonePaymentMethod.Type> = setOf(
        ZonePaymentMethod.Type.CreditCard,
        ZonePaymentMethod.Type.TorbeRa
    )

    /** The offer [offerId] (from the products last loaded), the zone card [zoneCardToken] and the payment methods that pay it. */
    suspend operator fun invoke(zoneCardToken: PaymentMethodToken, offerId: String) =
        ZoneCardLoadLambda(this, offerId, zoneCardToken.value)()

    public class OfferPaymentInfo(
        public val product: ZoneCardProduct,
        public val zoneCard: PaymentMethod.ZoneCard?,
        public val paymentMethods: List<PaymentMethod>
    ) {

        public override fun toString(): String {
            return "OfferPaymentInfo(product=$product, zoneCard=$zoneCard, paymentMethods=$paymentMethods)"
        }

        public override fun hashCode(): Int {
            // Combines the three fields with multiplier 31: hash = (product*31 + zoneCard)*31 +
            // paymentMethods, where a null zone card counts as 0.
            return (product.hashCode() * 31 + (zoneCard?.hashCode() ?: 0)) * 31 + paymentMethods.hashCode()
        }

        public override fun equals(other: Any?): Boolean {
            // Equal when it is the same instance or all three fields are equal; paymentMethods
            // compares as lists, so the order of methods matters.
            return this === other || other is OfferPaymentInfo && product == other.product && zoneCard == other.zoneCard && paymentMethods == other.paymentMethods
        }
    }
}
