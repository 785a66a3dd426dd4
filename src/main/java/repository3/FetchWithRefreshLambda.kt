/*
 * Loads payment methods like the cached variant, except that a true forceRefresh ignores the
 * stored list and asks the remote source to refresh. After a remote success, the data goes to the
 * second store and the answer is re-read from the first. Failure and Loading pass through
 * unchanged, and thrown exceptions are logged and mapped to Unknown.
 */
package repository3

import app.logging.AppLogger
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.paymentmethod.ZonePaymentMethodWithPaymentMethods
import app.payment.ZonePaymentMethodStore

class FetchWithRefreshLambda(
  private val cache: ZonePaymentMethodStore,
  private val forceRefresh: Boolean,
  private val service: PaymentMethodRepositoryImpl,
  private val key: String,
  private val onLoaded: ZonePaymentMethodStore,
) {
  suspend operator fun invoke(): Resource<Error, List<ZonePaymentMethodWithPaymentMethods>> {
    return try {
      val cached = cache.getPaymentMethods()
      // The stored list is used only when it is present and forceRefresh is false.
      if (cached != null && !forceRefresh) {
        Resource.Success(cached)
      } else {
        when (
          val result =
            service.remoteSource.refreshPaymentMethods(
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
