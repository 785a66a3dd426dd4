package paymentcards.impl

import app.meep.domain.common.state.Error
import app.meep.domain.models.paymentmethod.torbeRa.TorbeRaError

/**
 * Rewrites API errors that concern the card number into the Zaldevex IncorrectNumber domain error;
 * every other error is returned unchanged.
 */
fun Error.mapCardError(): Error {
    return if (this is Error.Api) {
        // A card issue is reported when any argument of any API error names "cardNumber" or
        // "idCard"; null error lists and null args count as empty, so such errors pass through
        // unchanged.
        val hasIdCardIssue = !(errors ?: emptyList())
            .flatMap { it.args ?: emptyList() }
            .none {
                it in listOf("cardNumber", "idCard")
            }
        if (hasIdCardIssue) {
            Error.Domain(TorbeRaError.IncorrectNumber)
        } else {
            this
        }
    } else {
        this
    }
}
