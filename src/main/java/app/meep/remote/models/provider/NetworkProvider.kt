/*
 * Holds a provider record as received remotely, with nullable optional fields and a nested sign-up
 * block whose string codes are turned into domain values by the mapping extensions.
 */
package app.meep.remote.models.provider

import app.meep.remote.models.NetworkIcon

data class NetworkProvider(
    val id: String,
    val name: String,
    val description: String?,
    val icons: List<NetworkIcon>?,
    val signUpStatus: NetworkSignUpStatus,
    val transportFilterCat: String,
    val androidMarketUri: String?,
    val androidPackage: String?,
    val androidOpenAppUri: String?
) {
    data class NetworkSignUpStatus(
        val loginType: String,
        val signUpStatus: String, // enum
        val signUpType: String, // enum
        val showDetails: Boolean?
    )
}
