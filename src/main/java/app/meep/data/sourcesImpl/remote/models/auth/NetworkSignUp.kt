/*
 * Maps domain sign-up data into the JSON request bodies Moshi serializes for the remote sign-up
 * and resume calls. NetworkSignUp holds every sign-up field, and the mapper fills in the step,
 * phone and consent values.
 */
package app.meep.data.sourcesImpl.remote.models.auth

import com.squareup.moshi.JsonClass
import app.meep.domain.models.auth.SignUpData
import app.meep.domain.models.auth.SignUpResumeData
import java.time.LocalTime
import java.time.ZoneOffset

/**
 * repeatEmail and repeatPassword default to the value just given, so a caller that omits them
 * sends matching confirmation fields.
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

/**
 * Step is sent as its enum ordinal, so reordering that enum changes the number sent. Birthdate
 * becomes epoch milliseconds at noon UTC on that date; for example, 2000-01-01 gives 946728000000.
 * A null birthDate or identityCardType stays null.
 */
fun SignUpData.toNetworkSignUp(): NetworkSignUp {
    return NetworkSignUp(
        email = signUpUserData.userName,
        step = step.ordinal,
        name = signUpUserData.name,
        surname = signUpUserData.surName,
        birthdate = signUpUserData.birthDate?.atTime(LocalTime.NOON)
            ?.atZone(ZoneOffset.UTC)
            ?.toInstant()?.toEpochMilli(),
        password = signUpUserData.password,
        repeatPassword = signUpUserData.repeatPassword ?: signUpUserData.password,
        phoneCountryCode = phone.countryCodeWithPlus,
        phoneNumber = phone.phoneNumber,
        gender = signUpUserData.gender,
        identityCardType = signUpUserData.identityCardType?.id,
        identityCardNumber = signUpUserData.identityCardNumber,
        terms = signUpUserData.term,
        commercialTerms = commercialTerms,
        notificationsChannel = phone.userNotificationsChannel.name,
        signupSessionToken = signUpUserData.signupSessionToken
    )
}

/**
 * Only the user name and phone fields are copied for resuming a sign-up.
 */
fun SignUpResumeData.toNetworkSignUpResume(): NetworkSignUpResume {
    return NetworkSignUpResume(
        email = userName,
        phoneNumber = phone.phoneNumber,
        phoneCountryCode = phone.countryCodeWithPlus
    )
}
