/*
 * Groups the sign-up details of a user, where only the birth date may be null.
 */
package app.meep.domain.models.user

data class UserLoginInfo(
    val userName: String,
    val surname: String,
    val phoneNumber: String,
    val email: String,
    val birthDate: String?,
    val signupSessionToken: String,
    val password: String
)
