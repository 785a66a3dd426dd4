package app.booking.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.launch

/**
 * Lambda that starts the delayed load on the view model's IO scope
 * and resets the banner state to idle.
 */
class RefreshOnStartAction(
    val viewModel: CompanyZoneViewModel,
    val loadingState: MutableState<BannerState>,
) : Function0<Unit> {
    @Suppress("LambdaImplMayBeStatic")
    override fun invoke() {
        val viewModel = viewModel
        // The load runs on the view model's IO scope, so leaving composition does not cancel it.
        viewModel.ioCoroutineScope.launch(
            block = DelayedLoadCoroutine(viewModel, null),
        )
        // The banner is reset right after the launch, without waiting for the load to finish.
        loadingState.value = BannerState.Idle.instance
    }
}
