/*
 * Builds the scaffold content for the trip plan form. It shows a loading indicator while
 * passengers load, then renders TripPlanContent from the current state values and a set of
 * callbacks that all read or write the same formState. The four callbacks that take only formState
 * are kept with remember across recompositions. Those that also take viewModel or paymentMethods
 * are created anew on every recomposition.
 */
package app.ferry.tickets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import app.ui.bookinfo.BookInfoState
import dateselection.DateSelectionViewModel
import app.ui.animation.LoadingIndicator
import providers.DialogProvider
import androidx.compose.foundation.layout.PaddingValues

internal fun TripPlanContentLambda(
    dialogProvider: DialogProvider,
    passengerState: State<PassengerLoadState>,
    passengers: State<List<Any>>,
    formState: MutableState<BookInfoState>,
    paymentMethods: MutableState<List<Any>>,
    trips: State<List<Any>>,
    viewModel: BookingViewModel,
    dateSelection: DateSelectionViewModel
): @Composable (PaddingValues) -> Unit = {
    if (passengerState.value is PassengerLoadState.Loading) {
        // TripPlanContent is still composed during loading, so zIndex(1f) raises the indicator
        // above its siblings in the same parent layout.
        LoadingIndicator(Modifier.fillMaxWidth().zIndex(1f))
    }
    TripPlanContent(
        passengers.value,
        formState.value,
        paymentMethods.value,
        trips.value,
        dialogProvider.defaultDialog().copy(title = 2131951858, message = 2131951859),
        SubmitFormLambda(viewModel, formState),
        ActionHandler(dateSelection),
        FormChangedLambda(viewModel, formState),
        PaymentSelectionLambda(viewModel, formState, paymentMethods),
        remember { FieldChangedLambda(formState) },
        DateChangedLambda(viewModel, formState),
        remember { TripSelectionLambda(formState) },
        remember { PaymentTokenSelectedHandler(formState) },
        remember { BooleanFlagUpdater(formState) }
    )
}
