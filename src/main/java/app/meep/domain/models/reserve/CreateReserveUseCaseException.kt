/*
 * Groups the failures reserve creation can raise in one sealed hierarchy, so a when over them can
 * be exhaustive. Some subtypes fix their message, others take it from the caller, and
 * ReserveException has a default.
 */
package app.meep.domain.models.reserve

import app.meep.domain.common.state.DomainError

sealed class CreateReserveUseCaseException(message: String) : Exception(message) {
    class ReserveException(message: String = "Error reserving journey") : CreateReserveUseCaseException(message)
    class UserNotLoggedException : CreateReserveUseCaseException("User is not logged")
    class PaymentMethodNotFoundException : CreateReserveUseCaseException("Payment method not found")
    class NoVehiclesAvailableException(message: String) : CreateReserveUseCaseException(message)
    class PreReserveExpiredException(message: String) : CreateReserveUseCaseException(message)
    /**
     * Only this subtype also implements DomainError, so it can be handled wherever a DomainError
     * is expected.
     */
    class LowBalanceException(message: String) : CreateReserveUseCaseException(message), DomainError
    class UserVehicleNotAddedException : CreateReserveUseCaseException("User vehicle not added")
}
