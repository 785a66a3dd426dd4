/*
 * Defines Resource, a three-state value (Loading, Failure, Success), and the helpers built on it.
 * Suspend builders and flow builders wrap work in Resources and usually emit Loading before the
 * result. Extension functions read, map and chain single values, and Flow operators do the same
 * for each emitted element. Several builders log caught exceptions through AppLogger.instance
 * before turning them into Failure.
 */
package app.meep.domain.common.state

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flattenConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transform
import app.logging.AppLogger


/**
 * Both type parameters are covariant, so Loading, typed as Resource<Nothing, Nothing>, can stand
 * in for any Resource without copying.
 */
sealed class Resource<out F, out S> {
    data object Loading : Resource<Nothing, Nothing>()

    data class Failure<F>(val error: F) : Resource<F, Nothing>()

    data class Success<S>(val data: S) : Resource<Nothing, S>()
}

inline fun <reified T> flowResource(
    crossinline block: suspend () -> Resource<Throwable, T>
): Flow<Resource<Throwable, T>> = flow {
    emit(Resource.Loading as Resource<Throwable, T>)

    val result: Resource<Throwable, T> = try {
        block()

    } catch (throwable: Throwable) {
        AppLogger.instance.logThrowable(throwable)

        Resource.Failure(throwable)
    }

    emit(result)
}

inline fun <reified T> flowNewResource(
    crossinline block: suspend () -> Resource<Error, T>
): Flow<Resource<Error, T>> = flow {
    emit(Resource.Loading)

    emit(block())
}

/**
 * Returns Success with the block's value, or a logged Failure for any Exception; no Loading state
 * is produced.
 */
suspend inline fun <T>resource(block: suspend () -> T): Resource<Exception, T> {
    return try {
        Resource.Success(block())
    } catch (error: Exception) {
        AppLogger.instance.logThrowable(error)

        Resource.Failure(error)
    }
}

/**
 * Returns null for Loading and Failure alike, and also when Success holds null, so those cases
 * cannot be told apart.
 */
fun <F, S> Resource<F, S>.successOrNull(): S? {
    return when (this) {
        is Resource.Success -> data
        else -> null
    }
}

/**
 * Loading and Failure throw IllegalStateException, whose message contains the resource's toString.
 */
fun <F, S> Resource<F, S>.successOrThrow(): S {
    return when (this) {
        is Resource.Success -> data
        else -> error("Expected success data but $this was found")
    }
}

/**
 * Exactly one of the three lambdas runs, and its value is the result.
 */
inline fun <F, S, R> Resource<F, S>.transform(
    mapLoading: () -> R,
    mapSuccess: (S) -> R,
    mapFailure: (F) -> R
): R {
    return when (this) {
        is Resource.Loading -> mapLoading()
        is Resource.Success -> mapSuccess(data)
        is Resource.Failure -> mapFailure(error)
    }
}

/**
 * Two independent checks run in order: first exactly one of isLoading or isNotLoading, then
 * isSuccess or isFailure. A Failure therefore calls isNotLoading before isFailure, and Loading
 * calls only isLoading.
 */
inline fun <F, S> Resource<F, S>.fold(
    isLoading: () -> Unit = {},
    isNotLoading: () -> Unit = {},
    isSuccess: (S) -> Unit,
    isFailure: (F) -> Unit
) {
    when (this) {
        is Resource.Loading -> isLoading()
        else -> isNotLoading()
    }

    when (this) {
        is Resource.Success -> isSuccess(data)
        is Resource.Failure -> isFailure(error)
        else -> Unit
    }
}

/**
 * resource2 is looked at only when resource1 is Success, so a Failure in resource1 hides any state
 * of resource2. isNotLoading can fire twice: with two Successes the calls are isNotLoading,
 * isNotLoading, isSuccess. If resource1 is Success and resource2 is Loading, the calls are
 * isNotLoading then isLoading, with no result callback.
 */
