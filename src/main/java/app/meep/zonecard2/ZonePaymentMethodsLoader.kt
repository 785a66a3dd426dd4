/*
 * Loads the zone payment methods shown to the user, choosing the source call by login state in the
 * same way as ZonePaymentMethodFinder. It then drops entries of Unknown type. Loading and Failure
 * pass through unchanged; only Success is filtered, and a verbose log notes when anything was
 * removed.
 */
package app.meep.zonecard2

import app.logging.AppLogger
import app.auth.UserProfileStore
import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import app.meep.domain.models.paymentmethod.ZonePaymentMethod
import app.meep.domain.models.paymentmethod.ZonePaymentMethodWithPaymentMethods
import app.meep.login.SessionApiHolder
import paymentcards.source.PaymentMethodDataSource

/**
 * Loader of zones payment methods
 */
class ZonePaymentMethodsLoader(
    private val remoteSource: UserProfileStore,
    private val localSource: PaymentMethodDataSource,
    private val networkMonitor: SessionApiHolder
) {
    /**
     * Load all ZonePaymentMethods required to this app
     *
     * @return list of ZonePaymentMethods without the ones of unknown type
     */
    suspend fun loadVisibleMethods(): Resource<Error, List<ZonePaymentMethodWithPaymentMethods>> {
        // No exception is caught in this method, so anything thrown by either source propagates to
        // the caller.
        val loadPaymentMethod = when (networkMonitor.api.isLoggedIn()) {
            true -> localSource.setPaymentMethodEnabled(remoteSource.fetchLocale(), false)
            false -> localSource.getPaymentMethod(remoteSource.fetchLocale())
        }
        return when (val methods = loadPaymentMethod) {
            is Resource.Success -> {
                val filtered = methods.data.filter {
                    // filter keeps the original order. For example, types [A, Unknown, B] give [A,
                    // B], and an all-Unknown list gives an empty Success, not a failure.
                    it.zonePaymentMethod.type !is ZonePaymentMethod.Type.Unknown
                }
                // A size difference can only come from removed Unknown entries, and it is logged
                // once per call, not once per hidden entry.
                if (filtered.size != methods.data.size) {
                    AppLogger.instance.logVerbose("Some zonePaymentMethods gonna be hidden")
                }
                Resource.Success(filtered)
            }
            is Resource.Loading -> Resource.Loading
            is Resource.Failure -> Resource.Failure(methods.error)
        }
    }
}
