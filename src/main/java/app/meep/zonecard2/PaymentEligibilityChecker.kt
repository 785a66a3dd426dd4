/*
 * Decides whether payment is enabled from two stored profile values and a remote account fetch.
 */
package app.meep.zonecard2

import app.auth.UserProfileStore
import remote.api2.ApiService

public class PaymentEligibilityChecker(
    private val repository: ApiService,
    private val preferences: UserProfileStore
) {

    public suspend fun isPaymentEnabled(): Boolean {
        val savedDetails = preferences.getDetails()
        // When the stored details equal the locale the result is false with no remote call;
        // otherwise it is true only when fetchAccount() returns false.
        val bool = if (savedDetails == preferences.getLocale()) {
            false
        } else {
            repository.fetchAccount() == false
        }
        return bool
    }
}
