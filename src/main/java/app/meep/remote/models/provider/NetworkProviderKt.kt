/*
 * Converts a NetworkProvider into the domain Provider. Private helpers each map one string code
 * from the sign-up block onto a domain enum, with unrecognised codes becoming UNKNOWN. toProvider
 * combines their results with the plain fields and turns a null description or icon list into an
 * empty value.
 */
@file:JvmName("NetworkProviderKt")

package app.meep.remote.models.provider

import app.meep.domain.models.companyZone.TransportFilterCategory
import app.meep.domain.models.provider.Provider
import app.meep.domain.models.provider.SignUpStatus
import app.meep.remote.models.toIcon

/**
 * Both URL sign-up types open in a webview, and codes match exactly, so a lower-case code becomes
 * UNKNOWN.
 */
private fun NetworkProvider.connectImplementation(): Provider.ConnectImplementation =
    when (signUpStatus.signUpType) {
        "NATIVE" -> Provider.ConnectImplementation.NATIVE
        "EXTERNAL_URL" -> Provider.ConnectImplementation.WEBVIEW
        "INTERNAL_URL" -> Provider.ConnectImplementation.WEBVIEW
        "NO_NEEDED" -> Provider.ConnectImplementation.NOT_NEEDED
        else -> Provider.ConnectImplementation.UNKNOWN
    }

private fun NetworkProvider.loginType(): Provider.LoginType =
    when (signUpStatus.loginType) {
        "USER_PASSWORD" -> Provider.LoginType.USER_PASSWORD
        "NO_NEEDED" -> Provider.LoginType.NOT_SUPPORTED
        else -> Provider.LoginType.UNKNOWN
    }

private fun NetworkProvider.registerType(): Provider.RegisterType =
    when {
        // This is checked first, so a provider named Ciclogreen that needs no sign-up still gets
        // NOT_SUPPORTED.
        signUpStatus.signUpType == "NO_NEEDED" -> Provider.RegisterType.NOT_SUPPORTED
        name == "Ciclogreen" -> Provider.RegisterType.CICLOGREEN
        else -> Provider.RegisterType.UNKNOWN
    }

fun NetworkProvider.toProvider(): Provider {
    val signUpStatus: SignUpStatus =
        this.signUpStatus.signUpStatus?.let {
            try {
                // The code must match a constant name exactly; an unmatched code throws, the
                // exception is caught, and the result becomes UNKNOWN.
                enumValueOf<SignUpStatus>(it)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
            ?: SignUpStatus.UNKNOWN

    // Elvis binds tighter than &&, so a missing flag counts as true, but NO_NEEDED always gives
    // false.
    val showDetails = this.signUpStatus.showDetails ?: true && signUpStatus != SignUpStatus.NO_NEEDED

    return Provider(
        id, name, description.orEmpty(), icons?.map {
            it.toIcon()
        } ?: emptyList(),
        TransportFilterCategory.find(transportFilterCat), signUpStatus,
        connectImplementation(), loginType(), registerType(),
        showDetails, androidMarketUri, androidPackage, androidOpenAppUri
    )
}
