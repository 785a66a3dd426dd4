package legal

import androidx.annotation.StringRes

/**
 * A legal sentence and its two links: the terms and the privacy policy, each found in the sentence by its link text
 * and opened at its URL, given as a string resource or as a plain URL (a link without either is not shown as one).
 */
data class TermsAndPrivacyPolicyTextAndUrls(
    @StringRes val textRes: Int,
    @StringRes val termsLinkTextRes: Int,
    @StringRes val privacyPolicyLinkTextRes: Int,
    @StringRes val termsUrlRes: Int? = null,
    val termsUrl: String? = null,
    @StringRes val privacyPolicyUrlRes: Int? = null,
    val privacyPolicyUrl: String? = null,
)
