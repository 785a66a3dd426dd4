package app.settings.state

import androidx.lifecycle.viewModelScope
import app.meep.zonecard2.ZonePaymentMethodFinder
import app.scheduling.TimerHolder
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel
import config.SettingsKeys

/**
 *
 * SettingsViewModel: loads the settings when created; observeState() emits a navigation command
 * for every ready state.
 *
 */

class SettingsViewModel(val useCase : ZonePaymentMethodFinder, val preferences : TimerHolder) : BaseViewModel<RenrinexState,RenrinexEvent>(RenrinexState.Loading){



    init {


        // Launched on viewModelScope, so the remote load is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            preferences.repository.loadReserve(SettingsKeys.KEY, true)
        }
        
        // Runs on the IO scope, separate from the settings load above, so the two jobs do not wait
        // on each other.
        ioCoroutineScope.launch { LoadTalvoriaTokenJob(this@SettingsViewModel)() }

    }

    /**
     * Each Ready state emits a fresh NavigateToAddCard command carrying its token; other states
     * emit nothing.
     */
    fun observeState(){


        state.onEach {
            when(it){
                is RenrinexState.Ready -> {
                    emitCommand(RenrinexEvent.NavigateToAddRenrinex(it.token))
                }
                else -> { }
            }
        }
            .launchIn(viewModelScope)
    }

    /** The onboarding's add buttons: a found bank card zone method goes on to be added (its token); while loading, nothing. */
    fun onAddRenrinexClick() {
        (currentState as? RenrinexState.Ready)?.let { emitCommand(RenrinexEvent.NavigateToAddRenrinex(it.token)) }
    }

}