inline fun <F, S1, S2> combineFold(
    resource1: Resource<F, S1>,
    resource2: Resource<F, S2>,
    isSuccess: (S1, S2) -> Unit,
    isFailure: (F) -> Unit,
    isLoading: () -> Unit = {},
    isNotLoading: () -> Unit = {}
) {
    when (resource1) {
        is Resource.Loading -> isLoading()
        else -> isNotLoading()
    }

    when (resource1) {
        is Resource.Success -> {
            val data1 = resource1.data

            when (resource2) {
                is Resource.Loading -> isLoading()
                else -> isNotLoading()
            }

            when (resource2) {
                is Resource.Success -> {
                    val data2 = resource2.data

                    isSuccess(data1, data2)
                }

                is Resource.Failure -> isFailure(resource2.error)

                else -> Unit
            }
        }

        is Resource.Failure -> isFailure(resource1.error)

        else -> Unit
    }
}

/**
 * Same short-circuit chain as the two-resource version, extended to resource3. The first resource
 * that is not Success decides the outcome, and isNotLoading runs once per Success reached.
 */
inline fun <F, S1, S2, S3> combineFold(
    resource1: Resource<F, S1>,
    resource2: Resource<F, S2>,
    resource3: Resource<F, S3>,
    isSuccess: (S1, S2, S3) -> Unit,
    isFailure: (F) -> Unit,
    isLoading: () -> Unit = {},
    isNotLoading: () -> Unit = {}
) {
    when (resource1) {
        is Resource.Loading -> isLoading()
        else -> isNotLoading()
    }

    when (resource1) {
        is Resource.Success -> {
            val data1 = resource1.data

            when (resource2) {
                is Resource.Loading -> isLoading()
                else -> isNotLoading()
            }

            when (resource2) {
                is Resource.Success -> {
                    val data2 = resource2.data

                    when (resource3) {
                        is Resource.Loading -> isLoading()
                        else -> isNotLoading()
                    }

                    when (resource3) {
                        is Resource.Success -> {
                            val data3 = resource3.data

                            isSuccess(data1, data2, data3)
                        }

                        is Resource.Failure -> isFailure(resource3.error)

                        else -> Unit
                    }
                }

                is Resource.Failure -> isFailure(resource2.error)

                else -> Unit
            }
        }

        is Resource.Failure -> isFailure(resource1.error)

        else -> Unit
    }
}

/**
 * Loading is returned unchanged, and the unchecked cast only reinterprets its Nothing type
 * parameters.
 */
@Suppress("UNCHECKED_CAST")
inline fun <F, F2, S, S2> Resource<F, S>.map(
    mapData: (S) -> S2,
    mapError: (F) -> F2
): Resource<F2, S2> {
    return when (this) {
        is Resource.Loading -> this

        is Resource.Success -> {
            Resource.Success(mapData(data))
        }

        is Resource.Failure -> {
            Resource.Failure(mapError(error))
        }
    } as Resource<F2, S2>
}

/**
 * Only the success value changes; Failure is rebuilt with the same error.
 */
@Suppress("UNCHECKED_CAST")
inline fun <F, S, S2> Resource<F, S>.mapSuccess(
    map: (S) -> S2): Resource<F, S2> {

    return when (this) {
        is Resource.Loading -> this
        is Resource.Success -> Resource.Success(map(data))
        is Resource.Failure -> Resource.Failure(error)
    } as Resource<F, S2>
}

/**
 * A null from map turns a Success into Failure(onNull()). With the default, Success(x) mapped to
 * null becomes Failure(Error.NotFound).
 */
@Suppress("UNCHECKED_CAST")
inline fun <S, S2> Resource<Error, S>.mapSuccess(
    onNull: () -> Error = { Error.NotFound },
    map: (S) -> S2?): Resource<Error, S2> {

    return when (this) {
        is Resource.Loading -> this
        is Resource.Success -> {
            when (val d = map(data)) {
                null -> Resource.Failure(onNull())
                else -> Resource.Success(d)
            }
        }
        is Resource.Failure -> Resource.Failure(error)
    } as Resource<Error, S2>
}

/**
 * Mirror of mapSuccess, transforming only the error value.
 */
