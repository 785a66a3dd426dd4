package app.campaign.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class RefreshFunction(
    private val controller: HomeController,
) : Function0<Unit> {
  public override operator fun invoke() {
    // Passing null to EmitZoneCommandLambda; the launch is tied to the controller's
    // viewModelScope.
    controller.viewModelScope.launch(block = EmitZoneCommandLambda(controller, null))
  }
}
