package tripdetail2

import a0.u0_2
import android.content.Context
import app.snackbar.SnackbarsHostState

internal suspend fun CancelledInvoiceNotifier(
    stateFlow: u0_2<PaymentMethodOption>,
    context: Context,
    interactor: SnackbarsHostState
) {
    // String resource shown when the trip's invoice is cancelled
    if (stateFlow.value.tripDetail().isCancelled) interactor.showInfo(context.getString(2131952817))
}
