/*
 * Wraps a payment-method API client and a zone payment-method store behind
 * PaymentMethodDataSource, forwarding each call to the remote source and emptying the store
 * through clearCache after successful writes. Reads of zone payment methods go through two helper
 * objects built from the store and this repository. getPaymentStatus flattens that read into one
 * list, and getPaymentHistory searches that list for a single token. userSession is consulted only
 * by getPaymentStatus, so getPaymentHistory gets its Unauthorized failure through that call.
 */
package repository3

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.paymentmethod.CardWithStatus
import app.meep.domain.models.paymentmethod.PaymentMethod
import app.meep.domain.models.paymentmethod.PaymentMethodToken
import app.meep.domain.models.paymentmethod.PaymentMethodType
import app.meep.domain.models.paymentmethod.TorbeRaResult
import app.meep.domain.models.paymentmethod.ZonePaymentMethodWithPaymentMethods
import app.meep.domain.models.paymentmethod.alsaPlus.OperationType
import app.auth.AuthRepository
import paymentcards.source.PaymentMethodDataSource
import kotlinx.coroutines.coroutineScope
import app.meep.domain.models.lottery.Lotteries
import app.logging.AppLogger
import app.payment.PaymentMethodApi
import app.payment.ZonePaymentMethodStore

/**
 * shouldCache is not read by this class's own logic; it is only forwarded to createPaymentAccount.
 */
