package X7

import retrofit2.Retrofit

/**
 * Function object that yields a fresh Retrofit.Builder on every call, used as the default error.
 */
object DefaultBuyProductErrorFactory : () -> Retrofit.Builder {
    override fun invoke(): Retrofit.Builder {
        return Retrofit.Builder()
    }
}
