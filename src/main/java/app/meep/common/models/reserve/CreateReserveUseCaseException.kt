/*
 * Defines the failures that creating a reserve can raise, each pairing a log message with a string
 * resource that goes to the MeepException base. Being sealed, the hierarchy lets callers match
 * every case exhaustively. Each case exposes an optional ErrorCode: the cases built without
 * arguments leave it null, and the others take it from their constructor.
 */
package app.meep.common.models.reserve

import app.meep.R
import app.meep.domain.common.state.DomainError
import app.meep.domain.common.state.ErrorCode
import app.meep.domain.models.MeepException

/**
 * Subclasses supply only the message text and a resource id; the base keeps both.
 */
sealed class CreateReserveUseCaseException(
    message: String,
    messageResource: Int
) : MeepException(message, messageResource) {

    abstract val errorCode: ErrorCode?

    class UserVehicleNotAdded :
        CreateReserveUseCaseException("User vehicle not added", R.string.user_vehicle_not_added) {
        override var errorCode: ErrorCode? = null
            private set
    }

    class UserNotLoggedException :
        CreateReserveUseCaseException("User is not logged", R.string.auth_error_user_invalidated_from_session) {
        override var errorCode: ErrorCode? = null
            private set
    }

    /**
     * Both arguments have defaults, so a bare ReserveException() carries the generic message and
     * no error code.
     */
    class ReserveException(
        message: String = "Error reserving journey",
        override val errorCode: ErrorCode? = null
    ) : CreateReserveUseCaseException(message, R.string.booking_error_generic)

    class PaymentMethodNotFoundException :
        CreateReserveUseCaseException("Payment method not found", R.string.payment_method_not_found) {
        override var errorCode: ErrorCode? = null
            private set
    }

    class PreReserveExpired(message: String, override val errorCode: ErrorCode? = null) :
        CreateReserveUseCaseException(message, R.string.error_pre_reserve_expired)

    class NoVehiclesAvailable(message: String, override val errorCode: ErrorCode? = null) :
        CreateReserveUseCaseException(message, R.string.not_vehicles_available_dialog_message)

    /**
     * This is the only case that also implements DomainError, so it can be handled as a domain
     * error as well as an exception.
     */
    class LowBalance(message: String, override val errorCode: ErrorCode? = null) :
        CreateReserveUseCaseException(message, R.string.booking_error_not_enough_balance), DomainError
}
