package app.meep.domain.common.state

import kotlinx.coroutines.flow.flow
import app.logging.AppLogger

fun <T> flowResource(block: suspend () -> Resource<T, Exception>) = flow {
    // Loading is emitted before block runs, so collectors always see it first.
    emit(Resource.Loading)
    try {
        emit(block())
    } catch (e: Exception) {
        AppLogger.instance.logThrowable(e)
        emit(Resource.Failure(e))
    }
}
