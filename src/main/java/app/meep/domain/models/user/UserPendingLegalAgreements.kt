/*
 * Describes one pending agreement by its value, link and kind.
 */
package app.meep.domain.models.user

data class UserPendingLegalAgreements(
    val value: String,
    val url: String,
    val type: UserPendingLegalAgreementsType
)
