/*
 * Maps the network acceptance model onto the domain UserLegalAgreementsAcceptance, turning each
 * non-null agreement URL into a typed UserPendingLegalAgreements entry with a fixed string key.
 * Entries keep a fixed order: privacy notice, then privacy policy, then terms and conditions.
 */
@file:JvmName("NetworkUserLegalAgreementsAcceptanceKt")

package app.meep.data.sourcesImpl.remote.models.tripmanager

import app.meep.domain.models.user.UserLegalAgreementsAcceptance
import app.meep.domain.models.user.UserPendingLegalAgreements
import app.meep.domain.models.user.UserPendingLegalAgreementsType

fun NetworkUserLegalAgreementsAcceptance.toUserLegalAgreementsAcceptance(): UserLegalAgreementsAcceptance {
    // A null pendingLegalAgreements yields an empty list, not null. Null URLs become null slots
    // that filterNotNull removes.
    return UserLegalAgreementsAcceptance(
        pendingLegalAgreements = pendingLegalAgreements?.let { list ->
            listOf(
                list.privacyNoticeUrl?.let {
                    UserPendingLegalAgreements(
                        value = "PRIVACY_NOTICE",
                        url = it,
                        type = UserPendingLegalAgreementsType.PrivacyNotice
                    )
                },
                list.privacyPolicyUrl?.let {
                    UserPendingLegalAgreements(
                        value = "PRIVACY_POLICY",
                        url = it,
                        type = UserPendingLegalAgreementsType.PrivacyPolicy
                    )
                },
                list.termsAndConditionsUrl?.let {
                    // For example, if only termsAndConditionsUrl is set, the result holds exactly
                    // one TERMS_AND_CONDITIONS entry.
                    UserPendingLegalAgreements(
                        value = "TERMS_AND_CONDITIONS",
                        url = it,
                        type = UserPendingLegalAgreementsType.TermsAndConditions
                    )
                },
            ).filterNotNull()
        } ?: listOf()
    )
}
