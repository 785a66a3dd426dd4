/*
 * Pairs a user name with a phone, both required without defaults.
 */
package app.meep.domain.models.auth

import app.meep.domain.models.Phone

data class SignUpResumeData(
    val userName: String,
    val phone: Phone,
)
