/*
 * Wraps a PreauthFeeErrorHandler as a (String) -> Unit, forwarding each error string unchanged.
 */
package app.reserve.confirm

import app.search.flow.PreauthFeeErrorHandler

internal class ErrorMessageLambda(private val onError: PreauthFeeErrorHandler): (String) -> Unit {
    override fun invoke(error: String) {
        onError(error)
    }
}
