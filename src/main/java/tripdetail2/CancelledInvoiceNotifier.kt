package tripdetail2

import androidx.compose.runtime.MutableState
import android.content.Context
import app.snackbar.SnackbarsHostState

internal suspend fun CancelledInvoiceNotifier(
    stateFlow: MutableState<PaymentMethodOption>,
    context: Context,
    interactor: SnackbarsHostState
) {
    // String resource shown when the trip's invoice is cancelled
    if (stateFlow.value.tripDetail().isCancelled) interactor.showInfo(context.getString(2131952817))
}
