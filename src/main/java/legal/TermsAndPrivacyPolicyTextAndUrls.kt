package legal

import androidx.annotation.StringRes
import app.meep.R

/**
 * A legal sentence and its two links: the terms and the privacy policy, each found in the sentence by its link text
 * and opened at its URL, given as a string resource or as a plain URL (a link without either is not shown as one).
 * The link texts default to the app's own "terms and conditions" and "privacy policy" texts.
 */
data class TermsAndPrivacyPolicyTextAndUrls(
    @StringRes val textRes: Int,
    @StringRes val termsLinkTextRes: Int = R.string.terms_conditions,
    @StringRes val privacyPolicyLinkTextRes: Int = R.string.privacy_policy,
    @StringRes val termsUrlRes: Int? = null,
    val termsUrl: String? = null,
    @StringRes val privacyPolicyUrlRes: Int? = null,
    val privacyPolicyUrl: String? = null,
)
