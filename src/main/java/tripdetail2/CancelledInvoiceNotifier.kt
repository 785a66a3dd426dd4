package tripdetail2

import androidx.compose.runtime.State
import android.content.Context
import app.snackbar.SnackbarsHostState

internal suspend fun CancelledInvoiceNotifier(
    stateFlow: State<LoadingState>,
    context: Context,
    interactor: SnackbarsHostState
) {
    // String resource shown when the trip's invoice is cancelled
    if (stateFlow.value.tripDetailUI.isCancelled) interactor.showInfo(context.getString(2131952817))
}
