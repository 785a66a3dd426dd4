/*
 * Fetches the user's payment methods for the stored locale and picks one usable on the given
 * company zones, preferring defaults. Loading and Failure from the data source pass through
 * unchanged. On Success it returns the first usable method, or logs an error and returns NotFound
 * when no method qualifies. The locale and data-source calls sit outside the try, so only
 * exceptions raised while sorting and filtering become an unknown error.
 */
package app.meep.zonecard2

import app.auth.UserProfileStore
import app.continuations.ErrorMapper
import app.logging.AppLogger
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.paymentmethod.PaymentMethod
import paymentcards.source.PaymentMethodDataSource

public class FindDefaultUserPaymentMethodUseCase(
    private val client: UserProfileStore,
    private val repository: PaymentMethodDataSource
) {
    public suspend fun findDefault(czIds: List<CompanyZoneId>): Resource<Error, PaymentMethod> {
        val locale = client.getLocale()
        val response = repository.getPaymentStatus(locale)
        val resource = try {
            when (response) {
                is Resource.Loading -> Resource.Loading
                is Resource.Failure -> Resource.Failure(response.error)
                is Resource.Success -> {
                    // Default methods are sorted first, then the first one usable for the given zones wins
                    val defaultMethod = response.data
                        .sortedWith(DefaultPaymentMethodComparator<Any?>())
                        .firstOrNull { it.canBeUsedOnCzIds(czIds) }
                    // sortedWith is stable, so the original order holds within each group; for [A
                    // non-default usable, B default unusable, C default usable] the order is [B,
                    // C, A] and C is returned.
                    if (defaultMethod != null) {
                        return Resource.Success(
                            defaultMethod
                        )
                    }
                    AppLogger.instance.logError("FindDefaultUserPaymentMethodUseCase - Default payment method not found", null)
                    return Resource.Failure(Error.NotFound)
                }
            }
        } catch (e: Exception) {
            // Builds an unknown error from the caught exception, passing the logger and the
            // exception twice.
            Resource.Failure(ErrorMapper.toUnknownError(AppLogger.instance, e, e))
        }
        return resource
    }

}
