/*
 * On each call, wraps the stored token text in a zone token and passes it with the zone ID to
 * create.
 */
package app.meep.torbera

import app.meep.domain.models.paymentmethod.ZonePaymentMethodToken
import app.meep.torbera.ZonePaymentInfoSingletons

internal class ZoneTokenLambda(
    private val tokenValue: String,
    private val zoneId: String,
) : () -> Any? {

    override fun invoke(): Any? = ZonePaymentInfoSingletons.create(
        ZonePaymentMethodToken(tokenValue),
        zoneId,
    )
}
