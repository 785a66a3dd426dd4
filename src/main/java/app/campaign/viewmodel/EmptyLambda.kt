/*
 * Callable with an empty invoke, so calling it has no effect despite the arguments it receives.
 */
package app.campaign.viewmodel

import app.settings.AppConfiguration
import kotlinx.coroutines.CoroutineScope
import app.booking.BottomSheetState

class EmptyLambda(
    presenter: BottomSheetState,
    val navigator: AppConfiguration,
    val scope: CoroutineScope,
) : Function0<Unit> {
  public override operator fun invoke() {
  }
}
