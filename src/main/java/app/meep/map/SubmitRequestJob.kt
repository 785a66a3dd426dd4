/*
 * Cancels the trip for `request` through the owner's repository. isCancelLoading is set to true
 * before the call and back to false on success or failure.
 */
package app.meep.map

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import kotlinx.coroutines.CoroutineScope

class SubmitRequestJob(
	val owner: RealtimeScreenViewModel,
	val request: String,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		owner.updateState { state -> state.copy(isCancelLoading = true) }

		// A Loading result leaves isCancelLoading at true.
		when (val resource = owner.reserveRepository.cancelTrip(request)) {
			is Resource.Loading -> Unit
			is Resource.Success -> {
				owner.updateState { state -> state.copy(isCancelLoading = false) }
			}
			is Resource.Failure -> {
				val error = resource.error
				owner.updateState { state -> state.copy(isCancelLoading = false) }
				// An Error.EmptyBody failure only clears loading. Every other error also emits
				// CancelTripErrorEffect.
				if (error !is Error.EmptyBody) {
					owner.emitCommand(MapEffect.CancelTripErrorEffect(error))
				}
			}
		}
	}
}
