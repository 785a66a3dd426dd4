/*
 * Top-up failures as exceptions; Unknown wraps any other underlying throwable.
 */
package app.meep.domain.models.exception

sealed class TopUpError : Exception() {
    object IncorrectPaymentMethod : TopUpError()
    object IncorrectTopUpOption : TopUpError()
    data class Unknown(val throwable: Throwable) : TopUpError()
}
