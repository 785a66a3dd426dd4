/*
 * Links a zone card to a payment method by asking the payment method data source to authorize the
 * payment method token, passing the user's locale and the zone card token.
 */
package app.meep.zonecard2

import app.auth.UserProfileStore
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.paymentmethod.CardWithStatus
import paymentcards.source.PaymentMethodDataSource

public class ZoneCardLinker(
    private val client: UserProfileStore,
    private val repository: PaymentMethodDataSource
) {

    public suspend fun linkZoneCard(zoneCardToken: String, paymentMethodToken: String): Resource<Error, CardWithStatus> {
        val locale = client.getLocale()
        // The second argument is always null here; the data source's Resource, failures included,
        // is returned as it is.
        return repository.authorizePayment(paymentMethodToken, null, locale, zoneCardToken)
    }
}
