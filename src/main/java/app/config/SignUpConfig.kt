package app.config

import app.settings.AppConfiguration
import app.terms.TermsComponent
import legal.TermsAndPrivacyPolicyTextAndUrls

/**
 * The sign-up's settings that the user information screen reads (app.signup.phone.UserInformationRoute): the minimum age
 * of a birth date, the terms texts beside the consent box and an extra terms block. Written from that caller, over the
 * app's configuration (its legal links and minimum age); this flavour adds no extra terms block.
 */
class SignUpConfig(private val appConfiguration: AppConfiguration) {
    fun getTermsComponent(): TermsComponent? = null

    fun getMinimumAge(): Long = appConfiguration.minAge

    fun getTermsItems(): List<TermsAndPrivacyPolicyTextAndUrls> {
        val links = appConfiguration.getLegalLinks()
        return listOf(
            TermsAndPrivacyPolicyTextAndUrls(
                textRes = links.headerTextRes,
                termsUrl = links.termsUrl,
                privacyPolicyUrl = links.privacyPolicyUrl
            )
        )
    }
}
