/*
 * Maps the network agreement acceptance into the domain model by turning each non-null agreement
 * URL into a pending agreement entry with a fixed name and type. Entries keep a fixed order:
 * privacy notice, privacy policy, then terms and conditions. A null pendingLegalAgreements object
 * yields an empty list.
 */
@file:JvmName("NetworkUserLegalAgreementsAcceptanceKt")

package app.meep.remote.models.tripmanager

import app.meep.domain.models.user.UserLegalAgreementsAcceptance
import app.meep.domain.models.user.UserPendingLegalAgreements
import app.meep.domain.models.user.UserPendingLegalAgreementsType

internal fun NetworkUserLegalAgreementsAcceptance.toUserLegalAgreementsAcceptance():
    UserLegalAgreementsAcceptance =
  UserLegalAgreementsAcceptance(
    pendingLegalAgreements?.let {
      // listOfNotNull drops every agreement whose URL is null. For example, with only
      // privacyPolicyUrl and termsAndConditionsUrl set, the list holds PRIVACY_POLICY then
      // TERMS_AND_CONDITIONS.
      listOfNotNull(
        it.privacyNoticeUrl?.let { privacyNoticeUrl ->
          UserPendingLegalAgreements(
            name = "PRIVACY_NOTICE",
            url = privacyNoticeUrl,
            type = UserPendingLegalAgreementsType.PrivacyNotice,
          )
        },
        it.privacyPolicyUrl?.let { privacyPolicyUrl ->
          UserPendingLegalAgreements(
            name = "PRIVACY_POLICY",
            url = privacyPolicyUrl,
            type = UserPendingLegalAgreementsType.PrivacyPolicy,
          )
        },
        it.termsAndConditionsUrl?.let { termsAndConditionsUrl ->
          UserPendingLegalAgreements(
            name = "TERMS_AND_CONDITIONS",
            url = termsAndConditionsUrl,
            type = UserPendingLegalAgreementsType.TermsAndConditions,
          )
        },
      )
    } ?: emptyList(),
  )
