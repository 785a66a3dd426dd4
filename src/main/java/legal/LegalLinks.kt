package legal

import androidx.annotation.StringRes

/**
 * The legal links the app shows: a header text, a title and the Terms and Privacy Policy URLs.
 */
data class LegalLinks(
    @StringRes val headerTextRes: Int,
    @StringRes val titleRes: Int,
    val title: String?,
    val termsUrl: String,
    val privacyPolicyUrl: String,
)
