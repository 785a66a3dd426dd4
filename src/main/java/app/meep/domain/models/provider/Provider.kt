package app.meep.domain.models.provider

import app.meep.domain.models.Icon
import app.meep.domain.models.companyZone.ThirdPartyAppPackageInfo
import app.meep.domain.models.companyZone.TransportFilterCategory
import java.io.Serializable

/**
 * Serializable so it can be passed whole between screens; every nested type must stay serializable
 * too, and the enums already are.
 */
data class Provider(
    val companyZoneId: String,
    val name: String,
    val description: String,
    val icons: List<Icon>,
    val transportFilterCat: TransportFilterCategory,
    val signUpStatus: SignUpStatus,

    val connectImplementation: ConnectImplementation,
    val loginType: LoginType,
    val registerType: RegisterType,
    val hasDetailsScreen: Boolean,

    override val androidMarketUri: String?,
    override val androidPackage: String?,
    override val androidOpenAppUri: String?,
) : Serializable, ThirdPartyAppPackageInfo {

    /**
     * UNKNOWN is the fallback for API values this app cannot handle; keep it and NOT_SUPPORTED
     * ahead of the real login kinds.
     */
    enum class LoginType {
        // API returns something that the app does not know how to handle
        UNKNOWN,

        // Will not allow login nor register
        NOT_SUPPORTED,

        /* v----- definitions ----v */

        // normal dialog with user/pass
        USER_PASSWORD,
    }

    /**
     * Same layout as LoginType: the two fallbacks first, then the register flows the app supports.
     */
    enum class RegisterType {
        // API returns something that the app does not know how to handle
        UNKNOWN,

        // Will not allow login nor register
        NOT_SUPPORTED,

        /* v----- definitions ----v */

        // User shall register using a CicloGreen referral
        CICLOGREEN
    }

    /**
     * NOT_NEEDED means the provider works with no login or register, unlike NOT_SUPPORTED in the
     * other enums.
     */
    enum class ConnectImplementation {
        // API returns something that the app does not know how to handle
        UNKNOWN,

        // Does not need any login/register to work
        NOT_NEEDED,

        /* v----- definitions ----v */

        // only works using webviews
        WEBVIEW,

        // works using native dialogs, etc
        NATIVE,
    }
}
