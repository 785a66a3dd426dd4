/*
 * Holds the list of legal agreements a user has still to accept.
 */
package app.meep.domain.models.user

data class UserLegalAgreementsAcceptance(
    val pendingLegalAgreements: List<UserPendingLegalAgreements>
)
