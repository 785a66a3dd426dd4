package app.continuations

import app.logging.AppLogger
import app.meep.domain.common.state.Error

/**
 * Turns an exception caught in a use case into the domain's unknown error, after logging it.
 */
object ErrorMapper {

    fun toUnknownError(logger: AppLogger, t: Throwable, tag: Throwable): Error {
        logger.logThrowable(tag)
        return Error.Unknown(t)
    }
}
