package app.meep.data.sourcesImpl.remote.models.auth

import com.squareup.moshi.JsonClass

/**
 * Moshi reads these defaults only when the field is absent; repeatEmail and repeatPassword mirror
 * the primary values unless given, so confirmation always matches.
 */
@JsonClass(generateAdapter = true)
data class NetworkSignUp(
    val email: String,
    val repeatEmail: String = email,
    val step: Int,
    val act: Boolean = false,
    val name: String,
    val surname: String,
    val birthdate: Long?,
    val password: String,
    val repeatPassword: String = password,
    val phoneCountryCode: String,
    val phoneNumber: String,
    val gender: String,
    val identityCardType: Int?,
    val identityCardNumber: String?,
    val terms: Boolean,//Obligatorios
    val commercialTerms: Boolean? = null,//no obligatorios
    val isOpen: Boolean = false,
    val notificationsChannel: String,
    val signupSessionToken: String? = null
)