class PaymentMethodRepositoryImpl(
    private val userSession: AuthRepository,
    private val cache: ZonePaymentMethodStore,
    val remoteSource: PaymentMethodApi,
    val shouldCache: Boolean
) : PaymentMethodDataSource {

    override suspend fun getPaymentMethods(
        id: String,
    ): Resource<Error, Unit> {

        // Returns the remote result unchanged and leaves the store untouched.
        return remoteSource.getZonePaymentMethods(id)
    }

    override suspend fun setPaymentMethodEnabled(
        token: String, isEnabled: Boolean

    ): Resource<Error, List<ZonePaymentMethodWithPaymentMethods>> {
        return coroutineScope {
            // The store is passed twice, along with this repository and the token, and the built
            // object is invoked at once; coroutineScope suspends until that call and any children
            // started in its scope finish.
            FetchWithRefreshLambda(cache, isEnabled, this@PaymentMethodRepositoryImpl, token, cache)()
        }
    }

    override suspend fun getPaymentMethodDetails(
        paymentMethodToken: String, alsaToken: String
    ): Resource<Error, TorbeRaResult> {
        val remove =
            remoteSource.removePaymentMethod(paymentMethodToken, alsaToken)
        // The store is cleared only when the call succeeds and the returned result also reports
        // success, so a Success carrying success = false keeps the cached methods; the result is
        // returned unchanged either way.
        if (remove is Resource.Success && remove.data.success) {
            clearCache()
        }
        return remove

    }

    override suspend fun deletePaymentMethod(
        token: String, operationToken: String
    ): Resource<Error, Unit> {
        val delete = remoteSource.updatePaymentMethod(token, operationToken)
        // Any Success clears the store here, unlike the removal path above, which also checks the
        // result's own flag.
        if (delete is Resource.Success) {
            clearCache()
        }
        return delete
    }

    override suspend fun getPaymentMethod(
        token: String
    ): Resource<Error, List<ZonePaymentMethodWithPaymentMethods>> {
        return coroutineScope {
            // Same construction as setPaymentMethodEnabled, but with no enabled flag.
            FetchCachedLambda(cache, this@PaymentMethodRepositoryImpl, token, cache)()
        }
    }

    override suspend fun addPaymentMethod(
        paymentMethodType: String, developerAuth: String, ownerAuth: String
    ): Resource<Error, Unit> {
        val add = remoteSource.addPaymentMethod(paymentMethodType, developerAuth, ownerAuth)
        // A failed add leaves the store as it was.
        if (add is Resource.Success) {
            clearCache()
        }
        return add
    }

    override fun clearCache() {
        // Every write path in this class empties the store through this method.
        cache.clearPaymentMethods()
    }

    override suspend fun startPaymentOperation(
        token: String, operationType: OperationType, metadata: String, extra: String
    ): Resource<Error, Unit> {
        val start = remoteSource.submitPaymentOperation(token, operationType, metadata, extra)
        if (start is Resource.Success) {
            clearCache()
        }
        return start
    }

    override suspend fun submitPaymentDetails(
        id: String,
        token: String,
        authToken: String,
    ): Resource<Error, PaymentMethod> {
        // Wraps the raw id in PaymentMethodToken and forwards shouldCache; unlike the other
        // writes, the store is not cleared here.
        return remoteSource.createPaymentAccount(PaymentMethodToken(id), token, authToken, shouldCache)
    }

    override suspend fun getPaymentMethodByType(
        id: String,
        type: PaymentMethodType,
        token: String
    ): Resource<Error, Unit> {
        val get = remoteSource.registerPaymentMethod(id, type, token)
        // Clears the store after a successful registration, like the other write paths.
        if (get is Resource.Success) {
            clearCache()
        }
        return get
    }

    override suspend fun authorizePayment(
        id: String, token: String?, paymentMethodToken: String, clientSecret: String
    ): Resource<Error, CardWithStatus> {
        val authorize = remoteSource.linkPaymentMethod(id, token, paymentMethodToken, clientSecret)
        if (authorize is Resource.Success) {
            val enabled = authorize.data
            // Refreshes the payment methods once the card is linked
            enabled.let {
                // The result of this refresh is discarded, so a failed refresh does not change
                // what authorizePayment returns; when linking fails, no refresh runs.
                setPaymentMethodEnabled(paymentMethodToken, true)
            }
        }
        return authorize
    }

    override suspend fun observeEvents(): Resource<Error, Lotteries> {
        // Returns the Lotteries result from loadAllPaymentMethods unchanged.
        return remoteSource.loadAllPaymentMethods()
    }

    override suspend fun getPaymentHistory(
        alsaToken: String,
        token: String
    ): Resource<Error, PaymentMethod> {
        val resource = getPaymentStatus(alsaToken)
        // The try covers only the matching step; getPaymentStatus runs before it, so Unauthorized
        // and other failures from that call pass through as Failure.
        return try {
            when (resource) {
                is Resource.Loading -> Resource.Loading

                is Resource.Failure -> Resource.Failure(resource.error)

                is Resource.Success -> {
                    // Tokens are compared as PaymentMethodToken values, so token "abc" matches a
                    // method whose token equals PaymentMethodToken("abc"); with duplicates, find
                    // returns the first in zone order.
                    val paymentMethod = resource.data.find { paymentMethod ->
                        paymentMethod.token == PaymentMethodToken(token)
                    }
                    if (paymentMethod != null) {
                        Resource.Success(paymentMethod)
                    } else {
                        AppLogger.logError("PaymentMethodRepositoryImpl - Payment method with token $token not found", null)
                        // A missing token is logged and reported as NotFound rather than as an
                        // empty success.
                        Resource.Failure(Error.NotFound)
                    }
                }
            }
        } catch (e: Exception) {
            AppLogger.instance.logThrowable(e)
            Resource.Failure(Error.Unknown(e))
        }
    }

    override suspend fun getPaymentStatus(token: String): Resource<Error, List<PaymentMethod>> {
        // The session is checked before any fetch, so a logged-out call never reaches the store or
        // the API.
        if (userSession.isLoggedIn().not()) {
            return Resource.Failure(Error.Unauthorized)
        }

        // Reads zone payment methods with the enabled flag set to false.
        return setPaymentMethodEnabled(token, false).let { resource ->
            when (resource) {
                is Resource.Loading -> Resource.Loading

                is Resource.Success -> {
                    val paymentMethods =
                        resource.data.fold(mutableListOf<PaymentMethod>()) { acc, zonePaymentMethods ->
                            acc.also { it.addAll(zonePaymentMethods.paymentMethods) }
                        }
                    Resource.Success(paymentMethods)
                }

                is Resource.Failure -> {
                    Resource.Failure(resource.error)
                }
            }
        }
    }
}
