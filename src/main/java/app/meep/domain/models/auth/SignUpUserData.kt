/*
 * Holds the user's sign-up form inputs as immutable values, each defaulting to empty, null or
 * false.
 */
package app.meep.domain.models.auth

import app.meep.domain.models.user.IdentityCardType
import java.time.LocalDate

/**
 * Nullable fields start as null, so an unset value stays distinct from an empty string; edits go
 * through copy().
 */
data class SignUpUserData(
    val name: String = "",
    val surName: String = "",
    val birthDate: LocalDate? = null,
    val userName: String = "",
    val password: String = "",
    val repeatPassword: String? = null,
    val gender: String = "",
    val identityCardType: IdentityCardType? = null,
    val identityCardNumber: String? = null,
    val alsaPlusAccount: Boolean = false,
    val identityDocument: String? = null,
    val signupSessionToken: String? = null,
    val term: Boolean = false,
)