@Suppress("UNCHECKED_CAST")
inline fun <F, F2, S> Resource<F, S>.mapFailure(
    map: (F) -> F2): Resource<F2, S> {

    return when (this) {
        is Resource.Loading -> this
        is Resource.Success -> Resource.Success(data)
        is Resource.Failure -> Resource.Failure(map(error))
    } as Resource<F2, S>
}

val <F, S> Resource<F, S>.isLoading: Boolean
    get() = this is Resource.Loading

val <F, S> Resource<F, S>.isSuccess: Boolean
    get() = this is Resource.Success

val <F, S> Resource<F, S>.isFailure: Boolean
    get() = this is Resource.Failure

/**
 * Runs block only for Success as a side effect and returns the same receiver, so calls can be
 * chained.
 */
inline fun <F, S> Resource<F, S>.ifSuccess(block: (S) -> Unit): Resource<F, S> {
    return apply {
        when (this) {
            is Resource.Success -> block(data)
            else -> Unit
        }
    }
}

inline fun <F, S> Resource<F, S>.ifFailure(block: (F) -> Unit): Resource<F, S> {
    return apply {
        when (this) {
            is Resource.Failure -> block(error)
            else -> Unit
        }
    }
}

/**
 * Runs block for both Loading and Success.
 */
inline fun <F, S> Resource<F, S>.ifNotFailure(block: () -> Unit): Resource<F, S> {
    return apply {
        when (this) {
            is Resource.Failure -> Unit
            else -> block()
        }
    }
}

/**
 * Hands the Loading object itself to block.
 */
inline fun <F, S> Resource<F, S>.ifLoading(block: (Resource.Loading) -> Unit): Resource<F, S> {
    return apply {
        when (this) {
            is Resource.Loading -> block(this)
            else -> Unit
        }
    }
}

/**
 * Returns null for Loading and Success, and also when Failure holds a null error.
 */
fun <F, S> Resource<F, S>.failureOrNull(): F? {
    return when (this) {
        is Resource.Failure -> error
        else -> null
    }
}

/**
 * Like flowResource, but block returns a plain value that is wrapped in Success, and only
 * Exceptions are caught and logged.
 */
inline fun <reified T>resourceFlow(
    crossinline block: suspend () -> T
): Flow<Resource<Exception, T>> = flow {
    emit(Resource.Loading)

    val result: Resource<Exception, T> = try {
        Resource.Success(block())
        
    } catch (exception: Exception) {
        AppLogger.instance.logThrowable(exception)

        Resource.Failure(exception)
    }

    emit(result)
}

/**
 * Nothing as the success type lets the result be assigned to any Resource with a matching failure
 * type.
 */
fun <F> F.asFailure(): Resource<F, Nothing> = Resource.Failure(this)

fun <T : Any?> T.asSuccess(): Resource<Nothing, T> {
    return Resource.Success(this)
}

/**
 * A Failure returned by block passes through untouched. Only a thrown Exception is logged and
 * converted through mapFailure, and an exception from mapFailure itself propagates.
 */
suspend inline fun <F, S> resourceCatching(
    block: suspend () -> Resource<F, S>,
    mapFailure: suspend (Exception) -> F
): Resource<F, S> {
    return try {
        block()
    } catch (exception: Exception) {
        AppLogger.instance.logThrowable(exception)

        Resource.Failure(mapFailure(exception))
    }
}

/**
 * Skips Loading and Failure elements. collectLatest cancels an action that is still running when a
 * newer Success arrives, and the call suspends until the upstream flow completes.
 */
suspend fun <F, S> Flow<Resource<F, S>>.collectLatestSuccess(
    action: suspend (S) -> Unit
) {
    filterIsInstance<Resource.Success<S>>()
        .collectLatest { data ->
            action(data.data)
        }
}

/**
 * Each element is mapped on its own; Loading and Success are re-typed by the cast without being
 * rebuilt.
 */
inline fun <reified F, reified F2, reified S> Flow<Resource<F, S>>.mapFailure(
    crossinline map: (F) -> F2
): Flow<Resource<F2, S>> {
    return this.map {
        @Suppress("UNCHECKED_CAST")
        when (it) {
            is Resource.Loading -> it

            is Resource.Success -> it

            is Resource.Failure -> {
                Resource.Failure(map(it.error))
            }
        } as Resource<F2, S>
    }
}

