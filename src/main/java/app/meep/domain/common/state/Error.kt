/*
 * Sealed hierarchy of failure kinds, letting callers handle API, domain, network, empty-body,
 * timeout, unauthorized, not-found, server and unknown errors exhaustively.
 */
package app.meep.domain.common.state

sealed class Error {

    data class Api(val timestamp: Long, val errors: List<MeepError>?) : Error() {
        /**
         * Only the first error is exposed; a null or empty list gives null, and message follows.
         */
        val mainError: MeepError?
            get() = errors?.firstOrNull()

        val message: String?
            get() = mainError?.message
    }

    data class Domain(
        val cause: DomainError,
        val message: String? = null,
        val exception: Exception? = null
    ) : Error()

    data class Network(val cause: Throwable) : Error()

    data class EmptyBody(val cause: Throwable) : Error()

    data object Timeout : Error()

    data object Unauthorized : Error()
    data object NotFound : Error()

    data class Server(val statusCode: Int) : Error()

    data class Unknown(val cause: Throwable) : Error()

}
