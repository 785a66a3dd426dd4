package app.campaign.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class RefreshFunction(
    private val controller: ResourceViewModel,
) : Function0<Unit> {
  public override operator fun invoke() {
    // The launch is tied to the controller's
    // viewModelScope.
    controller.viewModelScope.launch { with(EmitZoneCommandLambda(controller)) { invoke() } }
  }
}
