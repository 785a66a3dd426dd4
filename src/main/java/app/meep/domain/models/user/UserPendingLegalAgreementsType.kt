/*
 * Lists the three kinds of legal agreement a user may have pending.
 */
package app.meep.domain.models.user

enum class UserPendingLegalAgreementsType {
    PrivacyNotice,
    PrivacyPolicy,
    TermsAndConditions
}
