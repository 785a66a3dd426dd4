package app.meep.data.sourcesImpl.remote.models.auth

import app.meep.domain.models.auth.SignUpData
import app.meep.domain.models.auth.SignUpResumeData
import java.time.LocalTime
import java.time.ZoneOffset

/**
 * repeatPassword falls back to password when absent, so the two always match in that case. isOpen,
 * act and repeatEmail are left to their constructor defaults.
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

fun SignUpResumeData.toNetworkSignUpResume(): NetworkSignUpResume {
    return NetworkSignUpResume(
        email = userName,
        phoneNumber = phone.phoneNumber,
        phoneCountryCode = phone.countryCodeWithPlus
    )
}
