/*
 * Returns payment methods from a store and makes a remote call only when that store is empty. On
 * remote success, the data is written to the second store and the first store is read again, so
 * the answer comes from the first store, and a null there becomes NotFound. Any thrown exception
 * is logged and returned as an Unknown failure.
 */
package repository3

import app.logging.AppLogger
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.paymentmethod.ZonePaymentMethodWithPaymentMethods
import app.payment.ZonePaymentMethodStore

class FetchCachedLambda(
  private val cache: ZonePaymentMethodStore,
  private val service: PaymentMethodRepositoryImpl,
  private val key: String,
  private val onLoaded: ZonePaymentMethodStore,
) {
  suspend operator fun invoke(): Resource<Error, List<ZonePaymentMethodWithPaymentMethods>> {
    return try {
      val cached = cache.getPaymentMethods()
      // A non-null list, even an empty one, is served with no remote call.
      if (cached != null) {
        Resource.Success(cached)
      } else {
        when (
          val result =
            service.remoteSource.deletePaymentMethod(
              key,
              service.shouldCache,
            )
        ) {
          is Resource.Failure -> Resource.Failure(result.error)
          Resource.Loading -> Resource.Loading
          is Resource.Success -> {
            onLoaded.setPaymentMethods(result.data)
            val remote = cache.getPaymentMethods()
            if (remote != null) {
              Resource.Success(remote)
            } else {
              Resource.Failure(Error.NotFound)
            }
          }
        }
      }
    } catch (e: Exception) {
      AppLogger.instance.logThrowable(e)
      Resource.Failure(Error.Unknown(e))
    }
  }
}
