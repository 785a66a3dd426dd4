/*
 * Helpers for the Error-typed Resource: one reads the main error code of an API error. The other
 * two map a success value and turn any Exception thrown while mapping into a Failure built by
 * ErrorMapper.toUnknownError.
 */
package app.meep.domain.common.state

import app.continuations.ErrorMapper
import app.logging.AppLogger

// Placeholder error values
val fakeMeepError = MeepError(ErrorCode(""), "", "", "", "", emptyList())

/**
 * Carries the placeholder fakeMeepError as its only entry in the list.
 */
val fakeApiError = Error.Api(0L, listOf(fakeMeepError))

/**
 * Only Error.Api yields a code, taken from its mainError; every other Error subtype gives null.
 */
fun Error.errorCodeOrNull(): ErrorCode? {
    return (this as? Error.Api)?.mainError?.id
}

/**
 * Loading passes through, and Failure is rebuilt so only the success type changes. An Exception
 * from map becomes a Failure, while Throwables that are not Exceptions still propagate.
 */
@Suppress("TooGenericExceptionCaught")
inline fun <S, S2> Resource<Error, S>.mapSuccessCatching(
    map: (S) -> S2,
): Resource<Error, S2> =
    try {
        when (this) {
            is Resource.Loading -> Resource.Loading
            is Resource.Failure -> Resource.Failure(error)
            is Resource.Success -> Resource.Success(map(data))
        }
    } catch (e: Exception) {
        // The caught exception is passed in both argument positions of toUnknownError.
        Resource.Failure(ErrorMapper.toUnknownError(AppLogger.instance, e, e))
    }

/**
 * Unlike mapSuccessCatching, map returns a whole Resource, so a Success can turn into Failure or
 * Loading.
 */
@Suppress("TooGenericExceptionCaught")
inline fun <S, S2> Resource<Error, S>.flatMapSuccess(
    map: (S) -> Resource<Error, S2>,
): Resource<Error, S2> =
    try {
        when (this) {
            is Resource.Loading -> Resource.Loading
            is Resource.Failure -> Resource.Failure(error)
            is Resource.Success -> map(data)
        }
    } catch (e: Exception) {
        Resource.Failure(ErrorMapper.toUnknownError(AppLogger.instance, e, e))
    }