/**
 * Each upstream element becomes an inner flow, and flattenConcat collects these one after another.
 * An inner flow from transformation that never completes therefore blocks every later upstream
 * element. Loading and Failure become single-element flows.
 */
inline fun <reified F, reified S, reified S2> Flow<Resource<F, S>>.transformSuccess(
    crossinline transformation: suspend (S) -> Flow<Resource<F, S2>>
): Flow<Resource<F, S2>> {
    return transform {
        val innerFlow = when (it) {
            is Resource.Loading -> flowOf(Resource.Loading)

            is Resource.Success -> transformation(it.data)

            is Resource.Failure -> {
                @Suppress("UNCHECKED_CAST")
                flowOf(Resource.Failure(it.error) as Resource<F, S2>)
            }
        }

        emit(innerFlow)
    }.flattenConcat()
}

/**
 * The suspend map runs once per Success element; other states are forwarded by cast.
 */
inline fun <reified F, reified S, reified S2> Flow<Resource<F, S>>.mapSuccess(
    crossinline map: suspend (S) -> S2
): Flow<Resource<F, S2>> {
    return this.map {
        @Suppress("UNCHECKED_CAST")
        when (it) {
            is Resource.Loading -> it

            is Resource.Success -> {
                Resource.Success(map(it.data))
            }

            is Resource.Failure -> {
                it
            }
        } as Resource<F, S2>
    }
}

/**
 * block runs before the element goes downstream, and onEach forwards the original element whatever
 * the when evaluates to.
 */
inline fun <reified F, reified S> Flow<Resource<F, S>>.onEachSuccess(
    crossinline block: suspend (S) -> Unit
): Flow<Resource<F, S>> {
    return onEach {
        @Suppress("UNCHECKED_CAST")
        when (it) {
            is Resource.Loading -> it

            is Resource.Success -> {
                block(it.data)
                it
            }

            is Resource.Failure -> it
        } as Resource<F, S>
    }
}

/**
 * Same as onEachSuccess, but block receives the error of each Failure.
 */
inline fun <reified F, reified S> Flow<Resource<F, S>>.onEachFailure(
    crossinline block: suspend (F) -> Unit
): Flow<Resource<F, S>> {
    return onEach {
        @Suppress("UNCHECKED_CAST")
        when (it) {
            is Resource.Loading -> it

            is Resource.Success -> it

            is Resource.Failure -> {
                block(it.error)
                it
            }
        } as Resource<F, S>
    }
}

/**
 * Upstream Loading and Failure are dropped, so the collector only sees states from the inner
 * flows. Each new Success cancels the inner flow of the previous one.
 */
inline fun <reified F, reified S, reified S2> Flow<Resource<F, S>>.flatMapLatestSuccess(
    crossinline map: (S) -> Flow<Resource<F, S2>>
): Flow<Resource<F, S2>> {
    return filterSuccess()
        .flatMapLatest { data ->
            map(data)
        }
}

/**
 * resource1 takes precedence. For example, (Loading, Failure(e)) gives Loading, while (Success(1),
 * Success("a")) gives Success(Pair(1, "a")).
 */
fun <F, S1, S2> combinedResource(
    resource1: Resource<F, S1>,
    resource2: Resource<F, S2>
): Resource<F, Pair<S1, S2>> {
    return when (resource1) {
        is Resource.Loading -> Resource.Loading

        is Resource.Success -> {
            when (resource2) {
                is Resource.Loading -> Resource.Loading

                is Resource.Success -> {
                    Resource.Success(Pair(resource1.data, resource2.data))
                }

                is Resource.Failure -> Resource.Failure(resource2.error)
            }
        }

        is Resource.Failure -> Resource.Failure(resource1.error)
    }
}

/**
 * mapNotNull also drops Success elements whose data is null.
 */
inline fun <reified F, reified S> Flow<Resource<F, S>>.filterSuccess(): Flow<S> {
    return mapNotNull { value ->
        when (value) {
            is Resource.Success -> value.data

            else -> null
        }
    }
}
