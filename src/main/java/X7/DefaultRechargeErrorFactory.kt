package X7

import retrofit2.Retrofit

/**
 * Same shape as the buy-product factory: each call builds a new Retrofit.Builder.
 */
object DefaultRechargeErrorFactory : () -> Retrofit.Builder {
    override fun invoke(): Retrofit.Builder {
        return Retrofit.Builder()
    }
}
