package tripdetail2

import app.meep.domain.common.state.Error
import app.meep.domain.models.coordinate.Coordinate

/** One-shot events of [TripDetailViewModel], handled by [InvoiceResultHandler]. */
sealed class TripDetailCommand {
    data class ShowTrip(val coordinates: List<Coordinate>) : TripDetailCommand()
    class SavePdf(val data: ByteArray) : TripDetailCommand()
    data class ShowInfoSnackbar(val message: String) : TripDetailCommand()
    data class ShowSuccessSnackbar(val message: String) : TripDetailCommand()
    data class ShowError(val error: Error) : TripDetailCommand()
}
