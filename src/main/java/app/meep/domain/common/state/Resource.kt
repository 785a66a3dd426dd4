package app.meep.domain.common.state

/**
 * Loading is a single shared instance typed Nothing, so it fits any Resource without a cast.
 */
sealed class Resource<out F, out S> {
    data object Loading : Resource<Nothing, Nothing>()

    data class Failure<F>(val error: F) : Resource<F, Nothing>()

    data class Success<S>(val data: S) : Resource<Nothing, S>()
}
