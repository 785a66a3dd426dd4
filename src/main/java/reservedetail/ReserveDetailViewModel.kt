package reservedetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.reserve.ReserveToken
import app.meep.domain.models.reserve.ReserveWithActions
import app.meep.domain.models.user.UserPendingLegalAgreements
import app.reserve.tickets.ReserveWithInfoFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import userAccess.Helper
import userAccess.ReserveWithActionsFlow

/** What the reserve's detail shows: the reserve with its legs' actions, each zone's terms still to accept. */
data class ReserveDetailState(
    val isLoading: Boolean = true,
    val reserveWithActions: ReserveWithActions? = null,
    val pendingAgreements: Map<CompanyZoneId, List<UserPendingLegalAgreements>> = emptyMap(),
    val error: Error? = null,
    val isCancelling: Boolean = false,
    val cancelled: Boolean = false,
)

/**
 * The reserve of [reserveToken] as the reserve service keeps it (fetched once, then followed in the local store), with
 * its flight and its legs' actions (ReserveWithInfoFlow, ReserveWithActionsFlow), and the operator's terms that the
 * user has not accepted for each of its company zones; cancelling deletes it on the back end.
 */
class ReserveDetailViewModel(
    private val reserveToken: ReserveToken,
    private val helper: Helper,
) : ViewModel() {
    private val mutableState = MutableStateFlow(ReserveDetailState())
    val state: StateFlow<ReserveDetailState> = mutableState

    init {
        viewModelScope.launch {
            val deps = helper.zoneSource
            val locale = deps.tokenProvider.fetchLocale()
            ReserveWithActionsFlow(ReserveWithInfoFlow(deps.reserveApi.observeReserve(locale, reserveToken.value), deps), helper)
                .collect { resource ->
                    when (resource) {
                        is Resource.Loading -> mutableState.update { it.copy(isLoading = true) }
                        is Resource.Failure -> mutableState.update { it.copy(isLoading = false, error = resource.error) }
                        is Resource.Success -> {
                            mutableState.update { it.copy(isLoading = false, error = null, reserveWithActions = resource.data) }
                            loadPendingAgreements(resource.data)
                        }
                    }
                }
        }
    }

    /** The terms still to accept of each company zone of the reserve's legs whose zone isn't asked yet. */
    private suspend fun loadPendingAgreements(reserveWithActions: ReserveWithActions) {
        val zones = reserveWithActions.reserve.reserveLegs.mapNotNull { it.companyZone?.id }.distinct()
            .filterNot { it in mutableState.value.pendingAgreements }
        for (zone in zones) {
            val result = helper.actionsApi.api.subscribeToUpdates(zone.value)
            if (result is Resource.Success) {
                mutableState.update { it.copy(pendingAgreements = it.pendingAgreements + (zone to result.data.pendingLegalAgreements)) }
            }
        }
    }

    /** Cancels the reserve; the state says cancelled once the back end took it, else shows its error. */
    fun cancelReserve() {
        if (mutableState.value.isCancelling) return
        mutableState.update { it.copy(isCancelling = true) }
        viewModelScope.launch {
            when (val result = helper.zoneSource.reserveApi.deleteReserve(reserveToken.value)) {
                is Resource.Success -> mutableState.update { it.copy(isCancelling = false, cancelled = true) }
                is Resource.Failure -> mutableState.update { it.copy(isCancelling = false, error = result.error) }
                is Resource.Loading -> Unit
            }
        }
    }
}
