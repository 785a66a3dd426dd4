package screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import app.ferry.tickets.TripSearchViewModel

/** Hands each of the crossing search's one-shot answers (purchase done, error, no trips, has tickets) to [onResponse] while shown. */
@Composable
fun CollectPaymentPassengersResponseState(
    viewModel: TripSearchViewModel,
    onResponse: suspend (TripSearchViewModel.Command) -> Unit,
) {
    val handler = rememberUpdatedState(onResponse)
    LaunchedEffect(viewModel) {
        viewModel.command.collect { handler.value(it) }
    }
}
