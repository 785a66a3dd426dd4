/*
 * Loads legal-agreement acceptance for one company zone and, only on success, publishes its
 * pending agreements to legsFlow; loading and failure change nothing.
 */
package app.meep.map

import app.meep.domain.common.state.Resource

internal suspend fun RealtimeScreenViewModel.fetchPendingAgreements(companyZoneId: String) {
    when (val result = analyticsTracker.userRepository.getLegalAgreementsAcceptance(companyZoneId)) {
        is Resource.Loading -> Unit
        is Resource.Success -> legsFlow.value = result.data.pendingLegalAgreements
        is Resource.Failure -> result.error
    }
}
