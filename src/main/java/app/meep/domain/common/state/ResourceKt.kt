/*
 * Turns a suspending call into a flow of Resource states and chains further flows onto its
 * successes. resourceFlow emits Loading, then Success or a logged Failure; transformSuccess
 * forwards Loading and Failure and expands each Success.
 */
@file:JvmName("ResourceKt")

package app.meep.domain.common.state

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import app.logging.AppLogger

inline fun <reified T> resourceFlow(crossinline block: suspend () -> T): Flow<Resource<T>> =
    flow {
        emit(Resource.Loading)
        try {
            val resource = Resource.Success(block())
            emit(resource)
        } catch (e: Exception) {
            AppLogger.instance.logThrowable(e)
            emit(Resource.Failure(e))
        }
    }

inline fun <reified T, R> Flow<Resource<T>>.transformSuccess(crossinline transformation: suspend (T) -> Flow<R>): Flow<Resource<R>> =
    flow {
        collect { resource ->
            when (resource) {
                is Resource.Loading ->
                    emit(Resource.Loading)
                is Resource.Success ->
                    emitAll(transformation(resource.data))
                is Resource.Failure ->
                    emit(Resource.Failure(resource.error))
            }
        }
    }
