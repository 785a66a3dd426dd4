/*
 * Maps domain sign-up objects into request models: a full registration payload, and a resume
 * payload that carries only the email.
 */
@file:JvmName("NetworkSignUpKt")

package app.meep.remote.models.auth

import app.meep.domain.models.auth.SignUpData
import app.meep.domain.models.auth.SignUpResumeData

import java.time.LocalTime
import java.time.ZoneOffset

/**
 * The birth date must be non-null, or the !! throws. It is sent as epoch millis at noon UTC, so
 * 2000-01-01 becomes 946728000000. step sends the enum ordinal. repeatEmail, act and isOpen are
 * omitted and take the class defaults.
 */
internal fun SignUpData.toNetworkSignUp(): NetworkSignUp = NetworkSignUp(
    email = signUpUserData.userName,
    step = step.ordinal,
    name = signUpUserData.name,
    surname = signUpUserData.surName,
    birthdate = signUpUserData.birthDate!!.atTime(LocalTime.NOON).atZone(ZoneOffset.UTC)
        .toInstant()
        .toEpochMilli(),
    password = signUpUserData.password,
    repeatPassword = signUpUserData.repeatPassword ?: signUpUserData.password,
    phoneCountryCode = phone.countryCodeWithPlus,
    phoneNumber = phone.phoneNumber,
    gender = signUpUserData.gender,
    identityCardType = signUpUserData.identityCardType?.id?.toInt(),
    identityCardNumber = signUpUserData.identityCard,
    terms = signUpUserData.term,
    commercialTerms = commercialTerms,
    notificationsChannel = phone.userNotificationsChannel.name,
    signupSessionToken = signUpUserData.signupSessionToken,
)

/**
 * step is left at its default of 1.
 */
internal fun SignUpResumeData.toNetworkSignUpResume() = NetworkSignUpResume(
    email = this.userName,
)
