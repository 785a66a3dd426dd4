package app.meep.domain.common.state

import kotlinx.coroutines.flow.flow
import app.logging.AppLogger

fun <T> flowResource(block: suspend () -> Resource<T, Exception>) = flow {
    // Loading is emitted before block runs, so collectors always see it first.
    emit(Resource.Loading)
    // Only block is guarded; the emit stays outside the try, so an exception from the collector
    // is not caught and emitted again.
    val result = try {
        block()
    } catch (e: Exception) {
        AppLogger.instance.logThrowable(e)
        Resource.Failure(e)
    }
    emit(result)
}
