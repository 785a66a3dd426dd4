/*
 * Holds the zone card overview screen's state (loading, an error, or a loaded card with its offers
 * and add-ons) and a stream of one-shot commands. refresh loads the card info for the token,
 * replacing any load still running. deleteZoneCard follows the deletion result, switching the
 * delete state and sending a success or error command. From creation on, purchase and recharge
 * events from the mediator are forwarded as snackbar commands.
 */
package app.common.mycard.ui.detail.zoneCard.screen.zoneCardOverview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.meep.domain.common.state.Resource
import extensions.launchInScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import payment.DeletePaymentMethodUseCase
import talveno.PurchaseCommand
import purchase.ZoneCardProductPurchaseCommandMediator

class ZoneCardOverviewViewModel(
	private val token: String,
	private val deletePaymentMethodUseCase: DeletePaymentMethodUseCase,
	private val getZoneCardInfo: GetZoneCardInfo,
	private val zoneCardProductPurchaseCommandMediator: ZoneCardProductPurchaseCommandMediator,

	) : ViewModel() {

	/**
	 * Kept so refresh can cancel an unfinished load, so an older result cannot overwrite a newer
	 * one.
	 */
	private var refreshJob: Job? = null

	private val _state = MutableStateFlow<ViewState>(ViewState.Loading)
	val viewState: StateFlow<ViewState> = _state

	/**
	 * Replay of one means a collector that subscribes later still gets the most recent command.
	 */
	private val _command = MutableSharedFlow<Command>(1)
	val command = _command.asSharedFlow()

	/**
	 * Update the ViewState to change the Delete state.
	 */
	private fun updateDeleteState(state: ViewState.CardReady.DeleteState) {
		// Only a shown card has a delete state; in Loading or CardError this call changes nothing.
		viewState.value.let { oldState ->
			when (oldState) {
				is ViewState.CardReady -> {
					_state.value = oldState.copy(deleteState = state)
				}

				else -> {}
			}
		}

	}

	fun refresh() {
		refreshJob?.cancel()
		refreshJob = viewModelScope.launch {
			// Set before each fetch, so a previous card or error is cleared while loading.
			_state.value = ViewState.Loading

			when (val result = getZoneCardInfo.invoke(token)) {
				is Resource.Failure -> {
					_state.value = ViewState.CardError
				}
				is Resource.Success -> {
					_state.value = ViewState.CardReady(
						card = result.data.zoneCard,
						offers = result.data.offers,
						addOns = result.data.addOns
					)
				}
				else -> {}

			}

		}
	}

	/**
	 * Deletes a card by calling the use case for it and handling the
	 * returning [Resource].
	 */
	fun deleteZoneCard() {
		launchInScope {
			deletePaymentMethodUseCase(token).collect {
				// Any non-loading emission, success or failure, puts the delete state back to Idle
				// before the command is sent.
				if (it is Resource.Loading) {
					updateDeleteState(ViewState.CardReady.DeleteState.Loading)
				} else {
					updateDeleteState(ViewState.CardReady.DeleteState.Idle)
				}

				when (it) {
					is Resource.Failure -> _command.emit(Command.CardDeleteError(it.error))
					is Resource.Success -> _command.emit(Command.CardDeleteSuccess)
					else -> { /*no-op*/ }
				}
			}
		}
	}

	init {
		viewModelScope.launch {
			zoneCardProductPurchaseCommandMediator.commands().collect {
				// Each mediator event maps to exactly one command, and ProductPurchased carries
				// its product id into the snackbar command.
				val command = when (it) {
					is PurchaseCommand.ProductPurchased -> Command.ShowZoneCardProductPurchasedSnackbar(it.product.id)
					is PurchaseCommand.CardRecharged -> Command.CardRechargeSuccessSnackbar
				}

				_command.emit(command)
			}
		}
	}

}
