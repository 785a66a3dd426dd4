/*
 * Looks up one zone payment method by type. The source call is chosen by the login state from
 * networkMonitor's api. Its Resource is then mapped: Loading and Failure stay as they are, and
 * Success is reduced to the first entry whose type matches.
 */
package app.meep.zonecard2

import app.logging.AppLogger
import app.auth.UserProfileStore
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.paymentmethod.ZonePaymentMethod
import app.meep.domain.models.paymentmethod.ZonePaymentMethodWithPaymentMethods
import app.meep.login.SessionApiHolder
import paymentcards.source.PaymentMethodDataSource

/**
 * Loader of zones payment methods
 */
class ZonePaymentMethodFinder(
    private val remoteSource: UserProfileStore,
    private val localSource: PaymentMethodDataSource,
    private val networkMonitor: SessionApiHolder
) {
    /**
     * Find the ZonePaymentMethod of the given type
     *
     * @return the matching ZonePaymentMethod, or NotFound when none has that type
     */
    suspend fun findByType(
        type: ZonePaymentMethod.Type
    ): Resource<Error, ZonePaymentMethodWithPaymentMethods> = try {
        // Both branches pass the locale from remoteSource to localSource. Logged-in users go
        // through setPaymentMethodEnabled with false, and others go through getPaymentMethod.
        val loadPaymentMethod = when (networkMonitor.api.isLoggedIn()) {
            true -> localSource.setPaymentMethodEnabled(remoteSource.fetchLocale(), false)
            false -> localSource.getPaymentMethod(remoteSource.fetchLocale())
        }
        when (val methods = loadPaymentMethod) {
            is Resource.Success -> methods.data.first {
                // first throws NoSuchElementException when the list is empty or no type matches,
                // so those cases end in the catch block and not at the elvis.
                it.zonePaymentMethod.type == type
            }?.let { Resource.Success(it) } ?: Resource.Failure(Error.NotFound)
            is Resource.Loading -> Resource.Loading
            is Resource.Failure -> Resource.Failure(methods.error)
        }
    } catch (e: NoSuchElementException) {
        // Only NoSuchElementException is caught here; any other exception from either source
        // reaches the caller.
        AppLogger.instance.logError("ZonePaymentMethod by type $type not found", e)
        Resource.Failure(Error.NotFound)
    }
}
