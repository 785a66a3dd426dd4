/*
 * Runs when the user chooses to create an account. It records a tracking event, then branches on
 * whether the configured default user info fields contain an IdType entry.
 */
package app.signin

import app.tracking.events.Tracker
import app.tracking.events.SignInCreateAccount
import app.meep.domain.models.user.UserInfoField
import app.meep.domain.models.zone.UserCountryCode
import app.settings.AppConfiguration

class CheckIdTypeAction(private val tracker: Tracker, private val appConfiguration: AppConfiguration, private val viewModel: SignInViewModel, private val onResult: SharingCommand) : () -> Unit {
    override fun invoke() {
        tracker.trackEvent(SignInCreateAccount.instance)
        val userInfoFields = appConfiguration.defaultUserInfoFields
        val anyMatch = userInfoFields.any { it is UserInfoField.IdType }
        if (anyMatch) {
            viewModel.loadIdTypes(anyMatch)
        } else {
            // With no IdType field, sign-up starts at once with false, no credentials, an unknown
            // country and no ID card types.
            onResult.invoke(SignUpInitialData(false, null, null, UserCountryCode.COUNTRY_UNKNOWN, emptySet()))
        }
        return
    }
}
